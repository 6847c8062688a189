/*
 * Drives a product listing screen around a presenter that loads from the "ARGUMENTS" parcelable
 * kept in the fragment's arguments. Each resume reloads from that argument and logs a screen view,
 * an AppsFlyer list view and a category event. Header item events either open FilterActivity for
 * filtering or sorting, or switch between grid and list layouts. A filter result rewrites the
 * stored argument and clears the list, so the resume that follows the returning activity loads the
 * new request. The header listener is added in onResume and removed in onPause, so header events
 * are handled only while the fragment is resumed.
 */
package com.zenroro.b2b.plp;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.zenroro.b2b.R;
import com.zenroro.b2b.appbase.MVPFragmentWithEventHelper;
import com.zenroro.b2b.common.NnnowAnalyticsUtils;
import com.zenroro.b2b.common.ProductEventHelper;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.filter.FilterActivity;
import com.zenroro.b2b.model.request.PriceRangeString;
import com.zenroro.b2b.model.request.PromotionFilter;
import com.zenroro.b2b.model.request.StylesListRequest;
import com.zenroro.b2b.plp.business.PLPResult;
import com.zenroro.b2b.service.MyAccountManager;
import com.zenroro.b2b.utils.AnalyticsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PLPFragment extends MVPFragmentWithEventHelper<LoadingViewState, PLPFragmentView, PLPPresenter, ProductEventHelper> {
	private static final String ON_SALE = "ON SALE";
	private static final String NEW_ARRIVALS = "NEW ARRIVALS";
	/**
	 * Shared across instances; moengageLogEvent reads every list in it whenever the filterBy map
	 * has a "nearby_stores" key.
	 */
	public  static HashMap<String, List> hashMap = new HashMap<>();

	@Override
	protected ProductEventHelper getEventHelper() {
		return new ProductEventHelper(this, "listing");
	}

	static final int FILTER_REQUEST = 100;
	/**
	 * The request last returned by the filter screen; it stays null until a filter result arrives.
	 */
	StylesListRequest stylesListRequest;

	@Override
	protected boolean hasOptionMenu() {
		return true;
	}

	@Override
	public Class<PLPFragmentView> getViewClass() {
		return PLPFragmentView.class;
	}

	@Override
	public Class<PLPPresenter> getPresenterClass() {
		return PLPPresenter.class;
	}

	@Override
	protected int getMenu() {
		// The menu follows the login state at the time the menu is built.
		return MyAccountManager.getInstance().isLoggedIn() ? R.menu.menu_user : R.menu.menu_guest;
	}

	@Override
	protected void onBindView() {
		super.onBindView();
	}

	@Override
	public void onResume() {
		super.onResume();
		// This runs before presenter.request is read on the lines below.
		presenter.createParamsAndLoad((ProductListingArgument) getArguments().getParcelable("ARGUMENTS"));
		APPNucleus.getmDispatcher().addEventListener("HEADER_ITEM_VIEW_EVENT", this);
		updateFavouriteViews();
		String screenName = presenter.request.url;
		NnnowAnalyticsUtils.logListingScreenView(presenter.request.getStylesListRequest(), screenName);
		String name = getArguments().getString("TITLE");
		((PLPActivity) getActivity()).getview().setTitleText(name);

		Map<String, Object> eventValues = new HashMap<>();
		eventValues.put("af_content_type","Listing");
		eventValues.put("af_content_list", presenter.request.getStylesListRequest());

		AppsFlyerManager.trackEvents("af_list_view",eventValues);
		// For a deep-linked request the presenter's request is logged, otherwise the
		// filter-returned one; with neither, null is passed and no category event is sent.
		moengageLogEvent(presenter.request.hasDeepLinkParams? presenter.request.stylesListRequest  : stylesListRequest);

	}

	@Override
	public void onPause() {
		super.onPause();
		APPNucleus.getmDispatcher().removeEventListener("HEADER_ITEM_VIEW_EVENT", this);
	}

	@Override
	public void onEvent(Event event) {
		super.onEvent(event);
		// Ignored until a result exists, because the filter and sort screens need its filters and
		// sorts.
		if (event.getType().equals("HEADER_ITEM_VIEW_EVENT") && presenter.getResult() != null) {
			CoreEvent coreEvent = (CoreEvent) event;
			int type = coreEvent.getmExtra().getInt("TYPE");
			handleHeaderViewEvent(type);
		}
	}

	private void handleHeaderViewEvent(int type) {
		// Captured before the layout manager is swapped, so the list can scroll back to the same
		// item afterwards.
		int firsItem = getview().getFirstCompletelyVisibleItem();
		switch (type) {
			case R.id.filter_cta:
				startFilterActivity(true);
				break;
			case R.id.sort_cta:
				startFilterActivity(false);
				break;
			case R.id.grid_layout:
				AnalyticsUtils.logGAEvent("listing", "grid", null, null);
				// The preference stores 0 for grid and 1 for the single-column list.
				APPNucleus.getAppPreferences().put("LAY_OUT_TYPE", 0);
				presenter.adapter.setList(false);
				getview().setGridLayoutManager();
				getview().getContentView().scrollToPosition(firsItem);

				break;
			case R.id.list_layout:
				AnalyticsUtils.logGAEvent("listing", "single", null, null);
				APPNucleus.getAppPreferences().put("LAY_OUT_TYPE", 1);
				presenter.adapter.setList(true);
				getview().setLinearLayoutManager();
				getview().getContentView().scrollToPosition(firsItem);
				break;
		}
	}

	private void startFilterActivity(boolean isFilter) {
		Intent intent = new Intent(getContext(), FilterActivity.class);
		intent.putExtra("STYLE_FILTER_EXTRA", presenter.getResult().getFilters());
		intent.putExtra("STYLE_FILTER_LIST_EXTRA", presenter.request.getStylesListRequest());
		// getSorts must return an ArrayList of Parcelable items, or this cast throws
		// ClassCastException.
		intent.putParcelableArrayListExtra("SORT_LIST", (ArrayList<? extends Parcelable>) ((PLPResult)presenter.getResult()).getSorts());
		intent.putExtra("IS_FILTER", isFilter);
		startActivityForResult(intent, FILTER_REQUEST);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled filter screen or a missing intent leaves the current listing unchanged.
		if (resultCode == Activity.RESULT_OK && data != null) {
			switch (requestCode) {
				case FILTER_REQUEST:
					handleFilterResult(data);
					break;
			}
		}
	}



	private void updateFavouriteViews() {
		if (presenter.adapter != null && presenter.adapter.getItemCount() > 0 && getview() != null) {
			// Rebinds rows starting at the first visible position, but only once the adapter has
			// items and the view exists.
			presenter.adapter.notifyItemRangeChanged(getview().getFirstVisibleItem(), getview().getLastVisibleItem());
		}
	}

	private void handleFilterResult(Intent data) {
		stylesListRequest = data.getParcelableExtra("STYLE_FILTER_LIST_EXTRA");
		// A new filter always restarts paging at page 1 with 20 items per page.
		stylesListRequest.setPageNumber(1);
		stylesListRequest.setPageSize(20);
		if(presenter.request!=null) {
			presenter.request.setStylesListRequest(stylesListRequest);
			// Clearing the flag makes onResume log the filter-returned request instead of treating
			// this one as a deep link.
			presenter.request.setHasDeepLinkParams(false);
			getArguments().putParcelable("ARGUMENTS", presenter.request);
		}else{
			// With no presenter request yet, the filtered request is wrapped in a fresh argument.
			getArguments().putParcelable("ARGUMENTS", new ProductListingArgument(stylesListRequest));
		}
		presenter.clearContents();
	}

	@Override
	protected void pageRefresh() {
		super.pageRefresh();
		// When createParamsAndLoad returns false, the refresh instead asks for the next page based
		// on the last visible item.
		if (presenter != null && !presenter.createParamsAndLoad((ProductListingArgument) getArguments().getParcelable("ARGUMENTS"))) {
			presenter.loadNextPageIfRequired(getview().getLastVisibleItem());
		}
	}

	private void moengageLogEvent(StylesListRequest stylesListRequest) {
		if(stylesListRequest!=null) {
			// Nothing is logged unless there are article types or filterBy entries; the sale or
			// new-arrival flags alone do not trigger an event.
			if (stylesListRequest.getFilters().getArticleType().size() > 0 || stylesListRequest.getFilters().getFilterBy().size() >0) {
				Map<String, Object> values = new HashMap<>();
				List<String> categoryKeys = new ArrayList<>();
				List categoryValues = new ArrayList<>();
				// For example, article types [Shirts] with onSale true yield keys [category] and
				// values [Shirts, ON SALE].
				if ((stylesListRequest.getFilters().getArticleType().size() > 0 && stylesListRequest.getFilters().getArticleType() != null) || stylesListRequest.getFilters().getOnSale() || stylesListRequest.getFilters().getNewArrivals()) {
					categoryKeys.add("category");
					for (String articleType : stylesListRequest.getFilters().getArticleType()) {
						categoryValues.add(articleType);
					}
					if (stylesListRequest.getFilters().getOnSale()) {
						categoryValues.add(ON_SALE);

					}
					if (stylesListRequest.getFilters().getNewArrivals()) {
						categoryValues.add(NEW_ARRIVALS);
					}
				}
				for (Map.Entry<String, List> entry : stylesListRequest.getFilters().getFilterBy().entrySet()) {
					categoryKeys.add(entry.getKey());
					// Store filters take their values from the shared map rather than from this
					// entry's own list.
					if(entry.getKey().equals("nearby_stores")){
						// store filters take their display values from the shared map
						for (HashMap.Entry<String, List> entry1 : hashMap.entrySet()) {
							for (Object data1 : entry1.getValue()) {
								categoryValues.add(data1);
							}
						}
					}else {
						for (Object data : entry.getValue()) {
							if (data instanceof PromotionFilter) {
								categoryValues.add(((PromotionFilter) data).getValue());
							} else if (data instanceof PriceRangeString) {
								PriceRangeString priceRangeString = (PriceRangeString) data;
								// A price range is rendered as "min-max", e.g. min 500 and max
								// 1000 give "500-1000".
								categoryValues.add(priceRangeString.getMin() + "-" + priceRangeString.getMax());
							} else {
								categoryValues.add(data);
							}

						}
					}


				}
				// Keys and values are sent as two flattened strings, so they are not paired one to
				// one; a single key may contribute several values.
				if(categoryValues.size()>0 && categoryKeys.size()>0) {
					values.put("category", AppsFlyerManager.getListAsString(categoryKeys));
					values.put("value", AppsFlyerManager.getListAsString(categoryValues));
					AppsFlyerManager.logEvent(values, "category_viewed");
				}
			}
		}
	}
}
