/*
 * Shows a single-choice list of sort options inside a FilterActivity host and reports the current
 * choice. onCreate reads the options from the host intent's "SORT_LIST" extra and keeps separate
 * copies as the starting state. onCreateView builds the list, and all its rows share one click
 * listener. A click selects exactly that row, refreshes the list and asks the host to update its
 * apply state; resetSortItems restores the starting copies, and getSelectedSortCode reports the
 * chosen code.
 */
package app.navigation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AnalyticsTracker;
import app.core.EventLogger;

import com.nnnow.arvind.R;
import com.zenroro.b2b.filter.FilterActivity;
import com.zenroro.b2b.model.listing.styles.SortItem;

import java.util.ArrayList;

public class SortFragment extends Fragment {

    private RecyclerView recyclerView;
    private SortAdapter adapter;
    /**
     * Replaced in onCreate by the intent's list, which is null when the extra is absent.
     */
    public ArrayList<SortItem> sortItems = new ArrayList<>();
    /**
     * Snapshot of the options as first received. It holds separate SortItem objects, so row clicks
     * never change it.
     */
    public ArrayList<SortItem> initialSortItems = new ArrayList<>();
    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The position comes from the tag set in onBindViewHolder.
            int position = (int) view.getTag();
            // Clicking the row that is already selected returns early, so no analytics event or
            // apply-state update fires.
            if (sortItems.get(position).isSelected()) {
                return;
            }
            // Leaves exactly the clicked row selected and logs only that row's code. For example,
            // with three items and a click on index 2, indexes 0 and 1 are cleared and index 2 is
            // set.
            for (int index = 0; index < sortItems.size(); index++) {
                SortItem item = sortItems.get(index);
                if (index != position) {
                    item.setSelected(false);
                } else {
                    AnalyticsTracker.logFirebaseEvent("sort", "sel", item.getCode(), null);
                    sortItems.get(index).setSelected(true);
                }
            }
            // Rebinding all rows redraws both the old and the new selection. The host is then cast
            // to FilterActivity, so this fragment needs that host.
            adapter.notifyDataSetChanged();
            System.out.println("sortItemList = " + sortItems);
            System.out.println("initialSortItemList = " + initialSortItems);
            ((FilterActivity) getActivity()).updateApplyState();
        }
    };

    public void resetSortItems() {
        // Builds fresh copies from initialSortItems so the snapshot stays intact for later resets.
        // An exception, for example from a null adapter before the view exists, is only printed.
        try {
            sortItems.clear();
            for (SortItem item : initialSortItems) {
                sortItems.add(new SortItem(item.getCode(), item.isSelected()));
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the list is null or empty or nothing is selected; otherwise it returns the
     * code of the first selected item.
     */
    public String getSelectedSortCode() {
        if (sortItems == null || sortItems.size() == 0) {
            return null;
        } else {
            for (int counter = 0; counter < sortItems.size(); counter++) {
                if (sortItems.get(counter).isSelected()) {
                    return sortItems.get(counter).getCode();
                }
            }
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // If the extra is missing, this assigns null and the loop below throws. The exception
            // is only logged, so the fragment continues with no options.
            sortItems = getActivity().getIntent().getParcelableArrayListExtra("SORT_LIST");
            for (SortItem item : sortItems) {
                // Copies code and selection into new objects so that initialSortItems shares no
                // objects with sortItems.
                initialSortItems.add(new SortItem(item.getCode(), item.isSelected()));
            }

        } catch (Exception e) {
            EventLogger.logInfo("SortFragment", "exception on create, get sortlist from activity");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sort, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.sort_subcategory_recycler);
        // The adapter reads sortItems directly, so the list only shows changes to it after
        // notifyDataSetChanged.
        adapter = new SortAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,
                false));
        recyclerView.setAdapter(adapter);
        return view;
    }

    private class SortAdapter extends RecyclerView.Adapter<SortAdapter.SortViewHolder> {
        private Context context;

        public SortAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(SortViewHolder holder, int position) {
            holder.label.setSelected(sortItems.get(position).isSelected());
            // The label is the code with its first character upper-cased and underscores turned
            // into spaces; for example, "price_low" becomes "Price low". The code must be
            // non-empty for charAt(0).
            holder.label.setText(Character.toUpperCase(sortItems.get(position).getCode().charAt(0)) +
                    sortItems.get(position).getCode().replace("_", " ").substring(1));
            // The tag carries the bound position for the shared click listener.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(itemClickListener);
        }

        @Override
        public SortViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SortViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_sort,
                    parent, false));
        }

        @Override
        public int getItemCount() {
            // Reports zero rows when onCreate left the list null.
            return (sortItems != null) ? sortItems.size() : 0;
        }

        public class SortViewHolder extends RecyclerView.ViewHolder {

            public TextView label;

            public SortViewHolder(View view) {
                super(view);
                this.label = (TextView) view.findViewById(R.id.sortText);
            }
        }
    }
}
