/*
 * An adapter for one column of fit-guide cells. It inflates whatever layout id it is given, so the
 * same class serves both the size list and the data columns. Each cell shows its value
 * upper-cased.
 */
package com.zenroro.b2b.pdp.velbevo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;

import java.util.List;

public class VelbeVoColumnAdapter extends AILAdapter.RecyclerAdapter<VelbeVoColumnAdapter.ViewHolder, VelbeVoCellVO> {


    /**
     * The layout resource inflated for every cell, fixed at construction.
     */
    final int layout;

    public VelbeVoColumnAdapter(Context context, List<VelbeVoCellVO> dataprovider, int layout) {
        super(context);
        setDataprovider(dataprovider);
        this.layout = layout;
    }

    @Override
    protected ViewHolder createView(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(getLayoutInflater().inflate(layout, parent,false));
        return holder;
    }

    @Override
    protected void updateView(ViewHolder holder, VelbeVoCellVO data, int position) {
        // toUpperCase uses the default locale, and a null value would throw here.
        holder.textView.setText(data.getValue().toUpperCase());
    }

    public class ViewHolder extends AILAdapter.ViewHolder {
        
        TextView textView;
        
        View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.text_view);
            divider = itemView.findViewById(R.id.divider);
        }
    }
}
