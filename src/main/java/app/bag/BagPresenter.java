/*
 * Drives the bag list with one ShippingBagRequest that is reused for every load, and feeds results
 * to BagAdapter through the inherited presenter machinery. The constructor either adopts the
 * request held by a live MyBagUpdateInteractor or builds a new one, so a recreated screen keeps
 * the same request and interactor pair. Removing an item or changing a quantity replaces the
 * request's product list with a single product, sets a result status and reloads. The completion
 * and coupon hooks turn the current result into Firebase analytics events.
 */
package app.bag;

import android.os.Bundle;

import com.prisarel.lib.analytics.NowAnalytics;
import com.prisarel.lib.analytics.firebase.FirebaseEventItem;
import com.prisarel.lib.analytics.firebase.FirebaseEventsArguments;
import com.zenroro.b2b.checkout.common.BagFragmentView;
import com.zenroro.b2b.checkout.common.BagItemAbstract;
import com.zenroro.b2b.checkout.common.BagRequestBodyAbstract;
import com.zenroro.b2b.checkout.common.BagRequestAbstract;
import com.zenroro.b2b.checkout.common.BagAbstractPresenter;
import com.zenroro.b2b.checkout.common.MyAbstractBagAdapter;
import com.zenroro.b2b.checkout.shipping.business.ShippingRequestBody;

import java.util.ArrayList;
import java.util.List;

import com.zenroro.b2b.core.APPNucleus;
import app.mybag.MyBagUpdateInteractor;
import app.mybag.ShippingBagRequest;
import rx.schedulers.Schedulers;

public class BagPresenter extends BagAbstractPresenter<BagFragmentView, BagItemAbstract, BagAdapter, BagResult, ShippingBagRequest, MyBagUpdateInteractor> {

    /**
     * When no current interactor exists, a new request is built and registered on the io
     * scheduler; otherwise the request is recovered from the interactor's param, which keeps
     * presenter and interactor paired.
     */
    public BagPresenter() {
        interactor = MyBagUpdateInteractor.getCurrentInstance();
        if (interactor == null) {
            ShippingBagRequest request = buildInteractor();
            presenter = request;
            interactor = MyBagUpdateInteractor.getInstance(request, Schedulers.io());
        } else {
            presenter = (BagRequestAbstract) interactor.getParam();
        }
    }


    /**
     * Seeds a new request with the most recently stored coupon; the empty-string default means no
     * coupon, and then the body's coupon code and the result status are left untouched.
     */
    private ShippingBagRequest buildInteractor(){
        String coupon = APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_COUPON","");
        ShippingBagRequest request = new ShippingBagRequest();
        BagRequestBodyAbstract<List<ShippingRequestBody.Product>> requestBody = new BagRequestBodyAbstract<>();
        if(coupon != null && !coupon.isEmpty()){
            requestBody.setCouponCode(coupon);
            request.setResultStatus(1);
        }
        request.setRequestBody(requestBody);
        return request;
    }

    @Override
    protected List<BagItemAbstract> getDataProvider() {
        // Returns null until the first result arrives, so callers that index into the list need a
        // loaded result.
        return getResult() == null ? null : ((BagResult) getResult()).getItems();
    }

    @Override
    protected BagAdapter getAdapter() {
        BagFragmentView view = getView();
        return new BagAdapter(view.getView().getContext(), picassoTag);
    }

    /**
     * With refreshEnabled, the base tear-down runs and the shared instance is cleared, so the next
     * constructor builds a new request. Otherwise only this presenter's interactor is cancelled
     * and dropped, and the shared instance stays available for reuse.
     */
    @Override
    protected void disruptInteractor() {
        if (refreshEnabled) {
            super.disruptInteractor();
            MyBagUpdateInteractor.setInstance(null);
        } else if (interactor != null) {
            ((MyBagUpdateInteractor) interactor).cancel();
            interactor = null;
        }
    }

    @Override
    protected String getEventCategory() {
        return "bag";
    }


