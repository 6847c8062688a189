/*
 * RecyclerView adapter that renders product color swatches, one ColorHolder per ColorVOTransform.
 * Each bind tints the tile background and a ring drawable with the model's color, scales the tile
 * according to status and loads the swatch image into a circular view. A tap on a tile whose
 * status is 4 dispatches a COLOR_CLICKED_EVENT through the app dispatcher, carrying the style id
 * and the color model.
 */
package com.zenroro.b2b.pdp.styleshippingdetails;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenroro.b2b.utils.ImageRepository;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.plp.PLPAdapter;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class ColorsAdapter extends AILAdapter.RecyclerAdapter<ColorsAdapter.ColorHolder, ColorVOTransform> {

    protected final String source;


    public ColorsAdapter(final Context context, final String source) {
        super(context);
        this.source = source;
    }

    @Override
    protected ColorHolder createView(final ViewGroup parent, final int viewType) {
        return new ColorHolder(getLayoutInflater().inflate(R.layout.pdp_color_tile, parent, false), source);
    }

    @Override
    protected void updateView(final ColorHolder holder, final ColorVOTransform model, final int position) {
        holder.update(model);
    }

    static final class ColorHolder extends PLPAdapter.BaseProductHolder<ColorVOTransform> {

        @BindView(R.id.color_item)
        AppCompatImageView colorItem;
        @BindView(R.id.swatch_image)
        AppCompatImageView swatchImage;
        protected final String source;
        ColorVOTransform color;
        /**
         * One event and one bundle are built per holder and reused on every click, so each
         * dispatch overwrites the TYPE and DATA keys left by the previous one.
         */
        final CoreEvent clickEvent = new CoreEvent("COLOR_CLICKED_EVENT", new Bundle());
        final GradientDrawable swatchDrawable;

        public ColorHolder(final View view, String source) {
            super(view);
            this.source = source;
            ButterKnife.bind(this, view);
            // The ring drawable is created once per holder and recolored on every update; it is
            // passed to the image loader together with the image string.
            swatchDrawable = new GradientDrawable();
            swatchDrawable.setShape(GradientDrawable.RING);
            swatchDrawable.setStroke(1, 0x80999999);
        }

        @Override
        public void update(final ColorVOTransform model) {
            this.color = model;
            // mutate gives this view its own drawable state, so setting the color here does not
            // tint other tiles that share the same background resource.
            GradientDrawable drawable = (GradientDrawable) colorItem.getBackground().mutate();
            drawable.setColor(model.getColorCode());
            drawable.setStroke(1, 0x80999999);
            // Only statuses 4 and 3 change the scale, and any other status leaves the scale the
            // recycled view last had. Status 4 animates back to 1.0, and status 3 grows the tile
            // to 1.4x with an overshoot.
            if (model.getStatus() == 4) {
                itemView.animate().scaleX(1.0f).scaleY(1.0f);
            } else if (model.getStatus() == 3) {
                itemView.animate().setInterpolator(new OvershootInterpolator()).scaleX(1.4f).scaleY(1.4f);
            }
            swatchDrawable.setColor(model.getColorCode());
            swatchImage.setVisibility(model.swatchImageVisibility);
            ImageRepository.loadCircularColorImage(itemView.getContext(), swatchDrawable, model.getColorImage(), swatchImage);
        }

        @OnClick
        void onClick() {
            // Taps are ignored unless status is 4, so for example a status-3 enlarged tile sends
            // no event.
            if (color.getStatus() == 4) {
                clickEvent.getmExtra().putString("TYPE", color.getStyleId());
                clickEvent.getmExtra().putParcelable("DATA", color);
                APPNucleus.getmDispatcher().dispatchEvent(clickEvent);
            }
        }
    }
}
