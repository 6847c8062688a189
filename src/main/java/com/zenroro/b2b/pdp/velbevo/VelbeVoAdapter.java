/*
 * The outer adapter for the fit-guide grid. Each item is one column of cells, drawn by a nested
 * vertical RecyclerView. Each bind creates a new VelbeVoColumnAdapter for that column and plays a
 * slide-in animation. Item ids are simply positions.
 */
package com.zenroro.b2b.pdp.velbevo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;

import java.util.List;

public class VelbeVoAdapter extends AILAdapter.RecyclerAdapter<VelbeVoAdapter.ViewHolder, List<VelbeVoCellVO>> {

    private LinearLayoutManager mLayoutManager;

    public VelbeVoAdapter(Context context, List<List<VelbeVoCellVO>> dataprovider) {
        super(context);
        // Because getItemId returns the position, an item's id follows its place in the list, not
        // its content.
        setHasStableIds(true);
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        setDataprovider(dataprovider);
    }

    @Override
    protected ViewHolder createView(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(getLayoutInflater().inflate(R.layout.fit_guide_column, parent,false));
        // Each holder's inner list gets its own layout manager, because a RecyclerView cannot
        // share one with another list.
        holder.listView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL, false));
        return holder;
    }

    @Override
    protected void updateView(ViewHolder holder, List<VelbeVoCellVO> data, int position) {
        // A fresh column adapter on every bind means a recycled holder always shows the column now
        // at this position. The animation replays whenever a column is bound again, for example
        // when it scrolls back into view.
        final VelbeVoColumnAdapter adapter = new VelbeVoColumnAdapter(getContext(), data, R.layout.fit_guide_data_cell);
        holder.listView.setAdapter(adapter);
        final Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in);
        holder.listView.startAnimation(animation);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    public class ViewHolder extends AILAdapter.ViewHolder {



        RecyclerView listView;

        public ViewHolder(View itemView) {
            super(itemView);

            listView =  (RecyclerView) itemView.findViewById(R.id.recycler_view);
            // With nested scrolling off, the column list does not take scroll gestures from its
            // parent.
            listView.setNestedScrollingEnabled(false);
        }
    }
}
