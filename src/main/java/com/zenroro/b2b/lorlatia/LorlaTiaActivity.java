/*
 * Runs the loyalty screen. When the view binds, or the page is refreshed, while no fragment is on
 * the stack, it asks the presenter to load. "LOYALTY_LOADED_EVENT" then pushes the brands list as
 * the root fragment, with the event's bundle as its arguments, and "POP_EVENT" acts like the back
 * key. The activity listens to the dispatcher only between onResume and onPause, so events sent
 * while it is paused never reach it.
 */
package com.zenroro.b2b.lorlatia;

import android.os.Bundle;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.activity.BaseStateActivity;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragmentstack.FragmentTransaction;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.lorlatia.brandlistloyalty.BrandsListLoyaltyFragment;

/**
 * My loyalty: loads the user's loyalty programmes, one per brand, then shows them
 * ({@link BrandsListLoyaltyFragment}), from where the user opens a brand's more info or the transactions.
 * Started with no arguments (order confirmation, menus, links).
 */
public class LorlaTiaActivity extends BaseStateActivity<LoadingViewState, LorlaTiaActivityView, LorlaTiaPresenter> {

    @Override
    public Class<LorlaTiaPresenter> getPresenterClass() {
        return LorlaTiaPresenter.class;
    }

    @Override
    public Class<LorlaTiaActivityView> getViewClass() {
        return LorlaTiaActivityView.class;
    }

    @Override
    protected void onBindView() {
        // When a page is already on the stack, the load is skipped, so the brands list is not
        // loaded again over it.
        if (getmFragmentManager().getNumFragments() == 0) {
            presenter.load(null);
        }
    }

    @Override
    protected void pageRefresh() {
        if (getmFragmentManager().getNumFragments() == 0) {
            presenter.load(null);
        }
    }

    @Override
    public void onEvent(Event event) {
        // Every event goes to the base activity before this switch.
        super.onEvent(event);
        switch (event.getType()) {
            case "LOYALTY_LOADED_EVENT": {
                // The loaded event's extra bundle becomes the arguments of the brands fragment.
                showBrands(((CoreEvent) event).getmExtra());
                break;
            }
            case "POP_EVENT": {
                onBackPressed();
                break;
            }
            default:
                break;
        }
    }

    private void showBrands(Bundle brands) {
        FragmentTransaction transaction = new FragmentTransaction();
        transaction.mParameters = brands;
        transaction.mFrameId = R.id.content_frame;
        transaction.mFragmentClass = BrandsListLoyaltyFragment.class;
        // Because the push is a root push, the stack is cleared first, so even a repeated load
        // leaves the brands list as the only entry.
        transaction.isRoot = true;
        getmFragmentManager().push(transaction);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // addEventListener ignores a listener that is already registered, so repeated resumes
        // never register this activity twice.
        APPNucleus.getmDispatcher().addEventListener("LOYALTY_LOADED_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("POP_EVENT", this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Once removed, a dispatch that is in progress skips this activity, since the dispatcher
        // checks each listener again before calling it.
        APPNucleus.getmDispatcher().removeEventListener("LOYALTY_LOADED_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("POP_EVENT", this);
    }
}
