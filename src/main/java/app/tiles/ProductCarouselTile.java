/*
 * Binds the header area of a product carousel row. The constructor looks up the views, sizes the
 * loading placeholder from the screen width, shows the loader and sets a negative bottom margin.
 * bindTransform then sets the title, subtitle, top space and view-all button from a
 * ProductCarouselTransform, and a view-all tap posts an event carrying that transform.
 */
package app.tiles;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;
import com.zenroro.basetemplate.mastertemplate.votransform.ProductCarouselTransform;

import com.zenroro.b2b.core.APPNucleus;
import app.master.MasterUtils;

public class ProductCarouselTile extends BaseView {

    RelativeLayout carouselContainer;
    View loadingView;
    ProgressBar progressBar;
    View listTopSpace;
    AppCompatTextView headerText;
    AppCompatTextView subTitleText;
    CustomTextView viewAllButton;

    public ProductCarouselTile(View view) {
        super(view);
        carouselContainer = view.findViewById(R.id.carousel_parent_container);
        loadingView = view.findViewById(R.id.loading_view);
        progressBar = view.findViewById(R.id.progress_bar_carousel);
        listTopSpace = view.findViewById(R.id.list_top_space);
        headerText = view.findViewById(R.id.header);
        subTitleText = view.findViewById(R.id.sub_title);
        viewAllButton = view.findViewById(R.id.view_all_button);
        setCarouselHeight();
        // This class shows the loader and progress bar here and never hides them.
        loadingView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        headerText.setAllCaps(false);
        subTitleText.setAllCaps(false);
        // The cast requires the container's layout params to be GridLayoutManager.LayoutParams,
        // otherwise it throws ClassCastException.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) carouselContainer.getLayoutParams();
        int dpToPx = MasterUtils.dpToPx(-36);
        // A -36 dp bottom margin pulls the following content up; dpToPx converts it to pixels for
        // the current density.
        layoutParams.bottomMargin = dpToPx;
    }

    /**
     * The clicked view is ignored; the event always carries position 0 and the transform captured
     * at bind time.
     */
    private static void onViewAllClicked(ProductCarouselTransform t, View v) {
        MasterUtils.postViewAllClickEvent(0, t);
    }

    private void setCarouselHeight() {
        TypedValue outValue = new TypedValue();
        // Reads the dimension as a raw float factor, with resolveRefs set to true so that resource
        // references are followed.
        getView().getResources().getValue(R.dimen.product_carousel_height_factor, outValue, true);
        ViewGroup.LayoutParams loader_layout = loadingView.getLayoutParams();
        // Placeholder height scales with screen width: a width of 1080 px and a factor of 0.5 give
        // 540 px.
        loader_layout.height = (int) ((float) APPNucleus.getScreenWidth() * outValue.getFloat());
        loadingView.setLayoutParams(loader_layout);
    }

    public void bindTransform(ProductCarouselTransform t) {
        // Text and colour are written only when the title is visible, so a hidden title keeps its
        // previous text.
        if (t.getTitleVisibility() == View.VISIBLE) {
            headerText.setText(t.getTitle().getText());
            headerText.setTextColor(MasterUtils.parseColorOrBlack(t.getTitle().getColor()));
        }
        headerText.setVisibility(t.getTitleVisibility());
        if (t.getSubTitleVisibility() == View.VISIBLE) {
            subTitleText.setText(t.getSubTitle().getText());
            subTitleText.setTextColor(MasterUtils.parseColorOrBlack(t.getSubTitle().getColor()));
        }
        subTitleText.setVisibility(t.getSubTitleVisibility());
        listTopSpace.setVisibility(t.getTopSpaceVisibility());
        viewAllButton.setVisibility(t.getViewAllTransform().getViewAllVisibility());
        // The listener is replaced on every bind so taps report the transform currently shown.
        viewAllButton.setOnClickListener(v -> onViewAllClicked(t, v));
    }

    @Override
    protected int getLayout() {
        return R.layout.no_result_item_layout;
    }
}
