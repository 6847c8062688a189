/*
 * Listens for product-view events on the app-wide dispatcher and acts on them for the fragment or
 * activity it was built with. One sub-type logs analytics and opens the product detail page by
 * style or SKU id, or shows a dialog for store-only products. Another logs and adds or removes a
 * favourite, sending guests to login instead. Events arrive only between addEventListeners and
 * removeEventListeners calls. When an activity is set, it takes precedence over the fragment for
 * context and for starting activities.
 */
package com.zenroro.b2b.common;

import android.app.AlertDialog;
import android.content.Intent;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.Constants;
import com.zenroro.b2b.core.activity.AtomicActivity;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventHelperAbstract;
import com.zenroro.b2b.core.fragment.AtomicFragment;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.sacnandshop.productloader.ProductEvent;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.b2b.utils.AnalyticsUtils;
import com.zenroro.basetemplate.mastertemplate.Utils;

public class ProductEventHelper extends EventHelperAbstract {
    /**
     * Analytics category used by logEvent; the one-argument constructors leave it null, which
     * turns that logging off.
     */
    private String parent;

    public ProductEventHelper(final AtomicFragment param) {
        super(param);
    }

    public ProductEventHelper(final AtomicFragment param, String pram) {
        super(param);
        parent = pram;
    }

    public ProductEventHelper(final AtomicActivity param) {
        super(param);
    }

    public ProductEventHelper(final AtomicActivity param, String pram) {
        super(param);
        parent = pram;
    }

    @Override
    public void addEventListeners() {
        APPNucleus.getmDispatcher().addEventListener(ProductEvent.PRODUCT_VIEW_EVENT, this);
    }

    @Override
    public void removeEventListeners() {
        APPNucleus.getmDispatcher().removeEventListener(ProductEvent.PRODUCT_VIEW_EVENT, this);
    }


    /**
     * Only PRODUCT_VIEW_EVENT is registered and handled; any other type falls through and does
     * nothing.
     */
    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case ProductEvent.PRODUCT_VIEW_EVENT:
                handleProductEvent((ProductEvent) event);
                break;
        }
    }


    /**
     * Branches on the event's own sub-type: 0 opens the product and 2 toggles a favourite, while
     * any other value does nothing.
     */
    protected void handleProductEvent(ProductEvent event) {
        ProductVOTransform product = event.getProduct();
        switch (event.getEventType()) {
            case 0:
                // When the section index is non-empty, the event is logged through
                // logBaseProductCarouselEvent with action "click" and category "bt" instead of
                // through logEvent.
                if (Utils.checkEmpty(event.getProduct().getSectionIndex()))
                    //navigation from some other frame than nnnow_baseproduct_carousel
                    logEvent(getLabel(event), (event.getAction() != null) ? event.getAction() : "click");
                else {
                    //nnnow_baseproduct_carousel navigation
                    logBaseProductCarouselEvent(event, "click", "bt");
                }

                // The style id is preferred, and the SKU id is used only when the style id is
                // null.
                if (!product.isSOM()) {
                    if (product.getStyleId() != null) {
                        AppFactory.getInstance().startPDPWithStyleId(product.getStyleId(), product.getPrimaryImage(), activity != null ? activity : fragment.getActivity());
                    } else {
                        AppFactory.getInstance().startPDPWithSkuId(product.getSkuId(), product.getPrimaryImage(), activity != null ? activity : fragment.getActivity());
                    }

                } else {
                    new AlertDialog.Builder(activity != null ? activity : fragment.getActivity()).setTitle("Oops!").setMessage("This is a Store Only product.")
                            .setPositiveButton("OK", null).show();
                }
                // Runs after both the navigation and the store-only dialog branches.
                event.setTransitionView(null);
                break;

            case 2:
                // With no action the label is "fav"; with action "grid" it becomes "grid_fav".
                String action = event.getAction() == null ? "fav" : event.getAction() + "_fav";
                logEvent(getLabel(event), action);
                // Logged-in users get the favourite added or removed according to isFavourite.
                // Guests are sent to login with request code 5 and a favourite request for the
                // same style id.
                if ((AuthenticationManager.getInstance()).isLoggedin()) {
                    if (event.isFavourite()) {
                        APPNucleus.getFavouritesRepo().addToFavourites(product.getStyleId(), "PRODUCT");
                    } else {
                        APPNucleus.getFavouritesRepo().removeFromFavourites(product.getStyleId(), "PRODUCT");
                    }
                } else {
                    startLoginActivityForResult(5, new LoginActivityArgument(7, 2, new LoginActivityArgument.FavoriteItemRequest(product.getStyleId(), "PRODUCT")));
                }
                break;

        }
    }


    /**
     * Starts LoginActivity with the argument under Constants.ARGUMENTS, from the activity if set,
     * otherwise from the fragment, so the result returns to whichever started it.
     */
    protected void startLoginActivityForResult(int requestIndex, LoginActivityArgument args) {
        Intent intent = new Intent(activity != null ? activity : fragment.getActivity(), LoginActivity.class);
        intent.putExtra(Constants.ARGUMENTS, args);
        if (activity != null) {
            activity.startActivityForResult(intent, requestIndex);
        } else {
            fragment.startActivityForResult(intent, requestIndex);
        }
    }

    /**
     * Logs only when a non-empty parent was given, using it as the category.
     */
    private void logEvent(String label, String action) {
        if (parent != null && !parent.isEmpty())
            AnalyticsUtils.logGAEvent(parent, action == null ? "fav" : action, label, null);
    }

    /**
     * For example, section index 2, story index 1, position 3, style S9, action "click" and
     * category "bt" give the action "2_pcar_click" and the label "1_3_S9".
     */
    public static void logBaseProductCarouselEvent(ProductEvent event, String action, String category) {
        AnalyticsUtils.logGAEvent(category, event.getProduct().getSectionIndex() + "_pcar_" + action, event.getProduct().getStoryIndex() + "_" + ProductEventHelper.getLabel(event), null);
    }

    /**
     * Prefixes the list position when it is zero or more: position 3 and style S9 give "3_S9", and
     * a negative position gives just "S9".
     */
    public static String getLabel(ProductEvent event) {
        if (event.getPosition() >= 0) {
            return event.getPosition() + "_" + event.getProduct().getStyleId();
        }
        return event.getProduct().getStyleId();

    }
}
