/*
 * Drives the review photo strip: a RecyclerView adapter over IViewType items in which each item's
 * getViewType picks the cell, 1 giving a SelectedImageViewHolder and any other value the add-image
 * button. Holders do not change the list themselves; they dispatch ADD_IMAGE_EVENT or
 * DELETE_IMAGE_EVENT through the APPNucleus dispatcher. add and remove both rebind from the
 * changed index onward, because holders read their current position when clicked and when picking
 * a placeholder colour.
 */
package com.zenroro.b2b.myorder.ratingreview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.core.AppUtils;
import com.zenroro.b2b.utils.ImageRepository;
import app.master.MasterUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.adapters.base.BaseViewHolder2;
import com.zenroro.b2b.core.mvp.view.IViewType;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class ReviewImageAdapter extends AILAdapter.RecyclerAdapter<BaseViewHolder2, IViewType> {

    public ReviewImageAdapter(Context context) {
        super(context);
    }

    @Override
    public void add(int position, IViewType object) {
        super.add(position, object);
        // After an insert, items from position onward are rebound so holders that shifted pick up
        // their new positions. The count passed is the whole list size, which is at least the
        // number of shifted items.
        notifyItemRangeChanged(position, getDataprovider().size());
    }

    protected int getSelectedImageLayout() {
        return R.layout.selected_image_item;
    }

    @Override
    protected BaseViewHolder2 createView(ViewGroup parent, int viewType) {
        // view type 1 is an already selected image, anything else is the add button
        if(viewType == 1)
            return new SelectedImageViewHolder(getLayoutInflater().inflate(getSelectedImageLayout(), parent, false));
        return new AddImageViewHolder(getLayoutInflater().inflate(R.layout.add_image_item, parent,false));
    }
    @Override
    protected void updateView(BaseViewHolder2 holder, IViewType item, int position) {
        holder.update(item);
    }

    @Override
    public IViewType remove(int position) {
        IViewType remove = super.remove(position);
        // Same rebinding as in add, for the items that moved up after the removal.
        notifyItemRangeChanged(position, getDataprovider().size());
        return remove;
    }

    @Override
    public int getItemViewType(int position) {
        return getDataprovider().get(position).getViewType();
    }

    /**
     * Returns true without checking the result; the object must be in the list, because its index
     * is passed straight to remove(int).
     */
    @Override
    public boolean remove(Object object) {
        remove(indexOf(object));
        return true;
    }

    public final class SelectedImageViewHolder extends BaseViewHolder2<ViewImageDataTransform> {

        @BindView(R.id.iv_selected_image)
        ImageView displayImage;
        @BindView(R.id.progress_layout)
        FrameLayout progressLayout;
        @BindView(R.id.iv_delete_image)
        ImageView deleteImage;

        public SelectedImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(ViewImageDataTransform viewImageDataTransform) {
            // The medium-size image is resolved to a URL; a null result skips the load.
            String imageUrl = AppUtils.resolveImageUrl(viewImageDataTransform.getImage().getMedium(), null);
            if (imageUrl != null) {
                ImageRepository.loadImage(itemView.getContext(), imageUrl, MasterUtils.randomPriceColorAt(getCurrentPosition()), displayImage, "Tag");
            }
            // When uploaded is false, the progress overlay is shown and the delete icon is hidden
            // with INVISIBLE. INVISIBLE keeps the icon's layout space, so the cell does not shift
            // once the upload finishes.
            if (viewImageDataTransform.uploaded) {
                progressLayout.setVisibility(View.GONE);
                deleteImage.setVisibility(View.VISIBLE);
            } else {
                progressLayout.setVisibility(View.VISIBLE);
                deleteImage.setVisibility(View.INVISIBLE);
            }
        }

        @OnClick
        void onDeleteImageClick() {
            Bundle bundle = new Bundle();
            // The cast relies on this holder having been bound to a ViewImageDataTransform at its
            // position; the listener receives both the item and its index.
            bundle.putParcelable("ARGUMENTS",(ViewImageDataTransform) ReviewImageAdapter.this.get(getCurrentPosition()));
            bundle.putInt("POSITION",getCurrentPosition());
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("DELETE_IMAGE_EVENT", bundle));
        }
    }

    public class AddImageViewHolder extends BaseViewHolder2<AddImageDataTransform> {

        @BindView(R.id.fl_add_image_container)
        FrameLayout addImageLt;

        public AddImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

        /**
         * The add cell shows fixed content, so there is nothing to bind.
         */
        @Override
        public void update(AddImageDataTransform addImageDataTransform) {
        }

        @OnClick
        void onAddImageClick() {
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("ADD_IMAGE_EVENT", null));
        }

    }
}
