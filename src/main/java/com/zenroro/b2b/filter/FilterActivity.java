/*
 * Hosts a two-page pager, with the filter fragment at index 0 and the sort fragment at index 1,
 * and hands the edited listing request back to the caller. onCreate cancels any launch that lacks
 * either parcelable extra and creates the pager adapter. onBindView then wires up the pager, the
 * analytics screen logging and the three buttons. The fragments report changes through
 * updateApplyState, setApplyEnabled, setClearEnabled and showProgress, which keep the button
 * states mirrored in applyEnabled and clearEnabled. Apply copies the sort fragment's code into the
 * filter fragment's request and finishes with RESULT_OK, while Clear resets both fragments.
 */
package com.zenroro.b2b.filter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.prisarel.lib.analytics.NowAnalytics;
import com.nnnow.arvind.R;
import com.zenroro.b2b.core.activity.BaseViewActivity;
import com.zenroro.b2b.model.listing.styles.Filter;
import com.zenroro.b2b.model.listing.styles.FilterCategory;
import com.zenroro.b2b.model.listing.styles.FilterItem;
import com.zenroro.b2b.model.listing.styles.FilterSubCategoryBase;
import com.zenroro.b2b.model.listing.styles.PromotionFilterSubCategory;
import com.zenroro.b2b.model.request.StylesListRequest;

import app.core.AnalyticsTracker;
import app.navigation.SortFragment;

public class FilterActivity extends BaseViewActivity<FilterView> {
    /**
     * Created in onCreate before super.onCreate. Index 0 must be the filter fragment and index 1
     * the sort fragment, because every cast below relies on that order.
     */
    public FilterPagerAdapter pagerAdapter;
    /**
     * Mirrors whether the progress overlay is shown, and only showProgress writes it.
     */
    public boolean progressVisible = false;
    /**
     * Mirrors the Apply button's enabled state. onButtonClick checks this flag rather than the
     * view, and onResume reapplies it to the button.
     */
    boolean applyEnabled = false;
    /**
     * Mirrors the Clear button's enabled state, and clearAllFilters returns at once while it is
     * false.
     */
    boolean clearEnabled = false;

    /**
     * A single listener is shared by all three buttons, and onButtonClick tells them apart by view
     * id.
     */
    private View.OnClickListener clickListener = v -> onButtonClick(v);

    @Override
    public Class<FilterView> getViewClass() {
        return FilterView.class;
    }

