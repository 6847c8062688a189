/*
 * Full-screen dialog that submits a return or cancellation and then shows its confirmation.
 * onBindView starts the presenter load from the parcelled ReturnsVO and logs analytics. Close and
 * retry events arrive through the app dispatcher while the dialog is resumed, and the back key
 * takes the same path as close. How it closes depends on the view state: either the whole activity
 * finishes or only the dialog is dismissed.
 */
package com.zenroro.b2b.returns.initiate;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MViewstatePDialogFragment;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.myorder.orderdetails.OrderDetailsListProductItem;
import com.zenroro.b2b.returns.ReturnActivity;
import com.zenroro.b2b.returns.ReturnsVO;

import java.util.HashMap;
import java.util.Map;

public class ReturnInitiateDialog extends MViewstatePDialogFragment<LoadingViewState, ReturnInitiateView, ReturnInitiatePresenter> {

    ReturnsVO argument;

    public ReturnInitiateDialog() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The request comes from the "ARGUMENTS" bundle entry, so the dialog must be created with
        // that argument set.
        argument = getArguments().getParcelable("ARGUMENTS");
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.AppTheme);
    }

    @Override
    public Class<ReturnInitiateView> getViewClass() {
        return ReturnInitiateView.class;
    }

    @Override
    public Class<ReturnInitiatePresenter> getPresenterClass() {
        return ReturnInitiatePresenter.class;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Listeners are removed in onPause and added again in onResume, so close and retry events
        // only act while the dialog is in the foreground.
        APPNucleus.getmDispatcher().removeEventListener("RETURN_INITIATE_CLOSE", this);
        APPNucleus.getmDispatcher().removeEventListener("RETURN_INITIATE_RETRY", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("RETURN_INITIATE_CLOSE", this);
        APPNucleus.getmDispatcher().addEventListener("RETURN_INITIATE_RETRY", this);
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        // Progress is shown before the load. The presenter hides it or shows an error once the
        // interactor finishes.
        getview().showProgress("");
        presenter.load(argument);

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // The back key closes the dialog the same way as the close event
                    onCloseEvent();
                }
                // Returning true consumes every key, not only back, so no key event reaches the
                // dialog's default handling.
                return true;
            }
        });

        // Cancellations and returns log different event names and screen views, chosen by the same
        // flag the interactor uses to pick its request.
        if (argument.isCancel()) {
            logMoengageEvent("order_cancelled");
            NowAnalytics.getInstance().logScreenView("cancel_done", null, false);
        } else {
            logMoengageEvent("return_initiated");
            NowAnalytics.getInstance().logScreenView(42, null);
        }
    }

    @Override
    public void onEvent(Event mEvent) {
        super.onEvent(mEvent);
        if (mEvent.getType().equals("RETURN_INITIATE_CLOSE")) {
            onCloseEvent();
        } else if (mEvent.getType().equals("RETURN_INITIATE_RETRY")) {
            getview().showProgress("");
            // Retry reads the request from the arguments again and reloads it with the same
            // values.
            presenter.load(getArguments().getParcelable("ARGUMENTS"));
        }
    }

    private void onCloseEvent() {
        // In state 3 the result is set to OK and the activity is finished. In state 2 only this
        // dialog is dismissed. Any other state ignores the close.
        if (getview().getViewState().getState() == 3) {
            getActivity().setResult(Activity.RESULT_OK);
            try {
                ((ReturnActivity) getActivity()).getmFragmentManager().clearFragmentStack();
                getActivity().finish();
            } catch (ClassCastException | NullPointerException e) {
                getActivity().finish();
            }
        } else if (getview().getViewState().getState() == 2) {
            dismiss();
        }
    }

    private void logMoengageEvent(final String event) {
        OrderDetailsListProductItem details = getArguments().getParcelable("order_details");
        Map<String, Object> myMap = new HashMap<>();
        // Worked example: with an MRP of 1000 and a discounted price of 800, the discount is 200
        // and the percent is 20.0. Because this is double division, an MRP of 0 gives NaN or
        // Infinity rather than an exception.
        double discountPrice = details.getItem().getProduct().getMrp() - details.getItem().getDiscountedPrice();
        double discountPercent = (discountPrice / details.getItem().getProduct().getMrp()) * 100;
        int pos = argument.getReasonPosition();
        String returnMethod = getArguments().getString("return_method");
        myMap.put("Order_Id", details.getItem().getItemId());
        myMap.put("Sell_Price", details.getItem().getDiscountedPrice());
        myMap.put("Brand", details.getItem().getProduct().getBrand());
        myMap.put("Color", details.getItem().getProduct().getColor());
        myMap.put("Product_Name", details.getItem().getProduct().getDescription());
        myMap.put("Size_Selected", details.getItem().getProduct().getSize());
        myMap.put("Expected_date_of_delivery", details.getDeliveryInfo());
        myMap.put("Quantity", 1);
        myMap.put("Discount%", discountPercent);
        myMap.put("Discount", discountPrice);
        myMap.put("MRP", details.getItem().getProduct().getMrp());
        myMap.put("Payment_method", details.getPaymentMethod());
        myMap.put("Style_Id", details.getItem().getProduct().getStyleId());
        myMap.put("Product_Id", details.getItem().getProduct().getSkuId());
        // The reason is stored under a different key for cancellations, and only returns record
        // the shipping method.
        String key = argument.isCancel() ? "cancellation_reason" : "Return_Reason";
        if (!argument.isCancel()) {
            myMap.put("Reverse_Shipping_method", returnMethod);
        }
        // The reason is added only when the list is non-empty. pos must then be a valid index into
        // it.
        if (argument.getRaw().getReturnReasons() != null && argument.getRaw().getReturnReasons().size() > 0) {
            myMap.put(key, argument.getRaw().getReturnReasons().get(pos).getReason());
        }
        AppsFlyerManager.logEvent(myMap, event);

    }

}
