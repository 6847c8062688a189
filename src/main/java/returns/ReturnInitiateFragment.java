/*
 * Dialog fragment that submits a return or cancellation and shows its progress and outcome. It
 * reads the request data from its arguments and asks the presenter to load it once the view is
 * bound, then logs analytics for the flow. The back key and the close and retry events handled
 * while resumed all go through handleClose or a reload. The state of the view state decides
 * whether closing finishes the activity or only dismisses the dialog.
 */
package returns;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.analytics.NowAnalytics;
import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.myorder.orderdetails.OrderDetailsListProductItem;
import com.zenroro.b2b.returns.ReturnActivity;
import com.zenroro.b2b.returns.ReturnsVO;
import com.zenroro.b2b.returns.initiate.ReturnInitiateView;
import com.zenroro.b2b.returns.initiate.ReturnInitiatePresenter;

import java.util.HashMap;
import java.util.Map;

import com.zenroro.b2b.core.fragment.MViewstatePDialogFragment;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.APPNucleus;

public class ReturnInitiateFragment extends MViewstatePDialogFragment<LoadingViewState, ReturnInitiateView, ReturnInitiatePresenter> {


    /**
     * Parcelable request data taken from the "ARGUMENTS" argument in onCreate. Many methods here
     * dereference it without a null check.
     */
    ReturnsVO returnsData;

    @Override
    public Class<ReturnInitiatePresenter> getPresenterClass() {
        return ReturnInitiatePresenter.class;
    }

    @Override
    public Class<ReturnInitiateView> getViewClass() {
        return ReturnInitiateView.class;
    }

    /**
     * Builds one AppsFlyer event from the "order_details" argument and returnsData. Discount is
     * MRP minus the selling price, and the percentage is discount over MRP. For example, MRP 2000
     * and price 1500 give a Discount of 500 and a Discount% of 25.0. These are doubles, so an MRP
     * of zero gives a non-finite percentage rather than an exception.
     */
    private void logAnalyticsEvent(String event) {
        OrderDetailsListProductItem mOrderDetails = getArguments().getParcelable("order_details");
        Map<String, Object> mData = new HashMap<>();
        double discount = (mOrderDetails.getItem().getProduct().getMrp() - mOrderDetails.getItem().getDiscountedPrice());
        double mDiscountPercentage = ((discount / mOrderDetails.getItem().getProduct().getMrp()) * 100);
        int reasonPosition = returnsData.getReasonPosition();
        String returnMode = getArguments().getString("return_method");

        mData.put("Order_Id", mOrderDetails.getItem().getItemId());
        mData.put("Sell_Price", mOrderDetails.getItem().getDiscountedPrice());
        mData.put("Brand", mOrderDetails.getItem().getProduct().getBrand());
        mData.put("Color", mOrderDetails.getItem().getProduct().getColor());
        mData.put("Product_Name", mOrderDetails.getItem().getProduct().getDescription());
        mData.put("Size_Selected", mOrderDetails.getItem().getProduct().getSize());
        mData.put("Expected_date_of_delivery", mOrderDetails.getDeliveryInfo());
        mData.put("Quantity", 1);
        mData.put("Discount%", mDiscountPercentage);
        mData.put("Discount", discount);
        mData.put("MRP", mOrderDetails.getItem().getProduct().getMrp());
        mData.put("Payment_method", mOrderDetails.getPaymentMethod());
        mData.put("Style_Id", mOrderDetails.getItem().getProduct().getStyleId());
        mData.put("Product_Id", mOrderDetails.getItem().getProduct().getSkuId());
        // The reason goes under a different key for a cancellation than for a return. Only returns
        // get a reverse shipping method.
        String reasonEventKey = returnsData.isCancel() ? "cancellation_reason" : "Return_Reason";
        if (!returnsData.isCancel()) {
            mData.put("Reverse_Shipping_method", returnMode);
        }
        // This guards only against a missing or empty reason list. The reasonPosition must still
        // be a valid index into it.
        if (returnsData.getRaw() != null && returnsData.getRaw().getReturnReasons() != null && returnsData.getRaw().getReturnReasons().size() > 0) {
            mData.put(reasonEventKey, returnsData.getRaw().getReturnReasons().get(reasonPosition).getReason());
        }
        AppsFlyerManager.logEvent(mData, event);
    }


    @Override
    protected void onBindView() {
        super.onBindView();
        // The progress view is shown before loading starts, so the presenter's result replaces it.
        getview().showProgress("");
        presenter.load(returnsData);
        // Returning true consumes every key event on the dialog, not just back. Only back triggers
        // handleClose, so other keys are swallowed.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    handleClose();
                }
                return true;
            }
        });
        // The analytics event and the screen view both depend on whether this is a cancellation.
        // They are logged each time the view is bound.
        if (returnsData.isCancel()) {
            logAnalyticsEvent("order_cancelled");
            NowAnalytics.getInstance().logScreenView("cancel_done", null, false);
        } else {
            logAnalyticsEvent("return_initiated");
            NowAnalytics.getInstance().logScreenView(42, null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so returnsData is already set when the base class creation
        // steps run.
        returnsData = getArguments().getParcelable("ARGUMENTS");
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.AppTheme);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if (event.getType().equals("RETURN_INITIATE_CLOSE")) {
            handleClose();
        } else if (event.getType().equals("RETURN_INITIATE_RETRY")) {
            getview().showProgress("");
            presenter.load(getArguments().getParcelable("ARGUMENTS"));
        }
    }

    /**
     * The behaviour depends on the view state number. At 3 it returns RESULT_OK and clears the
     * ReturnActivity fragment stack before finishing. At 2 it only dismisses this dialog. Any
     * other state ignores the close.
     */
    private void handleClose() {
        if (getview().getViewState().getState() == 3) {
            getActivity().setResult(Activity.RESULT_OK);
            try {
                ((ReturnActivity) getActivity()).getmFragmentManager().clearFragmentStack();
                getActivity().finish();
            } catch (ClassCastException | NullPointerException cce) {
                getActivity().finish();
            }

        } else if (getview().getViewState().getState() == 2) {
            dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // These removals pair with the registrations in onResume, so close and retry events are
        // handled only while the fragment is resumed.
        APPNucleus.getmDispatcher().removeEventListener("RETURN_INITIATE_CLOSE", this);
        APPNucleus.getmDispatcher().removeEventListener("RETURN_INITIATE_RETRY", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("RETURN_INITIATE_CLOSE", this);
        APPNucleus.getmDispatcher().addEventListener("RETURN_INITIATE_RETRY", this);
    }
}
