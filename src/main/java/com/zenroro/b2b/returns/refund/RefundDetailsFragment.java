/*
 * Shows the refund details of a return or cancellation and lets the user pick, add or remove bank
 * accounts (NEFT entries) for the refund. onCreate reads the fragment arguments, onBindView
 * renders the refund data and fills the adapter with the entry list, and from then on the fragment
 * reacts to events from the shared dispatcher. It listens for those events only while resumed.
 * Each handler changes the same list the adapter shows, along with the refund data's add-button
 * visibility fields. Removing an entry goes through the presenter, whose completion sends
 * NEFT_DELETED back here. The Next button is never touched directly; its state is broadcast as an
 * ENABLE_NEXT_BUTTON event.
 */
package com.zenroro.b2b.returns.refund;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MViewstatePFragment;
import com.zenroro.b2b.core.views.LinearLayoutManager;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.model.request.ReturnNeftRequest;
import com.zenroro.b2b.myorder.orderdetails.OrderDetailsListProductItem;
import com.zenroro.b2b.returns.ReturnsVO;
import com.zenroro.b2b.returns.initiate.ReturnInitiateDialog;
import com.zenroro.b2b.returns.neft.AddNeftDialog;

import java.util.List;

public class RefundDetailsFragment extends MViewstatePFragment<LoadingViewState, RefundDetailsView, RefundDetailsPresenter> {
    RefundNeftAdapter adapter;
    /**
     * The parcel from the fragment arguments. The event handlers change it (chosen NEFT id, entry
     * list, visibility fields), and initiateReturn passes it on.
     */
    ReturnsVO arguments;
    /**
     * Only carried through to the initiate dialog.
     */
    OrderDetailsListProductItem returnItem;
    String returnMethod;

    @Override
    public Class<RefundDetailsView> getViewClass() {
        return RefundDetailsView.class;
    }

