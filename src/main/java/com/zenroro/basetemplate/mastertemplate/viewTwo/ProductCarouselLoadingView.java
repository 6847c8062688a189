/*
 * Sets up the header, loading area and view-all button of a product carousel row. Construction
 * sizes the loading area, shows it with its progress bar and pulls the row's bottom edge up;
 * updateView then applies the transform's titles, colors and visibilities and wires the view-all
 * tap.
 */
package com.zenroro.basetemplate.mastertemplate.viewTwo;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;
import com.zenroro.basetemplate.mastertemplate.Utils;
import com.zenroro.basetemplate.mastertemplate.votransform.ProductCarouselTransform;

public class ProductCarouselLoadingView extends BaseView {
    /**
     * Given in dp and applied as a negative bottom margin.
     */
    public static final int CAROUSEL_BOTTOM_MARGIN = 36;

    RelativeLayout carouselParentContainer;
    ProgressBar progressBar;
    View loadingView;

    View listTopSpace;

    AppCompatTextView header;
    AppCompatTextView subtitle;

    CustomTextView viewAllButton;

    public ProductCarouselLoadingView(View view) {
        super(view);
        carouselParentContainer = view.findViewById(R.id.carousel_parent_container);
        loadingView = view.findViewById(R.id.loading_view);
        progressBar = view.findViewById(R.id.progress_bar_carousel);
        listTopSpace = view.findViewById(R.id.list_top_space);
        header = view.findViewById(R.id.header);
        subtitle = view.findViewById(R.id.sub_title);
        viewAllButton = view.findViewById(R.id.view_all_button);
        updateHeightOfLoadingView();
        loadingView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        header.setAllCaps(false);
        subtitle.setAllCaps(false);
        // The cast requires the container's params to be GridLayoutManager.LayoutParams, or a
        // ClassCastException is thrown; the margin of -36 dp shrinks the space the container takes
        // below itself.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) carouselParentContainer.getLayoutParams();
        layoutParams.bottomMargin = Utils.dpToPx(-CAROUSEL_BOTTOM_MARGIN);
    }

    public void updateView(ProductCarouselTransform transform) {
        // Title text and color are set only when the title is visible, so getTitle is not read for
        // a hidden title; visibility is applied either way.
        if (transform.getTitleVisibility() == View.VISIBLE) {
            header.setText(transform.getTitle().getText());
            header.setTextColor(Utils.parseColor(transform.getTitle().getColor()));
        }
        header.setVisibility(transform.getTitleVisibility());
        if (transform.getSubTitleVisibility() == View.VISIBLE) {
            subtitle.setText(transform.getSubTitle().getText());
            subtitle.setTextColor(Utils.parseColor(transform.getSubTitle().getColor()));
        }
        subtitle.setVisibility(transform.getSubTitleVisibility());

        listTopSpace.setVisibility(transform.getTopSpaceVisibility());
        // getViewAllTransform is read on every update, whatever the title state.
        viewAllButton.setVisibility(transform.getViewAllTransform().getViewAllVisibility());

        // The listener is replaced on each update, so a tap reports the latest transform, always
        // with index 0.
        viewAllButton.setOnClickListener(view -> Utils.dispatchViewAllClickEvent(0, transform));
    }

    @Override
    protected int getLayout() {
        return R.layout.no_result_item_layout;
    }

    /**
     * Reads a float from the dimension resources and scales the recently viewed tile height by it,
     * truncating to int: a 300 px tile with a factor of 1.5 gives 450 px.
     */
    private void updateHeightOfLoadingView() {
        TypedValue outValue = new TypedValue();
        getView().getResources().getValue(R.dimen.product_carousel_height_factor, outValue, true);
        float factor = outValue.getFloat();
        ViewGroup.LayoutParams layoutParams = loadingView.getLayoutParams();
        layoutParams.height = (int) (APPNucleus.getRecentlyViewedTileHeight() * factor);
        loadingView.setLayoutParams(layoutParams);
    }
}
