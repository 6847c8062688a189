/*
 * Fit guide screen built on ProgressView with a RelativeLayout as its content area. It holds a
 * title, a size chart image, a vertical header list, a horizontal data table and a cm/inch radio
 * group. createView turns radio changes into unit events for the presenter, sets up both lists and
 * sizes the chart image from the screen width. The close button dispatches CLOSE_EVENT.
 */
package com.zenroro.b2b.pdp.velbevo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.ProgressView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class VelbeVoView extends ProgressView<RelativeLayout> {

    @BindView(R.id.velbevo_image)
    ImageView sizeChartImage;

    @BindView(R.id.size_list_view)
    RecyclerView sizeListView;

    @BindView(R.id.size_data_recycler)
    RecyclerView sizeDataRecyclerView;

    private LinearLayoutManager layoutManager;

    @Override
    public RelativeLayout getContentView() {
        // The presenter uses this content layout both for an adapter context and to invalidate
        // after filling the tables.
        return contentLayout;
    }
    @BindView(R.id.fit_guide_content)
    RelativeLayout contentLayout;

    @BindView(R.id.menu_list_title)
    TextView titleView;

    @BindView(R.id.measurement_group)
    RadioGroup measurementGroup;

    @BindView(R.id.cm_radio_button)
    RadioButton cmRadio;

    @BindView(R.id.inch_radio_button)
    RadioButton inchRadio;


    @Override
    protected int getLayout() {
        return R.layout.fragment_fit_guide;
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        titleView.setText("Fit Guide  ");


        measurementGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the inch button, including -1 when the group is cleared, is
                // sent as a cm change.
                if(checkedId != R.id.inch_radio_button ) {
                    APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("METRIC_CHANGE_CM", null));
                }
                else{
                    APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("METRIC_CHANGE_INCH", null));
                }

            }
        });


        // The data table scrolls horizontally, and predictive item animations are turned off for
        // it.
        layoutManager = new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.HORIZONTAL, false) {

            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                super.onLayoutChildren(recycler, state);
            }

            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };
        // Nested scrolling is off so the enclosing scroll container takes the gestures.
        sizeDataRecyclerView.setNestedScrollingEnabled(false);
        sizeDataRecyclerView.setLayoutManager(layoutManager);
        sizeListView.setLayoutManager(new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.VERTICAL, false));
        // For example, a 1080px screen with a 60px header dimension gives itemSize = 1080 - 120 =
        // 960.
        int itemSize = APPNucleus.getScreenWidth() - view.getContext().getResources().getDimensionPixelSize(R.dimen.plp_header_height) * 2;
        ViewGroup.LayoutParams layoutParams = sizeChartImage.getLayoutParams();
        // chart image keeps a 3:4 width-to-height ratio
        double amplifyValue = 0.75;
        // With itemSize 960 the height is 960 / 0.75 = 1280, and the width is 960.
        layoutParams.height = (int) (itemSize/amplifyValue);
        layoutParams.width = itemSize;
        sizeChartImage.setLayoutParams(layoutParams);
    }

    @OnClick
    protected void onCloseClick(View v) {
        // The view does not close itself. It only dispatches CLOSE_EVENT with no extras for a
        // listener to handle.
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT",null));
    }

    @Override
    public boolean onBackPressed() {
        // The view reports that it did not consume the back press.
        return false;
    }
}
