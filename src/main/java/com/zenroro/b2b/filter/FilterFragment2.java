/*
 * Drives a two-pane product filter screen: a RecyclerView of filter categories, and a child
 * fragment showing the values of the chosen category. Selection changes arrive as
 * FILTER_SELECTION_EVENT dispatches while the fragment is resumed. Each one edits the shared
 * StylesListRequest in place and re-queries styles, replacing any call still in flight. The
 * response rebuilds the category list, refreshes the adapter and the value pane, and re-marks the
 * selected category through a short delayed handler message. onCreateView seeds the request and
 * the filter from the host activity's intent before the list is shown.
 */
package com.zenroro.b2b.filter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.model.listing.styles.Filter;
import com.zenroro.b2b.model.listing.styles.FilterCategory;
import com.zenroro.b2b.model.listing.styles.FilterItem;
import com.zenroro.b2b.model.listing.styles.FilterUpdateEvent;
import com.zenroro.b2b.model.listing.styles.Listing;
import com.zenroro.b2b.model.listing.styles.OmniFilterResponse;
import com.zenroro.b2b.model.listing.styles.StylesListResponse;
import com.zenroro.b2b.model.request.Filters;
import com.zenroro.b2b.model.request.PriceRange;
import com.zenroro.b2b.model.request.PriceRangeString;
import com.zenroro.b2b.model.request.PromotionFilter;
import com.zenroro.b2b.model.request.StylesListRequest;
import com.zenroro.b2b.plp.PLPFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import app.core.AnalyticsTracker;
import app.core.AppUtils;
import app.core.EventLogger;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilterFragment2 extends Fragment implements EventListener {

	private RecyclerView categoryRecycler;
	private FilterActivity activity;
	/**
	 * Snapshot cloned at the end of onCreateView, after the intent's filters have been merged in;
	 * the updates in this class write only to request.
	 */
	public StylesListRequest requestBackup;
	/**
	 * Replaced in onCreateView by the intent's request when one is present; ensureRequest
	 * recreates it and its filter containers when any of them is null.
	 */
	public StylesListRequest request = new StylesListRequest();
	public FilterCategoryHolder categories;
	public OmniFilterResponse filterResponse;
	public OmniFilterResponse pendingFilterResponse;
	/**
	 * Latest filter metadata, taken first from the intent and then from each successful style
	 * response; it is handed to newly created FilterFragment panes.
	 */
	Filter filter;
	FilterCategoryAdapter categoryAdapter;
	/**
	 * Filter type of the highlighted category; the empty string means none is chosen yet, and
	 * indexOfFilterType returns -1 for it.
	 */
	String selectedFilterType = "";

	private FrameLayout progressFrame;
	/**
	 * Most recent styles call, cancelled when a newer fetch replaces it so an older response
	 * cannot overwrite newer state.
	 */
	private Call styleCall;
	/**
	 * Child pane in filter_subcategory_frame: a FilterFragment for ordinary categories or a
	 * FilterFragment3 for CUSTOM ones.
	 */
	private Fragment subcategoryFragment;
	// what 1 reselects the current category; what 2 also refreshes the subcategory pane once the list has children
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				setCategorySelected(indexOfFilterType(selectedFilterType), true);
			}
			if (msg.what == 2) {
				try {
					// A non-null child at that index shows the RecyclerView has laid out rows.
					// Before layout the step is skipped, and when categories is still null its
					// exception is swallowed.
					if (categoryRecycler.getChildAt(indexOfFilterType(selectedFilterType)) != null) {
						setCategorySelected(indexOfFilterType(selectedFilterType), true);
						updateSubcategoryFragment();
					}
				} catch (NullPointerException | IndexOutOfBoundsException e) {

				}
			}

			super.handleMessage(msg);
		}
	};

	/**
	 * Linear search for the first category whose filter type equals the argument. Returns -1 for
	 * null or empty input, for no match, or when the categories holder or list is null (the
	 * NullPointerException is caught).
	 */
	private int indexOfFilterType(String selectedFilterType2) {

		if (selectedFilterType2 == null || selectedFilterType2.isEmpty()) return -1;

		try {
			for (int i = 0, size = categories.getCategories().size(); i < size; i++) {
				FilterCategory category = categories.getCategories().get(i);
				if (category.getFilterType().equals(selectedFilterType2)) {
					return i;
				}
			}
		} catch (NullPointerException  e) {
			return -1;
		}
		return -1;
	}

	/**
	 * Resets every selection and requeries styles. Other listeners learn of the reset through a
	 * CLEAR_ALL event, and a FilterFragment pane loses its expandable adapter. Page size is set to
	 * 1 here, whereas ensureRequest sets 0.
	 */
	public void clearAll() {
		request.setPageSize(1);
		request.getFilters().setFilterBy(new HashMap<String, List>());
		request.getFilters().setArticleType(new ArrayList<String>());
		request.getFilters().setNewArrivals(false);
		request.getFilters().setOnSale(false);
		fetchUpdatedStyles();
		APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLEAR_ALL", null));
		if (subcategoryFragment != null && subcategoryFragment instanceof FilterFragment) ((FilterFragment)subcategoryFragment).expandableAdapter = null;
		// Hides again, right away, the progress frame that fetchUpdatedStyles has just shown.
		setProgressVisible(false);
	}
	/**
	 * Handles events without a main filter: only the new-arrival and on-sale flags change before
	 * the refetch, and then the activity's apply and clear controls are refreshed.
	 */
	public void updateNewArrivalsAndOnSale(boolean newArrival, boolean onSale) {
		ensureRequest();
		request.getFilters().setNewArrivals(newArrival);
		request.getFilters().setOnSale(onSale);
		EventLogger.logDebug("FilterFragment", "update filter request " + request.toString());
		fetchUpdatedStyles();
		activity.updateApplyState();
		activity.setClearEnabled(request.getFilters().isAnyFilterSelected());
	}
	
	/**
	 * Toggles one value inside the request and refetches. Article types live in their own list;
	 * Price, promotion and every other type live in filterBy under the category's filter type.
	 * Being synchronized, concurrent calls on this fragment run one after another.
	 */
	public synchronized void updateFilter(FilterCategory filterCategory, FilterItem item,PromotionFilter promotionFilterReqiest,
										  boolean useJSONMap) {

		EventLogger.logDebug("FilterFragment", "updatefilter called");
		ensureRequest();

		String filterType = filterCategory.getFilterType();

		// Selecting adds the value and marks the item; selecting it again removes both, so each
		// call flips the state.
		if (filterType.equals(getString(R.string.article_type))) {
			List<String> articleTypeList = request.getFilters().getArticleType();
			if (articleTypeList.contains(item.getValue())) {
				articleTypeList.remove(item.getValue());
				item.setSelected(false);
			} else {
				articleTypeList.add(item.getValue());
				item.setSelected(true);
			}
        } else {
			HashMap<String, List> filterByMap = request.getFilters().getFilterBy();
			if(filterByMap.get(filterType) == null) {
				filterByMap.put(filterType, new ArrayList<>());
            }
			// PLPFragment.hashMap under display_name holds the display names of selected nearby
			// stores. It is created here for every non-article type and removed again at the end
			// if still empty.
			if ( PLPFragment.hashMap.get("display_name") == null) {
				PLPFragment.hashMap.put("display_name", new ArrayList<>());
			}
			// Price selections are stored as PriceRangeString objects built from String.valueOf of
			// the item's min and max. contains and remove find an earlier selection only through
			// that class's equals.
			if (filterType.equals("Price")) {
				String values2 = String.valueOf(item.getMin());
				String values = String.valueOf(item.getMax());
				PriceRangeString priceRange = new PriceRangeString(values2,values);
				if (filterByMap.get(filterType).contains(priceRange)) {
					filterByMap.get(filterType).remove(priceRange);
					item.setSelected(false);
				} else {
					filterByMap.get(filterType).add(priceRange);
					item.setSelected(true);
				}
				// Rewrites the request's current price ranges from every item in the category,
				// selected or not.
				setCurrentPriceRange2(filterCategory);
			} else if (filterType.equals("promotion")) {
				boolean isMatched = false;
				for (Object object : filterByMap.get(filterType)) {
					PromotionFilter existing = (PromotionFilter) object;
					if (!existing.getValue().equals(promotionFilterReqiest.getValue())) {
						continue;
					}
					// a request without sub filters removes the whole promotion
					if (promotionFilterReqiest.getFilters() == null || promotionFilterReqiest.getFilters().isEmpty()) {
						// The removal inside the for-each is followed directly by break, so the
						// iterator is never advanced after the list changes.
						filterByMap.get(filterType).remove(object);
						isMatched = true;
						break;
					}
					if (existing.getFilters() == null || existing.getFilters().isEmpty()) {
						existing.setFilters(promotionFilterReqiest.getFilters());
						isMatched = true;
					} else {
						// Per key, an identical request clears all sub filters, and a request
						// whose first value is already present removes all its values; any other
						// request adds them. Example: existing brand [A, B] with request brand [B]
						// leaves [A]; request brand [C] gives [A, B, C]. A key absent from the
						// request ends the loop.
						for (String key : existing.getFilters().keySet()) {
							if (promotionFilterReqiest.getFilters().get(key) == null) {
								EventLogger.logInfo(getClass().getSimpleName(), "Promotion filter keyset not matching");
								break;
							}
							if (existing.equals(promotionFilterReqiest)) {
								existing.setFilters(null);
							} else if (((List) existing.getFilters().get(key))
									.contains(((List) promotionFilterReqiest.getFilters().get(key)).get(0))) {
								((List) existing.getFilters().get(key)).removeAll((Collection) promotionFilterReqiest.getFilters().get(key));
							} else {
								((List) existing.getFilters().get(key)).addAll((Collection) promotionFilterReqiest.getFilters().get(key));
							}
							isMatched = true;
						}
					}
				}
				if (!isMatched) {
					filterByMap.get(filterType).add(promotionFilterReqiest);
				}
			} else {
                if (filterByMap.get(filterType).contains(item.getValue())) {
                    filterByMap.get(filterType).remove(item.getValue());
                    item.setSelected(false);
                    // For nearby stores the display-name list is updated alongside the value,
                    // adding or removing the same store's name.
                    if(filterType.equals("nearby_stores")) {
						if (PLPFragment.hashMap.get("display_name").contains(item.getDisplayName())) {
							PLPFragment.hashMap.get("display_name").remove(item.getDisplayName());
						}
					}
                } else {
                    filterByMap.get(filterType).add(item.getValue());
                    item.setSelected(true);
					if(filterType.equals("nearby_stores")) {
						PLPFragment.hashMap.get("display_name").add(item.getDisplayName());
					}
                }
            }
			// Empty lists are dropped so the request carries no empty entry for this type; the
			// display_name key is treated the same way.
			if (filterByMap.get(filterType).size() == 0) {
				filterByMap.remove(filterType);
			}
			if (PLPFragment.hashMap.get("display_name").size() == 0) {
				PLPFragment.hashMap.remove("display_name");
			}
		}

		EventLogger.logDebug("FilterFragment", "update filter request "+request.toString());
		// Every toggle triggers a fresh query, and the apply and clear controls follow the new
		// selection state.
		fetchUpdatedStyles();
		activity.updateApplyState();
		activity.setClearEnabled(request.getFilters().isAnyFilterSelected());
	}

	/**
	 * Cancels the previous call if it has started and shows the progress frame. It then obtains a
	 * new call bound to styleCallback and executes it here if it has not been started yet; an
	 * IOException is only printed.
	 */
	private void fetchUpdatedStyles() {

		EventLogger.logDebug("FilterFragment", "getUpdated response");

		if(styleCall != null && styleCall.isExecuted())
			styleCall.cancel();

		setProgressVisible(true);
		styleCall = AppUtils.fetchStyles(styleCallback, request);
		try {
			if(!styleCall.isExecuted()) {
				EventLogger.logInfo("FilterFragment", "Executing stylecall");
				styleCall.execute();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	/**
	 * A successful body rebuilds categories from the returned filter, reuses or creates the
	 * adapter, merges listing selections into an empty request and refreshes the pane. An empty
	 * category list clears the recycler and the pane instead.
	 */
	private Callback<StylesListResponse> styleCallback = new Callback<StylesListResponse>() {
		@Override
		public void onResponse(Call<StylesListResponse> call,
							   Response<StylesListResponse> response) {
			// The fragment may already be detached when the response arrives; returning here
			// avoids touching the views and resources of a finished screen.
			if(getActivity() == null)
				return;

			EventLogger.logDebug("FilterFragment","style request = " + request.toString());

			activity.showProgress(false);
			if (response.isSuccessful()) {
				Listing listing = response.body().data;
				filter = listing.getFilters();

				categories = FilterCategoryBuilder.buildCategories(filter);
				if (categories == null || categories.getCategories() == null
						|| categories.getCategories().size() == 0) {
					// This branch returns early, so it repeats the progress and button updates
					// found at the end of the method.
					selectedFilterType = "";
					categoryRecycler.setAdapter(null);
					updateSubcategoryFragment();
					setProgressVisible(false);
					activity.updateApplyState();
					activity.setClearEnabled(request.getFilters().isAnyFilterSelected());
					return;
				} else {
					EventLogger.logDebug("FilterFragment", "style response = " + listing.toString());
					if (categoryAdapter == null){
						categoryAdapter = new FilterCategoryAdapter(activity, categories, categoryClickListener);
						categoryRecycler.setAdapter(categoryAdapter);
					} else {
						categoryAdapter.updateModel(categories);
					}

					mergeFilters(listing);
					categoryRecycler.invalidate();
					updateSubcategoryFragment();

					// Message 1, delayed 10 ms, re-marks the selected category on the rebuilt list
					// after the adapter update.
					handler.sendEmptyMessageDelayed(1, 10);
				}

			} else {

				AppUtils.showShortToast("Sorry! something went wrong. Please try again.");
			}

			setProgressVisible(false);

			activity.updateApplyState();
			activity.setClearEnabled(request.getFilters().isAnyFilterSelected());
		}

		@Override
		public void onFailure(Call<StylesListResponse> call, Throwable t) {

			// A call cancelled by fetchUpdatedStyles fails with an IOException whose message is
			// Canceled; it is ignored so that superseded requests show no error. Any exception
			// while reporting, such as a null message, is swallowed.
			try {
				if(t instanceof IOException && t.getMessage().equals("Canceled"))
					return;

				activity.showProgress(false);
				setProgressVisible(false);
				AppUtils.showShortToast("Sorry! something went wrong. Please try again.");
			} catch (Exception e) {

			}
		}
	};

	/**
	 * Creates only the missing parts (the request, its Filters, the article-type list, the
	 * filterBy map) and sets page size 0 on every call.
	 */
	private void ensureRequest() {

		if (request == null) request = new StylesListRequest();
		if (request.getFilters() == null) request.setFilters(new Filters());
		if (request.getFilters().getArticleType() == null) request.getFilters().setArticleType(new ArrayList<>());
		if (request.getFilters().getFilterBy() == null) request.getFilters().setFilterBy(new HashMap<>());

		request.setPageSize(0);
	}

	/**
	 * Clears the current price ranges. Only for a non-empty Price category does it then store one
	 * PriceRange per non-null item.
	 */
	private void setCurrentPriceRange2(FilterCategory filterCategory) {
		FilterItem priceFilter;
		if (request.getCurrentPriceRanges() != null)
			request.getCurrentPriceRanges().clear();
		if (filterCategory == null || filterCategory.getList() == null || filterCategory.getList().size() <= 0) {
			EventLogger.logInfo("FilterFragment", "in setCurrentPriceRange() method arg " + filterCategory);
			return;
		}
		if (!filterCategory.getFilterType().equals("Price")) {
			EventLogger.logInfo("FilterFragment", "in setCurrentPriceRange() method arg " + filterCategory);
			return;
		}
		List<PriceRange> ranges = new ArrayList<>();
		for (Object filterItem : filterCategory.getList()) {
			priceFilter = (FilterItem) filterItem;
			if (priceFilter != null) {
				ranges.add(new PriceRange(priceFilter.getMin(), priceFilter.getMax()));
			} else {
				EventLogger.logInfo("FilterFragment", "setCurrentPriceRange() item is not price " + priceFilter + " in " + filterCategory);
			}
		}

		request.setCurrentPriceRanges(ranges);
	}

	private View.OnClickListener categoryClickListener = view -> FilterFragment2.this.onCategoryClick(view);

	/**
	 * A tap on the already-selected tag (the same String reference) returns at once. Otherwise the
	 * old category is unmarked, the new one is marked and the pane is swapped.
	 */
	private void onCategoryClick(View view) {
		String tag = (String)view.getTag();
		if(tag == selectedFilterType)
			return;

		if(!selectedFilterType.isEmpty())
			setCategorySelected(indexOfFilterType(selectedFilterType), false);

		selectedFilterType = (String)view.getTag();
		int position = indexOfFilterType(selectedFilterType);
		setCategorySelected(position, true);
		updateSubcategoryFragment();
	}

	/**
	 * Ignores -1 from indexOfFilterType, and an out-of-range position leaves the model untouched.
	 * Only selecting calls notifyDataSetChanged, so in onCategoryClick the unmark and the mark
	 * show up in a single refresh.
	 */
	private void setCategorySelected(int position, boolean selected) {
	    if(position == -1)
	        return;

		if(position < categories.getCategories().size())
        categories.getCategories().get(position).selected = selected;

		if(selected)
            categoryAdapter.notifyDataSetChanged();
	}

	/**
	 * Does nothing when the fragment is not added. While loading, the category list is made
	 * non-clickable; showing the frame is skipped when the activity reports its own progress as
	 * visible.
	 */
	private void setProgressVisible(boolean value) {
		if(!isAdded())
		    return;

		if (value) {
			if(activity.progressVisible)
				return;
			progressFrame.setVisibility(View.VISIBLE);
			categoryRecycler.setClickable(false);
		} else {
			categoryRecycler.setClickable(true);
			progressFrame.setVisibility(View.GONE);
		}
	}

	/**
	 * Runs only when the request has no filterBy entries. The selections the listing reports then
	 * become the request's filterBy and article types; once the request holds any entry, the
	 * listing is not consulted.
	 */
	private void mergeFilters(Listing listing) {

		if (request.getFilters().getFilterBy() == null || request.getFilters().getFilterBy().size() == 0) {
			HashMap<String, List> filterBy = AppUtils
			.buildFilterMap(listing.getFilters().getFilterBy(), listing.getFilters().getArticleType());
			if (request.getFilters().getFilterBy()!=null && request.getFilters().getFilterBy().get("delivery_time") != null) {
				filterBy.remove("delivery_time");
				filterBy.put("delivery_time",request.getFilters().getFilterBy().get("delivery_time"));
			}
			if (request.getFilters().getFilterBy()!=null && request.getFilters().getFilterBy().get("nearby_stores") != null) {
				filterBy.remove("nearby_stores");
				filterBy.put("nearby_stores",request.getFilters().getFilterBy().get("nearby_stores"));
			}
			request.getFilters().setFilterBy(filterBy);
			request.getFilters().setArticleType(AppUtils
					.getSelectedFilterValues(listing.getFilters().getArticleType()));
		}
	}

	/**
	 * With no categories the pane is removed. A missing or unknown selection falls back to the
	 * article type, and if even that is absent nothing changes. A pane of the right kind is
	 * updated in place without a transaction; otherwise a new one replaces the frame's content
	 * under the tag subcategory.
	 */
	private void updateSubcategoryFragment() {

        if (categories == null || categories.getCategories() == null || categories.getCategories().size() == 0) {
            if(subcategoryFragment != null) {
				getChildFragmentManager().beginTransaction().remove(subcategoryFragment).commit();
				subcategoryFragment = null;
			}
			return;
		}

        if(selectedFilterType.isEmpty() || indexOfFilterType(selectedFilterType) < 0) {
        	selectedFilterType = getString(R.string.article_type);
		}

		int index = indexOfFilterType(selectedFilterType);
		if(index < 0)
		    return;

		categoryRecycler.smoothScrollToPosition(index);
        FilterFragment filterFragment;
        // The count of selected Size values reaches only a newly created FilterFragment3, as its
        // SIZE_COUNT argument.
        int sizeSelected = 0;
        HashMap<String, List> map = request.getFilters().getFilterBy();
        if (map.get("Size") != null) {
			sizeSelected = map.get("Size").size();
		}

        // Any display type other than CUSTOM uses FilterFragment, while CUSTOM uses
        // FilterFragment3; a change between the two kinds builds a new fragment.
        if (!categories.getCategories().get(index).getDisplayType().equals(FilterCategoryBuilder.DisplayType.CUSTOM.getValue())) {
            if (subcategoryFragment == null || subcategoryFragment instanceof FilterFragment3){

                subcategoryFragment = FilterFragment.newInstance(categories.getCategories().get(index), filter);
            } else {
                filterFragment = (FilterFragment) subcategoryFragment;
                filterFragment.updateFilter(categories.getCategories().get(index), filter);
                return;
            }
        } else {
            if (subcategoryFragment == null || subcategoryFragment instanceof FilterFragment) {
                subcategoryFragment = (FilterFragment3) FilterFragment3.newInstance(categories.getCategories().get(index));
				subcategoryFragment.getArguments().putInt("SIZE_COUNT", sizeSelected);
            } else {
            	FilterFragment3 filterFragment3 = (FilterFragment3) subcategoryFragment;
            	filterFragment3.updateCategory(categories.getCategories().get(index));
                return;
            }
        }

        FragmentManager childFragmentManager = getChildFragmentManager();
        childFragmentManager.beginTransaction().replace(R.id
						.filter_subcategory_frame, subcategoryFragment, "subcategory").commit();
	}

    /**
     * Defaults the selection to the first category. When the intent carries a filter, it rebuilds
     * the request's filterBy from that filter's selections, keeping the request's own
     * delivery_time and nearby_stores lists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_filter, container,
                false);

        categoryRecycler = (RecyclerView) view
				.findViewById(R.id.filter_category_recyclerview);
		progressFrame = (FrameLayout) view.findViewById(R.id.filter_category_progress);

		filter = activity.getIntent().getParcelableExtra("STYLE_FILTER_EXTRA");
		categories = FilterCategoryBuilder.buildCategories(filter);

		if (categories.getCategories().size() > 0 && selectedFilterType.isEmpty()) {
			selectedFilterType = categories.getCategories().get(0).getFilterType();
		}

		request = activity.getIntent().getParcelableExtra("STYLE_FILTER_LIST_EXTRA");
		if (request == null || request.getFilters() == null) {
			ensureRequest();
		}

		if (filter != null) {

			HashMap<String, List> filterBy = AppUtils
            .buildFilterMap(filter.getFilterBy(), filter.getArticleType());
			// Example: if the incoming request has delivery_time [X] and the filter map also
			// reports delivery_time, the request's [X] is kept; every other key comes from the
			// filter.
			if (request.getFilters().getFilterBy()!=null && request.getFilters().getFilterBy().get("delivery_time") != null) {
				filterBy.remove("delivery_time");
				filterBy.put("delivery_time",request.getFilters().getFilterBy().get("delivery_time"));
			}
			if (request.getFilters().getFilterBy()!=null && request.getFilters().getFilterBy().get("nearby_stores") != null) {
				filterBy.remove("nearby_stores");
				filterBy.put("nearby_stores",request.getFilters().getFilterBy().get("nearby_stores"));
			}
			request.getFilters().setFilterBy(filterBy);
			request.getFilters().setArticleType(AppUtils.getSelectedFilterValues(filter.getArticleType()));
		}

		requestBackup = request.clone();

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
		categoryAdapter = new FilterCategoryAdapter(activity, categories, categoryClickListener);
        categoryRecycler.setAdapter(categoryAdapter);
        categoryRecycler.setLayoutManager(layoutManager);

		// Clear is enabled only when categories exist and something is selected.
		activity.setClearEnabled(categories != null && !categories.getCategories().isEmpty()
				&& request.getFilters().isAnyFilterSelected());

        return view;
    }

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast requires the host to be a FilterActivity; onResume reads it again.
		activity = (FilterActivity)getActivity();
	}

	@Override
	public void onEvent(Event event) {
		// Events without a main filter carry only the new-arrival and on-sale flags. Others name a
		// category, a sub item and an optional promotion request to toggle.
		if(event.getType().equals("FILTER_SELECTION_EVENT")) {
			Bundle data = ((CoreEvent) event).getmExtra();
			FilterUpdateEvent updateEvent = data.getParcelable("DATA");
			if (updateEvent.getMainFilter() == null) {
				updateNewArrivalsAndOnSale(updateEvent.isNewArrival(), updateEvent.isOnSale());
			} else {
				AnalyticsTracker.logFirebaseEvent("filter", "sel",
								updateEvent.getMainFilter().getDisplayName(),
								null);
				updateFilter(
						updateEvent.getMainFilter(),
						updateEvent.getSubFilter(),
						updateEvent.getPromotionFilterReqiest(),
								updateEvent.isStatus()
								);
			}
		}
	}

	@Override
	public void onPause() {
		// Listening only between onResume and onPause means selections dispatched while paused are
		// not applied here.
		APPNucleus.getmDispatcher().removeEventListener("FILTER_SELECTION_EVENT", this);
		super.onPause();
	}

	@Override
	public void onResume() {
		APPNucleus.getmDispatcher().addEventListener("FILTER_SELECTION_EVENT", this);
		super.onResume();
		activity = (FilterActivity)getActivity();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Message 2 waits 10 ms so the RecyclerView can lay out before the selected row is marked
		// and the pane is shown.
		handler.sendEmptyMessageDelayed(2, 10);
	}
}
