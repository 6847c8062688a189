/*
 * Shows the values of one filter category and turns each tap into a filter-selection event for the
 * rest of the app. onCreate reads the category and the Filter from the arguments, and onCreateView
 * binds the views and calls updateView. updateView routes to setAdapter when the category has a
 * display type, or to setGlobalSearchAdapter when it does not; both build or reuse a color, size,
 * default or level adapter. The click listeners look up the tapped item in the shared
 * filterCategory and send a FilterUpdateEvent through the APPNucleus dispatcher. The search box
 * forwards each change of text to whichever list adapters are set.
 */
package com.zenroro.b2b.filter;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.model.listing.styles.Filter;
import com.zenroro.b2b.model.listing.styles.FilterCategory;
import com.zenroro.b2b.model.listing.styles.FilterItem;
import com.zenroro.b2b.model.listing.styles.FilterUpdateEvent;
import com.zenroro.b2b.model.request.PromotionFilter;
import com.zenroro.b2b.service.AppFirebaseManager;

public class FilterDefaultFragment extends Fragment {

    /**
     * Argument key for the FilterCategory; ARG_PARAM2 holds the Filter with the new-arrivals and
     * on-sale toggles.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "filters";

    /**
     * Replaced on each updateView call; every item listener resolves the tapped view's tag against
     * this category.
     */
    public FilterCategory filterCategory;
    private RecyclerView filterSubCategoryRecycler;
    /**
     * Shown only for the "level" display type, in place of the RecyclerView.
     */
    private ExpandableListView filterSubCategoryExpandableList;
    protected SearchView searchView;
    protected RelativeLayout searchViewLayout;
    /**
     * The adapter fields not used by the current category are set to null, so the search listener
     * and the size span lookup can tell which adapter is live.
     */
    FilterDefaultAdapter mSubCategoryAdapter;
    FilterColorAdapter mFilterColorAdapter;
    FilterSizeAdapter mSizeAdapter;
    FilterLevelAdapter mFilterLevelAdapter;
    Filter filter;

