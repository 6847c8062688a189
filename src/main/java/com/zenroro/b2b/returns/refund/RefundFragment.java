/*
 * Shows the refund details for a return and manages the bank accounts the refund can go to,
 * keeping the Next button in step with whether an account is chosen. onCreate reads a ReturnsVO,
 * the order details and the return method from the arguments. onBindView binds them, and the
 * fragment then reacts to dispatcher events it listens for between onResume and onPause. Adding,
 * selecting and deleting accounts all change the list inside returnsVO's RefundVO, which is the
 * same list the adapter shows, so each change is followed by an adapter notification. Deletion
 * goes through RefundPresenter and comes back as a NEFT_DELETED event, and Next opens
 * ReturnInitiateFragment with the same three arguments.
 */
package com.zenroro.b2b.returns.refund;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.prisarel.lib.analytics.NowAnalytics;
import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.LinearLayoutManager;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.model.request.ReturnNeftRequest;
import com.zenroro.b2b.myorder.orderdetails.OrderDetailsListProductItem;
import com.zenroro.b2b.returns.ReturnsVO;
import com.zenroro.b2b.returns.neft.AddNeftFragment;

import java.util.List;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;

import com.zenroro.b2b.core.fragment.MViewstatePFragment;

import returns.ReturnInitiateFragment;

public class RefundFragment extends MViewstatePFragment<LoadingViewState, RefundDetailsView, RefundPresenter> {

    /**
     * Holds the RefundVO whose account list is shared with neftAdapter; its neft id records which
     * account is currently chosen.
     */
    ReturnsVO returnsVO;
    RefundNeftAdapter neftAdapter;
    OrderDetailsListProductItem orderDetailsItem;
    String returnMethod;

    /**
     * Progress here is shown and hidden by hand through getview() rather than by the base class.
     */
    protected boolean isLoadingEnabled() {
        return false;
    }

    @Override
    public Class<RefundPresenter> getPresenterClass() {
        return RefundPresenter.class;
    }

    @Override
    public Class<RefundDetailsView> getViewClass() {
        return RefundDetailsView.class;
    }

