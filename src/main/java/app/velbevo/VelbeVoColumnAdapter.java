/*
 * Shows a grid as a horizontal set of columns. Each outer item is one list of cells, bound to its
 * own vertical RecyclerView backed by a VelbeVoDataAdapter. Columns have stable ids equal to their
 * position, and each bind replays a slide-in animation on the column.
 */
package app.velbevo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.adapters.base.AILAdapter;

import java.util.List;

public class VelbeVoColumnAdapter extends AILAdapter.RecyclerAdapter<VelbeVoColumnAdapter.ColumnViewHolder, List<VelbeVoCell>> {

    private LinearLayoutManager layoutManager;
	
    public class ColumnViewHolder extends AILAdapter.ViewHolder {
        RecyclerView recyclerView;

        public ColumnViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
            // Turns off nested scrolling for the inner column list.
            recyclerView.setNestedScrollingEnabled(false);
        }
    }

    /**
     * The id is the position, so ids stay stable only while columns are not inserted, removed or
     * reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public VelbeVoColumnAdapter( Context context, List<List<VelbeVoCell>> dataProvider) {
        super(context);
        setHasStableIds(true);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        setDataprovider(dataProvider);
    }

    @Override
    protected ColumnViewHolder createView(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.fit_guide_column, parent, false);
        ColumnViewHolder holder = new ColumnViewHolder(view);
        // Each holder gets its own layout manager, because a LayoutManager can be attached to only
        // one RecyclerView.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        return holder;
    }

    @Override
    protected void updateView(ColumnViewHolder holder, List<VelbeVoCell> data, int position) {
        // Each bind creates a new inner adapter, replacing whatever column the recycled holder
        // showed before.
        holder.recyclerView.setAdapter(new VelbeVoDataAdapter(getContext(), data, R.layout.fit_guide_data_cell));
        holder.recyclerView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in ));
    }
}
