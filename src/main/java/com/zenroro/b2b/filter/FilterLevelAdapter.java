/*
 * Shows a two-level filter tree as checkbox rows in an expandable list. Entries of the root
 * category's list are groups: a FilterItem group has no children, while a
 * PromotionFilterSubCategory group shows the list of its first nested FilterCategory as children.
 * Every row binds its checkbox to the model's selected flag, and a click changes model state in
 * place and then forwards the click to the shared listener. Each checkbox carries a
 * PromotionFilter as its plain tag and the group position under R.id.checkbox, so the listener can
 * tell which filter and group were toggled.
 */
package com.zenroro.b2b.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.model.listing.styles.FilterCategory;
import com.zenroro.b2b.model.listing.styles.FilterItem;
import com.zenroro.b2b.model.listing.styles.FilterSubCategoryBase;
import com.zenroro.b2b.model.listing.styles.PromotionFilterSubCategory;
import com.zenroro.b2b.model.request.PromotionFilter;
import com.zenroro.b2b.utils.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FilterLevelAdapter extends BaseExpandableListAdapter {

    protected Context mContext;
    /**
     * Root whose list supplies the groups; the model objects in it are changed in place by the
     * click handlers.
     */
    protected FilterCategory mFilterCategory;
    /**
     * Called after every model change made by a row click, with the clicked checkbox as the view.
     */
    protected View.OnClickListener mOnClickListener;


    public FilterLevelAdapter(Context context, FilterCategory filterCategory, View.OnClickListener onClickListener) {
        mContext = context;
        mFilterCategory = filterCategory;
        mOnClickListener = onClickListener;
    }

    @Override
    public int getGroupCount() {
        // A null category or a null list yields zero groups instead of failing.
        return mFilterCategory != null && mFilterCategory.getList() != null ? mFilterCategory.getList().size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // FilterItem groups are leaves and never expand.
        if (getGroup(groupPosition) instanceof FilterItem) {
            return 0;
        }

        // Any other group is cast to PromotionFilterSubCategory, and only its first nested
        // category counts; get(0) throws if it has no nested categories.
        AppLogger.debug(this.getClass().getSimpleName(), "child count " + ((FilterCategory) ((PromotionFilterSubCategory) getGroup(groupPosition)).getFilters().get(0)).getList().size());
        return ((FilterCategory) ((PromotionFilterSubCategory) getGroup(groupPosition)).getFilters().get(0)).getList().size();
    }

    @Override
    public FilterSubCategoryBase getGroup(int groupPosition) {
        // There is no bounds check, so positions must stay below getGroupCount.
        return mFilterCategory.getList().get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (getGroup(groupPosition) instanceof FilterItem) {
            return null;
        }

        return ((FilterCategory) ((PromotionFilterSubCategory) getGroup(groupPosition)).getFilters().get(0)).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Encodes both positions in one id; for example, group 2, child 5 gives 205. Ids stay
        // distinct only while every group has fewer than 100 children.
        return (groupPosition * 100) + childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids depend only on positions, so they stay stable for as long as the list order is
        // unchanged.
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The recycled view is ignored, and a new tile is inflated on every bind.
        View rowView = inflater.inflate(R.layout.adapter_style_filter_tile, parent, false);
        final CheckBox checkBox = (CheckBox) rowView.findViewById(R.id.checkbox);

        // The tag object carries the group's value, so a click on a group row reports just that
        // value.
        PromotionFilter filter = new PromotionFilter();

        if (getGroup(groupPosition) instanceof FilterItem) {
            final FilterItem group = (FilterItem) getGroup(groupPosition);
            checkBox.setText(group.getDisplayName() + " (" + group.getCount() + ")");
            filter.setValue(group.getValue());
            checkBox.setChecked(group.isSelected());
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles the leaf's flag before notifying, so the listener sees the new
                    // state.
                    group.setSelected(!group.isSelected());
                    mOnClickListener.onClick(view);
                }
            });
        } else {
            final PromotionFilterSubCategory group = (PromotionFilterSubCategory) getGroup(groupPosition);
            checkBox.setText(group.getDisplayName() + " (" + group.getCount() + ")");
            filter.setValue(group.getValue());

            // Binding a selected sub-category expands it, so its children show; the parent is
            // assumed to be an ExpandableListView.
            if(group.isSelected()) {
                ((ExpandableListView) parent).expandGroup(groupPosition);
            }

            checkBox.setChecked(group.isSelected());
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deselecting a group also clears the children in every nested category, not
                    // only the first one; selecting a group leaves its children unchanged.
                    if (group.isSelected()) {
                        unselectChildren(group.getFilters());
                        group.setSelected(false);
                    } else {
                        group.setSelected(true);
                    }
                    mOnClickListener.onClick(view);
                }
            });
        }
        checkBox.setTag(filter);
        // Only the group position is stored, under the checkbox id as key.
        checkBox.setTag(R.id.checkbox, groupPosition);
        return rowView;
    }

    /**
     * Clears selection exactly one level down; entries nested deeper keep their flags.
     */
    private void unselectChildren(List<FilterCategory> filters) {
        for (FilterCategory filterCategory : filters) {
            for (FilterSubCategoryBase base : filterCategory.getList()) {
                if (base instanceof FilterItem) {
                    ((FilterItem)base).setSelected(false);
                } else if (base instanceof PromotionFilterSubCategory) {
                    ((PromotionFilterSubCategory)base).setSelected(false);
                }
            }
        }
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View rowView = inflater.inflate(R.layout.adapter_style_filter_tile, parent, false);
        final CheckBox checkBox = (CheckBox) rowView.findViewById(R.id.checkbox);

        final PromotionFilter filter = new PromotionFilter();
        // Child rows exist only under PromotionFilterSubCategory groups, because FilterItem groups
        // report zero children.
        final PromotionFilterSubCategory group = (PromotionFilterSubCategory) getGroup(groupPosition);
        filter.setValue(group.getValue());

        if (getChild(groupPosition, childPosition) instanceof FilterItem) {
            final FilterItem child = (FilterItem) getChild(groupPosition, childPosition);
            checkBox.setText(child.getDisplayName() + "  (" + child.getCount() + ")");
            filter.setValue(group.getValue());

            // Builds a one-entry map from the first nested category's filter type to the child's
            // value. For example, group value A, type brand and child X give value A with filters
            // {brand: [X]}.
            HashMap<String,  List<PromotionFilter>> filterMap = new HashMap<>();
            List<PromotionFilter> filterList = new ArrayList<>();
            PromotionFilter filter2 = new PromotionFilter(child.getValue());
            filterList.add(filter2);
            filterMap.put(group.getFilters().get(0).getFilterType(), filterList);
            filter.setFilters(filterMap);

            checkBox.setChecked(child.isSelected());
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Selecting a child also selects its parent group, while deselecting it leaves
                    // the group selected.
                    if (child.isSelected()) {
                        child.setSelected(false);
                    } else {
                        child.setSelected(true);
                        ((PromotionFilterSubCategory) getGroup(groupPosition)).setSelected(true);
                    }
                    mOnClickListener.onClick(view);
                }
            });
        } else {
            // Any child that is not a FilterItem is assumed to be a PromotionFilterSubCategory; it
            // gets the same tag shape as a leaf child.
            final PromotionFilterSubCategory child = (PromotionFilterSubCategory) getChild(groupPosition, childPosition);
            checkBox.setText(child.getDisplayName() + "  (" + child.getCount() + ")");
            filter.setValue(group.getValue());

            HashMap<String,  List<PromotionFilter>> filterMap = new HashMap<>();
            List<PromotionFilter> filterList = new ArrayList<>();
            PromotionFilter filter2 = new PromotionFilter(child.getValue());
            filterList.add(filter2);
            filterMap.put(group.getFilters().get(0).getFilterType(), filterList);
            filter.setFilters(filterMap);

            checkBox.setChecked(child.isSelected());
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (child.isSelected()) {
                        child.setSelected(false);
                    } else {
                        child.setSelected(true);
                        group.setSelected(true);
                    }
                    mOnClickListener.onClick(view);
                }
            });
        }

        // The left padding indents child rows under their group, and the right padding is set to
        // zero.
        checkBox.setPadding((int) mContext.getResources().getDimension(R.dimen.filter_level_left_padding), (int) mContext.getResources().getDimension(R.dimen.filter_level_vertical_padding), 0, (int) mContext.getResources().getDimension(R.dimen.filter_level_vertical_padding));
        checkBox.setTag(filter);
        // The child position is not stored, so the listener sees only which group the child
        // belongs to.
        checkBox.setTag(R.id.checkbox, groupPosition);
        return rowView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as selectable, but selection itself is driven by the checkbox click
        // handlers.
        return true;
    }
}