    @Override
    protected void onBindView() {
        // Logs the matching screen view whenever the user swipes or taps to another page.
        getview().mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // screen 30 is the filter page, 31 the sort page
                if (i != 1)
                    NowAnalytics.getInstance().logScreenView(30, null);
                else NowAnalytics.getInstance().logScreenView(31, null);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        getview().mViewPager.setAdapter(pagerAdapter);
        // A caller opens the sort page by passing IS_FILTER as false, and a missing extra defaults
        // to the filter page.
        boolean isFilterPage = getIntent().getBooleanExtra("IS_FILTER", true);
        selectPage(isFilterPage);
        // Page 0 is already current once the adapter is set, so setCurrentItem(0) fires no
        // page-selected callback and the filter screen view has to be logged here. Moving to page
        // 1 is logged by the listener instead.
        if (isFilterPage) {
            NowAnalytics.getInstance().logScreenView(30, null);
        }
        getview().applyFilters.setOnClickListener(clickListener);
        getview().clearFilters.setOnClickListener(clickListener);
        getview().closeButton.setOnClickListener(clickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both the listing request and the filter model must be present, otherwise the caller
        // receives RESULT_CANCELED.
        if (getIntent().getExtras() == null || getIntent().getExtras().getParcelable("STYLE_FILTER_LIST_EXTRA") == null
                || getIntent().getExtras().getParcelable("STYLE_FILTER_EXTRA") == null) {
            setResult(RESULT_CANCELED);
            finish();
        }
        pagerAdapter = new FilterPagerAdapter(getSupportFragmentManager());
        super.onCreate(savedInstanceState);
    }

    /**
     * Page 0 is the filter page and page 1 is the sort page.
     */
    private void selectPage(boolean isFilter) {
        if (isFilter) {
            getview().mViewPager.setCurrentItem(0);
        } else {
            getview().mViewPager.setCurrentItem(1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the tabs on every resume and re-syncs the Apply button from the stored flag.
        setupTabs();
        setApplyEnabled(applyEnabled);
    }

    /**
     * Links the tab strip to the pager, then replaces both tab views with the custom layout
     * holding an icon selector and the adapter's page title. The work only runs when tab 0 exists,
     * that is, once the pager has an adapter.
     */
    private void setupTabs() {
        getview().mTabLayout.setupWithViewPager(getview().mViewPager, true);
        if (getview().mTabLayout.getTabAt(0) != null) {
            View customFilterTabTitle = getLayoutInflater().inflate(R.layout.filter_tab_custom_layout, getview().mTabLayout, false);
            ImageView imageTextView = (ImageView) customFilterTabTitle.findViewById(com.nnnow.arvind.R.id.icon);
            imageTextView.setImageResource(R.drawable.filter_tab_selector);
            TextView filterTextView = (TextView) customFilterTabTitle.findViewById(com.nnnow.arvind.R.id.text);
            filterTextView.setText(pagerAdapter.getPageTitle(0));

            View customSortTabTitle = getLayoutInflater().inflate(R.layout.filter_tab_custom_layout, getview().mTabLayout, false);
            ImageView imageSortTextView = (ImageView) customSortTabTitle.findViewById(com.nnnow.arvind.R.id.icon);
            imageSortTextView.setImageResource(R.drawable.sort_tab_selector);
            TextView sortTextView = (TextView) customSortTabTitle.findViewById(com.nnnow.arvind.R.id.text);
            sortTextView.setText(pagerAdapter.getPageTitle(1));

            getview().mTabLayout.getTabAt(0).setCustomView(customFilterTabTitle);
            getview().mTabLayout.getTabAt(1).setCustomView(customSortTabTitle);
            getview().mTabLayout.invalidate();
        }
    }

    /**
     * Compares each fragment's current state with its initial copy using equals, and enables Apply
     * when either one differs. A null current value counts as unchanged. For example, if only the
     * sort order changed, sortISSame is false and Apply becomes enabled.
     */
    public void updateApplyState() {

        boolean sortISSame = true;
        boolean filterISSame = true;
        if (((SortFragment) pagerAdapter.getItem(1)).sortItems != null) {
            sortISSame = ((SortFragment) pagerAdapter.getItem(1)).sortItems.equals(((SortFragment) pagerAdapter.getItem(1)).initialSortItems);
        }

        if (((FilterFragment2) pagerAdapter.getItem(0)).request != null) {
            filterISSame = ((FilterFragment2) pagerAdapter.getItem(0)).request.equals(((FilterFragment2) pagerAdapter.getItem(0)).requestBackup);
        }
        boolean isEnabled = !sortISSame || !filterISSame;
        getview().applyFilters.setEnabled(isEnabled);
        applyEnabled = isEnabled;
    }

    /**
     * Writes the selected sort code into the filter fragment's own request object, then returns it
     * under the same extra key that was used at launch.
     */
    private void returnFilterResult() {
        Intent intent = new Intent();
        StylesListRequest request = ((FilterFragment2) pagerAdapter.getItem(0)).request;
        request.setSortBy(((SortFragment) pagerAdapter.getItem(1)).getSelectedSortCode());
        intent.putExtra("STYLE_FILTER_LIST_EXTRA", request);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Does nothing while Clear is disabled. Apply is first enabled when the filter passed at
     * launch had any selection, because clearing would then change the listing. Both fragments are
     * reset, Clear is disabled, and updateApplyState finally recomputes Apply from the fragments
     * and overrides the earlier value. The progress overlay shown here is not hidden in this
     * method.
     */
    private void clearAllFilters() {
        if (!clearEnabled)
            return;
        showProgress(true);
        if (hasSelectedFilters()) {
            setApplyEnabled(true);
        } else {
            setApplyEnabled(false);
        }
        ((FilterFragment2) pagerAdapter.getItem(0)).clearAll();
        ((SortFragment) pagerAdapter.getItem(1)).resetSortItems();
        setClearEnabled(false);
        updateApplyState();
    }

    /**
     * Reads the launch-time filter model from the intent, not the fragments' edited state. Each
     * step ORs with the previous result, so a single selection anywhere in filterBy, the article
     * type, new arrivals or on sale makes the result true and it stays true.
     */
    private boolean hasSelectedFilters() {
        boolean isFilterApplied = false;
        Filter filter = (Filter) getIntent().getParcelableExtra("STYLE_FILTER_EXTRA");
        if (filter != null) {
            for (FilterCategory filterCategory : filter.getFilterBy()) {
                if (isFilterApplied || hasSelectedItems(filterCategory)) {
                    isFilterApplied = true;
                } else {
                    isFilterApplied = false;
                }
            }
            if (isFilterApplied || hasSelectedItems(filter.getArticleType())) {
                isFilterApplied = true;
            } else {
                isFilterApplied = false;
            }
        }
        if (isFilterApplied || filter.getNewArrivals().isSelected() || filter.getOnSale().isSelected()) {
            isFilterApplied = true;
        } else {
            isFilterApplied = false;
        }

        return isFilterApplied;
    }

    /**
     * Walks the category recursively. FilterItem entries count by their selected flag, and
     * PromotionFilterSubCategory entries count if any nested category has a selection. Other
     * subtypes, such as FilterNewArrivalsVO, are ignored, and a null category gives false.
     */
    private boolean hasSelectedItems(FilterCategory filterCategory) {
        boolean isSelected = false;

        if (filterCategory != null) {
            for (FilterSubCategoryBase subCategoryBase : filterCategory.getList()) {
                if (subCategoryBase instanceof FilterItem) {
                    if (isSelected || ((FilterItem) subCategoryBase).isSelected()) {
                        isSelected = true;
                    } else {
                        isSelected = false;
                    }
                } else if (subCategoryBase instanceof PromotionFilterSubCategory) {
                    for (FilterCategory category : ((PromotionFilterSubCategory) subCategoryBase).getFilters()) {
                        if (isSelected || hasSelectedItems(category)) {
                            isSelected = true;
                        } else
                            isSelected = false;
                    }
                }
            }
        }
        return isSelected;
    }

    /**
     * Close goes through the normal back handling. The apply event is logged even while Apply is
     * disabled, but a result is returned only when applyEnabled is true.
     */
    private void onButtonClick(View view) {
        switch (view.getId()) {

            case R.id.menu_close_button:
                onBackPressed();
                break;
            case R.id.apply_filter:
                AnalyticsTracker.logFirebaseEvent("filter", "apply", null, null);
                if (applyEnabled)
                    returnFilterResult();
                break;
            case R.id.clear_filter:
                AnalyticsTracker.logFirebaseEvent("filter", "clr_all", null, null);
                clearAllFilters();
                break;
            default:
                break;
        }
    }

    /**
     * GONE removes the overlay from layout entirely, not just from sight.
     */
    public void showProgress(boolean flag) {
        this.progressVisible = flag;
        if (flag)
            getview().filterProgress.setVisibility(View.VISIBLE);
        else
            getview().filterProgress.setVisibility(View.GONE);
    }


    /**
     * Sets the view and the flag together so the flag always matches the button.
     */
    public void setApplyEnabled(boolean enabled) {
        getview().applyFilters.setEnabled(enabled);
        this.applyEnabled = enabled;
    }

    /**
     * Sets the view and the flag together, and clearAllFilters relies on the flag.
     */
    public void setClearEnabled(boolean enabled) {
        getview().clearFilters.setEnabled(enabled);
        this.clearEnabled = enabled;
    }
}
