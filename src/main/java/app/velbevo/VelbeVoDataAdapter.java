/*
 * Binds one column's cells to text items inflated from a layout chosen by the caller, showing each
 * cell's value in upper case.
 */
package app.velbevo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.adapters.base.AILAdapter;

import java.util.List;

public class VelbeVoDataAdapter extends AILAdapter.RecyclerAdapter<VelbeVoDataAdapter.DataViewHolder, VelbeVoCell> {
    
    /**
     * Layout resource inflated for every cell; it must contain the text_view id, and a divider
     * view is looked up too.
     */
    final int layoutRes;

    public class DataViewHolder extends AILAdapter.ViewHolder {
        TextView textView;
        View divider;
        public DataViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.text_view);
            divider = itemView.findViewById(R.id.divider);
        }
    }

    public VelbeVoDataAdapter(Context context, List<VelbeVoCell> dataProvider, int layoutRes) {
        super(context);
        setDataprovider(dataProvider);
        this.layoutRes = layoutRes;
    }

    @Override
    protected DataViewHolder createView(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(layoutRes, parent, false);

        return new DataViewHolder(view);
    }

    @Override
    protected void updateView(DataViewHolder holder, VelbeVoCell data, int position) {
        // Requires a non-null cell value.
        holder.textView.setText(data.getValue().toUpperCase());
    }
}
