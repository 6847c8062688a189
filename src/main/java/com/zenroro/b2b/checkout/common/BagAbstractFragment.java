/*
 * Shared fragment behaviour for bag screens: while resumed, it listens on the app-wide dispatcher
 * for bag events and turns them into presenter calls, analytics, a promotions dialog or a login
 * redirect. Item removal, move-to-favourites, promo reloads and checkout all go through the
 * presenter, which it casts to BagAbstractPresenter, so subclasses must use that presenter type.
 * Checkout and favourites need a logged-in user. Otherwise LoginActivity is started for a result,
 * and either onActivityResult or the presenter's pending index finishes the action. Subclasses
 * supply checkout handling and the analytics category.
 */
package com.zenroro.b2b.checkout.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.zenroro.b2b.R;
import com.zenroro.b2b.appbase.MVPFragmentWithEventHelper;
import com.zenroro.b2b.checkout.promotions.PromoDialog;
import com.zenroro.b2b.common.ProductEventHelper;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.mvp.presenter.BasePresenter;
import com.zenroro.b2b.core.mvp.view.ViewStateView;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.b2b.utils.AnalyticsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class BagAbstractFragment<VS extends Parcelable, V extends ViewStateView<VS>, P extends BasePresenter<V>,
        EH extends ProductEventHelper>
        extends MVPFragmentWithEventHelper<VS, V, P, EH> {

    public static final String CART_ITEM_CLICK_EVENT = "CART_ITEM_CLICK_EVENT";
    public static final String SHOW_PROMO_DIALOG = "SHOW_PROMO_DIALOG";

    /**
     * Request codes for LoginActivity. Only LOGIN_REQUEST_CHECKOUT is acted on in
     * onActivityResult, while the favourite flow is completed by the presenter's pending index on
     * resume.
     */
    static final int LOGIN_REQUEST_FAVOURITE = 1;
    static final int LOGIN_REQUEST_CHECKOUT = 3;
    protected final CheckoutViewStatusEvent viewStatusEvent = new CheckoutViewStatusEvent("CHECKOUT_VIEW_STATUS_EVENT", null);

    @Override
    protected boolean hasOptionMenu() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // These registrations are paired one-for-one with the removals in onPause, so events reach
        // this fragment only while it is resumed.
        APPNucleus.getmDispatcher().addEventListener(CART_ITEM_CLICK_EVENT, this);
        APPNucleus.getmDispatcher().addEventListener("SHIPPING_OPTIONS_CHANGED_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener(SHOW_PROMO_DIALOG, this);
        APPNucleus.getmDispatcher().addEventListener("OVERVIEW_SHOW_EVENT", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener(CART_ITEM_CLICK_EVENT, this);
        APPNucleus.getmDispatcher().removeEventListener("SHIPPING_OPTIONS_CHANGED_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener(SHOW_PROMO_DIALOG, this);
        APPNucleus.getmDispatcher().removeEventListener("OVERVIEW_SHOW_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        String type = event.getType();
        switch (type) {
            case "SHIPPING_OPTIONS_CHANGED_EVENT":
                CoreEvent coreEvent = (CoreEvent) event;
                handleRemoveEvent(coreEvent.getmExtra());
                break;
            case CART_ITEM_CLICK_EVENT:
                CoreEvent cartEvent = (CoreEvent) event;
                handleBagItemClickEvent(cartEvent.getmExtra());
                break;
            case SHOW_PROMO_DIALOG:
                // Reads the presenter's last result, which is expected to exist once a load has
                // completed.
                BagAbstractPresenter presenter = (BagAbstractPresenter) this.presenter;
                PromoDialog dialog = new PromoDialog();
                Bundle bundle = new Bundle();
                // Without an applicable promo the dialog still opens, but with an empty argument
                // bundle.
                if(presenter.getResult().hasApplicablePromo()) {
                    bundle.putParcelableArrayList("ARGUMENTS", (ArrayList<? extends Parcelable>) presenter.getResult().getPromotions());
                }
                dialog.setArguments(bundle);
                dialog.setStyle(0, R.style.AppTheme);
                dialog.show(getActivity().getSupportFragmentManager(), dialog.getTag());
                break;
            case "OVERVIEW_SHOW_EVENT":
                AnalyticsUtils.logGAEvent(getEventCategory(), "det_promo", null, null);
                break;
        }
    }

    /**
     * Expects POSITION and TYPE in the bundle. REMOVE deletes the item outright and reports it to
     * analytics, while FAVOURITE moves it to favourites, which needs SKU_ID and a login.
     */
    private void handleRemoveEvent(Bundle bundle) {
        int position = bundle.getInt("POSITION");
        BagAbstractPresenter presenter = (BagAbstractPresenter) this.presenter;
        if (bundle.getString("TYPE").equals("REMOVE")) {
            // The item is read before removeItem runs, so its details are still available for the
            // two analytics events below.
            BagItemAbstract bia = (BagItemAbstract) presenter.getResult().getItems().get(position);
            presenter.removeItem(position, false);
            Map<String, Object> eventValue = new HashMap<String, Object>();
            eventValue.put("af_content_id", bia.getProductId());
            eventValue.put("af_content", bia.getBrandName());
            eventValue.put("af_content_type", "Fashion");
            AppsFlyerManager.trackEvents("remove_from_cart", eventValue);

            Map<String, Object> removeFromBag = new HashMap<String, Object>();
            removeFromBag.put("Product_Id", bia.getSkuId());
            removeFromBag.put("Brand", bia.getBrandName());
            removeFromBag.put("Quantity", bia.getSelectedQuantity());
            removeFromBag.put("Size_Selected", bia.getSize());
            removeFromBag.put("Product_Name", bia.getProductName());
            removeFromBag.put("Style_Id", bia.getStyleId());
            AppsFlyerManager.logEvent(removeFromBag, "RemoveFromBag");
        } else if (bundle.getString("TYPE").equals("FAVOURITE")) {
            checkLoginAndProceed(position, bundle.getString("SKU_ID"));
        }
    }

    /**
     * When logged in, the item is removed with save-for-later set. Otherwise the position is
     * stored as the presenter's pending index with refresh-on-resume turned off, and the
     * interactor is kept alive. After login, the next resume then calls removeItem for that
     * position through checkStatusAndLoad.
     */
    private void checkLoginAndProceed(int position, String skuId) {
        if (AuthenticationManager.getInstance().isLoggedin()) {
            ((BagAbstractPresenter) presenter).removeItem(position, true);
        } else {
            ((BagAbstractPresenter) presenter).setRefreshOnResume(position);
            ((BagAbstractPresenter) presenter).setDestroyInteractor(false);
            startLoginActivityForResult(LOGIN_REQUEST_FAVOURITE, new LoginActivityArgument(7, 3,
                    new LoginActivityArgument.MoveToFavoritesRequest("", "PRODUCT", skuId)));
        }
    }

    private void startLoginActivityForResult(int requestCode, LoginActivityArgument argument) {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("ARGUMENTS", argument);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Chooses by the integer TYPE. 2 reloads with applicable promotions, which makes the presenter
     * dispatch SHOW_PROMO_DIALOG when the load completes. 3 clears any coupon and reloads. The
     * checkout button's view id logs the tap and checks out, or sends the user to login first.
     */
    private void handleBagItemClickEvent(Bundle bundle) {
        BagAbstractPresenter presenter = (BagAbstractPresenter) this.presenter;
        int clickType = bundle.getInt("TYPE");
        switch (clickType) {
            case 2:
                presenter.loadWithApplicablePromotions();
                break;
            case 3:
                presenter.changePromotionIfNecessary(null, false);
                break;
            case R.id.check_out_button:
                if (AuthenticationManager.getInstance().isLoggedin()) {
                    AnalyticsUtils.logGAEvent(getEventCategory(), "checkout", null, null);
                    onCheckOut();
                } else {
                    startLoginActivityForResult(LOGIN_REQUEST_CHECKOUT, new LoginActivityArgument(7, 4));
                }
                break;
        }
    }

    protected abstract String getcheckoutAction();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks the login state rather than resultCode, so checkout proceeds whenever the user is
        // logged in on return from a checkout login request.
        if (AuthenticationManager.getInstance().isLoggedin() && requestCode == LOGIN_REQUEST_CHECKOUT) {
            onCheckOut();
        }
    }

    protected abstract void onCheckOut();

    @Override
    protected int getMenu() {
        return 0;
    }

    protected abstract String getEventCategory();
}
