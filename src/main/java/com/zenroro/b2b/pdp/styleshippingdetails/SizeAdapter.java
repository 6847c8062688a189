/*
 * RecyclerView adapter for size tiles, one SizeViewHolder per SizeVOTransform. Each holder
 * prepares a SIZE_CLICKED_EVENT that carries the adapter's source and result action. It labels its
 * button with the tenant size when there is one. When an unselected size is tapped, it adds the
 * position and the size model to the event and dispatches it through the app dispatcher.
 */
package com.zenroro.b2b.pdp.styleshippingdetails;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.plp.PLPAdapter;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class SizeAdapter extends AILAdapter.RecyclerAdapter<SizeAdapter.SizeViewHolder, SizeVOTransform> {

    private final String source;
    private final int resultAction;

    public SizeAdapter(final Context context, final String source, final int resultAction) {
        super(context);
        this.source = source;
        this.resultAction = resultAction;
    }

    @Override
    protected SizeViewHolder createView(final ViewGroup parent, final int viewType) {
        return new SizeViewHolder(getLayoutInflater().inflate(R.layout.pdp_size_tile, parent, false), source, resultAction);
    }

    @Override
    protected void updateView(final SizeViewHolder holder, final SizeVOTransform model, final int position) {
        holder.update(model);
    }

    public static final class SizeViewHolder extends PLPAdapter.BaseProductHolder<SizeVOTransform> {

        @BindView(R.id.sizeItem)
        AppCompatButton size;
        private SizeVOTransform sizeData;
        /**
         * Created once per holder; the constructor sets the fixed TYPE and RESULT_ACTION keys,
         * while DATA and RESULT are overwritten on each click.
         */
        final CoreEvent clickEvent = new CoreEvent("SIZE_CLICKED_EVENT", new Bundle());

        public SizeViewHolder(final View view, final String source, final int resultAction) {
            super(view);
            ButterKnife.bind(this, view);
            clickEvent.getmExtra().putString("TYPE", source);
            clickEvent.getmExtra().putInt("RESULT_ACTION", resultAction);
        }

        @Override
        public void update(final SizeVOTransform model) {
            this.sizeData = model;
            // Falls back to the plain size when the sku has no tenant size. The selected flag and
            // availability drive the button's selected and enabled states, so unavailable sizes
            // are shown disabled.
            size.setText(model.getSku().getTenantSize() != null ? model.getSku().getTenantSize() : model.getSize());
            size.setSelected(model.isSelected());
            size.setEnabled(model.isAvailable());
        }

        @OnClick
        void onSizeClick(final View view) {
            // Tapping the size that is already selected dispatches nothing, so reselecting does
            // not resend the event.
            if (!sizeData.isSelected()) {
                clickEvent.getmExtra().putInt("DATA", getCurrentPosition());
                clickEvent.getmExtra().putParcelable("RESULT", sizeData);
                APPNucleus.getmDispatcher().dispatchEvent(clickEvent);
            }
        }
    }
}
