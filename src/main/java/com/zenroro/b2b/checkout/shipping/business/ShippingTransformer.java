/*
 * Turns a shipping-step ShippingResponse into a ShippingTransformVO. Each response product becomes
 * an item carrying its available delivery options, and those items then drive the request body's
 * shipping-method list, the store-pickup and remove-items flags, and parallel payment and
 * analytics lists. The entry point, transform(response, vo, params), stores params and resets
 * three instance flags. The per-product transform and setDeliveryOptions then read or set that
 * shared state during the call, so items must be built before the flags are used.
 */
package com.zenroro.b2b.checkout.shipping.business;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.prisarel.lib.analytics.EcommerceTrackingOrderItem;
import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.common.BagItemAbstract;
import com.zenroro.b2b.checkout.common.BagTransformerAbstract;
import com.zenroro.b2b.checkout.payment.business.ProductPaymentItem;
import com.zenroro.b2b.checkout.shipping.transforms.ShippingItemVOTransform;
import com.zenroro.b2b.checkout.shipping.transforms.ShippingTransformVO;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.Constants;
import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;
import com.zenroro.b2b.model.shipping.Data;
import com.zenroro.b2b.model.shipping.Product;
import com.zenroro.b2b.model.shipping.ShippingResponse;
import com.zenroro.b2b.model.storelocator.Store;
import com.zenroro.b2b.pdp.styleshippingdetails.ShippingDetailsInteractor;
import com.zenroro.b2b.utils.AnalyticsUtils;
import com.zenroro.basetemplate.mastertemplate.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShippingTransformer extends BagTransformerAbstract<ShippingResponse, ShippingTransformVO, ShippingInteractorParams, ShippingItemVOTransform> {

    /**
     * Set when any product shows the out-of-stock or quantity-spillover notice.
     */
    boolean hasOutOfStockItems;
    /**
     * Set when a product has no delivery details at all, or has an empty option list and is not
     * sold out.
     */
    boolean hasNoDeliveryOption;
    /**
     * Kept on the instance because the per-product transform override receives no params but must
     * pass them on to setDeliveryOptions.
     */
    ShippingInteractorParams params;
    /**
     * Starts true for each response and is cleared by setParamShipmentOption for any item whose
     * method is non-null and not STOREPICK. An empty item list, or items with null methods, leave
     * it true.
     */
    boolean isAllStorePickUp;

    @Override
    protected ShippingItemVOTransform getItem() {
        return new ShippingItemVOTransform();
    }

    @Override
    public void transform(final ShippingResponse response, ShippingTransformVO vo, ShippingInteractorParams params) {

        if (response.getData().isWishListStatus()) {
            addFavouritesToCache(((Data) response.getData()).getFavouriteProducts());
        }
        // The flags are reset before transformList runs, because the per-product transform only
        // ever sets them to true.
        this.hasOutOfStockItems = false;
        this.isAllStorePickUp = true;
        this.hasNoDeliveryOption = false;
        this.params = params;
        vo.setProducts(((Data) response.getData()).getProducts());
        vo.setBagCount(response.getData().getBagTotalItemCount());
        vo.setOverView(response.getData().getOverview());
        vo.setItems(transformList(((Data) response.getData()).getProducts(), vo.getItems()));
        // Promotions are rebuilt only when an overview is present, since the coupon code comes
        // from it; otherwise the vo keeps its earlier promotions.
        if (response.getData().getOverview() != null) {
            vo.setPromotions(getPromotions(((Data) response.getData()).getApplicablePromotions(), vo.getPromotions(), response.getData().getOverview().couponCode));
        }
        vo.setLoyaltyDetails(response.getData().getLoyaltyDetails());
        vo.setPincode(response.getData().getPincode());
        // Runs after transformList, so each item already has the method and store id chosen in
        // setDeliveryOptions. It also runs before setAllStorePickUp, because it can clear
        // isAllStorePickUp.
        setParamShipmentOption(vo, params);
        vo.setAddress(deSerializeMap(((Data) response.getData()).getShippingAddresses()));
        // Non-deliverable products are folded into the same flag as out-of-stock ones; the message
        // below tells the cases apart and is not set when neither applies.
        vo.setHasOutOfStockItems(hasOutOfStockItems || hasNoDeliveryOption);
        vo.setAllStorePickUp(isAllStorePickUp);
        if (hasNoDeliveryOption && hasOutOfStockItems) {
            vo.setRemoveMessage("Please remove Out of Stock & Non-Deliverable products");
        } else if (hasNoDeliveryOption) {
            vo.setRemoveMessage("Please remove Non-Deliverable products");
        } else if (hasOutOfStockItems) {
            vo.setRemoveMessage("Please remove Out of Stock products");
        }
        ArrayList<ProductPaymentItem> readyForShiping = new ArrayList<>(vo.getItems().size());
        ArrayList<EcommerceTrackingOrderItem> orderItems = new ArrayList<>(vo.getItems().size());
        // index pairs each item with the response product at the same position. This holds because
        // transformList emits exactly one item per product, in product order.
        int index =0;
        for (ShippingItemVOTransform item : vo.getItems()) {
            ProductPaymentItem paymentItem = new ProductPaymentItem(item.getSkuId(),
                    item.getShippingMethod(),
                    item.getStoreId() != null ? item.getStoreId() : "",
                    item.getSelectedQuantity());
            readyForShiping.add(paymentItem);

            // The discount argument is actual price minus selling price, e.g. 1999 actual and 1499
            // selling give 500.
            EcommerceTrackingOrderItem orderItem = new EcommerceTrackingOrderItem(item.getSkuId()
                    , item.getSelectedQuantity(), item.getBrandName(),
                    ((Data) response.getData()).getProducts().get(index).getActualPrice(),
                    item.getShippingMethod(),
                    item.getSize(), item.getProductName(), item.getStyleId(),
                    ((Data) response.getData()).getProducts().get(index).getSellingPrice(),
                    ((Data) response.getData()).getProducts().get(index).getActualPrice() - ((Data) response.getData()).getProducts().get(index).getSellingPrice(),
                    ((Data) response.getData()).getProducts().get(index).getTotalMRP()
            );
            orderItem.setImageUrl(item.getPrimaryImage());
            orderItems.add(orderItem);
            index++;
        }
        vo.setEcommerceTrackingOrderItems(orderItems);
        vo.setReadyForShipping(readyForShiping);
        vo.setPaymentTypes(response.getData().getPaymentTypes());

    }

    /**
     * Reuses the vo's existing item objects in order, one per product, and creates new ones once
     * they run out; old items beyond the product count are dropped. For example, three old items
     * and two products reuse the first two old items.
     */
    private List<ShippingItemVOTransform> transformList(List<com.zenroro.b2b.model.shipping.Product> products, List<ShippingItemVOTransform> items) {
        List<ShippingItemVOTransform> item = new ArrayList<>(products.size());
        items = items == null ? null : new ArrayList<>(items); // the shown list stays whole while this runs off the main thread
        for (com.zenroro.b2b.model.mybag.Product product : products) {
            ShippingItemVOTransform bag;
            if (items != null && !items.isEmpty()) {
                bag = items.remove(0);
            } else {
                bag = getItem();
            }

            transform(product, bag);
            item.add(bag);
        }
        return item;
    }


    @Override
    public void transform(com.zenroro.b2b.model.mybag.Product product, BagItemAbstract vo) {
        super.transform(product, vo);

        ShippingItemVOTransform shippingItem = (ShippingItemVOTransform) vo;
        setDeliveryOptions(shippingItem, (Product) product, params);
        List<ShippingItemVOTransform.DeliveryOptionsVOTransform> deliveryOptions = shippingItem.getDeliveryOptions();

        if (vo.outOfStockVisibility == View.VISIBLE || vo.quantitySpillOverVisibility == View.VISIBLE) {
            hasOutOfStockItems = true;
        }
        // A null list means the product had no delivery details. An empty list means none of the
        // four known options was available, which counts only for a product that is not sold out.
        if (deliveryOptions == null || (deliveryOptions.isEmpty() && !vo.isSoldOut())) {
            hasNoDeliveryOption = true;
        }
        if (vo.isSoldOut()) {
            vo.noShippingOptionsVisibility = View.GONE;
        }
    }

    /**
     * Replaces the request body's shipping methods with one entry per item, in item order,
     * including items whose method is null; only STOREPICK entries carry a store id.
     */
    private void setParamShipmentOption(ShippingTransformVO vo, ShippingInteractorParams params) {
        List<ShippingRequestBody.ShippingMethod> shippingMethods = new ArrayList<>(vo.getItems().size());
        params.getRequestBody().getShippingMethods().clear();
        boolean storePickUp = false;
        for (ShippingItemVOTransform item : vo.getItems()) {
            String shippingMethod = item.getShippingMethod();
            ShippingRequestBody.ShippingMethod shipping = new ShippingRequestBody.ShippingMethod(item.getSkuId(), shippingMethod);
            if (shippingMethod != null) {
                if (shippingMethod.equals("STOREPICK")) {
                    storePickUp = true;
                    shipping.setStoreId(item.getStoreId());

                } else {
                    isAllStorePickUp = false;
                }
            }

            shippingMethods.add(shipping);
        }

        params.getRequestBody().setShippingMethods(shippingMethods);
        // storePickUp needs just one STOREPICK item, whereas isAllStorePickUp needs every item
        // that has a method to use STOREPICK.
        vo.setStorePickUp(storePickUp);

    }


    // Takes the first address of the map and stores its key as the address id.
    private final static AccShippingAddress deSerializeMap(HashMap<String, AccShippingAddress> addresshashmap) {
        if (addresshashmap != null && !addresshashmap.isEmpty()) {
            // With several addresses, which one is chosen depends on HashMap iteration order. get
            // returns the map's own entry, so setting its id also changes the object inside the
            // map.
            String key = addresshashmap.keySet().iterator().next();
            AccShippingAddress address = addresshashmap.get(key);
            address.setAddressId(key);
            return address;
        }
        return null;
    }


    /**
     * Checks the product's delivery map for four keys in the fixed order sdd, ndd, standard,
     * STOREPICK, ignoring other keys and skipping unavailable ones, and reuses option objects from
     * the bag's previous list. shippingOptionIndex counts only the options added: with ndd
     * unavailable and the product on standard, sdd is at 0 and standard ends at 1. It stays -1
     * when no added option matches the product's method.
     */
    public static final void setDeliveryOptions(ShippingItemVOTransform bag, Product product, ShippingInteractorParams params) {
        String[] deliveryOptions = new String[]{"sdd", "ndd", "standard", "STOREPICK"};
        bag.setShippingOptionIndex(-1);
        HashMap<String, Product.DeliveryOption> deliveryOptions1 = product.getDeliveryDetails();
        if (deliveryOptions1 != null && !deliveryOptions1.isEmpty()) {
            List<ShippingItemVOTransform.DeliveryOptionsVOTransform> options = new ArrayList<>(deliveryOptions1.size());
            bag.setDeliveryOptions(bag.getDeliveryOptions() == null ? null : new ArrayList<>(bag.getDeliveryOptions())); // as above
            int index = 0;
            for (String delivery : deliveryOptions) {
                Product.DeliveryOption deliveryOption = deliveryOptions1.get(delivery);
                if (deliveryOption != null && deliveryOption.isAvailable()) {
                    ShippingItemVOTransform.DeliveryOptionsVOTransform option;
                    if (bag.getDeliveryOptions() != null && !bag.getDeliveryOptions().isEmpty()) {
                        option = bag.getDeliveryOptions().remove(0);
                    } else {
                        option = new ShippingItemVOTransform.DeliveryOptionsVOTransform();
                    }
                    if (product.shippingMethod != null && product.shippingMethod.equals(delivery)) {
                        option.setSelected(true);
                        bag.setShippingOptionIndex(index);
                        bag.setShippingMethod(delivery);
                    } else {
                        option.setSelected(false);
                    }

                    option.setType(delivery);
                    // The header shows a count only when it is above one: 3 gives "nearest 3
                    // stores", while 1 or 0 gives "nearest store".
                    if (delivery.equals("STOREPICK")) {
                        String headerText = "nearest ";
                        int storeCount = product.getStoreCount();
                        if (storeCount > 1) {
                            headerText += storeCount + " stores";
                        } else {
                            headerText += "store";
                        }
                        option.setHeader(headerText);
                    } else {
                        option.setHeader(Constants.SHIPPING_OPTIONS.get(delivery));
                    }

                    options.add(option);
                    option.setPrefix((delivery.equals("STOREPICK") ? "Pick up from the" : "Delivery"));
                    // Every added option writes the bag's store id, so later options overwrite
                    // earlier ones. Because STOREPICK comes last, a selected pickup keeps its
                    // store's fc id, and any other choice leaves the id empty.
                    if (option.isSelected() && delivery.equals("STOREPICK")) {
                        option.storeVisibility = View.VISIBLE;
                        Store store = product.getStoreDetails();
                        option.setStore(store);
                        bag.setStoreId(store.getFcId());
                    } else {
                        option.storeVisibility = View.GONE;
                        option.setStore(null);
                        bag.setStoreId("");
                    }
                    // The incentive belongs to the product, so every option of that product gets
                    // the same text and visibility.
                    String eligibleIncentive = getFormattedEligibleIncentive(product.eligibleStorePickUpIncentive);
                    option.setAdditionalDiscountVisibility(additionalDiscountVisibility(eligibleIncentive));
                    option.setStorePickUpIncentive(getFormattedStorePick(eligibleIncentive));
                    index++;
                }
            }
            bag.setDeliveryOptions(options);
            // An empty list here means delivery details existed but none of the four options was
            // available. It is still stored, and the per-product transform then treats it
            // differently from the null stored below.
            if (options.isEmpty()) {
                bag.noShippingOptionsVisibility = View.VISIBLE;
                bag.setNoShippingText("SORRY!  No Delivery / Store options available at this location");
            } else {
                bag.noShippingOptionsVisibility = View.GONE;
                bag.setNoShippingText("");
            }
        } else {
            bag.setDeliveryOptions(null);
            bag.noShippingOptionsVisibility = View.VISIBLE;
            bag.setNoShippingText("SORRY!  No Delivery / Store options available at this location");
        }

        // Logs a no-delivery event whose label is the sku and pincode joined by an underscore;
        // params must be non-null whenever this branch runs.
        if (bag.noShippingOptionsVisibility == View.VISIBLE) {
            AnalyticsUtils.logGAEvent("ckt_ship", "no_del", bag.getSkuId() + "_" + params.getPincode(), null);
        }

    }

    /**
     * Formats a positive incentive between the rs and off strings, e.g. 50 gives the rs string,
     * then " 50 ", then the off string. Zero or a negative value gives null, which callers turn
     * into a hidden discount line.
     */
    public static String getFormattedEligibleIncentive(int eligibleIncentive) {
        if (eligibleIncentive > 0) {

            Resources resources = APPNucleus.getAppContext().getResources();
            String text = String.format(resources.getString(R.string.rs) + " %d " + resources.getString(R.string.off), eligibleIncentive);
            return text;
        }
        return null;

    }

    /**
     * Prefixes the incentive with the additional string and a space. It then passes the
     * incentive's start offset and length within that text, with the roman and black fonts, to
     * getSpannableString for styling. It returns null when Utils.checkEmpty reports the incentive
     * empty.
     */
    public static SpannableStringBuilder getFormattedStorePick(final String eligibleIncentive) {
        if (Utils.checkEmpty(eligibleIncentive)) {
            return null;
        }
        String text = APPNucleus.getAppContext().getResources().getString(R.string.additional) + " ";
        Typeface black = ResourcesCompat.getFont(APPNucleus.getAppContext(), R.font.avenir_black);
        Typeface roman = ResourcesCompat.getFont(APPNucleus.getAppContext(), R.font.avenir_roman);
        return ShippingDetailsInteractor.getSpannableString(text + eligibleIncentive, text.length(), eligibleIncentive.length(), roman, black);
    }

    /**
     * Uses the same emptiness check as getFormattedStorePick, so the line is visible exactly when
     * that method returns text.
     */
    public static int additionalDiscountVisibility(String eligibleIncentive) {
        return Utils.checkEmpty(eligibleIncentive) ? View.GONE : View.VISIBLE;
    }
}
