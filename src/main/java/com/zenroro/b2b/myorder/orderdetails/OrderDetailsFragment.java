/*
 * Shows the details of one order and turns taps on its rows into navigation. onCreate reads the
 * order id from the fragment arguments under "ARGUMENTS" and stores it in the shared
 * OrderDetailsRequest. Page refresh, attach (when a view exists), bind, and the retry and refresh
 * events each show a progress indicator and ask the presenter to load that same request. While
 * resumed, the fragment listens on the app-wide dispatcher for eight event types and opens the
 * tracking web view, ReturnActivity (request code 123), ExchangeActivity (request code 124), an
 * external directions intent or contact-us. The ScreenTracker lives only from onStart to onStop,
 * so onResume and onPause depend on onStart having run first.
 */
package com.zenroro.b2b.myorder.orderdetails;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.core.AppUtils;
import app.navigation.Navigator;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.exchange_order.ExchangeActivity;
import com.zenroro.b2b.model.orders.newdetails.AddressDetails;
import com.zenroro.b2b.model.orders.newdetails.Item;
import com.zenroro.b2b.myorder.MyOrderActivity;
import com.zenroro.b2b.returns.ReturnActivity;
import com.zenroro.b2b.returns.ReturnArguments;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MViewstatePFragment;
import tracking.ScreenTracker;

public class OrderDetailsFragment extends MViewstatePFragment<LoadingViewState, OrderDetailsView, OrderDetailsPresenter> {

    /**
     * Starts with type 1 and an empty id; onCreate and onBindView overwrite the id, so every load
     * sends the same instance with the current order id.
     */
    OrderDetailsRequest request = new OrderDetailsRequest(1, "");
    String orderId;
    /**
     * Null outside the onStart to onStop window; it is created in onStart and nulled in onStop.
     */
    ScreenTracker screenTracker;

    protected boolean isToolbarVisible() {
        return false;
    }

    @Override
    public Class<OrderDetailsPresenter> getPresenterClass() {
        return OrderDetailsPresenter.class;
    }

    @Override
    public Class<OrderDetailsView> getViewClass() {
        return OrderDetailsView.class;
    }

    @Override
    public void pageRefresh() {
        super.pageRefresh();
        getview().showProgress("");
        presenter.load(request);
    }

