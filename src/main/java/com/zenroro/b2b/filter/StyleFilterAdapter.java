/*
 * Shows one filter category as an expandable list of checkboxes, one row per entry of the
 * category's list. A plain FilterItem entry is a leaf group with no children; a
 * PromotionFilterSubCategory entry is a group whose children come from the list of its first
 * nested filter category. Each checkbox click first flips the selection flag on the model object
 * and then forwards the view to the shared click listener. The listener can read a PromotionFilter
 * from the view's default tag and the group position from the tag keyed by the checkbox id.
 */
package com.zenroro.b2b.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import app.core.EventLogger;

import com.nnnow.arvind.R;
import com.zenroro.b2b.model.listing.styles.FilterCategory;
import com.zenroro.b2b.model.listing.styles.FilterItem;
import com.zenroro.b2b.model.listing.styles.FilterSubCategoryBase;
import com.zenroro.b2b.model.listing.styles.PromotionFilterSubCategory;
import com.zenroro.b2b.model.request.PromotionFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class StyleFilterAdapter extends BaseExpandableListAdapter {

    protected Context context;

    /**
     * Source of every group and child; rows read and change its selection flags in place, so the
     * caller sees the same state.
     */
    protected FilterCategory category;

    /**
     * Called after each selection change, so it always sees the updated model.
     */
    protected View.OnClickListener clickListener;

    public StyleFilterAdapter(Context context, FilterCategory category, View.OnClickListener clickListener) {
        this.context = context;
        this.category = category;
        this.clickListener = clickListener;
    }

    /**
     * Unselects every FilterItem and PromotionFilterSubCategory directly inside each given
     * category. It goes one level deep and does not descend into a PromotionFilterSubCategory's
     * own filters; entries of any other subtype are left as they are.
     */
    private void clearSelections(List<FilterCategory> filters) {
        for (Iterator iterator = filters.iterator(); iterator.hasNext(); ) {

            FilterCategory category = (FilterCategory) iterator.next();
            List<FilterSubCategoryBase> list = category.getList();
            for (Iterator<FilterSubCategoryBase> iterator2 = list.iterator(); iterator2.hasNext(); ) {
                FilterSubCategoryBase filter = (FilterSubCategoryBase) iterator2.next();
                if (filter instanceof FilterItem) {
                    ((FilterItem) filter).setSelected(false);
                } else if (filter instanceof PromotionFilterSubCategory) {
                    ((PromotionFilterSubCategory) filter).setSelected(false);
                }
            }
        }

    }

    @Override
    public FilterSubCategoryBase getGroup(int i) {

        return this.category.getList().get(i);

    }

    @Override
    public Object getChild(int i, int i1) {
        // Leaf groups have no children; getChildrenCount returns 0 for them, so the list does not
        // normally ask for their children.
        if (getGroup(i) instanceof FilterItem) {
            return null;
        }
        // Children are read only from the first nested category; any later categories in
        // getFilters are not shown.
        return ((PromotionFilterSubCategory) getGroup(i)).getFilters().get(0).getList().get(i1);
    }

    @Override
    public long getChildId(int i, int i1) {
        // Packs both positions into one id, e.g. group 2, child 5 gives 205.
        return i * 100 + i1;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {

        // A new row is inflated on every call, and the passed-in view is replaced.
        view = LayoutInflater.from(this.context).inflate(R.layout.adapter_style_filter_tile, parent, false);

        CheckBox categoryCheckBox = (CheckBox) view.findViewById(R.id.checkbox);
        PromotionFilter pFilter = new PromotionFilter();
        final PromotionFilterSubCategory groupCategory = ((PromotionFilterSubCategory) getGroup(groupPosition));
        // The tag's value is always the parent group's value, whichever kind of child this row
        // shows.
        pFilter.setValue(groupCategory.getValue());

        // A child can be either a FilterItem or a nested PromotionFilterSubCategory, and the two
        // branches below handle each.
        boolean val = getChild(groupPosition, childPosition) instanceof FilterItem;
        final Object child = getChild(groupPosition, childPosition);

        if (val) {
            final FilterItem item = (FilterItem) child;
            categoryCheckBox.setText(item.getDisplayName() + "  (" + item.getCount() + ")");
            pFilter.setValue(groupCategory.getValue());
            HashMap<String, List<PromotionFilter>> map = new HashMap<String, List<PromotionFilter>>();
            List<PromotionFilter> list = new ArrayList<PromotionFilter>();
            list.add(new PromotionFilter(item.getValue()));
            // Keys the child's value under the first nested category's filter type. For example, a
            // child with value "red" under type "color" gives the map {color: [red]}.
            map.put(groupCategory.getFilters().get(0).getFilterType(), list);
            pFilter.setFilters(map);

            categoryCheckBox.setChecked(item.isSelected());

            categoryCheckBox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Selecting a child also marks its group selected, so the group stays expanded
                    // on the next bind; unselecting a child leaves the group selected.
                    if (item.isSelected()) {
                        item.setSelected(false);
                    } else {
                        item.setSelected(true);
                        ((PromotionFilterSubCategory) getGroup(groupPosition)).setSelected(true);
                    }

                    clickListener.onClick(v);
                }
            });
        } else {
            final PromotionFilterSubCategory subCategory = (PromotionFilterSubCategory) child;
            categoryCheckBox.setText(subCategory.getDisplayName() + "  (" + subCategory.getCount() + ")");
            pFilter.setValue(groupCategory.getValue());
            HashMap<String, List<PromotionFilter>> map = new HashMap<String, List<PromotionFilter>>();
            List<PromotionFilter> list = new ArrayList<PromotionFilter>();
            list.add(new PromotionFilter(subCategory.getValue()));
            map.put(groupCategory.getFilters().get(0).getFilterType(), list);
            pFilter.setFilters(map);

            categoryCheckBox.setChecked(subCategory.isSelected());

            categoryCheckBox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (subCategory.isSelected()) {
                        subCategory.setSelected(false);
                    } else {
                        subCategory.setSelected(true);
                        groupCategory.setSelected(true);
                    }

                    clickListener.onClick(v);
                }
            });
        }

        // Indents the child checkbox on the left and gives it vertical padding; the right padding
        // is 0.
        categoryCheckBox.setPadding((int) context.getResources().getDimension(R.dimen.filter_level_left_padding), (int) context.getResources().getDimension(R.dimen.filter_level_vertical_padding), 0, (int) context.getResources().getDimension(R.dimen.filter_level_vertical_padding));

        // Both tags are read back from the clicked view by the shared listener, which gets only
        // the view.
        categoryCheckBox.setTag(pFilter);
        categoryCheckBox.setTag(R.id.checkbox, groupPosition);
        return view;
    }

    @Override
    public int getChildrenCount(int i) {
        // Leaf groups report no children and log nothing.
        if (getGroup(i) instanceof FilterItem) {
            return 0;
        }
        EventLogger.logDebug(getClass().getSimpleName(), "child count " + ((PromotionFilterSubCategory) getGroup(i)).getFilters().get(0).getList().size());
        return ((PromotionFilterSubCategory) getGroup(i)).getFilters().get(0).getList().size();
    }

    @Override
    public int getGroupCount() {
        // A missing category or list shows an empty list instead of throwing.
        if (category == null || category.getList() == null) {
            return 0;
        }
        return category.getList().size();
    }

    @Override
    public long getGroupId(int i) {
        // Uses the position itself as the id; hasStableIds claims these ids are stable.
        return i;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {

        view = LayoutInflater.from(this.context).inflate(R.layout.adapter_style_filter_tile, parent, false);

        CheckBox categoryCheckBox = (CheckBox) view.findViewById(R.id.checkbox);
        PromotionFilter pFilter = new PromotionFilter();
        if (getGroup(groupPosition) instanceof FilterItem) {
            final FilterItem item = (FilterItem) getGroup(groupPosition);
            categoryCheckBox.setText(item.getDisplayName() + " (" + item.getCount() + ")");
            // For a leaf group the tag carries the item's own value and no filters map.
            pFilter.setValue(item.getValue());
            categoryCheckBox.setChecked(item.isSelected());

            categoryCheckBox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    item.setSelected(!item.isSelected());
                    clickListener.onClick(v);
                }
            });
        } else {
            final PromotionFilterSubCategory subCategory = (PromotionFilterSubCategory) getGroup(groupPosition);
            categoryCheckBox.setText(subCategory.getDisplayName() + " (" + subCategory.getCount() + ")");
            pFilter.setValue(subCategory.getValue());
            // Binding a selected promotion group expands it, which assumes the parent is an
            // ExpandableListView.
            if (subCategory.isSelected()) {
                ((ExpandableListView) parent).expandGroup(groupPosition);
            }
            categoryCheckBox.setChecked(subCategory.isSelected());

            categoryCheckBox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Unselecting a promotion group first clears every selection inside its nested
                    // filters, so no child stays checked under an unselected group. Selecting it
                    // does not change its children.
                    if (subCategory.isSelected()) {
                        clearSelections(subCategory.getFilters());
                        subCategory.setSelected(false);
                    } else {
                        subCategory.setSelected(true);
                    }
                    clickListener.onClick(v);
                }
            });
        }

        categoryCheckBox.setTag(pFilter);
        categoryCheckBox.setTag(R.id.checkbox, groupPosition);
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

}
