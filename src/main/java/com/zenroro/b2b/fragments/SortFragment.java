/*
 * Shows the sort options that the host activity passes in, as a single-choice list, and reports
 * the chosen option. In onCreate it reads the list from the activity's intent and keeps a separate
 * copy of the starting state. Taps change the live list in place, refresh the view and enable the
 * host FilterActivity's apply button. getSelectedItem reads the current choice, and clearSort
 * restores the list from the starting copy.
 */
package com.zenroro.b2b.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.filter.FilterActivity;
import com.zenroro.b2b.model.listing.styles.SortItem;
import com.zenroro.b2b.utils.AnalyticsUtils;
import com.zenroro.b2b.utils.AppLogger;

import java.util.ArrayList;

public class SortFragment extends Fragment {

    private RecyclerView mSortRecyclerView;
    private SortRecyclerAdapter mSortRecyclerAdapter;
    /**
     * Live list that the adapter displays and taps change; it becomes null if the activity intent
     * has no "SORT_LIST" extra.
     */
    public ArrayList<SortItem> sortItemList = new ArrayList<>();
    /**
     * Snapshot of the initial code and selection of each item, kept as separate objects so that
     * taps on the live list never alter it.
     */
    public ArrayList<SortItem> initialSortItemList = new ArrayList<>();

    public SortFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // If the extra is missing, the list comes back null and the loop below throws; the
            // catch logs it, and the adapter then reports zero items.
            sortItemList = getActivity().getIntent().getParcelableArrayListExtra("SORT_LIST");
            for (SortItem sortItem : sortItemList) {
                // Copies only the code and selected flag into new SortItem objects, so the
                // snapshot does not share objects with the live list.
                initialSortItemList.add(new SortItem(sortItem.getCode(), sortItem.isSelected()));
            }
        } catch (Exception e) {
            AppLogger.error("SortFragment", "exception on create, get sortlist from activity");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_sort, container, false);
        mSortRecyclerView = (RecyclerView) root.findViewById(R.id.sort_subcategory_recycler);

        mSortRecyclerAdapter = new SortRecyclerAdapter(getActivity());
        mSortRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mSortRecyclerView.setAdapter(mSortRecyclerAdapter);
        return root;
    }

    private class SortRecyclerAdapter extends RecyclerView.Adapter<SortRecyclerAdapter.ViewHolder> {

        private Context mContext;

        public SortRecyclerAdapter(Context context) {
            mContext = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_sort, parent, false));
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.textView.setSelected(sortItemList.get(position).isSelected());
            // Builds the label by upper-casing the first character and replacing underscores with
            // spaces in the rest; for example, "price_low" becomes "P" + "rice low", which is
            // "Price low". An empty code would throw at charAt(0).
            holder.textView.setText(Character.toUpperCase(sortItemList.get(position).getCode().charAt(0)) + sortItemList.get(position).getCode().replace("_", " ").substring(1));
            // Stores the position as the row's tag so the one shared click listener knows which
            // item was tapped.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(sortListener);
        }

        @Override
        public int getItemCount() {
            // A null list, for example when the intent had no sort extra, shows as an empty list.
            if (sortItemList != null) {
                return sortItemList.size();
            } else {
                return 0;
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView textView;

            public ViewHolder(View itemView) {
                super(itemView);
                textView = (TextView) itemView.findViewById(R.id.sortText);
            }
        }
    }

    /**
     * Single-selection handler: tapping the already selected item does nothing, and the apply
     * button is left as it was.
     */
    View.OnClickListener sortListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int position = (int) view.getTag();
            if (sortItemList.get(position).isSelected())
                return;
            // Clears every other item and selects the tapped one; for example, with [a selected,
            // b, c] a tap on index 2 leaves only c selected. An analytics event is logged only for
            // the newly chosen code.
            for (int i = 0; i < sortItemList.size(); i++) {
                if (i != position) {
                    sortItemList.get(i).setSelected(false);
                } else {
                    AnalyticsUtils.logGAEvent("sort", "sel", sortItemList.get(i).getCode(), null);
                    sortItemList.get(i).setSelected(true);
                }
            }

            // Redraws all rows to show the new selection, then enables apply on the host; the cast
            // requires the host to be a FilterActivity.
            mSortRecyclerAdapter.notifyDataSetChanged();
            System.out.println("sortItemList = " + sortItemList);
            System.out.println("initialSortItemList = " + initialSortItemList);
            ((FilterActivity) getActivity()).enableApplyButton();
        }
    };

    /**
     * Returns the code of the first selected item, or null when the list is null or empty, or when
     * nothing is selected.
     */
    public String getSelectedItem() {
        if (sortItemList != null && sortItemList.size() != 0) {
            for (int i = 0; i < sortItemList.size(); i++) {
                if (sortItemList.get(i).isSelected()) {
                    return sortItemList.get(i).getCode();
                }
            }
        }
        return null;
    }

    /**
     * Rebuilds the live list from fresh copies of the snapshot, so later taps still leave the
     * snapshot unchanged.
     */
    public void clearSort() {
        try {
            sortItemList.clear();
            for (SortItem sortItem : initialSortItemList) {
                sortItemList.add(new SortItem(sortItem.getCode(), sortItem.isSelected()));
            }
            // Refreshes the view; if it runs before onCreateView has created the adapter, the
            // exception is caught after the list has already been restored.
            mSortRecyclerAdapter.notifyDataSetChanged();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
