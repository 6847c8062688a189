/*
 * Recycler adapter for the new-arrivals screen, where each section's type selects its row: type 2
 * becomes a horizontal product strip and every other type becomes a full-width no-network image.
 * The data key given at construction is passed into each holder. The holder hands it on to the
 * strip's adapter or to the image loader.
 */
package com.zenroro.b2b.plp.newarrival;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.pdp.recentlyviewed.HorizontalProductList;
import com.zenroro.b2b.pdp.recentlyviewed.RecentlyViewedAdapter;
import com.zenroro.b2b.plp.PLPAdapter;
import com.zenroro.b2b.plp.newarrival.business.NewArrivalTransform;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.utils.ImageRepository;

public class NewArrivalsAdapter extends AILAdapter.RecyclerAdapter<PLPAdapter.BaseProductHolder, NewArrivalTransform.NewArrivalSection> {

    protected final String dataKey;

    public NewArrivalsAdapter(Context context, String dataKey) {
        super(context);

        this.dataKey = dataKey;
    }

    @Override
    protected PLPAdapter.BaseProductHolder createView(ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType, which returns the section's own type; any
        // value other than 2 gets the error layout.
        if (viewType == 2) {
            View view = getLayoutInflater().inflate(R.layout.no_result_item_layout, parent, false);
            return new NewArrivalsListViewHolder(view, dataKey);
        }

        return new ErrorImageViewHolder(getLayoutInflater().inflate(R.layout.no_result_layout, parent, false), dataKey);
    }

    @Override
    protected void updateView(PLPAdapter.BaseProductHolder simpleViewHolder, NewArrivalTransform.NewArrivalSection model, int position) {
        simpleViewHolder.update(model);
    }

    @Override
    public int getItemViewType(int position) {
        return get(position).getType();
    }


    public static final class NewArrivalsListViewHolder extends PLPAdapter.BaseProductHolder<NewArrivalTransform.NewArrivalSection> {

        final HorizontalProductList productList;
        final RecentlyViewedAdapter recentlyViewedAdapter;
        private NewArrivalTransform.NewArrivalSection arrival;
        protected final String dataKey;


        /**
         * The strip and its adapter are built once per holder and kept; update only swaps the
         * data, the header and the list type.
         */
        public NewArrivalsListViewHolder(View v, final String dataKey) {
            super(v);

            productList = new HorizontalProductList(v);
            this.dataKey = dataKey;
            recentlyViewedAdapter = new RecentlyViewedAdapter(v.getContext(), dataKey);
            productList.showList(recentlyViewedAdapter, true);
            productList.showViewAllButton();
        }

        @Override
        public void update(NewArrivalTransform.NewArrivalSection model) {
            arrival = model;
            productList.setType(model.getPosition());
            productList.getHeader().setText(arrival.getTitle());

            recentlyViewedAdapter.setDataprovider(model.getItems());
            // Section position 1 is tagged as the new-arrivals list, and any other position as the
            // on-sale list.
            recentlyViewedAdapter.setListType(arrival.getPosition() == 1?"new_arr":"on_sale");
        }

    }

    public final static class ErrorImageViewHolder extends PLPAdapter.BaseProductHolder<NewArrivalTransform.NewArrivalSection> {
        @BindView(R.id.no_result_text)
        AppCompatTextView errorText;
        @BindView(R.id.no_result_image)
        AppCompatImageView imageView;
        protected final String dataKey;

        /**
         * ButterKnife binds the fields before resizeImage runs, since that method reads the bound
         * image view.
         */
        private ErrorImageViewHolder(View view, final String dataKey) {
            super(view);

            this.dataKey = dataKey;
            ButterKnife.bind(this, view);
            resizeImage(imageView);
        }

        /**
         * Sizes the image to the full screen width and to 0.615 of that width in height,
         * truncated; a 1080-pixel width gives a height of 664.
         */
        protected void resizeImage(AppCompatImageView view) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = APPNucleus.getScreenWidth();
            params.height = (int) (APPNucleus.getScreenWidth() * 0.615);
            view.setLayoutParams(params);
        }

        @Override
        public void update(NewArrivalTransform.NewArrivalSection model) {
            // The model is not read: every update loads the same no-network drawable, passing the
            // white colour resource.
            ImageRepository.loadImage(itemView.getContext(), R.drawable.no_network, R.color.white, imageView, dataKey);
        }

    }

}
