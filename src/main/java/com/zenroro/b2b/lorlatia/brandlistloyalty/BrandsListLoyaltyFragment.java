/*
 * Shows the loyalty brands passed in its arguments and turns dispatcher events into navigation.
 * Listeners are added in onResume and removed in onPause, so events are handled only while the
 * fragment is resumed. A brand click shows the host activity's progress and asks the presenter for
 * that brand's details. The presenter answers with START_MORE_INFO_LOYALTY_EVENT, whose bundle
 * becomes the arguments of a pushed MoreInfoLoyaltyFragment, or with HIDE_PROGRESS on failure. The
 * host activity must be a LorlaTiaActivity, because the casts in this class assume it.
 */
package com.zenroro.b2b.lorlatia.brandlistloyalty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MVPFragment;
import com.zenroro.b2b.core.fragmentstack.FragmentTransaction;
import com.zenroro.b2b.lorlatia.LorlaTiaActivity;
import com.zenroro.b2b.lorlatia.loyaltytransaction.LoyaltyTransactionFragment;
import app.lorlatia.moreinfo.MoreInfoLoyaltyFragment;

public class BrandsListLoyaltyFragment extends MVPFragment<BrandsLoyaltyListView, BrandsListLoyaltyPresenter> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("MORE_INFO_LOYALTY_CLICKED", this);
        APPNucleus.getmDispatcher().addEventListener("START_MORE_INFO_LOYALTY_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("HIDE_PROGRESS", this);
        APPNucleus.getmDispatcher().addEventListener("VIEW_TRANSACTIONS", this);
        // The list is rebound from the arguments on every resume. The arguments must carry
        // LOYALTY_BRANDS_DATA, or the call chain throws NullPointerException.
        view.setData(getArguments().getParcelableArrayList("LOYALTY_BRANDS_DATA"));
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equals("MORE_INFO_LOYALTY_CLICKED")) {
            CoreEvent coreEvent = (CoreEvent) event;

            Bundle bundle = coreEvent.getmExtra();
            String brandName = bundle.getString("BRAND_LOYALTY");
            // The program count is the size of the brand list, for example 3 for three brands. It
            // travels through BrandsRequest into the detail bundle as PROGRAM_COUNT.
            int programCount = getArguments().getParcelableArrayList("LOYALTY_BRANDS_DATA").size();

            ((LorlaTiaActivity) getActivity()).getview().showProgress();
            // Progress stays visible until START_MORE_INFO_LOYALTY_EVENT or HIDE_PROGRESS arrives
            // from the presenter.
            presenter.load(new BrandsRequest(brandName, programCount));
        } else if (event.getType().equals("START_MORE_INFO_LOYALTY_EVENT")) {
            // The spinner is hidden before the detail screen is pushed, so it does not stay over
            // the new fragment.
            hideProgress();
            pushFragment(((CoreEvent) event).getmExtra(), MoreInfoLoyaltyFragment.class);
        } else if (event.getType().equals("CLOSE_EVENT")) {
            ((LorlaTiaActivity) getActivity()).finish();
        } else if (event.getType().equals("HIDE_PROGRESS")) {
            hideProgress();
        } else if (event.getType().equalsIgnoreCase("VIEW_TRANSACTIONS")) {
            // The transactions screen gets no parameters, so its transaction carries a null
            // bundle.
            pushFragment(null, LoyaltyTransactionFragment.class);
        } else {
            // Any event type not matched above falls through to the base fragment's handling.
            super.onEvent(event);
        }
    }

    private void hideProgress() {
        ((LorlaTiaActivity) getActivity()).getview().hideProgress();

    }

    /**
     * Every pushed screen replaces content_frame through the activity's fragment manager. The
     * bundle, which may be null, becomes the new fragment's parameters.
     */
    private void pushFragment(final Bundle bundle, Class clazz) {
        FragmentTransaction transaction = new FragmentTransaction();
        transaction.mParameters = bundle;
        transaction.mFrameId = R.id.content_frame;
        transaction.mFragmentClass = clazz;
        getAtomicActivity().getmFragmentManager().push(transaction);
    }


    @Override
    public Class<BrandsListLoyaltyPresenter> getPresenterClass() {
        return BrandsListLoyaltyPresenter.class;
    }

    @Override
    protected void onBindView() {
        super.onBindView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // This must mirror onResume exactly, or a paused fragment would keep reacting to clicks
        // and pushing screens.
        APPNucleus.getmDispatcher().removeEventListener("MORE_INFO_LOYALTY_CLICKED", this);
        APPNucleus.getmDispatcher().removeEventListener("START_MORE_INFO_LOYALTY_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("HIDE_PROGRESS", this);
        APPNucleus.getmDispatcher().removeEventListener("VIEW_TRANSACTIONS", this);


    }

    @Override
    protected void onUnbindView() {

    }

    @Override
    public Class<BrandsLoyaltyListView> getViewClass() {
        return BrandsLoyaltyListView.class;
    }

}
