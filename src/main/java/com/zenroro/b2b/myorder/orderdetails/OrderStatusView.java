/*
 * Draws one step of an order status track. bindStatus sets the row's width and its title, status
 * and date texts. It maps five integer codes from the step onto the enabled and selected states of
 * the footer, date, connecting lines and icon. It then tints the icon grey when stateCode is 0 and
 * accent-coloured otherwise.
 */
package com.zenroro.b2b.myorder.orderdetails;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

public class OrderStatusView extends BaseView {
    @BindView(R.id.order_status_title)
    CustomTextView title;

    @BindView(R.id.order_status_footer)
    CustomTextView footer;

    @BindView(R.id.order_status_footer_date)
    CustomTextView footerDate;


    @BindView(R.id.order_status_left)
    AppCompatImageView leftLine;

    @BindView(R.id.order_status_center)
    AppCompatImageView statusIcon;

    @BindView(R.id.order_status_right)
    AppCompatImageView rightLine;

    /**
     * Codes map to states as follows: 0 is disabled and selected, 1 is enabled and not selected, 2
     * is enabled and selected, 3 is disabled and not selected. Any other value leaves the view's
     * states unchanged.
     */
    protected void applyStatusStyle(View view, int state) {
        switch (state) {
            case 0:
                view.setEnabled(false);
                view.setSelected(true);
                break;

            case 1:
                view.setEnabled(true);
                view.setSelected(false);
                break;

            case 2:
                view.setEnabled(true);
                view.setSelected(true);
                break;

            case 3:
                view.setEnabled(false);
                view.setSelected(false);
                break;
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.order_details_status;
    }

    public OrderStatusView(View view) {
        super(view);
    }

    public void bindStatus(com.zenroro.b2b.myorder.orderdetails.OrderDetailsListProductItem.ProductStatus status) {
        // The row's layout params must be RecyclerView.LayoutParams, so this view has to sit
        // directly in a RecyclerView row.
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // stepWidth is used as the row width in pixels.
        params.width = status.stepWidth;
        view.setLayoutParams(params);

        title.setText(status.stateName);
        footer.setText(status.statusText);
        footerDate.setText(status.date);

        // Each element reads a different field of the step: state, marker, stepState,
        // nextStepState and stateCode.
        applyStatusStyle(footer, status.state);
        applyStatusStyle(footerDate, status.marker);
        applyStatusStyle(leftLine, status.stepState);
        applyStatusStyle(rightLine, status.nextStepState);
        applyStatusStyle(statusIcon, status.stateCode);

        Drawable statusDrawable;
        if(status.stateCode == 0){
            // mutate() keeps the tint from spreading to other drawables that share the same
            // resource state.
            statusDrawable = DrawableCompat.wrap(statusIcon.getDrawable().mutate());
            DrawableCompat.setTint(statusDrawable,
                    ResourcesCompat.getColor(view.getResources(), R.color.filter_grey, null));
        }else{
            statusDrawable = DrawableCompat.wrap(statusIcon.getDrawable().mutate());
            DrawableCompat.setTint(statusDrawable,
                    ResourcesCompat.getColor(view.getResources(), R.color.colorAccent, null));
        }
        // Requests a redraw after the state and tint changes.
        view.invalidate();
    }
}
