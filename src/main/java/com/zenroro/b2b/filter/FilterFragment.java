/*
 * Shows the options of one filter category and reports each user selection as a
 * FILTER_SELECTION_EVENT through the app dispatcher. newInstance stores the category and the whole
 * Filter as arguments, and onCreate reads them back. onCreateView binds the views and calls
 * updateFilter, which the host can call again later to swap categories. updateFilter routes by the
 * category's display type, or by its filter type when that is null, to a colour grid, a size grid,
 * an expandable promotion list or a checkbox list, reusing the current adapter when the filter
 * type is unchanged. The click listeners handed to those adapters map a tapped view back to its
 * item and post the change, while the search box filters whichever adapter is active.
 */
package com.zenroro.b2b.filter;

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

import account.RemoteConfigManager;
import com.nnnow.arvind.R;
import com.zenroro.b2b.model.listing.styles.Filter;
import com.zenroro.b2b.model.listing.styles.FilterCategory;
import com.zenroro.b2b.model.listing.styles.FilterItem;
import com.zenroro.b2b.model.listing.styles.FilterUpdateEvent;
import com.zenroro.b2b.model.listing.styles.NewArrivalFilter;
import com.zenroro.b2b.model.request.PromotionFilter;

import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.APPNucleus;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FilterFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FilterFragment extends Fragment {
    /**
     * Argument key for the FilterCategory passed to newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * Argument key for the Filter whose new-arrival and on-sale flags newArrivalClickListener
     * reads and flips.
     */
    private static final String ARG_FILTER = "filters";

    /**
     * Category now on screen. updateFilter replaces it, and every click listener reads it to turn
     * a view tag back into a list position.
     */
    public FilterCategory category;
    private RecyclerView recyclerView;
    /**
     * Last position resolved by a click listener. The listeners share it, and it only has meaning
     * during the click that set it.
     */
    int selectedPosition;
    Filter filter;

    private ExpandableListView expandableListView;

    /**
     * Adapter for the "level" display type. It is kept only while that type is shown; every other
     * path through updateSubCategoryList sets it to null.
     */
    StyleFilterAdapter expandableAdapter;
    /**
     * Filter type the expandable adapter was built for, compared against the new category to
     * decide whether that adapter can be reused.
     */
    private String expandableFilterType;
    /**
     * After each update at most one of the colour, sub-category and size adapters is non-null,
     * because every branch of both update methods nulls the others. The search listener relies on
     * this to filter only the active list.
     */
    FilterColorAdapter colorAdapter;
    FilterItemAdapter subCategoryAdapter;
    SizeFilterAdapter sizeAdapter;

    protected SearchView searchView;
    protected RelativeLayout searchLayout;

    public FilterFragment() {
        // Required empty public constructor
    }

    /**
     * Checkbox rows carry the item's value as their tag (for range rows, the minimum as a string),
     * and -1 means no item matched, so the click is ignored. Unlike the colour and size listeners,
     * this one does not flip the item's selected flag: it forces the checkbox to the opposite of
     * the stored state and posts that state.
     */
    private View.OnClickListener subCategoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            selectedPosition = category.getPositionForValue((String) v.getTag());
            if (selectedPosition != -1) {
                FilterItem item = (FilterItem) category.getList().get(selectedPosition);
                boolean isSelected = !item.isSelected();
                ((CheckBox) v).setChecked(isSelected);
                postItemSelection(category, item, isSelected);
            }
        }
    };

    private View.OnClickListener colorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The swatch tag is resolved the same way as a checkbox tag.
            selectedPosition = category.getPositionForValue((String) v.getTag());
            if (selectedPosition != -1) {
                FilterItem item = (FilterItem) category.getList().get(selectedPosition);
                // The new state is taken before the item flips, so the posted value and the stored
                // flag agree; the whole grid is then redrawn so the swatch shows the flag.
                boolean isSelected = !item.isSelected();
                item.setSelected(!item.isSelected());
                postItemSelection(category, item, isSelected);

                colorAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * The checkbox has already toggled by the time onClick runs, so its checked state is the new
     * selection. The group position is stored on the view under a second tag key.
     */
    private View.OnClickListener promotionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final PromotionFilter promotionFilter = (PromotionFilter) v.getTag();
            boolean isSelected = ((CheckBox) v).isChecked();
            postPromotionSelection(category, promotionFilter, isSelected);
            int groupPosition = (int) v.getTag(com.facebook.R.id.checkbox);
            // Only a promotion with no child filters also expands or collapses its own group on
            // tap.
            if (promotionFilter.getFilters() == null || promotionFilter.getFilters().isEmpty()) {
                if (expandableListView.isGroupExpanded(groupPosition)) {
                    expandableListView.collapseGroup(groupPosition);
                } else {
                    expandableListView.expandGroup(groupPosition);
                }
            }
        }
    };

    /**
     * Same flow as the colour listener, but it redraws the size grid afterwards.
     */
    private View.OnClickListener sizeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            selectedPosition = category.getPositionForValue((String) v.getTag());
            if (selectedPosition != -1) {
                FilterItem item = (FilterItem) category.getList().get(selectedPosition);
                boolean isSelected = !item.isSelected();
                item.setSelected(!item.isSelected());
                postItemSelection(category, item, isSelected);
                sizeAdapter.notifyDataSetChanged();
            }
        }
    };

    private SearchView.OnQueryTextListener searchQueryListener = new SearchView.OnQueryTextListener() {

        // Returning false leaves submission to SearchView itself; filtering already happens as the
        // text changes.
        @Override
        public boolean onQueryTextSubmit(String query) {
            return false;
        }

        // Passes the text to each adapter's Filterable filter; only the active one is non-null.
        // Returning false keeps the default SearchView handling.
        @Override
        public boolean onQueryTextChange(String newText) {
            if (colorAdapter != null) {
                colorAdapter.getFilter().filter(newText);
            }
            if (sizeAdapter != null) {
                sizeAdapter.getFilter().filter(newText);
            }
            if (subCategoryAdapter != null) {
                subCategoryAdapter.getFilter().filter(newText);
            }
            return false;
        }
    };

    /**
     * Walks the SearchView's view tree recursively. It applies the hint colour, text style and
     * zero padding to every TextView it finds, which includes the query field because EditText is
     * a TextView.
     */
    private void styleSearchViews(View view) {
        if (view != null) {
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.search_hint, null));
                textView.setTextAppearance(R.style.avenir_roman_14);
                textView.setHintTextColor(ResourcesCompat.getColor(getResources(), R.color.search_hint, null));
                view.setPadding(0, 0, 0, 0);
            } else if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    styleSearchViews(viewGroup.getChildAt(i));
                }
            }
        }
    }

    /**
     * Toggles either the new-arrivals or the on-sale flag of the shared Filter, chosen by the
     * tapped view's id. The event carries the toggled value for the tapped flag and the current
     * value of the other flag, treated as false when that filter is absent. The stored flag flips
     * only after posting, so both see the same new value. FilterItemAdapter forwards clicks from
     * its tile views, whose ids match these two cases.
     */
    private View.OnClickListener newArrivalClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NewArrivalFilter newFilter;
            int id = v.getId();
            if (id == R.id.new_arrivals_filter) {
                postNewArrivalSelection(!filter.getNewArrivals().isSelected(), filter.getOnSale() != null && filter.getOnSale().isSelected());
                newFilter = filter.getNewArrivals();
                newFilter.setSelected(!filter.getNewArrivals().isSelected());
            } else if (id == R.id.on_sale_filter) {
                postNewArrivalSelection(filter.getNewArrivals() != null && filter.getNewArrivals().isSelected(), !filter.getOnSale().isSelected());
                newFilter = filter.getOnSale();
                newFilter.setSelected(!filter.getOnSale().isSelected());
            }
        }
    };

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment FilterFragment.
     */
    public static FilterFragment newInstance(FilterCategory param1, Filter filter) {
        // Both objects travel as Parcelables in the arguments Bundle, so they come back under the
        // same keys in onCreate even after the fragment is recreated.
        FilterFragment fragment = new FilterFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, param1);
        args.putParcelable(ARG_FILTER, filter);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hides the search box and moves the list to the margin used without search. The cast follows
     * the runtime class of the layout params, since getLayoutParams only returns the base type.
     */
    private void hideSearchLayout() {
        searchLayout.setVisibility(View.GONE);
        if (recyclerView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) recyclerView.getLayoutParams()).setMargins((int) getResources().getDimension(R.dimen.filter_subcategory_left_margin_without_search), 0, 0, 0);
        } else {
            ((GridLayoutManager.LayoutParams) recyclerView.getLayoutParams()).setMargins((int) getResources().getDimension(R.dimen.filter_subcategory_left_margin_without_search), 0, 0, 0);
        }
    }

    /**
     * Returning false lets ExpandableListView perform its default expand or collapse when a group
     * is tapped.
     */
    private static boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return false;
    }

    /**
     * Chooses a grid, a list or the expandable view by display type. An adapter is reused only
     * when its filter type matches the new category; updateCategory then refreshes it with the
     * carried-over query. Otherwise a new adapter and layout manager are installed.
     */
    private void updateSubCategoryList(String query) {
        recyclerView.setVisibility(View.VISIBLE);
        expandableListView.setVisibility(View.GONE);
        switch (category.getDisplayType()) {
            case "color":
                updateSearchVisibility();
                if (colorAdapter == null || !colorAdapter.getFilterType().equals(category.getFilterType())) {
                    colorAdapter = new FilterColorAdapter(getActivity(), category, query, colorClickListener);
                    // Columns are the width left after the category column divided by one swatch
                    // width, truncated. For example, 1080 minus 300 leaves 780, and 780 / 130
                    // gives 6 columns.
                    int spanCount = (int) (((APPNucleus.getScreenWidth() - getResources().getDimension(R.dimen.filter_category_item_width)) / getResources().getDimension(R.dimen.filter_color_item_width)));
                    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
                    recyclerView.setAdapter(colorAdapter);

                } else {
                    colorAdapter.updateCategory(category, query);
                }

                sizeAdapter = null;
                subCategoryAdapter = null;
                break;
            // Promotion levels use the expandable list, and search stays hidden. The early return
            // skips the last line, which would otherwise clear expandableAdapter.
            case "level":
                hideSearchLayout();
                recyclerView.setVisibility(View.GONE);
                expandableListView.setVisibility(View.VISIBLE);
                if (expandableAdapter == null || !category.getFilterType().equals(expandableFilterType)) {
                    expandableAdapter = new StyleFilterAdapter(getActivity(), category, promotionClickListener);
                    expandableFilterType = category.getFilterType();
                    expandableListView.setAdapter(expandableAdapter);
                }
                expandableListView.setOnGroupClickListener((parent, v, groupPosition, id) -> onGroupClick(parent, v, groupPosition, id));
                sizeAdapter = null;
                colorAdapter = null;
                subCategoryAdapter = null;
                // The expandable adapter is kept for the level display type
                return;
            // Range rows use a plain list. Search stays hidden because updateFilter already hid it
            // and this branch never calls updateSearchVisibility.
            case "minMaxRange":
                if (subCategoryAdapter == null || !subCategoryAdapter.getFilterType().equals(category.getFilterType())) {
                    subCategoryAdapter = new FilterItemAdapter(getActivity(), category, query, subCategoryClickListener);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setAdapter(subCategoryAdapter);
                } else {
                    subCategoryAdapter.updateCategory(category, query);
                }
                sizeAdapter = null;
                colorAdapter = null;
                break;
            default:
                updateSearchVisibility();
                // The size type is matched ignoring case here, while adapter reuse compares filter
                // types exactly.
                if (category.getFilterType().equalsIgnoreCase("size")) {
                    if (sizeAdapter != null && sizeAdapter.getFilterType().equals(category.getFilterType())) {
                        sizeAdapter.updateCategory(category, query);
                    } else {
                        sizeAdapter = new SizeFilterAdapter(getActivity(), category, query, sizeClickListener);
                        // The remaining width is divided by device density to give the span count,
                        // so each size tile can ask for a width-proportional number of spans. For
                        // example, 720 left at density 3 gives 240 spans.
                        int spanCount = (int) ((APPNucleus.getScreenWidth() - (getResources().getDimension(R.dimen.filter_category_width)
                                + getResources().getDimension(R.dimen.filter_subcategory_right_margin)
                                + getResources().getDimension(R.dimen.filter_subcategory_left_margin))) / APPNucleus.getDeviceDensity());
                        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
                        recyclerView.setLayoutManager(layoutManager);
                        int finalSpanCount = spanCount;
                        // Each tile takes the span count its adapter asks for, capped at the row
                        // width: a request of 300 in a 240-span grid becomes 240, a full row. With
                        // no size adapter, every item fills a row.
                        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                if (sizeAdapter != null) {
                                    return sizeAdapter.getSpanCount(position) < finalSpanCount ? sizeAdapter.getSpanCount(position) : finalSpanCount;
                                }
                                return finalSpanCount;
                            }
                        });
                        // Caches each position's span index so GridLayoutManager does not
                        // recompute it on every layout pass.
                        layoutManager.getSpanSizeLookup().setSpanIndexCacheEnabled(true);
                        recyclerView.setAdapter(sizeAdapter);
                    }
                    subCategoryAdapter = null;
                    colorAdapter = null;
                } else {
                    if (subCategoryAdapter == null || !subCategoryAdapter.getFilterType().equals(category.getFilterType())) {
                        // Only this path passes the new-arrival listener, so new-arrival tiles
                        // shown here forward their clicks to the fragment.
                        subCategoryAdapter = new FilterItemAdapter(getActivity(), category, query, subCategoryClickListener, newArrivalClickListener);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(subCategoryAdapter);
                    } else {
                        subCategoryAdapter.updateCategory(category, query);
                    }
                    sizeAdapter = null;
                    colorAdapter = null;
                }
                break;
        }
        // Every branch except "level" reaches this line, so the expandable adapter only survives
        // while that type is shown.
        expandableAdapter = null;
    }

    /**
     * Used when the category has no display type. Every case builds a fresh adapter with no reuse.
     * "Price" keeps search hidden, while "Color" and the default case decide it by list size.
     */
    private void updateListByFilterType(String query) {
        switch (category.getFilterType()) {
            case "Color":
                updateSearchVisibility();
                colorAdapter = new FilterColorAdapter(getActivity(), category, query, colorClickListener);
                int spanCount = (int) (((APPNucleus.getScreenWidth() - getResources().getDimension(R.dimen.filter_category_item_width)) / getResources().getDimension(R.dimen.filter_color_item_width)));
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
                recyclerView.setAdapter(colorAdapter);

                sizeAdapter = null;
                subCategoryAdapter = null;
                break;
            case "Price":
                subCategoryAdapter = new FilterItemAdapter(getActivity(), category, query, subCategoryClickListener);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setAdapter(subCategoryAdapter);
                sizeAdapter = null;
                colorAdapter = null;
                break;
            default:
                updateSearchVisibility();
                subCategoryAdapter = new FilterItemAdapter(getActivity(), category, query, subCategoryClickListener);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setAdapter(subCategoryAdapter);
                sizeAdapter = null;
                colorAdapter = null;
                break;
        }
    }

    /**
     * Mirror of hideSearchLayout, using the left margin meant for when search is shown.
     */
    private void showSearchLayout() {
        searchLayout.setVisibility(View.VISIBLE);
        if (recyclerView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) recyclerView.getLayoutParams()).setMargins((int) getResources().getDimension(R.dimen.filter_subcategory_left_margin), 0, 0, 0);
        } else {
            ((GridLayoutManager.LayoutParams) recyclerView.getLayoutParams()).setMargins((int) getResources().getDimension(R.dimen.filter_subcategory_left_margin), 0, 0, 0);
        }
    }

    /**
     * The three post methods wrap a FilterUpdateEvent under the key "DATA" and dispatch it as
     * FILTER_SELECTION_EVENT. They differ only in which FilterUpdateEvent constructor builds the
     * payload.
     */
    private void postItemSelection(FilterCategory category, FilterItem item, boolean isSelected) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("DATA", new FilterUpdateEvent(category, item, isSelected));
        CoreEvent bundleEvent = new CoreEvent("FILTER_SELECTION_EVENT", bundle);
        APPNucleus.getmDispatcher().dispatchEvent(bundleEvent);

    }

    private void postNewArrivalSelection(boolean isNewArrivalSelected, boolean isOnSale) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("DATA", new FilterUpdateEvent(isNewArrivalSelected, isOnSale));
        CoreEvent bundleEvent = new CoreEvent("FILTER_SELECTION_EVENT", bundle);
        APPNucleus.getmDispatcher().dispatchEvent(bundleEvent);

    }

    private void postPromotionSelection(FilterCategory category, PromotionFilter filter, boolean isSelected) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("DATA", new FilterUpdateEvent(category, filter, isSelected));
        CoreEvent bundleEvent = new CoreEvent("FILTER_SELECTION_EVENT", bundle);
        APPNucleus.getmDispatcher().dispatchEvent(bundleEvent);

    }

    /**
     * Search appears once the list has at least as many entries as the remote-config limit. With a
     * limit of 10, lists of 10 or 12 show it and a list of 8 hides it.
     */
    private void updateSearchVisibility() {
        if(RemoteConfigManager.getInstance().getFilterSearchLimit() <= category.getList().size()) {
            showSearchLayout();
        } else {
            hideSearchLayout();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the category and filter placed by newInstance.
        if (getArguments() != null) {
            category = getArguments().getParcelable(ARG_PARAM1);
            filter = getArguments().getParcelable(ARG_FILTER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_filter_default, container, false);
        // These views must be bound before updateFilter runs, since it reads and writes the search
        // views and both list containers.
        recyclerView = (RecyclerView) view.findViewById(R.id.filter_subcategory_recyclerview);
        expandableListView = (ExpandableListView) view.findViewById(R.id.filter_subcategory_expandablelist);
        searchView = (SearchView) view.findViewById(R.id.filter_search);
        searchLayout = (RelativeLayout) view.findViewById(R.id.filter_search_layout);
        recyclerView.setHasFixedSize(false);
        searchView.setOnQueryTextListener(searchQueryListener);
        styleSearchViews(searchView);
        // The category is passed as both old and new here, so the filter types always match and
        // updateFilter never clears the query on this call.
        updateFilter(category, filter);
        return view;
    }

    /**
     * Needs the views from onCreateView. The search text is cleared when the filter type changes,
     * and carried over only when the type is the same and search is showing. Visibility is read
     * before hideSearchLayout resets it, so this order matters; the branches below then decide
     * whether to show search again.
     */
    public void updateFilter(FilterCategory category, Filter filter) {
        String query = "";
        if (this.category != null && !this.category.getFilterType().equals(category.getFilterType())) {
            searchView.setQuery("", false);
        } else if (searchLayout.getVisibility() == View.VISIBLE) {
            if (searchView.getQuery() != null && searchView.getQuery().length() > 0) {
                query = searchView.getQuery().toString();
            }
        }
        // The article type gets its own hint label; every other category uses its display name.
        if (category.getFilterType().equals(getString(R.string.article_type))) {
            searchView.setQueryHint("Search in " + getString(R.string.category_for_article_type));
        } else {
            searchView.setQueryHint("Search in " + category.getDisplayName());
        }
        this.category = category;
        this.filter = filter;
        hideSearchLayout();
        // A null display type falls back to routing by filter type.
        if (category.getDisplayType() != null) {
            updateSubCategoryList(query);
        } else {
            updateListByFilterType(query);
        }
    }


}
