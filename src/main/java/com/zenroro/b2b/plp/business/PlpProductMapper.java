/*
 * Turns listing API products into the view objects that a product-listing grid binds to, and
 * appends each page of them to a shared result list. populateListing records paging, filters and
 * sorts, maps each style through addStyleProducts and mapProduct, and inserts the new items ahead
 * of a loading footer that stays last. mapProduct builds the price text first, from the min/max
 * ranges or else from single prices. The flat-discount flag that pricing sets then decides how
 * applyPromotions and setOfferText word the offer line. Before any new offer object is made, the
 * offer objects a view object already holds are taken from its list and reused.
 */
package com.zenroro.b2b.plp.business;

import app.master.MasterUtils;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;

import com.nnnow.arvind.R;
import com.zenroro.b2b.model.listing.styles.Listing;
import com.zenroro.b2b.model.listing.styles.ProductBase;
import com.zenroro.b2b.model.listing.styles.StyleItem;
import com.zenroro.b2b.model.shipping.Product;
import com.zenroro.b2b.pdp.recentlyviewed.TagTransform;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.StringUtils;

import app.core.EventLogger;

public class PlpProductMapper {

    /**
     * Keys read from the min/max maps of the MRP, selling price and discount ranges.
     */
    private final String maxKey = "max";
    private final String minKey = "min";

    /**
     * Removes and returns the first offer still on the view object, so a re-mapped view object
     * reuses its offer objects; with no offers left it returns a new one. Each call shrinks the
     * view object's offer list by one.
     */
    private OfferVOTransform takeFirstOffer(ProductVOTransform productVO) {
        if (productVO.getOffers() == null || productVO.getOffers().isEmpty()) {
            return new OfferVOTransform();
        }
        return productVO.getOffers().remove(0);
    }

    /**
     * Writes the price text from the product's MRP, selling price and discount ranges, then copies
     * the six bounds onto the view object. It returns false, after clearing the text, if any range
     * map or any of its min/max values is missing, so the caller can fall back to single prices.
     * The flat flag ends true when a struck-through MRP is shown or any discount bound is above
     * zero.
     */
    @SuppressLint("ResourceType")
    private boolean applyPriceRange(ProductVOTransform productVO, ProductBase productData) {

        SpannableStringBuilder priceString = productVO.getPriceSpannable();
        priceString.clear();

        HashMap<String, Double> mrpRange = productData.getMrpRange();
        HashMap<String, Double> sellingPrice = productData.getSellingPriceRange();
        HashMap<String, Double> discountRange = productData.getDiscountRange();

        if (mrpRange == null || sellingPrice == null || discountRange == null) {
            return false;
        }

        if (mrpRange.get(minKey) == null || mrpRange.get(maxKey) == null || sellingPrice.get(minKey) == null || sellingPrice.get(maxKey) == null
                || discountRange.get(minKey) == null || discountRange.get(maxKey) == null) {
            return false;
        }

        // When the lowest MRP equals the highest selling price, only one plain price is written;
        // MRP 999–999 with selling 999–999 gives a single 999.
        if (mrpRange.get(minKey).equals(sellingPrice.get(maxKey))) {
            productVO.setHasFlat(false);
            priceString.append("\u20B9 " + StringUtils.getTrimmedFloatString(mrpRange.get(minKey)));
        } else {
            if (mrpRange.get(minKey).equals(mrpRange.get(maxKey)) && sellingPrice.get(minKey).equals(sellingPrice.get(maxKey))) {
                priceString.append("\u20B9 " + StringUtils.getTrimmedFloatString(mrpRange.get(maxKey)));
                // The span starts at 2 to skip the rupee sign and the space, so only the MRP
                // digits are struck through.
                priceString.setSpan(new StrikethroughSpan(), 2, priceString.length(), 0);
                priceString.append(" " + StringUtils.getTrimmedFloatString(sellingPrice.get(maxKey)));

                productVO.setHasFlat(true);
            } else {
                priceString.append("\u20B9 ");
                // Mixed ranges show the widest span of both: MRP 800–1200 with selling 600–1000
                // gives min 600 and max 1200, shown as 600 - 1200.
                double min = Math.min(mrpRange.get(minKey), sellingPrice.get(minKey));
                double max = Math.max(mrpRange.get(maxKey), sellingPrice.get(maxKey));
                priceString.append(StringUtils.getTrimmedFloatString(min) + " - " +
                        StringUtils.getTrimmedFloatString(max));

                productVO.setHasFlat(false);
            }
        }

        // A discount above zero at either bound adds a coloured suffix: bounds 10 and 10 read Flat
        // 10% off, and bounds 0 and 20 read Up to 20% off.
        if (discountRange.get(minKey) > 0 || discountRange.get(maxKey) > 0) {

            productVO.setHasFlat(true);
            SpannableString spannableString;

            if (discountRange.get(minKey).equals(discountRange.get(maxKey))) {
                spannableString = new SpannableString(" (Flat " + StringUtils.getTrimmedFloatString(discountRange.get(maxKey)) + "% off)");
            } else {
                spannableString = new SpannableString(" (Up to " + StringUtils.getTrimmedFloatString(discountRange.get(maxKey)) + "% off)");
            }

            // The promotion colour resource is read as a string and then parsed, which is why the
            // resource-type lint check is suppressed.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(APPNucleus.getAppContext().getResources().getString(R.color.promotion_color))), 0, spannableString.length(), 0);
            priceString.append(spannableString);
        }


        productVO.setMrpMin(mrpRange.get(minKey));
        productVO.setMrpMax(mrpRange.get(maxKey));

        productVO.setSellingPriceMin(sellingPrice.get(minKey));
        productVO.setSellingPriceMax(sellingPrice.get(maxKey));

        productVO.setDiscountInPercentageMin(discountRange.get(minKey));
        productVO.setDiscountInPercentageMax(discountRange.get(maxKey));

        return true;
    }

