/*
 * Fills a price breakdown bottom sheet with the MRP, the selling price and the saving for a
 * product. bindPriceInfo uses the selected size's SKU when there is one and renders single prices.
 * Otherwise it hands off to applyPriceRanges, which renders min-to-max ranges from the transform's
 * price bounds. When there is a discount, both paths strike through the MRP, and they show or hide
 * the three discount views together.
 */
package com.zenroro.b2b.pdp;

import app.master.MasterUtils;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.model.style.Sku;
import com.zenroro.b2b.plp.MorePriceInfoArgument;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;
import com.zenroro.b2b.views.BottomSheetView;

import java.util.HashMap;

import com.zenroro.b2b.core.StringUtils;

public class MorePriceInfoView extends BottomSheetView {

    @BindView(R.id.mrp_value)
    AppCompatTextView mrpValue;
    @BindView(R.id.discount_value)
    AppCompatTextView discountValue;
    @BindView(R.id.selling_price_value)
    AppCompatTextView sellingPriceValue;
    @BindView(com.facebook.R.id.message)
    AppCompatTextView messageValue;
    @BindView(R.id.discount_message)
    AppCompatTextView discountMessage;

    public void bindPriceInfo(ProductVOTransform transform) {
        MorePriceInfoArgument argument = null;
        // A single SKU's prices are used only when a size is chosen; otherwise argument stays null
        // and the range path fills the views.
        if (transform.hasStyleInfo() && transform.getStyleInfo().hasSelectedSize()) {

            Sku sku = transform.getStyleInfo().getSelectedSize().getSku();

            // The saving is MRP minus price; for example, an MRP of 1999 and a price of 1499 give
            // 500.
            argument = new MorePriceInfoArgument(
                    sku.discountInPercentage,
                    sku.mrp - sku.price,
                    sku.price,
                    sku.mrp);
        } else {
            applyPriceRanges(transform);
        }


        if (argument != null) {
            SpannableString mrpString = new SpannableString("₹ " + StringUtils.getTrimmedFloatString(argument.getMrp()));

            // A zero saving hides all three discount views and leaves the MRP without
            // strikethrough.
            if (argument.getDiscountValue() != 0) {
                // Starting at index 2 skips the currency sign and the space, so only the number is
                // struck.
                mrpString.setSpan(new StrikethroughSpan(), 2, mrpString.length(), 0);
                discountValue.setText("₹ " + StringUtils.getTrimmedFloatString(argument.getDiscountValue()));

                // The format string takes the amount first and the percentage second.
                String message = String.format(getView().getContext().getString(R.string.overall_you_save), StringUtils.getTrimmedFloatString(argument.getDiscountValue()), StringUtils.getTrimmedFloatString(argument.getDiscountPercentage()));
                messageValue.setText(message);

                discountMessage.setVisibility(View.VISIBLE);
                discountValue.setVisibility(View.VISIBLE);
                messageValue.setVisibility(View.VISIBLE);
            } else {
                discountMessage.setVisibility(View.GONE);
                discountValue.setVisibility(View.GONE);
                messageValue.setVisibility(View.GONE);
            }
            mrpValue.setText(mrpString);
            sellingPriceValue.setText("₹ " + StringUtils.getTrimmedFloatString(argument.getSellingPrice()));
        }
    }