    @Override
    public Class<RefundDetailsPresenter> getPresenterClass() {
        return RefundDetailsPresenter.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null. These three keys match the ones initiateReturn writes
        // for the next dialog.
        arguments = getArguments().getParcelable("ARGUMENTS");
        returnItem = getArguments().getParcelable("order_details");
        returnMethod = getArguments().getString("return_method");
        adapter = new RefundNeftAdapter(getContext());
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected boolean hasOptionMenu() {
        return false;
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        getview().hideProgress();
        getview().updateView(arguments.getRefundVO());
        // 1 = vertical orientation
        getview().recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        getview().recyclerView.setAdapter(adapter);
        adapter.setDataprovider(arguments.getRefundVO().getNeftVOList());
        // Next-button rule: COD needs a selected entry, pay-at-store needs at least one entry, and
        // any other method is always enabled. For example, COD with two unselected entries sends
        // false.
        if (arguments.getRefundVO().isCOD()) {
            enableNextButton(isAnyNeftSelected(arguments.getRefundVO().getNeftVOList()));
        } else if (arguments.getRefundVO().isPayAtStore()) {
            enableNextButton(arguments.getRefundVO().getNeftVOList() != null && arguments.getRefundVO().getNeftVOList().size() > 0);
        } else {
            enableNextButton(true);
        }

        // A cancellation always enables Next, overriding the result above.
        if (arguments.isCancel()) {
            enableNextButton(true);
            NowAnalytics.getInstance().logScreenView("cancel_refund", null, false);
        } else {
            NowAnalytics.getInstance().logScreenView(40, null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registrations in onResume, so events dispatched while the fragment is not
        // resumed are not handled here.
        APPNucleus.getmDispatcher().removeEventListener("NEFT_ADDED", this);
        APPNucleus.getmDispatcher().removeEventListener("NEFT_DELETED", this);
        APPNucleus.getmDispatcher().removeEventListener("ADAPTER_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("ADD_NEFT_CLICK", this);
        APPNucleus.getmDispatcher().removeEventListener("RETUNRS_NEXT_CLICK", this);
        APPNucleus.getmDispatcher().removeEventListener("NEFT_ERROR", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("NEFT_ADDED", this);
        APPNucleus.getmDispatcher().addEventListener("NEFT_DELETED", this);
        APPNucleus.getmDispatcher().addEventListener("ADAPTER_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("ADD_NEFT_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener("RETUNRS_NEXT_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener("NEFT_ERROR", this);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // Assumes every event delivered here is a CoreEvent.
        CoreEvent coreEvent = (CoreEvent) event;
        switch (coreEvent.getType()) {
            case "NEFT_ADDED":
                ReturnNeftRequest returnNeftRequest = coreEvent.getmExtra().getParcelable("RESULT");
                // The first entry added to an empty list becomes the selected one and sets the
                // NEFT id. The button visibility is stored in the refund data as well as on the
                // views, so a later rebind shows the same state.
                if (arguments.getRefundVO().getNeftVOList().isEmpty()) {
                    arguments.setNeftId(returnNeftRequest.getId());
                    returnNeftRequest.setSelected(true);
                    arguments.getRefundVO().addNeft2Visibility = View.VISIBLE;
                    arguments.getRefundVO().addNeft1Visibility = View.GONE;
                    getview().addNeft1.setVisibility(View.GONE);
                    getview().addNeft2.setVisibility(View.VISIBLE);
                    enableNextButton(true);

                }
                // The entry is appended only after the emptiness check above, so that check sees
                // the list before insertion.
                arguments.getRefundVO().getNeftVOList().add(returnNeftRequest);
                arguments.getRefundVO().setAddNeft1Visibility(View.GONE);
                arguments.getRefundVO().setAddNeft2Visibility(View.VISIBLE);
                // A size of 1 means the list was empty, so the adapter is given the list again.
                // Otherwise only the last row is announced; with three entries, that is position
                // 2.
                if (arguments.getRefundVO().getNeftVOList().size() == 1) {
                    adapter.setDataprovider(arguments.getRefundVO().getNeftVOList());
                } else {
                    adapter.notifyItemInserted(arguments.getRefundVO().getNeftVOList().size() - 1);
                }
                break;
            case "NEFT_DELETED":
                // Removes by equals against the result the presenter dispatched after the server
                // call.
                arguments.getRefundVO().getNeftVOList().remove((ReturnNeftRequest) coreEvent.getmExtra().getParcelable("RESULT"));
                adapter.notifyDataSetChanged();
                // When no entries remain, the first add button returns, the NEFT id is cleared and
                // Next is disabled.
                if (arguments.getRefundVO().getNeftVOList().size() == 0) {
                    getview().addNeft1.setVisibility(View.VISIBLE);
                    getview().addNeft2.setVisibility(View.GONE);
                    arguments.getRefundVO().addNeft2Visibility = View.GONE;
                    arguments.getRefundVO().addNeft1Visibility = View.VISIBLE;
                    arguments.setNeftId(null);
                    enableNextButton(false);
                } else {
                    // If the removed entry was the selected one, the first remaining entry becomes
                    // selected and supplies the NEFT id.
                    if (!isAnyNeftSelected(arguments.getRefundVO().getNeftVOList())) {
                        ReturnNeftRequest returnNeftSelected = arguments.getRefundVO().getNeftVOList().get(0);
                        returnNeftSelected.setSelected(true);
                        arguments.setNeftId(returnNeftSelected.getId());
                    }
                }
                break;
            case "ADAPTER_EVENT":
                int position = coreEvent.getmExtra().getInt("POSITION");
                // Codes 11 and 12 come from the adapter event, as the comments below note.
                if (coreEvent.getmExtra().getInt("TYPE") == 11) {
                    //********neft selected
                    arguments.setNeftId(arguments.getRefundVO().getNeftVOList().get(position).getId());
                    setNeftSelected(arguments.getRefundVO().getNeftVOList(), position);
                    // Every row is refreshed because the previously selected row also changes.
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                    enableNextButton(true);
                } else if (coreEvent.getmExtra().getInt("TYPE") == 12) {
                    //*****neft removed
                    getview().showProgressWithoutMessage();
                    // The progress shown above is hidden by the presenter's onComplete or onFail.
                    // On success, the list update arrives as a NEFT_DELETED event.
                    presenter.load(arguments.getRefundVO().getNeftVOList().get(position).getAccountNumber());
                }
                break;
            case "ADD_NEFT_CLICK":
                AddNeftDialog.newInstance(true).show(getFragmentManager(), "AddNeftDialog");
                break;
            case "RETUNRS_NEXT_CLICK":
                // Proceeds only when the event carries true; a missing flag counts as false.
                if (coreEvent.getmExtra().getBoolean("ARGUMENTS", false)) {
                    initiateReturn();
                }
                break;
            case "NEFT_ERROR":
                alertDialog(coreEvent.getmExtra().getString("RESULT"), getResources().getString(R.string.ok));
                break;
        }

    }

    /**
     * Leaves exactly the entry at position selected. A position outside the list leaves none
     * selected.
     */
    private void setNeftSelected(List<ReturnNeftRequest> neftVOList, int position) {
        for (int k = 0; k < neftVOList.size(); k++) {
            neftVOList.get(k).setSelected(k == position);
        }
    }

    /**
     * A null or empty list counts as nothing selected.
     */
    private boolean isAnyNeftSelected(List<ReturnNeftRequest> neftVOList) {
        if (neftVOList == null) {
            return false;
        } else {
            for (ReturnNeftRequest neftVO : neftVOList) {
                if (neftVO.isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    protected void enableNextButton(boolean status) {
        Bundle extra = new Bundle();
        extra.putBoolean("ARGUMENTS", status);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("ENABLE_NEXT_BUTTON", extra));
    }

    /**
     * Passes the same three values under the same keys read in onCreate. That includes arguments
     * with the NEFT id chosen here.
     */
    private void initiateReturn() {
        ReturnInitiateDialog returnInitiate = new ReturnInitiateDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARGUMENTS", arguments);
        bundle.putParcelable("order_details", returnItem);
        bundle.putString("return_method", returnMethod);
        returnInitiate.setArguments(bundle);
        returnInitiate.show(getFragmentManager(), "ReturnInitate");
    }

    /**
     * A message dialog whose single button only dismisses it.
     */
    private void alertDialog(String message, String positiveButton) {
        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
        alertDialog.setMessage(message);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveButton, (dialog, which) -> {
            dialog.dismiss();
        });
        alertDialog.show();
    }
}
