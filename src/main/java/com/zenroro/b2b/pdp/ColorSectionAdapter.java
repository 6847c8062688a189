/*
 * Builds a recycler list where each row shows one color section, made of a title and a nested list
 * of colors. Each row inflates the color selection layout into a ColorViewHolder, which owns a
 * ColorsAdapter attached to the row's color list. updateView hands each section to its holder,
 * which sets the title text and visibility and replaces the nested adapter's data. The image tag
 * given to the constructor is passed to every nested ColorsAdapter.
 */
package com.zenroro.b2b.pdp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.pdp.styleshippingdetails.ColorSectionVoTransform;
import com.zenroro.b2b.pdp.styleshippingdetails.ColorsAdapter;
import com.zenroro.b2b.plp.PLPAdapter;

import details.ColorSelectionBinding;

public class ColorSectionAdapter extends AILAdapter.RecyclerAdapter<PLPAdapter.BaseProductHolder, ColorSectionVoTransform> {
    /**
     * Set once at construction and handed to each row's nested ColorsAdapter.
     */
    protected final String imageTag;

    public ColorSectionAdapter(Context context, String imageTag) {
        super(context);
        this.imageTag = imageTag;
    }

    @Override
    protected PLPAdapter.BaseProductHolder createView(ViewGroup itemGroup, int viewType) {
        final LayoutInflater factory = getLayoutInflater();
        // Every view type gets the same layout, because viewType is not consulted.
        return new ColorViewHolder(factory.inflate(R.layout.color_selection_dialog_layout, itemGroup, false), imageTag);
    }

    @Override
    protected void updateView(PLPAdapter.BaseProductHolder viewHolder, ColorSectionVoTransform dataProvider, int position) {
        viewHolder.update(dataProvider);

    }


    private static final class ColorViewHolder extends PLPAdapter.BaseProductHolder<ColorSectionVoTransform> {

        private final ColorSelectionBinding binding;
        private final ColorsAdapter colorsAdapter;

        public ColorViewHolder(final View view, String imageTag) {
            super(view);
            binding = new ColorSelectionBinding(view);
            // One nested adapter is created per holder and kept when the holder is rebound, so
            // update only swaps its data instead of building a new adapter for each bind.
            colorsAdapter = new ColorsAdapter(view.getContext(), imageTag);
            binding.colorList.setAdapter(colorsAdapter);
        }

        @Override
        public void update(ColorSectionVoTransform data) {
            binding.colorText.setText(data.getTitle());
            // titleVisibility goes straight to setVisibility, so it must hold a View visibility
            // constant such as View.GONE.
            binding.colorText.setVisibility(data.titleVisibility);
            colorsAdapter.setDataprovider(data.getColors());
        }
    }

}