    @Override
    protected void onCouponApplied() {
        // The coupon name and the overview fields are copied only when present. Every bag line is
        // still added as an item (sku, name, brand, gender, size, price, quantity, colour) before
        // the select-promotion event is sent.
        if (getResult() != null) {
            FirebaseEventsArguments arguments = new FirebaseEventsArguments();
            if(getResult().getCouponDetails() != null )
                arguments.setPromotionName(getResult().getCouponDetails().getDisplayName());
            if(getResult().getOverview() != null){
                arguments.setValue(getResult().getOverview().total);
                arguments.setPromotionID(getResult().getOverview().couponCode);
                arguments.setDiscount(getResult().getOverview().discounts);
            }
            for (int i = 0; i < getResult().getItems().size(); i++) {
                BagItemAbstract bia = (BagItemAbstract) getResult().getItems().get(i);
                FirebaseEventItem ei = new FirebaseEventItem();
                ei.setItemId(bia.getSkuId());
                ei.setItemName(bia.getProductName());
                ei.setItemBrand(bia.getBrandName());
                ei.setItemCategory2(bia.getGender());
                ei.setItemCategory3(bia.getSize());
                ei.setPrice(bia.getPrice());
                ei.setQty(bia.getSelectedQuantity());
                ei.setItemVariant(bia.getColor());
                arguments.getItems().add(ei);
            }
            NowAnalytics.getInstance().logFirebaseSelectPromotion(arguments);
        }
    }





    @Override
    protected void onComplete() {
        super.onComplete();
        // Logs a cart view only when the request's result status is 2; an empty or incomplete
        // result is still logged, with value 0.0 and no items.
        if (interactor.getParam().getResultStatus() == 2) {
            FirebaseEventsArguments arguments = new FirebaseEventsArguments();
            if(getResult() == null || !getResult().hasItems()|| getResult().getOverview() == null){
                arguments.setValue(0.0);
            } else  {
                arguments.setValue(getResult().getOverview().total);
                for (int i = 0; i < getResult().getItems().size(); i++) {
                    BagItemAbstract bia = (BagItemAbstract) getResult().getItems().get(i);
                    FirebaseEventItem ei = new FirebaseEventItem();
                    ei.setItemId(bia.getSkuId());
                    ei.setItemName(bia.getProductName());
                    ei.setItemBrand(bia.getBrandName());
                    ei.setItemCategory2(bia.getGender());
                    ei.setItemCategory3(bia.getSize());
                    ei.setPrice(bia.getPrice());
                    ei.setQty(bia.getSelectedQuantity());
                    ei.setItemVariant(bia.getColor());
                    arguments.getItems().add(ei);
                }
            }
            NowAnalytics.getInstance().logFirebaseViewCart(arguments);
        }

    }

    @Override
    public void removeItem(int pos, boolean saveForLater) {
        // Sends one product, identified by sku, style and product ids plus the saveForLater flag;
        // it replaces any earlier product list, and then the shared request is reloaded.
        BagItemAbstract bagItem = getDataProvider().get(pos);
        ShippingRequestBody.Product product;
        List<ShippingRequestBody.Product> proList;
        presenter.setResultStatus(3);
        product=new ShippingRequestBody.Product(bagItem.getSkuId(),bagItem.getStyleId(),bagItem.getProductId(),saveForLater);
        proList = new ArrayList<>(1);
        proList.add(product);
        ((ShippingBagRequest) presenter).getRequestBody().setProducts(proList);
        load((ShippingBagRequest) presenter);
    }

    @Override
    protected void retry() {
        // Resends the shared request unchanged, so the last product list and status go out again.
        startLoad((ShippingBagRequest) presenter);
    }


    @Override
    protected void updateQuantityForPositionAndLoad(Bundle data) {
        int position = data.getInt("POSITION");
        BagItemAbstract bagItem = getDataProvider().get(position);
        ShippingRequestBody.Product product;
        List<ShippingRequestBody.Product> proList;
        int quantity = data.getInt("DATA");
        // The check treats DATA as a change to the current count: for example, selected 1 with
        // DATA -1 gives 0, so nothing is sent and the row's holder resets its quantity display.
        if ((bagItem.getSelectedQuantity() + quantity) > 0) {
            product = new ShippingRequestBody.Product(bagItem.getSkuId(), quantity);
            proList = new ArrayList<>(1);
            proList.add(product);
            ((ShippingBagRequest) presenter).getRequestBody().setProducts(proList);
            presenter.setResultStatus(1);
            load((ShippingBagRequest) presenter);
        } else {
            ((MyAbstractBagAdapter.MyBagViewHolder) getView().getContentView().findViewHolderForAdapterPosition(position)).resetQuantity();
        }
    }

    @Override
    protected void createInteractor(ShippingBagRequest param) {
        ((MyBagUpdateInteractor) interactor).subscribe(getSubscriber(), param);
    }

}
