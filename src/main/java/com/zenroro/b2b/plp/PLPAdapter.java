/*
 * Feeds a RecyclerView of products. getItemViewType reserves the first position for a header row
 * and the last for a load-more footer, and every row between is a list row or grid cell depending
 * on listMode. createView inflates the matching holder, updateView hands each item to that
 * holder's update, and onViewRecycled resets holders before reuse. Grid and list holders share the
 * page URL for image loading and size their images to the app-wide PLP image height.
 */
package com.zenroro.b2b.plp;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import com.zenroro.b2b.core.APPNucleus;

public class PLPAdapter extends AILAdapter.RecyclerAdapter<PLPAdapter.BaseProductHolder, ProductVOTransform> {

    /**
     * true gives list rows and false gives grid cells. setList only changes this flag, so rows
     * already shown keep their layout until they are rebound.
     */
    private boolean listMode = true;
    protected final String pageUrl;

    public PLPAdapter(Context context, String pageUrl) {
        super(context);
        this.pageUrl = pageUrl;
    }

    @Override
    protected BaseProductHolder createView(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            View view = getLayoutInflater().inflate(R.layout.list_header_padding_layout, parent, false);
            return new HeaderHolder(view);
        } else if (viewType == 1) {
            View view = getLayoutInflater().inflate(R.layout.plp_list_item_layout, parent, false);
            return new ProductListHolder(view, pageUrl);
        } else if (viewType == 0) {
            View view = getLayoutInflater().inflate(R.layout.plp_grid_item_layout, parent, false);
            return new ProductGridHolder(view, pageUrl);
        }
        // Any other type, in practice 3 from getItemViewType, gets the load-more footer.
        View view = getLayoutInflater().inflate(R.layout.load_more_layout, parent, false);
        return new LoadMoreHolder(view);

    }

    @Override
    public void onViewRecycled(BaseProductHolder holder) {
        if (holder != null) {
            // Resets per-row state before the holder is reused for another item.
            holder.clear();
        }
        super.onViewRecycled(holder);
    }

    public void setList(boolean listMode) {
        this.listMode = listMode;
    }

    @Override
    protected void updateView(BaseProductHolder holder, ProductVOTransform item, int position) {
        holder.update(item);
    }


    // 2: header padding, 3: load-more footer, 1: list row, 0: grid cell
    @Override
    public int getItemViewType(int position) {
        // Example with getItemCount() of 10: position 0 is the header, 9 is the footer, and 1 to 8
        // are products. With a count of 1, the only row is the header, because position 0 is
        // checked first.
        if (position == 0) {
            return 2;
        } else {
            if (position == getItemCount() - 1) {
                return 3;
            }
            return listMode ? 1 : 0;
        }
    }

    /**
     * Every row type extends this so the adapter can call update and clear without knowing the
     * concrete holder. clear does nothing unless overridden.
     */
    public abstract static class BaseProductHolder<T> extends AILAdapter.ViewHolder {
        public BaseProductHolder(View view) {
            super(view);
        }

        public abstract void update(T t);

        protected void clear() {
        }
    }


    public static class ProductGridHolder extends BaseProductHolder<ProductVOTransform> {

        protected final ProductView productView;
        protected final String pageUrl;

        public ProductGridHolder(View itemView, String pageUrl) {
            super(itemView);
            this.pageUrl = pageUrl;
            // createProductView runs first because setImageHeight and applyPadding both use
            // productView. The list holder overrides both methods.
            productView = createProductView();
            setImageHeight(productView.getPrimaryImageView());
            applyPadding();
        }


        protected void applyPadding() {
            // Lays out the more-colours row with padding_22 and the shared image height. The list
            // holder uses padding_24 instead.
            productView.layoutMoreColors(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.padding_22), APPNucleus.getPlpImageHeight());
        }

        protected void setImageHeight(AppCompatImageView imageView) {
            ViewGroup.LayoutParams imageLayoutParams = imageView.getLayoutParams();
            imageLayoutParams.height = APPNucleus.getPlpImageHeight();
            imageView.setLayoutParams(imageLayoutParams);
        }

        protected int getImageHeight() {
            return APPNucleus.getPlpImageHeight();
        }

        @Override
        protected void clear() {
            super.clear();
            productView.onReset();
        }

        protected ProductView createProductView() {
            ProductView productView = new ProductView(itemView);
            productView.productName.setMaxLines(2);
            productView.productName.setEllipsize(TextUtils.TruncateAt.END);
            return productView;
        }

        @Override
        public void update(ProductVOTransform product) {
            // colorIndex is set and the product is bound before images load, because
            // ProductLookImageView.loadPrimaryImage reads colorIndex and
            // productEvent.getProduct().
            productView.setColorIndex(getCurrentPosition());
            productView.bindProduct(product);
            productView.loadPrimaryImage(pageUrl, getImageHeight());
            productView.updateFavouriteState();
            productView.bindOfferText();
            productView.bindMoreColors();
        }
    }

    public static class ProductListHolder extends ProductGridHolder {


        public ProductListHolder(View itemView, String pageUrl) {
            super(itemView, pageUrl);
        }

        @Override
        protected void applyPadding() {
            productView.layoutMoreColors(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.padding_24), APPNucleus.getPlpImageHeight());
        }

        @Override
        protected ProductView createProductView() {
            // List rows use a ProductLookImageView with a one-line name and give its secondary
            // image the same fixed height as the primary.
            ProductLookImageView productView = new ProductLookImageView(itemView);
            productView.productName.setMaxLines(1);
            productView.productName.setEllipsize(TextUtils.TruncateAt.END);

            setImageHeight(productView.secondaryImage);
            return productView;
        }

    }


    public static final class HeaderHolder extends BaseProductHolder<ProductVOTransform> {
        public HeaderHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void update(ProductVOTransform product) {

        }
    }

    public static final class LoadMoreHolder extends BaseProductHolder<ProductVOTransform> {
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;

        public LoadMoreHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void update(ProductVOTransform product) {
            // Footer visibility follows the item's progressVivibility, so the last item decides
            // whether the spinner shows.
            progressBar.setVisibility(product.progressVivibility);
        }
    }


}