    @Override
    public void onAttach(Context context) {
        // In the fragment lifecycle onAttach runs before onCreate, so a load started here sends
        // whatever order id the request already holds.
        super.onAttach(context);
        if (getview() != null) {
            getview().showProgress("");
            presenter.load(request);
        }
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        getview().showProgress("");
        // Sets the id again right before loading, so the request carries this fragment's order id
        // even if it was replaced since onCreate.
        request.setOrderId(orderId);
        presenter.load(request);
        NowAnalytics.getInstance().logScreenView(16, orderId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, otherwise this line throws; the same key is read
        // again in startExchange.
        orderId = getArguments().getString("ARGUMENTS");
        request.setOrderId(orderId);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // Every event handled here is a CoreEvent whose extras bundle carries the payload, either
        // a string under "ARGUMENTS" or an int under "POSITION".
        if(event.getType().equals("TRACKING_URL")){
            String urlString = ((CoreEvent)event).getmExtra().getString("ARGUMENTS");
            Navigator.getInstance().openWebView(urlString, "Tracking your Order", getContext());
        } else if (event.getType().equals("RETURN_CLICK")) {
            // POSITION indexes the list in the presenter's current result; the entry at that index
            // must be an OrderDetailsListProductItem or the cast throws.
            int position = ((CoreEvent) event).getmExtra().getInt("POSITION");
            OrderDetailsListProductItem product = (OrderDetailsListProductItem) ((OrderDetailsVO) presenter.getResult()).list.get(position);
            Item item = product.item;
            AddressDetails address = product.consignment.getAddressDetails();
            // The last argument is false here and true in the CANCEL_CLICK branch; apart from that
            // flag the return and cancel flows send the same extras.
            ReturnArguments arguments = new ReturnArguments(orderId, item.getItemId(), address, product.paymentMethod, product.extraInfo, false);
            Intent intent = new Intent(getContext(), ReturnActivity.class);
            intent.putExtra("ARGUMENTS", arguments);
            intent.putExtra("order_details", product);
            // Started from the host activity, so the result goes to that activity's
            // onActivityResult under request code 123, not to this fragment.
            getActivity().startActivityForResult(intent, 123);
        } else if (event.getType().equals("EXCHANGE_CLICK")) {
            startExchange(event);
        } else if (event.getType().equals("DIRECTIONS_CLICK")){
            openDirections(((CoreEvent)event).getmExtra().getString("ARGUMENTS"));
        } else if(event.getType().equals("CONTACT_US")){
            Navigator.getInstance().openContactUsWithArgs(getContext(), "Order ID : "+orderId);
        } else if(event.getType().equals("RETRY_BUTTON_CLICK") ||
                  event.getType().equals("REFRESH_PAGE")){
            // Retry and refresh reuse the same request object, so they reload the same order.
            getview().showProgress("");
            presenter.load(request);
        } else if (event.getType().equals("CANCEL_CLICK")) {
            int position = ((CoreEvent) event).getmExtra().getInt("POSITION");
            OrderDetailsListProductItem orderDetailsListProductItem = (OrderDetailsListProductItem) ((OrderDetailsVO) presenter.getResult()).list.get(position);
            // With no payment method the cancel screen is not opened; only a toast is shown.
            if(orderDetailsListProductItem.paymentMethod == null) {
                AppUtils.showShortToast("Sorry, order still under process. Please try cancel after some time.");
            }else {
                Item item = orderDetailsListProductItem.item;
                AddressDetails address = orderDetailsListProductItem.consignment.getAddressDetails();
                ReturnArguments arguments = new ReturnArguments(orderId, item.getItemId(), address, orderDetailsListProductItem.paymentMethod, orderDetailsListProductItem.extraInfo, true);
                Intent intent = new Intent(getContext(), ReturnActivity.class);
                intent.putExtra("ARGUMENTS", arguments);
                intent.putExtra("order_details", orderDetailsListProductItem);
                getActivity().startActivityForResult(intent, 123);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This list must mirror the registrations in onResume; an event type added there but not
        // removed here would keep this fragment subscribed after it pauses.
        APPNucleus.getmDispatcher().removeEventListener("TRACKING_URL",this);
        APPNucleus.getmDispatcher().removeEventListener("RETURN_CLICK", this);
        APPNucleus.getmDispatcher().removeEventListener("CANCEL_CLICK", this);
        APPNucleus.getmDispatcher().removeEventListener("EXCHANGE_CLICK", this);
        APPNucleus.getmDispatcher().removeEventListener("DIRECTIONS_CLICK", this);
        APPNucleus.getmDispatcher().removeEventListener("CONTACT_US", this);
        APPNucleus.getmDispatcher().removeEventListener("RETRY_BUTTON_CLICK",this);
        APPNucleus.getmDispatcher().removeEventListener("REFRESH_PAGE", this);
        screenTracker.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are registered only while resumed, so taps dispatched while the fragment is in
        // the background are not handled here.
        APPNucleus.getmDispatcher().addEventListener("TRACKING_URL",this);
        APPNucleus.getmDispatcher().addEventListener("RETURN_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener("EXCHANGE_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener("CANCEL_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener("DIRECTIONS_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener("CONTACT_US", this);
        APPNucleus.getmDispatcher().addEventListener("RETRY_BUTTON_CLICK",this);
        APPNucleus.getmDispatcher().addEventListener("REFRESH_PAGE", this);
        screenTracker.resume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new tracker is made on each start because onStop releases and nulls the old one. The
        // host must be a MyOrderActivity, since the next line casts it to expand its app bar.
        screenTracker = new ScreenTracker(this);
        ((MyOrderActivity) getActivity()).getview().getAppBarLayout().setExpanded(true);
    }

    private void openDirections(String url) {
        // Null or empty URLs are ignored. The resolveActivity check skips the launch when no
        // installed app can handle the URI, which avoids ActivityNotFoundException.
        if (url != null && !url.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                startActivity(intent);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // After release the field is nulled, so a fresh tracker must be created in onStart before
        // the next onResume.
        screenTracker.release();
        screenTracker = null;
    }

    /**
     * Looks up the tapped product by POSITION, the same way as the return flow. It passes the
     * consignment id, product name, brand, size mapping, size chart id and label, style id and the
     * exchange SKUs, then starts ExchangeActivity from the host activity with request code 124.
     */
    private void startExchange(Event event){
        int position = ((CoreEvent) event).getmExtra().getInt("POSITION");
        OrderDetailsListProductItem product = (OrderDetailsListProductItem) ((OrderDetailsVO) presenter.getResult()).list.get(position);
        Item item = product.item;
        Intent intent = new Intent(getActivity(), ExchangeActivity.class);
        intent.putExtra("CONSIGNMENT_ID",product.consignment.getConsignmentId());
        intent.putExtra("Product_Name", item.getProduct().getDescription());
        intent.putExtra("Brand", item.getProduct().getBrand());
        intent.putExtra("SIZE_MAPPING", product.isSizeMaping());
        intent.putExtra("SIZE CHART ID", item.getExchangeDetails().getSizeChartId());
        intent.putExtra("SIZE MAPPING LABEL", item.getProduct().getTenantSizeLabel());
        // Reads the order id from the arguments again rather than from the orderId field; both
        // come from the same "ARGUMENTS" key.
        if (getArguments() != null) {
            intent.putExtra("Order_Id", getArguments().getString("ARGUMENTS"));
        }
        intent.putExtra("Style_Id", item.getProduct().getStyleId());
        intent.putParcelableArrayListExtra("EXCHANGE_ITEM", item.getExchangeDetails().getSkus());
        getActivity().startActivityForResult(intent, 124);
    }
}
