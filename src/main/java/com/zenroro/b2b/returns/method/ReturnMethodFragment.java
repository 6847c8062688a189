/*
 * Shows the return methods for one order item as a list, lets the user pick exactly one, and for
 * the reverse pickup method also a pickup address, then pushes the refund screen. The fragment
 * reacts to five dispatcher events. It registers for them in onResume and removes them in onPause.
 * The returnsVO read from the arguments is the shared state: the presenter loads its method list,
 * the adapter renders it and the click handlers change its selection flags. Whether Next is
 * enabled is broadcast as an ENABLE_NEXT_BUTTON event and not set on a button here.
 */
package com.zenroro.b2b.returns.method;

import android.os.Bundle;
import android.view.View;

import com.prisarel.lib.analytics.NowAnalytics;
import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.LinearLayoutManager;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;
import com.zenroro.b2b.myorder.orderdetails.OrderDetailsListProductItem;
import com.zenroro.b2b.returns.ReturnsVO;
import com.zenroro.b2b.returns.refund.RefundFragment;

import java.util.List;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MViewstatePFragment;
import app.navigation.Navigator;
import com.zenroro.b2b.core.fragmentstack.FragmentTransaction;

public class ReturnMethodFragment extends MViewstatePFragment<LoadingViewState, ReturnMethodView, ReturnMethodPresenter> {
    /**
     * Returns false because this fragment starts its own loads in onBindView, onResume and on
     * retry.
     */
    protected boolean isAutoLoadEnabled() {
        return false;
    }

    ReturnsVO returnsVO;
    ReturnMethodAdapter adapter;
    OrderDetailsListProductItem orderDetailsItem;

    @Override
    public Class<ReturnMethodPresenter> getPresenterClass() {
        return ReturnMethodPresenter.class;
    }

    @Override
    public Class<ReturnMethodView> getViewClass() {
        return ReturnMethodView.class;
    }

    /**
     * The null check keeps this from throwing when the arguments held no returns object, because
     * onResume calls this on every resume.
     */
    protected void updateNextButtonState() {
        postNextButtonState(returnsVO != null && returnsVO.isAnyReturnMethodSelected());
    }