    /**
     * Index of the last tapped value in filterCategory's list, or -1 when the tag matched no
     * value.
     */
    int currentSubCategory;
    /**
     * Default-list rows carry their value string as tag; the new state is the inverse of the
     * model's selected flag, and it is pushed to the CheckBox and into the event, while the
     * FilterItem itself is left unchanged here.
     */
    private View.OnClickListener subCategoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            currentSubCategory = filterCategory.getPositionForValue((String) v.getTag());
            if (currentSubCategory != -1) {
                FilterItem filterItem = filterCategory.getList().get(currentSubCategory);
                // Read from the model rather than from the CheckBox, whose own state the click has
                // already toggled.
                boolean isTicked = !filterItem.isSelected();
                ((CheckBox) v).setChecked(isTicked);
                updateFilterRequest(filterCategory, filterItem, isTicked);
            }
        }
    };
    /**
     * Color cells flip the FilterItem's selected flag themselves and then redraw the whole grid,
     * since a cell's look comes from the model.
     */
    private View.OnClickListener subCategoryColorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            currentSubCategory = filterCategory.getPositionForValue((String) v.getTag());
            if (currentSubCategory != -1) {
                FilterItem filterItem = filterCategory.getList().get(currentSubCategory);
                // Holds the state the item is about to take: an unselected item gives true, the
                // item is then set to true and the event reports it as ticked.
                boolean oldState = !filterItem.isSelected();
                filterItem.setSelected(!filterItem.isSelected());
                updateFilterRequest(filterCategory, filterItem, oldState);
                mFilterColorAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Level rows tag the view with its PromotionFilter and, under R.id.checkbox, its group
     * position; the CheckBox's current checked state, already toggled by the click, is sent as the
     * new state.
     */
    private View.OnClickListener promotionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            PromotionFilter promotionFilter = (PromotionFilter) v.getTag();
            boolean isChecked = ((CheckBox) v).isChecked();
            updatePromotionRequest(filterCategory, promotionFilter, isChecked);

            // Unboxes an Integer tag; it must be present or the cast fails.
            int position = (int) v.getTag(R.id.checkbox);
            // Expansion is toggled by hand only for promotions with a null or empty nested filter
            // list.
            if (promotionFilter.getFilters() == null || promotionFilter.getFilters().isEmpty()) {
                if (filterSubCategoryExpandableList.isGroupExpanded(position)) {
                    filterSubCategoryExpandableList.collapseGroup(position);
                } else {
                    filterSubCategoryExpandableList.expandGroup(position);
                }
            }
        }
    };

    /**
     * Same flip-then-redraw pattern as the color listener, applied to the size grid.
     */
    private View.OnClickListener subCategorySizeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            currentSubCategory = filterCategory.getPositionForValue((String) v.getTag());
            if (currentSubCategory != -1) {
                FilterItem filterItem = filterCategory.getList().get(currentSubCategory);
                boolean oldState = !filterItem.isSelected();
                filterItem.setSelected(!filterItem.isSelected());
                updateFilterRequest(filterCategory, filterItem, oldState);
                mSizeAdapter.notifyDataSetChanged();

            }
        }
    };

    /**
     * Submitting does nothing extra; returning false in both callbacks leaves the SearchView's own
     * handling in place.
     */
    private SearchView.OnQueryTextListener searchQueryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String s) {
            return false;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            // Each keystroke filters every adapter that is set; the level adapter is never
            // filtered.
            if (mFilterColorAdapter != null)
                mFilterColorAdapter.getFilter().filter(s);
            if (mSizeAdapter != null)
                mSizeAdapter.getFilter().filter(s);
            if (mSubCategoryAdapter != null)
                mSubCategoryAdapter.getFilter().filter(s);
            return false;
        }
    };

    /**
     * Both values go in as Parcelables in the arguments Bundle, so onCreate can read them back
     * when the fragment is recreated.
     */
    public static FilterDefaultFragment newInstance(FilterCategory category, Filter filters) {
        FilterDefaultFragment fragment = new FilterDefaultFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, category);
        args.putParcelable(ARG_PARAM2, filters);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Empty public constructor, which the fragment framework needs to recreate the fragment;
     * arguments must come through newInstance.
     */
    public FilterDefaultFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields keep their current values.
        if (getArguments() != null) {
            filterCategory = getArguments().getParcelable(ARG_PARAM1);
            filter = getArguments().getParcelable(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_filter_default, container, false);
        filterSubCategoryRecycler = view.findViewById(R.id.filter_subcategory_recyclerview);
        filterSubCategoryExpandableList = view.findViewById(R.id.filter_subcategory_expandablelist);
        searchView = view.findViewById(R.id.filter_search);
        searchViewLayout = view.findViewById(R.id.filter_search_layout);
        // Item count changes with the query and category, so the RecyclerView may not assume a
        // fixed size.
        filterSubCategoryRecycler.setHasFixedSize(false);
        searchView.setOnQueryTextListener(searchQueryListener);
        changeSearchViewTextColor(searchView);
        // Runs after every view is bound, because updateView reads and writes searchView and
        // searchViewLayout.
        updateView(filterCategory, filter);
        return view;
    }

    /**
     * Walks the SearchView tree depth-first: every TextView found gets the search_hint color, the
     * avenir text appearance, the hint color and zero padding; ViewGroups are descended into and
     * other views are skipped.
     */
    private void changeSearchViewTextColor(View view) {
        if (view != null) {
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.search_hint, null));
                // The single-argument setTextAppearance exists only from API 23; older devices use
                // the overload that takes a Context.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    textView.setTextAppearance(R.style.avenir_roman_14);
                } else {
                    textView.setTextAppearance(getActivity(), R.style.avenir_roman_14);
                }
                textView.setHintTextColor(ResourcesCompat.getColor(getResources(), R.color.search_hint, null));
                view.setPadding(0, 0, 0, 0);
                return;
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); ++i) {
                    View child = ((ViewGroup) view).getChildAt(i);
                    changeSearchViewTextColor(child);
                }
            }
        }
    }

    /**
     * Called on creation and by the host when the category or filter changes. A typed query is
     * kept only when the filter type stays the same and the search box is visible: refreshing
     * "Color" with "re" typed reuses "re", while switching from "Color" to "Size" clears the box
     * and passes "".
     */
    public void updateView(FilterCategory filterCategory, Filter filter) {

        String query = "";
        // Compares against the previous category, so it must run before this.filterCategory is
        // overwritten below.
        if (this.filterCategory != null && !(this.filterCategory.getFilterType().equals(filterCategory.getFilterType()))) {
            searchView.setQuery(query, false);
        } else {
            // A hidden search box contributes no query, so text left in it is not applied to the
            // new list.
            if((searchViewLayout.getVisibility() == View.VISIBLE) &&
                    searchView.getQuery() != null && searchView.getQuery().length() > 0) {
                query = searchView.getQuery().toString();
            }
        }

        // The article-type category gets its hint from a fixed string resource; every other
        // category uses its display name.
        if (filterCategory.getFilterType().equals(getString(R.string.article_type))) {
            searchView.setQueryHint("Search in " + getString(R.string.category_for_article_type));
        } else {
            searchView.setQueryHint("Search in " + filterCategory.getDisplayName());
        }
        this.filterCategory = filterCategory;
        this.filter = filter;
        // Hidden first; only the branches that call updateSearchView can show it again, so
        // "Price", "minMaxRange" and "level" always stay without search.
        hideSearchView();
        if (filterCategory.getDisplayType() != null) {
            setAdapter(query);
        } else {
            setGlobalSearchAdapter(query);
        }


    }

    /**
     * The search box appears once the value count reaches the limit from AppFirebaseManager: with
     * a limit of 10, a 12-value category shows it and an 8-value one hides it.
     */
    private void updateSearchView() {
        if (AppFirebaseManager.getInstance().getFilterSearchLimit() <= filterCategory.getList().size()) {
            showSearchView();
        } else {
            hideSearchView();
        }
    }
    /**
     * Shows the search box and gives the list the left margin meant for the search layout; the
     * layout params are either LinearLayout or GridLayoutManager params, so both casts are
     * handled.
     */
    private void showSearchView() {

        searchViewLayout.setVisibility(View.VISIBLE);
        if(filterSubCategoryRecycler.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) filterSubCategoryRecycler.getLayoutParams();
            params.setMargins((int) getResources().getDimension(R.dimen.filter_subcategory_left_margin), 0, 0, 0);
        } else {
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) filterSubCategoryRecycler.getLayoutParams();
            params.setMargins((int) getResources().getDimension(R.dimen.filter_subcategory_left_margin), 0, 0, 0);
        }


    }

    /**
     * Hides the search box and sets the list's left margin to the without-search dimension.
     */
    private void hideSearchView() {
        searchViewLayout.setVisibility(View.GONE);
        if(filterSubCategoryRecycler.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) filterSubCategoryRecycler.getLayoutParams();
            params.setMargins((int) getResources().getDimension(R.dimen.filter_subcategory_left_margin_without_search), 0, 0, 0);
        } else {
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) filterSubCategoryRecycler.getLayoutParams();
            params.setMargins((int) getResources().getDimension(R.dimen.filter_subcategory_left_margin_without_search), 0, 0, 0);
        }
    }

    /**
     * Used when the category has no display type; it chooses by filter type and always creates a
     * new adapter and layout manager, with no reuse.
     */
    private void setGlobalSearchAdapter(String query) {
        switch (filterCategory.getFilterType()) {
            case "Color":
                updateSearchView();
                mFilterColorAdapter = new FilterColorAdapter(getActivity(), filterCategory,query, subCategoryColorClickListener);
                // Columns are the width left beside the category column divided by one color cell,
                // truncated: a 1080 px screen, a 360 px category column and 120 px cells give 720
                // / 120 = 6 columns.
                int span = (int) ((APPNucleus.getScreenWidth() -
                        getResources().getDimension(R.dimen.filter_category_item_width))/
                        getResources().getDimension(R.dimen.filter_color_item_width));
                filterSubCategoryRecycler.setLayoutManager(new GridLayoutManager(getActivity(),span));
                filterSubCategoryRecycler.setAdapter(mFilterColorAdapter);
                mSizeAdapter = null;
                mSubCategoryAdapter = null;
                break;
            case "Price":
                mSubCategoryAdapter = new FilterDefaultAdapter(getActivity(), filterCategory, query, subCategoryClickListener);
                filterSubCategoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                filterSubCategoryRecycler.setAdapter(mSubCategoryAdapter);
                mSizeAdapter = null;
                mFilterColorAdapter = null;
                break;
            default:

                updateSearchView();
                mSubCategoryAdapter = new FilterDefaultAdapter(getActivity(), filterCategory, query, subCategoryClickListener);
                filterSubCategoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                filterSubCategoryRecycler.setAdapter(mSubCategoryAdapter);
                mSizeAdapter = null;
                mFilterColorAdapter = null;
                break;
        }

    }


    /**
     * Chooses by display type; the RecyclerView is shown by default and only "level" swaps in the
     * expandable list.
     */
    private void setAdapter(String query) {
        filterSubCategoryRecycler.setVisibility(View.VISIBLE);
        filterSubCategoryExpandableList.setVisibility(View.GONE);
        switch (filterCategory.getDisplayType()) {
            case "color":
                updateSearchView();
                // An adapter already showing the same filter type only gets new data and query, so
                // the grid and layout manager are not rebuilt.
                if(mFilterColorAdapter != null && mFilterColorAdapter.getFilterType().equals(filterCategory.getFilterType())) {
                    mFilterColorAdapter.updateDataSource(filterCategory, query);
                } else {
                    mFilterColorAdapter = new FilterColorAdapter(getActivity(), filterCategory, query, subCategoryColorClickListener);
                    int span = (int) ((APPNucleus.getScreenWidth() -
                            getResources().getDimension(R.dimen.filter_category_item_width))/
                            getResources().getDimension(R.dimen.filter_color_item_width));
                    filterSubCategoryRecycler.setLayoutManager(new GridLayoutManager(getActivity(), span));
                    filterSubCategoryRecycler.setAdapter(mFilterColorAdapter);
                }
                mSizeAdapter = null;
                mSubCategoryAdapter = null;
                mFilterLevelAdapter = null;
                break;
            // Range values reuse the default list adapter and never show search.
            case "minMaxRange":
                if(mSubCategoryAdapter != null && mSubCategoryAdapter.getFilterType().equals(filterCategory.getFilterType())) {
                    mSubCategoryAdapter.updateDataSource(filterCategory, query);
                } else {

                    mSubCategoryAdapter = new FilterDefaultAdapter(getActivity(), filterCategory, query, subCategoryClickListener);
                    filterSubCategoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    filterSubCategoryRecycler.setAdapter(mSubCategoryAdapter);
                }
                mSizeAdapter = null;
                mFilterColorAdapter = null;
                mFilterLevelAdapter = null;
                break;
            // The level adapter is created once and kept for later "level" categories, with no
            // data update on reuse.
            case "level":
                hideSearchView();
                filterSubCategoryRecycler.setVisibility(View.GONE);
                filterSubCategoryExpandableList.setVisibility(View.VISIBLE);
                if (mFilterLevelAdapter == null) {
                    mFilterLevelAdapter = new FilterLevelAdapter(getActivity(), filterCategory, promotionClickListener);
                    filterSubCategoryExpandableList.setAdapter(mFilterLevelAdapter);
                }
                // Returning false leaves group expand and collapse to the ExpandableListView's
                // default handling.
                filterSubCategoryExpandableList.setOnGroupClickListener (new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View v,
                                                int groupPosition, long id) {
                        return false;
                    }
                });
                mSizeAdapter = null;
                mFilterColorAdapter = null;
                mSubCategoryAdapter = null;
                break;
            default:
                updateSearchView();
                // Sizes are matched without case, unlike the other filter type checks.
                if(filterCategory.getFilterType().equalsIgnoreCase("size")) {
                    if (mSizeAdapter != null && mSizeAdapter.getFilterType().equals(filterCategory.getFilterType())) {
                        mSizeAdapter.updateDataSource(filterCategory, query);
                    } else {
                        mSizeAdapter = new FilterSizeAdapter(getActivity(), filterCategory, query, subCategorySizeClickListener);
                        // The span count is the width left for the list, after the category column
                        // and both margins, divided by APPNucleus.getDeviceDensity(): 1080 px
                        // minus 480 px, divided by 3.0, gives 200 spans, and each size cell then
                        // asks for its own share of them.
                        final int span = (int) ((APPNucleus.getScreenWidth() -
                                (getResources().getDimension(R.dimen.filter_category_width)+
                                        getResources().getDimension(R.dimen.filter_subcategory_right_margin)+
                                        getResources().getDimension(R.dimen.filter_subcategory_left_margin)
                                ))/
                                APPNucleus.getDeviceDensity());
                        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), span);
                        filterSubCategoryRecycler.setLayoutManager(layoutManager);
                        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int i) {
                                // A cell never takes more than a full row: with 200 spans, a cell
                                // asking for 250 gets 200; once the size adapter is nulled, every
                                // cell takes the full row.
                                int spanCount = mSizeAdapter != null ? mSizeAdapter.getSpanCount(i) : span;
                                return (spanCount < span) ? spanCount : span;
                            }
                        });
                        // Span indexes are cached instead of being recomputed on each layout pass.
                        layoutManager.getSpanSizeLookup().setSpanIndexCacheEnabled(true);
                        filterSubCategoryRecycler.setAdapter(mSizeAdapter);
                    }
                    mSubCategoryAdapter = null;
                } else {

                    if (mSubCategoryAdapter != null && mSubCategoryAdapter.getFilterType().equals(filterCategory.getFilterType())) {
                        mSubCategoryAdapter.updateDataSource(filterCategory, query);
                    } else {
                        // This default adapter also gets mClickListener for the new-arrivals and
                        // on-sale views.
                        mSubCategoryAdapter = new FilterDefaultAdapter(getActivity(), filterCategory, query, subCategoryClickListener,
                                mClickListener);
                        filterSubCategoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                        filterSubCategoryRecycler.setAdapter(mSubCategoryAdapter);

                    }
                    mSizeAdapter = null;
                }
                mFilterColorAdapter = null;
                mFilterLevelAdapter = null;
                break;
        }

    }

    /**
     * Wraps the category, item and new state in a FilterUpdateEvent under the "DATA" key; all
     * three request methods use the same event name and key, so one receiver handles every
     * selection.
     */
    private void updateFilterRequest (FilterCategory filterCategory, FilterItem filterItem, boolean isTicked) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("DATA", new FilterUpdateEvent(filterCategory, filterItem, isTicked));
        CoreEvent event = new CoreEvent("FILTER_SELECTION_EVENT", bundle);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    /**
     * The new-arrivals and on-sale toggles always send both flags together: the tapped one
     * inverted, the other as it is now, with null read as false. With new arrivals off and on sale
     * on, tapping new arrivals sends (true, true) and only then flips the model.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            switch (v.getId()) {
                case R.id.new_arrivals_filter:
                    updateFilterRequest(!filter.getNewArrivals().isSelected() ,
                            (filter.getOnSale() != null && filter.getOnSale().isSelected()));
                    filter.getNewArrivals().setSelected(!filter.getNewArrivals().isSelected());
                    break;
                case R.id.on_sale_filter:
                    updateFilterRequest((filter.getNewArrivals() != null && filter.getNewArrivals().isSelected()) ,
                            !filter.getOnSale().isSelected());
                    filter.getOnSale().setSelected(!filter.getOnSale().isSelected());
                    break;
            }
        }
    };

    /**
     * Sends only the two toggle flags, with no category or item.
     */
    private void updateFilterRequest (boolean isNewArrival, boolean isOnSale) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("DATA", new FilterUpdateEvent(isNewArrival, isOnSale));
        CoreEvent event = new CoreEvent("FILTER_SELECTION_EVENT", bundle);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    /**
     * Same event as a value selection, but it carries a PromotionFilter from the level list.
     */
    private void updatePromotionRequest(FilterCategory filterCategory, PromotionFilter filterItem, boolean isTicked) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("DATA", new FilterUpdateEvent(filterCategory, filterItem, isTicked));
        CoreEvent event = new CoreEvent("FILTER_SELECTION_EVENT", bundle);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

}
