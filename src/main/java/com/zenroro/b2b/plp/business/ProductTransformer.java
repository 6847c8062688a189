package com.zenroro.b2b.plp.business;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.StringUtils;
import com.zenroro.b2b.model.listing.styles.Listing;
import com.zenroro.b2b.model.listing.styles.ProductBase;
import com.zenroro.b2b.model.listing.styles.StyleItem;
import com.zenroro.b2b.model.shipping.Product;
import com.zenroro.b2b.pdp.recentlyviewed.TagTransform;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;
import com.zenroro.b2b.utils.AppLogger;
import com.zenroro.basetemplate.mastertemplate.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductTransformer {


    private final String MAX = "max";
    private final String MIN = "min";

    /**
     * Copies paging, totals, filters and sorts from the response, then appends the new products
     * just before a trailing progress row that always stays last in the list. The first page adds
     * that row and later pages reuse it. Its spinner is hidden once pageNumber equals totalPages.
     * For example, page 1 of 3 with 20 styles gives 20 products followed by a visible progress
     * row.
     */
    public void transform(Listing response, PLPResult result) {
        result.setPageNumber(response.getPageNumber());
        result.setTotalPages(response.getTotalPages());
        result.setTotalItems(response.getTotalElements());
        result.setFilters(response.getFilters());
        result.setSorts(response.getSorts());

        ProductVOTransform progressVisibilityTransform;
        if (!result.getProducts().isEmpty()) {
            progressVisibilityTransform = result.getProducts().get(result.getProducts().size() - 1);
        } else {
            progressVisibilityTransform = new ProductVOTransform();
            progressVisibilityTransform.setLayoutWeight(2);
            result.getProducts().add(progressVisibilityTransform);
        }

        List<ProductVOTransform> transforms = new ArrayList<>();
        transformList(response.getStyles().getStyleList(), transforms);

        if (response.getPageNumber() == response.getTotalPages()) {
            progressVisibilityTransform.progressVivibility = View.GONE;
        } else {
            progressVisibilityTransform.progressVivibility = View.VISIBLE;
        }

        // Inserting at size - 1 keeps the progress row at the end after every page.
        result.getProducts().addAll(result.getProducts().size() - 1, transforms);

    }

    public void transformList(List<StyleItem> inList, List<ProductVOTransform> outList) {
        for (StyleItem base : inList) {
            // Null entries in the response are skipped and logged, so the output can be shorter
            // than the input.
            if (base != null) {
                outList.add(transform(new ProductVOTransform(), base));
            } else {
                AppLogger.debug("Error", "Error");
            }
        }
    }

    /**
     * Fills the given transform from a product, reusing its price spannable when one exists. Range
     * prices win when every range map has both bounds. Otherwise the single-price text is built
     * from the actual and selling prices, and hasFlat is set when the discount is positive.
     */
    public ProductVOTransform transform(ProductVOTransform transform, ProductBase product) {
        transform.setHasFlat(false);
        if ((transform.getPriceSpannable() == null)) {
            transform.setPriceSpannable(new SpannableStringBuilder());
        }

        if (!setPriceRange(transform, product)) {
            setPriceSpannable(product.getDiscountInPercentage(), product.getActualPrice(), product.getSellingPrice(), transform.getPriceSpannable());
            transform.setHasFlat(product.getDiscountInPercentage() > 0);
        }

        transform.setBrandName(product.getBrand() != null ? product.getBrand().toUpperCase() : "");
        transform.setProductName(product.getName() != null ? product.getName().toUpperCase() : "");
        transform.setStyleId(product.getId() != null ? product.getId() : "");
        transform.setPrimaryImage(product.getImagePath());
        transform.setSecondaryImage(product.getAltImagePath());
        transform.setProductURL(product.getUrl());
        if (product.getMrpRange() != null) {
            // With an MRP range present, the stored price is the range minimum and not the actual
            // price.
            transform.setPrice((Double) product.getMrpRange().get(MIN));
        } else {
            transform.setPrice(product.getActualPrice());
        }

        // Secondary image visibility is decided before the placeholder below is filled in, so the
        // decision rests on the product's own value.
        if (!transform.hasSecondaryImage()) {
            transform.secondaryImageVisibility = View.GONE;
        }

        transformOffers(product, transform);

        if (transform.getPrimaryImage() == null || transform.getPrimaryImage().isEmpty()) {
            // Empty or missing image paths are replaced with a fixed one-character value, so the
            // image fields are never null or empty after this point.
            transform.setPrimaryImage("d");
        }
        if (transform.getSecondaryImage() == null || transform.getSecondaryImage().isEmpty()) {
            transform.setSecondaryImage("d");
        }

        if(product.getMoreColors() > 0) {
            transform.moreColorsVisibility = View.VISIBLE;
            // For example, 3 more colors gives "+3 Colors" and 1 gives "+1 Color".
            transform.setMoreColorsText("+"+product.getMoreColors() + " Color" +(  product.getMoreColors() > 1 ? "s" : ""));
        } else {
            transform.moreColorsVisibility = View.GONE;
            transform.setMoreColorsText("");
        }

        transform.setSecondaryStyleIds(product.getSecondaryStyleIds());

        if (product instanceof StyleItem) {
            transform.setInStock(((StyleItem) product).isInStock());
        }

        if(product.hasTags()){
            TagTransform tag = new TagTransform(product.getTag().tagText.toUpperCase());
            // Tag text color is parsed only when it is non-empty, and otherwise the tag keeps its
            // default color.
            if(!Utils.checkEmpty(product.getTag().tagTextColor)) {
                tag.setColor(Color.parseColor(product.getTag().tagTextColor));
            }
            tag.setUrl(product.getTag().tagUrl);
            transform.setTag(tag);
        }else{
            transform.setTag(null);
        }

        return transform;
    }

    /**
     * Builds range price text and returns false, leaving the builder empty, if any MRP, selling or
     * discount map or any of their min and max values is missing.
     */
    private boolean setPriceRange(ProductVOTransform transform, ProductBase product) {
        SpannableStringBuilder priceTextBuilder = transform.getPriceSpannable();
        priceTextBuilder.clear();
        HashMap<String, Double> mrpRange = product.getMrpRange();
        HashMap<String, Double> sellingPriceRange = product.getSellingPriceRange();
        HashMap<String, Double> perRange = product.getDiscountRange();

        if (mrpRange == null || sellingPriceRange == null || perRange == null ||
                mrpRange.get(MIN) == null || mrpRange.get(MAX) == null ||
                sellingPriceRange.get(MIN) == null || sellingPriceRange.get(MAX) == null || perRange.get(MIN) == null || perRange.get(MAX) == null)
            return false;

        // When the MRP minimum equals the selling maximum, one plain price is shown. When both
        // ranges are single values, for example MRP 1000 to 1000 and selling 800 to 800, the MRP
        // is struck through from index 4, just past "Rs. ", and followed by the selling price.
        // Otherwise one span runs from the lowest minimum to the highest maximum, for example 800
        // to 1500 for MRP 1000 to 1500 and selling 800 to 1200.
        if (!mrpRange.get(MIN).equals(sellingPriceRange.get(MAX))) {
            if (mrpRange.get(MIN).equals(mrpRange.get(MAX)) && sellingPriceRange.get(MIN).equals(sellingPriceRange.get(MAX))) {
                priceTextBuilder.append("Rs. " + StringUtils.getTrimmedFloatString((mrpRange.get(MAX))));
                priceTextBuilder.setSpan(new StrikethroughSpan(), 4, priceTextBuilder.length(), 0);
                priceTextBuilder.append(" " + StringUtils.getTrimmedFloatString((sellingPriceRange.get(MAX))));
                transform.setHasFlat(true);
            } else {
                priceTextBuilder.append("Rs. ");
                double min = Math.min(mrpRange.get(MIN), sellingPriceRange.get(MIN));
                double max = Math.max(mrpRange.get(MAX), sellingPriceRange.get(MAX));
                priceTextBuilder.append(StringUtils.getTrimmedFloatString(min) + " - " + StringUtils.getTrimmedFloatString(max));
                transform.setHasFlat(false);
            }
        } else {
            transform.setHasFlat(false);
            priceTextBuilder.append("Rs. " + StringUtils.getTrimmedFloatString((mrpRange.get(MIN))));
        }

        // Any positive discount bound appends a suffix in the promotion color and sets hasFlat.
        // Equal bounds read "Flat X% off" and unequal ones read "Up to" the maximum.
        if (perRange != null && (perRange.get(MIN) > 0 || perRange.get(MAX) > 0)) {
            transform.setHasFlat(true);
            String text;
            if (perRange.get(MIN).equals(perRange.get(MAX))) {
                text = " (Flat " + StringUtils.getTrimmedFloatString((perRange.get(MAX))) + "% off)";
            } else {
                text = " (Up to " + StringUtils.getTrimmedFloatString((perRange.get(MAX))) + "% off)";
            }
            SpannableString per = new SpannableString(text);
            per.setSpan(new ForegroundColorSpan(Color.parseColor(APPNucleus.getAppContext().getResources().getString(R.color.promotion_color))), 0, per.length(), 0);
            priceTextBuilder.append(per);
        }
        transform.setMrpMin(mrpRange.get(MIN));
        transform.setMrpMax(mrpRange.get(MAX));
        transform.setSellingPriceMin(sellingPriceRange.get(MIN));
        transform.setSellingPriceMax(sellingPriceRange.get(MAX));
        transform.setDiscountInPercentageMin(perRange.get(MIN));
        transform.setDiscountInPercentageMax(perRange.get(MAX));

        return true;
    }

    /**
     * Callers pass the actual price as min and the selling price as max. With a positive discount,
     * the first is struck through after "Rs. ", followed by the second and a "Flat" percentage in
     * the promotion color. Otherwise only the first price is shown, in black.
     */
    public static void setPriceSpannable(double discount, double min, double max, SpannableStringBuilder sb) {
        sb.clear();
        if (discount > 0) {
            SpannableString price = new SpannableString("Rs. " + StringUtils.getTrimmedFloatString((min)));
            price.setSpan(new StrikethroughSpan(), 4, price.length(), 0);
            sb.append(price);
            sb.append(" " + StringUtils.getTrimmedFloatString((max)));
            SpannableString per = new SpannableString(" (Flat " + StringUtils.getTrimmedFloatString((discount)) + "% off)");
            per.setSpan(new ForegroundColorSpan(Color.parseColor(APPNucleus.getAppContext().getResources().getString(R.color.promotion_color))), 0, per.length(), 0);
            sb.append(per);

        } else {
            SpannableString price = new SpannableString("Rs. " + StringUtils.getTrimmedFloatString((min)));
            price.setSpan(new ForegroundColorSpan(Color.BLACK), 0, price.length(), 0);
            sb.append(price);
        }
    }

    /**
     * Promotions flagged as display discounts are skipped, and the rest are numbered 1, 2 and so
     * on in order. Each offer object comes from the transform's existing offers list when one
     * exists, which reuses earlier objects.
     */
    public void transformOffers(ProductBase product, ProductVOTransform transform) {
        if (product.getPromotions() != null && !product.getPromotions().isEmpty()) {
            List<OfferVOTransform> availedOffers = new ArrayList<>(product.getPromotions().size());
            int index = 0;
            for (int i = 0; i < product.getPromotions().size(); i++) {
                Product.PromoDetails offer = product.get(i);
                if (offer.isDisplayDiscount())
                    continue;
                OfferVOTransform offerVOTransform = getOffer(transform);
                offerVOTransform.setDisplayName(offer.getDisplayName());
                offerVOTransform.setName(offer.getName());
                offerVOTransform.setTnc(offer.getTnc());
                offerVOTransform.setCountText(++index + "");
                offerVOTransform.setId(offer.getId());
                offerVOTransform.setShowEligibleProductVisibility(offer.isShowEligibleProducts() ? View.VISIBLE : View.GONE);
                availedOffers.add(offerVOTransform);
                offerVOTransform.tncVisibility = offerVOTransform.hasTnC() ? View.VISIBLE : View.GONE;
            }

            if (!availedOffers.isEmpty()) {
                // The offers must be stored before setOfferTitle, because it reads them back from
                // the transform. Only the last offer's divider is made visible.
                transform.setOffers(availedOffers);
                setOfferTitle(availedOffers, transform.isHasFlat(), transform);
                transform.getOffers().get(transform.getOffers().size() - 1).dividerVisible = View.VISIBLE;
                transform.offerVisibility = View.VISIBLE;
            } else {
                transform.setOfferText("");
                transform.offerVisibility = View.GONE;
                transform.setOffers(availedOffers);
            }

        } else {
            transform.setOffers(null);
            transform.setOfferText("");
            transform.offerVisibility = View.GONE;
        }
    }


    /**
     * One offer on a product without a flat discount shows that offer's display name. Any other
     * case shows a count, for example "2 More Offers", or "1 More Offer" when the product has a
     * discount.
     */
    protected void setOfferTitle(List<OfferVOTransform> offerList, boolean hasPrice, ProductVOTransform transform) {
        if (offerList.size() == 1 && !hasPrice) {
            transform.setOfferText(transform.getOffers().get(0).getDisplayName());
        } else {
            transform.setOfferText(transform.getOffers().size() + " More Offer" + (offerList.size() > 1 ? "s" : ""));
        }
    }

    /**
     * Removes and returns the first existing offer object, falling back to a new one when the list
     * is null or empty.
     */
    private OfferVOTransform getOffer(ProductVOTransform transform) {
        if (transform.getOffers() != null && !transform.getOffers().isEmpty()) {
            return transform.getOffers().remove(0);
        }
        return new OfferVOTransform();
    }


}