    /**
     * The flag travels under the "ARGUMENTS" key so that whatever owns the Next button can enable
     * or disable it.
     */
    protected void postNextButtonState(boolean b) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("ARGUMENTS", b);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("ENABLE_NEXT_BUTTON", bundle));
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        getview().recyclerView.setAdapter(adapter);
        getview().recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        getview().showProgress("");
        // Results come back asynchronously as a LOAD_COMPLETE event, which swaps the list into
        // returnsVO and the adapter.
        presenter.loadOrComplete(returnsVO.getMethodVOS());
        NowAnalytics.getInstance().logScreenView(39, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onBindView and onResume, which both read these fields.
        returnsVO = getArguments().getParcelable("ARGUMENTS");
        orderDetailsItem = getArguments().getParcelable("order_details");
        adapter = new ReturnMethodAdapter(getContext());
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        CoreEvent bundleEvent = (CoreEvent) event;
        if (event.getType().equals("ADAPTER_EVENT")) {
            // 7 selects a return method; 8 and 9 open the pickup address chooser
            switch (bundleEvent.getmExtra().getInt("TYPE")) {
                // Single selection: the tapped row is marked and every other row is cleared. For
                // example, with three methods and a tap on position 1, row 1 becomes selected and
                // rows 0 and 2 become unselected. Next stays enabled unless the tapped row still
                // shows its select-address control, meaning it needs an address that has not been
                // chosen yet.
                case 7: {
                    int position = bundleEvent.getmExtra().getInt("POSITION");
                    int size = returnsVO.getMethodVOS().size();
                    boolean b = true;
                    for (int i = 0; i < size; i++) {
                        ReturnMethodVO returnMethodVO = returnsVO.getMethodVOS().get(i);
                        if (i == position) {
                            returnMethodVO.setSelected(true);
                            if (returnsVO.getMethodVOS().get(i).getSelectAddressVisibility() == View.VISIBLE) {
                                b = false;
                            }
                        } else {
                            returnMethodVO.setSelected(false);
                        }
                    }
                    // Refreshes every row because the previously selected row can be anywhere in
                    // the list.
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                    postNextButtonState(b);
                    break;
                }
                case 8:
                case 9: {
                    // Passes 49 and the item's id to the chooser; the chosen address returns here
                    // as an ADDRESS_SELECTION_EVENT.
                    Navigator.getInstance().showChooseAddressWithDetails(49, getFragmentManager(), "Select Pickup Address", orderDetailsItem.getItem().getItemId());
                    break;
                }
            }
        } else if (event.getType().equals("ADDRESS_SELECTION_EVENT")) {
            AccShippingAddress accShippingAddress = bundleEvent.getmExtra().getParcelable("RESULT");
            // The address is always applied to the reverse pickup entry. If the list has none, a
            // detached new object absorbs the changes and the list stays as it was.
            ReturnMethodVO returnMethodVO = findReversePickupMethod(returnsVO.getMethodVOS());
            returnMethodVO.setAddress(returnsVO.getAddress(accShippingAddress));
            returnMethodVO.setAddressVisibility(View.VISIBLE);
            // Hiding the select-address control means that selecting this row again later will no
            // longer disable Next.
            returnMethodVO.setSelectAddressVisibility(View.GONE);
            returnMethodVO.setAddressId(accShippingAddress.getAddressId());
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            // Recomputes Next from the current selection instead of forcing it on, since the user
            // may not have selected the pickup row.
            updateNextButtonState();
        } else if (event.getType().equals("RETUNRS_NEXT_CLICK")) {
            if (bundleEvent.getmExtra().getBoolean("ARGUMENTS", false)) {
                FragmentTransaction fragmentRequest = new FragmentTransaction();
                String method = null;
                // If several rows were flagged, the last one wins; if none was, method stays null
                // and is still passed on.
                for (ReturnMethodVO returnMethodVO : returnsVO.getMethodVOS()) {
                    if (returnMethodVO.isSelected()) method = returnMethodVO.getType();
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable("ARGUMENTS", returnsVO);
                bundle.putParcelable("order_details", orderDetailsItem);
                bundle.putString("return_method", method);
                fragmentRequest.mParameters = bundle;
                fragmentRequest.mFrameId = R.id.content_frame;
                fragmentRequest.mFragmentClass = RefundFragment.class;
                getAtomicActivity().getmFragmentManager().push(fragmentRequest);
            }
        } else if (event.getType().equals("LOAD_COMPLETE")) {
            // Replaces the whole method list, so earlier selection and address changes survive
            // only if the presenter's result carries them.
            returnsVO.setMethodVOS((List<ReturnMethodVO>) presenter.getResult());
            adapter.setDataprovider(returnsVO.getMethodVOS());
        } else if (event.getType().equals("RETRY_BUTTON_CLICK")) {
            getview().showProgress("");
            presenter.load(returnsVO.getMethodVOS());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("ADAPTER_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("ADDRESS_SELECTION_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("RETUNRS_NEXT_CLICK", this);
        APPNucleus.getmDispatcher().removeEventListener("LOAD_COMPLETE", this);
        APPNucleus.getmDispatcher().removeEventListener("RETRY_BUTTON_CLICK", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("ADAPTER_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("ADDRESS_SELECTION_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("RETUNRS_NEXT_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener("LOAD_COMPLETE", this);
        APPNucleus.getmDispatcher().addEventListener("RETRY_BUTTON_CLICK", this);
        updateNextButtonState();
        // After resuming with a view whose state is anything but 1, the list is loaded again or
        // completed.
        if (!(getview() == null || getview().getViewState().getState() == 1)) {
            getview().showProgress("");
            presenter.loadOrComplete(returnsVO.getMethodVOS());
        }

    }

    /**
     * Matches on the exact type "REVERSEPICKUP" and never returns null, so the caller needs no
     * null check.
     */
    private ReturnMethodVO findReversePickupMethod(List<ReturnMethodVO> methodVOS) {
        for (ReturnMethodVO returnMethodVO : methodVOS) {
            if (returnMethodVO.getType().equals("REVERSEPICKUP")) return returnMethodVO;
        }
        return new ReturnMethodVO();
    }

}