    /**
     * Builds price text from single values into the given builder, clearing it first. With a
     * discount above zero it shows the struck-through actual price, the selling price and a
     * coloured Flat N% off. Otherwise it shows only the actual price in black, and the selling
     * price does not appear.
     */
    @SuppressLint("ResourceType")
    public static void buildPriceText(double discount, double actualPrice,
                                      double sellingPrice, SpannableStringBuilder priceString) {

        priceString.clear();

        if (discount > 0) {
            SpannableString ss1 = new SpannableString("\u20B9 " + StringUtils.getTrimmedFloatString(actualPrice));
            ss1.setSpan(new StrikethroughSpan(), 2, ss1.length(), 0);
            priceString.append(ss1);
            priceString.append(" " + StringUtils.getTrimmedFloatString(sellingPrice));
            SpannableString fcolor;

            fcolor = new SpannableString(" (Flat " + StringUtils.getTrimmedFloatString(discount) + "% off)");

            fcolor.setSpan(new ForegroundColorSpan(Color.parseColor(APPNucleus.getAppContext().getResources().getString(R.color.promotion_color))), 0, fcolor.length(), 0);
            priceString.append(fcolor);

        } else {
            SpannableString ss1 = new SpannableString("\u20B9 " + StringUtils.getTrimmedFloatString(actualPrice));
            ss1.setSpan(new ForegroundColorSpan(Color.BLACK), 0, ss1.length(), 0);
            priceString.append(ss1);
        }
    }

    /**
     * Sets the summary line for the offers. It is the one offer's display name when that offer is
     * the only one and no flat discount is shown; otherwise it is a count, so three offers give 3
     * More Offers. The name and count are read from the model's own offer list, so the caller must
     * set that list first.
     */
    protected void setOfferText(final List<OfferVOTransform> offers, boolean hasFlat, final ProductVOTransform model) {
        String result = "";
        if (offers.size() == 1 && !hasFlat) {
            result = model.getOffers().get(0).getDisplayName();
        } else {
            result = model.getOffers().size() + " More Offer" + (offers.size() > 1 ? "s" : "");
        }
        model.setOfferText(result);
    }