    // Shows MRP, selling price and discount ranges; returns false when a price bound is missing
    private boolean applyPriceRanges(ProductVOTransform transform) {
        String mrpRange;
        String discountRangeInPercentage = null;
        String discountRangeInAmount = null;



        HashMap<String, Double> mrpMinmax = new HashMap<>();
        HashMap<String, Double> sellingPriceMinMax = new HashMap<>();
        HashMap<String, Double> discountMessageMAp = new HashMap<>();


        mrpMinmax.put("min",transform.getMrpMin());
        mrpMinmax.put("max",transform.getMrpMax());
        sellingPriceMinMax.put("min",transform.getSellingPriceMin());
        sellingPriceMinMax.put("max",transform.getSellingPriceMax());
        discountMessageMAp.put("min",transform.getDiscountInPercentageMin());
        discountMessageMAp.put("max",transform.getDiscountInPercentageMax());

        // The range path draws only when all four MRP and selling price bounds are present;
        // otherwise it touches no view and returns false.
        if(mrpMinmax.get("min") != null && mrpMinmax.get("max") != null  &&  sellingPriceMinMax.get("min") != null  &&  sellingPriceMinMax.get("max") != null ){

            SpannableStringBuilder mrpRangeSpannable = new SpannableStringBuilder();

            // An MRP minimum equal to the highest selling price counts as no discount. The MRP
            // shows that single value without strikethrough, and the selling price repeats it.
            if (mrpMinmax.get("min").equals(sellingPriceMinMax.get("max"))) {
                mrpRangeSpannable.append("₹ " + StringUtils.getTrimmedFloatString(mrpMinmax.get("min")));
                mrpRange = "₹ " + StringUtils.getTrimmedFloatString(mrpMinmax.get("min"));
            } else if (mrpMinmax.get("min").equals(mrpMinmax.get("max"))
                    &&  sellingPriceMinMax.get("min").equals(sellingPriceMinMax.get("max"))) {
                mrpRangeSpannable.append("₹ " + StringUtils.getTrimmedFloatString(mrpMinmax.get("max")));
                mrpRangeSpannable.setSpan(new StrikethroughSpan(), 2, mrpRangeSpannable.length(), 0);
                mrpRange = "₹ " + StringUtils.getTrimmedFloatString(sellingPriceMinMax.get("max"));
            } else {
                // Otherwise both lines show ranges: the MRP as "₹ min - max" and the selling price
                // in the same form from its own bounds.
                mrpRangeSpannable.append( "₹ ");
                    mrpRangeSpannable.append(StringUtils.getTrimmedFloatString(
                            mrpMinmax.get("min"))
                            + " - "
                            + StringUtils.getTrimmedFloatString(mrpMinmax.get("max")));
                mrpRange ="₹ "+
                        StringUtils.getTrimmedFloatString(sellingPriceMinMax.get("min"))
                            + " - "
                            + StringUtils.getTrimmedFloatString(sellingPriceMinMax.get("max"));
            }


                // No discount is shown when the MRP equals the selling price
                if (!mrpMinmax.get("min").equals(sellingPriceMinMax.get("max"))
                        && (discountMessageMAp.get("min") > 0 || discountMessageMAp.get("max") > 0)) {
                    mrpRangeSpannable.setSpan(new StrikethroughSpan(), 2, mrpRangeSpannable.length(), 0);
                    discountRangeInPercentage = StringUtils.getTrimmedFloatString(discountMessageMAp.get("max"));
                }

                if (!mrpMinmax.get("min").equals(sellingPriceMinMax.get("max"))
                        && (discountMessageMAp.get("min") > 0 || discountMessageMAp.get("max") > 0)) {

                    // For single prices the saving is one number, MRP max minus selling max. For
                    // ranges it is the min difference followed by the max difference; for example,
                    // MRP 1000 to 2000 and selling 800 to 1500 give "200 - 500".
                    if (mrpMinmax.get("min").equals(mrpMinmax.get("max")) &&
                            sellingPriceMinMax.get("min").equals(sellingPriceMinMax.get("max"))) {
                        discountRangeInAmount =
                                StringUtils.getTrimmedFloatString(
                                        (mrpMinmax.get("max") -
                                                sellingPriceMinMax.get("max")));

                    } else {
                        discountRangeInAmount = StringUtils.getTrimmedFloatString((mrpMinmax.get("min") - sellingPriceMinMax.get("min"))) +
                                " - " +
                                StringUtils.getTrimmedFloatString((mrpMinmax.get("max") - sellingPriceMinMax.get("max")));
                    }


                } else {
                    // Empty strings here cause the discount views to be hidden below.
                    discountRangeInPercentage = "";
                    discountRangeInAmount = "";
                }

            mrpValue.setText(mrpRangeSpannable);
                 if (!MasterUtils.isEmpty(mrpRange)) {
                     sellingPriceValue.setText(mrpRange);
                 }
                 // The saving amount decides whether all three discount views show; the message
                 // reuses the amount and the maximum percentage strings.
                 if (!MasterUtils.isEmpty(discountRangeInAmount)) {
                     discountValue.setText("₹ " + discountRangeInAmount);
                     discountMessage.setVisibility(View.VISIBLE);
                     discountValue.setVisibility(View.VISIBLE);
                     messageValue.setVisibility(View.VISIBLE);

                     String message = String.format(getView().getContext().getString(R.string.overall_you_save), discountRangeInAmount, discountRangeInPercentage);
                     messageValue.setText(message);
                 } else {
                     discountMessage.setVisibility(View.GONE);
                     discountValue.setVisibility(View.GONE);
                     messageValue.setVisibility(View.GONE);
                 }
            return true;
        }else {
            return false ;
        }


    }

    @Override
    protected int getLayout() {
        return R.layout.more_price_info_bottom_sheet;
    }

    @Override
    public View getView() {
        return view;
    }
}
