/*
 * Maps a bag response's products and promotions into display items: the formatted price, promotion
 * text, size and colour labels, and stock visibility flags that a bag screen shows. Subclasses
 * implement the whole-response transform and supply fresh items. transformItems and getPromotions
 * take previously built objects from a cache list before creating new ones, and the per-product
 * transform overwrites each field it sets, so a reused item takes the new product's values. Price
 * text goes into the item's existing builder through the static setPriceSpannable.
 */
package com.zenroro.b2b.checkout.common;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.StringUtils;
import com.zenroro.b2b.favorites.sync.FavouritesItem;
import com.zenroro.b2b.favorites.sync.FavouritesRepo;
import com.zenroro.b2b.model.BaseResponseModel;
import com.zenroro.b2b.model.mybag.MyBag;
import com.zenroro.b2b.model.mybag.Product;
import com.zenroro.b2b.model.shipping.Product.Promotion;
import com.zenroro.b2b.plp.business.OfferVOTransform;
import app.core.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BagTransformerAbstract<A extends BaseResponseModel, T extends BagTransformAbstract, P extends BagRequestAbstract, I extends BagItemAbstract> {

    public abstract void transform(A source, T target, P param);

    protected abstract I getItem();

    /**
     * Builds one item per product, in product order, reusing cached items from the front. The
     * passed list is copied, so the removes leave the caller's list unchanged. For example, 3
     * products and 2 cached items give the 2 cached items, then one from getItem(). A null or
     * empty items list means every item is new.
     */
    protected List<I> transformItems(List<Product> products, List<I> items) {
        boolean isCacheValidOfItem = items != null && !items.isEmpty();
        List<I> cacheItems = isCacheValidOfItem ? new ArrayList<>(items) : null;
        List<I> sourceToTargetItems = new ArrayList<>(products.size());

        for (Product source : products) {
            I item = isCacheValidOfItem && !cacheItems.isEmpty() ? cacheItems.remove(0) : getItem();
            transform(source, item);
            sourceToTargetItems.add(item);
        }
        return sourceToTargetItems;
    }

    public void transform(Product source, BagItemAbstract target) {
        target.setPrimaryImage(AppUtils.resolveImageUrl(source.getImagePath(), null));
        target.setFavorite(FavouritesRepo.getInstance().isFavourite(source.getId()));
        target.setBrandName(source.getBrand());

        // The builder is created once, then cleared and refilled by setPriceSpannable, so a reused
        // item keeps the same instance.
        if(target.getPriceSpannable() == null)
        target.setPriceSpannable(new SpannableStringBuilder());
        // With applied promotions, the price shows only the MRP (discount passed as 0) and the
        // text names the promotions. Otherwise a discount above zero shows the struck MRP plus the
        // selling price and a "(Flat N% off)" suffix, and no discount clears the promotion text.
        if (source.getAppliedPromotions() != null && !source.getAppliedPromotions().isEmpty()) {
            setPriceSpannable(0, source.getTotalMRP(), 0, target.getPriceSpannable());
            target.setAppliedPromoString(getPromoString(source.getAppliedPromotions(), target));
        } else {
            setPriceSpannable(source.getDiscountInPercentage(), source.getTotalMRP(), source.getTotalGrossSP(), target.getPriceSpannable());
            if (source.getDiscountInPercentage() > 0) {
                String swag = " (Flat " + StringUtils.getTrimmedFloatString(source.getDiscountInPercentage()) + "% off)";
                target.setAppliedPromoString(swag);
            } else {
                target.setAppliedPromoString(null);
            }
        }
        target.setStyleId(source.getId());
        target.setProductName(source.getName());
        target.setAvailableQuantity(source.sellableQty);
        target.setSelectedQuantity(source.qty);
        target.setColor(source.color);
        target.setSize(source.size);
        target.setProductId(source.productId);
        target.setSkuId(source.skuId);

        target.setSizeMappingEnabled(source.sizeMappingEnabled);
        target.setSizeMappingVisiblity(source.sizeMappingEnabled ? View.VISIBLE : View.GONE);

        String sizeLabel = source.isSizeMappingEnabled() ?
                APPNucleus.getAppContext()
                        .getResources()
                        .getString(R.string.brand_size) :
                APPNucleus.getAppContext()
                        .getResources()
                        .getString(R.string.size);

        target.setBrandSize(String.format("%s%s %s", sizeLabel, ":", source.size));
        target.setTenantSize(String.format("%s%s %s", source.tenantSizeLabel, ":", source.tenantSize));

        target.setProductColor(String.format("%s%s %s", APPNucleus.getAppContext()
                .getResources()
                .getString(R.string.brand_color), ":", source.color));

        // An ordered quantity above the sellable quantity shows a notice; for example, qty 5 with
        // sellableQty 3 gives "Only 3 available".
        if (source.qty > source.sellableQty) {
            target.quantitySpillOverVisibility = View.VISIBLE;
            target.setQuantitySpillOverText("Only " + source.sellableQty + " available");
        } else {
            target.quantitySpillOverVisibility = View.GONE;
            target.setQuantitySpillOverText("");
        }

        // Runs after the quantity check, so a sold-out item hides that notice even when qty is
        // above zero.
        if (source.sellableQty == 0) {
            target.setSoldOut(true);
            target.outOfStockVisibility = View.VISIBLE;
            target.quantitySpillOverVisibility = View.GONE;
            target.setQuantitySpillOverText("");

        } else {
            target.setSoldOut(false);
            target.outOfStockVisibility = View.GONE;
        }

    }

    /**
     * Converts promotions into offer objects, taking objects from the front of cached (which these
     * removes change) before making new ones, and marks the one whose id equals selectedOfferName.
     * Returns null, not an empty list, when nothing was received.
     */
    protected List<OfferVOTransform> getPromotions(List<Promotion> receivedPromos, List<OfferVOTransform> cached, String selectedOfferName) {
        if (receivedPromos == null || receivedPromos.isEmpty())
            return null;

        List<OfferVOTransform> converted = new ArrayList<>(receivedPromos.size());
        for (Promotion next : receivedPromos) {
            OfferVOTransform transformed = cached != null && !cached.isEmpty() ? cached.remove(0) : new OfferVOTransform();
            transformed.setId(next.getName());
            // Without details, the display name becomes empty and the terms null, so values from a
            // reused object do not carry over.
            if (next.getPromotionDetails() != null) {
                transformed.setDisplayName(next.getPromotionDetails().getDisplayName());
                transformed.setTnc(next.getPromotionDetails().getTnc());
            } else {
                transformed.setDisplayName("");
                transformed.setTnc(null);
            }
            transformed.setSelected(transformed.getId().equals(selectedOfferName));
            transformed.tncVisibility = transformed.hasTnC() ? View.VISIBLE : View.GONE;
            transformed.tncVisibility = View.VISIBLE;
            converted.add(transformed);
        }
        return converted;
    }

    /**
     * Builds the short promotion label and, as a side effect, the item's list of TYPE/DATA maps.
     * Promotions with a null header are skipped. One counted promotion named A gives "(A)", two
     * give "(2 Promos applied)", and none gives null and an empty list.
     */
    private String getPromoString(List<Promotion> promotions, BagItemAbstract product) {
        String value = null;
        int count = 0;
        List<HashMap<String, Object>> itemLevelOfferVOTransformers = new ArrayList<>(promotions.size());

        for (Promotion next : promotions) {
            String promoHeader = getPromoHeader(next);
            if (promoHeader != null) {
                if (count == 0) {
                    value = "(" + promoHeader + ")";
                }
                HashMap<String, Object> map = new HashMap<>(2);
                // For a promotion covering two items, TYPE becomes "Qty 2 : ".
                map.put("TYPE", "Qty " + next.getItemCount() + " : ");
                map.put("DATA", promoHeader);
                itemLevelOfferVOTransformers.add(map);
                count++;
            }
        }
        if (count > 1) {
            value = "(" + count + " Promos applied)";
        }
        product.setItemLevelOfferVOTransforms(itemLevelOfferVOTransformers);
        return value;
    }

    /**
     * Subclasses can override this; returning null leaves a promotion out of both the label and
     * the map list.
     */
    protected String getPromoHeader(Promotion next) {
        return next.getName();
    }

    protected void addFavouritesToCache(List<MyBag.Favourite> favList) {
        for (MyBag.Favourite favourite : favList) {
            APPNucleus.getFavouritesRepo().addToFavouritesCache(new FavouritesItem(favourite.styleId, favourite.id, "PRODUCT"));
        }
    }

    /**
     * Clears pi and writes the price into it. With a positive discount it writes "Rs. " and the
     * MRP, striking from index 4 so the prefix stays unstruck, then a space and the selling price.
     * Otherwise it writes only the MRP, in black, and totalGrossSP is not used.
     */
    public static void setPriceSpannable(double discount, double totalMRP, double totalGrossSP, SpannableStringBuilder pi) {
        pi.clear();
        if (discount > 0) {
            SpannableString totalMRPSpannable = new SpannableString("Rs. " + StringUtils.getTrimmedFloatString(totalMRP));
            totalMRPSpannable.setSpan(new StrikethroughSpan(), 4, totalMRPSpannable.length(), 0);
            pi.append(totalMRPSpannable);
            pi.append(" " + StringUtils.getTrimmedFloatString(totalGrossSP));
        } else {
            SpannableString totalMRPSpannable = new SpannableString("Rs. " + StringUtils.getTrimmedFloatString(totalMRP));
            totalMRPSpannable.setSpan(new ForegroundColorSpan(Color.BLACK), 0, totalMRPSpannable.length(), 0);
            pi.append(totalMRPSpannable);
        }
    }
}
