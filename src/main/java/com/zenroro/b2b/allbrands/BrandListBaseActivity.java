/*
 * Base screen for brand lists that ties event handling to the resume and pause cycle. onResume
 * shows the presenter's cached results or reloads, then listens for retry, brand-click and
 * back-press events. onPause removes the same three listeners. onEvent sends a retry to the
 * subclass's handleRetryClick and a back press to onBackPressed.
 */
package com.zenroro.b2b.allbrands;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.activity.BaseStateActivity;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.views.state.LoadingViewState;

import java.util.List;

public abstract class BrandListBaseActivity<V extends BrandListBaseView, P extends BrandListBasePresenter<V>> extends BaseStateActivity<LoadingViewState, V, P> {
	public static final String BACK_PRESS = "BACK_PRESS";

	@Override
	protected void onPause() {
		super.onPause();
		APPNucleus.getmDispatcher().removeEventListener("RETRY_BUTTON_CLICK", this);
		APPNucleus.getmDispatcher().removeEventListener(AllBrandsAdapter.BRAND_ITEM_CLICK_EVENT, this);
		APPNucleus.getmDispatcher().removeEventListener(BACK_PRESS, this);
	}





	@Override
	protected void onBindView() {

	}

	@Override
	public void onEvent(Event event) {
		super.onEvent(event);
		if(event.getType().equals("RETRY_BUTTON_CLICK")) {
			handleRetryClick();
		} else if (event.getType().equals(BACK_PRESS)) {
			this.onBackPressed();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A non-empty cached result only needs the progress hidden and the search field unfocused.
		// Otherwise, a view state of 2 or 3 triggers a reload, always with TYPE_SEARCH_BRANDS.
		if(presenter.getResult() !=null && ((List) presenter.getResult()).size()>0) {
			((BrandListBaseView)getview()).hideProgress();
			((BrandListBaseView)getview()).mBrandSearch.clearFocus();
		}
		else if(((BrandListBaseView)view).getViewState().getState() == 3 || ((BrandListBaseView) view).getViewState().getState() == 2) {
			presenter.load(BrandListBasePresenter.TYPE_SEARCH_BRANDS);

		}
		// Registered on every resume and removed in onPause, so a paused screen receives none of
		// these events.
		APPNucleus.getmDispatcher().addEventListener("RETRY_BUTTON_CLICK", this);
		APPNucleus.getmDispatcher().addEventListener(AllBrandsAdapter.BRAND_ITEM_CLICK_EVENT, this);
		APPNucleus.getmDispatcher().addEventListener(BACK_PRESS, this);

	}

	protected void onUnbindView() {
		super.onUnbindView();
	}


	@Override
	abstract protected void pageRefresh();


	abstract protected void handleRetryClick();

	abstract public Class<P> getPresenterClass();

	abstract public Class<V> getViewClass();
}