    /**
     * The fragment never touches the button itself; it broadcasts the flag under "ARGUMENTS" in an
     * ENABLE_NEXT_BUTTON event for whatever listens.
     */
    protected void enableNextButton(boolean enable) {
        Bundle data = new Bundle();
        data.putBoolean("ARGUMENTS", enable);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("ENABLE_NEXT_BUTTON", data));
    }


    @Override
    protected void onBindView() {
        super.onBindView();
        getview().hideProgress();
        getview().bindRefund(returnsVO.getRefundVO());
        ((RefundDetailsView) getview()).recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayout.VERTICAL, false));
        ((RefundDetailsView) getview()).recyclerView.setAdapter(neftAdapter);
        neftAdapter.setDataprovider(returnsVO.getRefundVO().getNeftVOList());

        // Initial Next state: a COD refund needs an entry already marked selected, and a refund
        // that is neither COD nor pay at store goes back to source, so Next is on. A pay-at-store
        // refund only needs a non-empty list, because RefundVO pre-selects the first entry.
        if (returnsVO.getRefundVO().isCOD()) {

            boolean isSelected = hasSelectedNeft(returnsVO.getRefundVO().getNeftVOList());
            enableNextButton(isSelected);
        } else if (!returnsVO.getRefundVO().isPayAtStore()) {
            enableNextButton(true);
        } else {
            boolean isSelected = (returnsVO.getRefundVO().getNeftVOList() != null && returnsVO.getRefundVO().getNeftVOList().size() > 0);
            enableNextButton(isSelected);
        }
        // This runs after the branch above, so a cancellation always ends with Next enabled
        // whatever the account state.
        if (returnsVO.isCancel()){
            enableNextButton(true);
            NowAnalytics.getInstance().logScreenView("cancel_refund",null,false);
        } else {
            NowAnalytics.getInstance().logScreenView(40,null);
        }



    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before onCreate, and they must carry these three keys;
        // ReturnInitiateFragment is later given the same keys.
        returnsVO = getArguments().getParcelable("ARGUMENTS");
        orderDetailsItem = getArguments().getParcelable("order_details");
        returnMethod = getArguments().getString("return_method");
        // The adapter is created before any view exists; onBindView attaches it and hands it the
        // list.
        neftAdapter = new RefundNeftAdapter(getContext());
    }

    @Override
    public void onEvent(Event busEvent) {
        super.onEvent(busEvent);
        // The cast assumes every event delivered to this listener is a CoreEvent.
        CoreEvent event = (CoreEvent) busEvent;
        switch (event.getType()) {
            case "ADD_NEFT_CLICK":
                AddNeftFragment.newInstance(true).show(getFragmentManager(), "AddNeftDialog");
                break;
            case "RETUNRS_NEXT_CLICK":
                boolean isNextClicked = event.getmExtra().getBoolean("ARGUMENTS",false);
                // A missing extra reads as false, so only an explicit true opens the initiate
                // dialog.
                if(isNextClicked){
                    showInitiateDialog();
                }
                break;
            case "NEFT_ERROR":
                showErrorDialog(event.getmExtra().getString("RESULT"), getResources().getString(R.string.ok));
                break;
            case "NEFT_ADDED":
                ReturnNeftRequest request = event.getmExtra().getParcelable("RESULT");
                // The first account added to an empty list becomes selected, its id becomes the
                // chosen neft id, the two add controls swap, and Next is enabled. Later additions
                // are appended unselected.
                if(returnsVO.getRefundVO().getNeftVOList().isEmpty()){
                    returnsVO.setNeftId(request.getId());
                    request.setSelected(true);
                    returnsVO.getRefundVO().addNeft2Visibility = View.VISIBLE;
                    returnsVO.getRefundVO().addNeft1Visibility = View.GONE;
                    ((RefundDetailsView) getview()).addNeft1.setVisibility(View.GONE);
                    ((RefundDetailsView) getview()).addNeft2.setVisibility(View.VISIBLE);
                    enableNextButton(true);
                }
                returnsVO.getRefundVO().getNeftVOList().add(request);
                returnsVO.getRefundVO().setAddNeft1Visibility(View.GONE);
                returnsVO.getRefundVO().setAddNeft2Visibility(View.VISIBLE);

                // A size of 1 means the list was empty before this add, so the adapter is given
                // the whole list. Otherwise only the new last row is announced; a third account,
                // for example, notifies position 2.
                if(returnsVO.getRefundVO().getNeftVOList().size()==1)
                    neftAdapter.setDataprovider(returnsVO.getRefundVO().getNeftVOList());
                else
                    neftAdapter.notifyItemInserted(returnsVO.getRefundVO().getNeftVOList().size() - 1);
                break;
            case "ADAPTER_EVENT":
                int position = event.getmExtra().getInt("POSITION");
                // 11: account selected, 12: account deletion requested
                if (event.getmExtra().getInt("TYPE") == 11) {
                    // Selecting stores the picked entry's id and clears selected on every other
                    // entry. All rows are then redrawn, so the previous selection is repainted.
                    returnsVO.setNeftId(returnsVO.getRefundVO().getNeftVOList().get(position).getId());
                    selectNeft(returnsVO.getRefundVO().getNeftVOList(), position);
                    neftAdapter.notifyItemRangeChanged(0, neftAdapter.getItemCount());
                    enableNextButton(true);
                } else if (event.getmExtra().getInt("TYPE") == 12) {
                    // Nothing is removed here: the account number goes through the presenter to
                    // RefundNeftInteractor, and the list changes only when NEFT_DELETED arrives.
                    getview().showProgressWithoutMessage();
                    presenter.load(returnsVO.getRefundVO().getNeftVOList().get(position).getAccountNumber());
                }
                break;
            case "NEFT_DELETED":
                ReturnNeftRequest neftRequest = event.getmExtra().getParcelable("RESULT");
                // The entry is found by equals against the object in the event, which is the
                // deletion call's response body.
                returnsVO.getRefundVO().getNeftVOList().remove(neftRequest);
                neftAdapter.notifyDataSetChanged();
                // An empty list restores the add-first-account layout, clears the chosen id and
                // disables Next. If the selected account went but others remain, the first
                // remaining one becomes selected, so a choice still exists.
                if (returnsVO.getRefundVO().getNeftVOList().size()==0) {
                    ((RefundDetailsView) getview()).addNeft1.setVisibility(View.VISIBLE);
                    ((RefundDetailsView) getview()).addNeft2.setVisibility(View.GONE);
                    returnsVO.getRefundVO().addNeft2Visibility = View.GONE;
                    returnsVO.getRefundVO().addNeft1Visibility = View.VISIBLE;
                    returnsVO.setNeftId(null);
                    enableNextButton(false);
                } else if (!hasSelectedNeft(returnsVO.getRefundVO().getNeftVOList())) {
                    ReturnNeftRequest request1 = returnsVO.getRefundVO().getNeftVOList().get(0);
                    request1.setSelected(true);
                    returnsVO.setNeftId(request1.getId());
                }
        }
    }

    /**
     * A null list counts as having no selection; the loop returns at the first selected entry.
     */
    private boolean hasSelectedNeft(List<ReturnNeftRequest> neftList) {
        if(neftList==null)
            return false;
        for (ReturnNeftRequest neftRequest : neftList) {
            if (neftRequest.isSelected())
                return true;
        }
        return false;
    }

    /**
     * For an index in range, exactly one entry ends selected; an out-of-range index leaves every
     * entry unselected.
     */
    private void selectNeft(List<ReturnNeftRequest> returnNeftRequests, int index) {
        for (int i = 0; i < returnNeftRequests.size(); i++) {
            returnNeftRequests.get(i).setSelected(i == index);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This list mirrors the registrations in onResume, so events are handled only while the
        // fragment is resumed; the two lists must stay in step.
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

    private void showErrorDialog(String error, String buttonText) {
        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
        alertDialog.setMessage(error);
        // The OK button only dismisses the dialog.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, buttonText, (dialog, which) -> dismissDialog(dialog, which));
        alertDialog.show();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void showInitiateDialog() {
        // Passes on the same three arguments this fragment received, with returnsVO now carrying
        // any account changes and the chosen id made here.
        ReturnInitiateFragment returnInitiateFragment = new ReturnInitiateFragment();
        Bundle data = new Bundle();
        data.putParcelable("ARGUMENTS", returnsVO);
        data.putParcelable("order_details", orderDetailsItem);
        data.putString("return_method", returnMethod);
        returnInitiateFragment.setArguments(data);
        returnInitiateFragment.show(getFragmentManager(), "ReturnInitate");
    }
}