    /**
     * Fills the given view object from a product and returns it. The flat flag is reset first
     * because it would otherwise carry over between calls on a reused view object. The price
     * spannable is created once, then cleared and rewritten by the price builders.
     */
    public ProductVOTransform mapProduct(ProductVOTransform productVOTransform, ProductBase product) {
        productVOTransform.setHasFlat(false);
        if (productVOTransform.getPriceSpannable() == null) {
            productVOTransform.setPriceSpannable(new SpannableStringBuilder());
        }
        // If the range data is incomplete, the price is built from the single discount, actual and
        // selling values instead, and the flat flag then follows the discount alone.
        if (!applyPriceRange(productVOTransform, product)) {
            buildPriceText(product.getDiscountInPercentage(), product.getActualPrice(), product.getSellingPrice(), productVOTransform.getPriceSpannable());
            productVOTransform.setHasFlat(product.getDiscountInPercentage() > 0);
        }

        productVOTransform.setBrandName(product.getBrand() != null ? product.getBrand().toUpperCase() : "");
        productVOTransform.setProductName(product.getName() != null ? product.getName().toUpperCase() : "");
        productVOTransform.setStyleId(product.getId() != null ? product.getId() : "");
        productVOTransform.setPrimaryImage(product.getImagePath());
        productVOTransform.setSecondaryImage(product.getAltImagePath());
        productVOTransform.setProductURL(product.getUrl());
        if (product.getMrpRange() != null) {
            // The plain price is taken from the MRP range minimum whenever a range map exists.
            productVOTransform.setPrice(((Double) product.getMrpRange().get(minKey)));
        }

        if (!productVOTransform.hasSecondaryImage()) {
            productVOTransform.secondaryImageVisibility = View.GONE;
        }

        // Runs after pricing because the offer summary depends on the flat flag set above.
        applyPromotions(product, productVOTransform);

        // Null or empty image paths are replaced by a fixed non-empty string, so neither image
        // field is empty after mapping.
        if (productVOTransform.getPrimaryImage() == null || productVOTransform.getPrimaryImage().isEmpty()) {
            productVOTransform.setPrimaryImage("d");
        }

        if (productVOTransform.getSecondaryImage() == null || productVOTransform.getSecondaryImage().isEmpty()) {
            productVOTransform.setSecondaryImage("d");
        }

        // More-colours badge: 1 gives +1 Color and 3 gives +3 Colors; zero or less hides the badge
        // and clears its text.
        if (product.getMoreColors() > 0) {
            productVOTransform.moreColorsVisibility = View.VISIBLE;
            productVOTransform.setMoreColorsText("+" + product.getMoreColors() + " Color" + (product.getMoreColors() > 1 ? "s" : ""));
        } else {
            productVOTransform.moreColorsVisibility = View.GONE;
            productVOTransform.setMoreColorsText("");
        }

        productVOTransform.setSecondaryStyleIds(product.getSecondaryStyleIds());

        // Stock state is copied only for style items; other product types keep the view object's
        // current value.
        if (product instanceof StyleItem) {
            productVOTransform.setInStock(((StyleItem)product).isInStock());
        }

        if(product.hasTags()) {

            // Tag text is uppercased, and its colour is parsed only when a colour string is
            // present.
            TagTransform tag = new TagTransform(product.getTag().tagText.toUpperCase());
            if(!MasterUtils.isEmpty(product.getTag().tagTextColor))
                tag.setColor(Color.parseColor(product.getTag().tagTextColor));
            tag.setUrl(product.getTag().tagUrl);
            productVOTransform.setTag(tag);
        } else {
            // Cleared so that a reused view object shows no tag left over from an earlier product.
            productVOTransform.setTag(null);
        }

        return productVOTransform;
    }

