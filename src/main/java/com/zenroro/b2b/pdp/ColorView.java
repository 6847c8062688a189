/*
 * Shows a product's colours as a grid whose column count is worked out from the screen width, with
 * a label for the selected colour and an optional "more colours" control. init sets up the grid
 * after the base class binds the views. Tapping the more control dispatches a shared event through
 * the app dispatcher. The trailing methods forward the presenter's names to the show, hide, count
 * and text methods.
 */
package com.zenroro.b2b.pdp;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;

import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.APPNucleus;

public class ColorView extends BaseView {
    /**
     * Created once per view, so every tap dispatches this same event instance with a null payload.
     */
    final CoreEvent moreColorsClickEvent = new CoreEvent("MORE_COLORS_CLICK_EVENT", null);
    @BindView(R.id.color_text)
    AppCompatTextView colorText;
    @BindView(R.id.color_list)
    RecyclerView colorList;
    @BindView(R.id.more_colors)
    AppCompatTextView moreColors;
    @BindView(R.id.color_holder)
    RelativeLayout colorHolder;
    GridLayoutManager gridLayoutManager;


    public ColorView(View view) {
        super(view);
    }

    protected void initLayoutManager() {
        // Needs colorList to be bound, so it runs from init after super.init; onDestroyView later
        // uses the manager created here.
        gridLayoutManager = new GridLayoutManager(view.getContext(), getSpanCount());
        colorList.setLayoutManager(gridLayoutManager);
    }

    public RecyclerView getColorList() {
        return colorList;
    }

    protected int getColorPadding() {
        // The margin is counted twice, once for each side.
        return view.getContext().getResources().getDimensionPixelSize(R.dimen.plp_color_margin) * 2;
    }

    public AppCompatTextView getMoreColors() {
        return moreColors;
    }

    @Override
    protected int getLayout() {
        return R.layout.pdp_color_selection_layout;
    }

    // Number of colour buttons that fit across the screen width
    public int getSpanCount() {
        int colorSize = view.getContext().getResources().getDimensionPixelSize(R.dimen.pdp_size_button_with_padding);
        // One button and the padding are subtracted before dividing, and integer division drops
        // the remainder. With a 1080 px screen, 40 px padding and 120 px buttons this gives (1080
        // - 160) / 120 = 7 columns.
        return (APPNucleus.getScreenWidth() - (getColorPadding() + colorSize)) / colorSize;
    }

    public void hide() {
        view.setVisibility(View.GONE);
    }

    @Override
    protected void init() {
        super.init();
        initLayoutManager();
    }

    public void hideMoreColors() {
        moreColors.setVisibility(View.GONE);
    }

    public void setColorText(String text) {
        // The label is the colour resource string, then " : ", then the name.
        this.colorText.setText(view.getResources().getString(R.string.color) + " : " + text);
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    public void showMoreColors() {
        moreColors.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the span lookup on the manager that initLayoutManager created.
        gridLayoutManager.setSpanSizeLookup(null);
    }

    @Optional
    @OnClick(R.id.more_colors)
    void onMoreClick() {
        APPNucleus.getmDispatcher().dispatchEvent(moreColorsClickEvent);
    }

    /*
     * The names the product details presenter calls these members by.
     */

    public void hideColors() {
        hide();
    }

    public void reset() {
        show();
    }

    public int getColumnCount() {
        return getSpanCount();
    }

    public void showMoreCount() {
        showMoreColors();
    }

    public void hideMoreCount() {
        hideMoreColors();
    }

    public AppCompatTextView getMoreCountText() {
        return getMoreColors();
    }

    public void setSelectedColorName(String name) {
        setColorText(name);
    }
}