    /**
     * Copies paging, filter and sort data onto the result and appends the response's styles to its
     * product list. On an empty list a footer entry with layout weight 2 is created first;
     * otherwise the last existing entry is treated as the footer.
     */
    public void populateListing(final Listing response, final PLPResult transformer) {
        transformer.setPageNumber(response.getPageNumber());
        transformer.setTotalPages(response.getTotalPages());
        transformer.setTotalItems(response.getTotalElements());
        transformer.setFilters(response.getFilters());
        transformer.setSorts(response.getSorts());
        // The last item is the loading footer; new products are inserted before it.
        ProductVOTransform progressbar;
        if (!transformer.getProducts().isEmpty()) {
            progressbar = transformer.getProducts().get(transformer.getProducts().size() - 1);
        } else {
            progressbar = new ProductVOTransform();
            progressbar.setLayoutWeight(2);
            transformer.getProducts().add(progressbar);
        }
        List<ProductVOTransform> productVOs = new ArrayList<>();
        addStyleProducts(response.getStyles().getStyleList(), productVOs);
        // The footer is hidden once the page number equals the total pages, for example page 5 of
        // 5.
        progressbar.progressVivibility = response.getPageNumber() == response.getTotalPages() ? View.GONE : View.VISIBLE;
        // Inserting at size − 1 keeps the footer last: [a, b, footer] with two new items becomes
        // [a, b, c, d, footer].
        transformer.getProducts().addAll(transformer.getProducts().size() - 1, productVOs);
    }

    /**
     * Maps each style into a new view object and appends it. Null entries are logged and skipped,
     * so the output can be shorter than the input.
     */
    public void addStyleProducts(List<StyleItem> response, List<ProductVOTransform> productsList) {
        for (StyleItem product : response) {
            if (product != null) {
                productsList.add(mapProduct(new ProductVOTransform(), product));
            } else {
                EventLogger.logError("Error", "Error");
            }
        }
    }

    /**
     * Builds the offer list from the product's promotions, skipping those flagged to display as a
     * discount. With no promotions the offers become null and the offer row is hidden. With
     * promotions but none kept, the offers become an empty list.
     */
    public void applyPromotions(final ProductBase data, final ProductVOTransform vo) {

        if (data.getPromotions() == null || data.getPromotions().isEmpty()) {
            vo.setOffers(null);
            vo.setOfferText("");
            vo.offerVisibility = View.GONE;
            return;
        }

        List<OfferVOTransform> offers = new ArrayList<>(data.getPromotions().size());
        int count = 0;
        for (int i = 0; i < data.getPromotions().size(); i++) {
            Product.PromoDetails promotion = data.get(i);
            if (!promotion.isDisplayDiscount()) {

                // Offers already on the view object are reused one by one before new ones are
                // created; count numbers the kept offers from 1.
                OfferVOTransform offer = takeFirstOffer(vo);
                offer.setDisplayName(promotion.getDisplayName());
                offer.setName(promotion.getName());
                offer.setTnc(promotion.getTnc());
                offer.setCountText((++count) + "");
                offer.setId(promotion.getId());
                offer.setShowEligibleProductVisibility(promotion.isShowEligibleProducts()?View.VISIBLE:View.GONE);

                offers.add(offer);

                // Terms visibility is set after the terms are copied in, since it depends on them.
                offer.tncVisibility = offer.hasTnC() ? View.VISIBLE : View.GONE;
            }
        }

        if (!offers.isEmpty()) {
            vo.setOffers(offers);
            setOfferText(offers, vo.isHasFlat(), vo);
            // Only the last offer's divider is switched on here.
            vo.getOffers().get(vo.getOffers().size() - 1).dividerVisible = View.VISIBLE;
            vo.offerVisibility = View.VISIBLE;
        } else {
            vo.setOfferText("");
            vo.offerVisibility = View.GONE;
            vo.setOffers(offers);
        }

    }
}
