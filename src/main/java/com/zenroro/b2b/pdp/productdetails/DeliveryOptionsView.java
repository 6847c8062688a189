/*
 * A square tile for one delivery option. The constructor sizes the tile and wires its click. A
 * click copies the tile's current label into the inherited deliveryOptionClickEvent as "TYPE",
 * dispatches that event and logs an analytics event. setState sets the label and colors. When the
 * tile is enabled, setState also writes the tile color and action type into the same event's
 * extras, so setState should run before any click if those extras are to be filled.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.core.AnalyticsTracker;

import butterknife.BindView;

import com.nnnow.arvind.R;

import com.zenroro.b2b.core.APPNucleus;

public class DeliveryOptionsView extends DeliveryOptionBaseView {
    @BindView(R.id.delivery_type)
    AppCompatTextView deliveryType;

    @BindView(R.id.delivery_header)
    AppCompatTextView deliveryHeader;

    public DeliveryOptionsView(View root, int size, int rightMargin) {
        super(root);
        // The root must already sit in a LinearLayout, because applyTileSize casts its layout
        // params to LinearLayout.LayoutParams.
        applyTileSize(size, rightMargin);
        root.setOnClickListener(this::onTileClick);
    }

    private void onTileClick(View view) {
        // The key is whatever text setState last put on the tile.
        String key = deliveryType.getText().toString();
        deliveryOptionClickEvent.getmExtra().putString("TYPE", key);
        APPNucleus.getmDispatcher().dispatchEvent(deliveryOptionClickEvent);
        // The analytics label drops spaces and lowercases, so "Same Day" is logged as "sameday".
        AnalyticsTracker.logFirebaseEvent("pdp", "del_op_sel", key.replace(" ", "").toLowerCase(), null);
    }

    private void applyTileSize(int itemSize, int rightMargin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.width = itemSize;
        params.height = itemSize;
        params.rightMargin = rightMargin;
        view.setLayoutParams(params);
    }

    public void setState(boolean isEnabled, String type, String actionType) {
        view.setEnabled(isEnabled);
        deliveryType.setText(type);
        String hexCode = "";
        int color;
        // mutate() gives this tile its own drawable state, so setColor does not recolor other
        // views that share the background. The background must be a GradientDrawable or the cast
        // fails.
        GradientDrawable background = (GradientDrawable) view.getBackground().mutate();
        if (isEnabled) {
            // type must be non-null. Labels are matched exactly and case-sensitively, so "today"
            // falls through to the third color.
            if (type.equals("Today")) {
                color = Color.parseColor("#ffc001");
                hexCode = "#000000";
            } else if (type.equals("Tomorrow")) {
                color = Color.parseColor("#21dfcf");
                hexCode = "#000000";
            } else {
                color = Color.parseColor("#fe4565");
                hexCode = "#000000";
            }
            // The extras are written only in the enabled branch, so a disabled tile keeps whatever
            // an earlier enabled call stored.
            deliveryOptionClickEvent.getmExtra().putInt("DATA", color);
            deliveryOptionClickEvent.getmExtra().putString("RESULT_ACTION", actionType);
            background.setColor(color);
            deliveryHeader.setTextColor(Color.parseColor(hexCode));
            deliveryType.setTextColor(Color.parseColor(hexCode));
        } else {
            // A disabled tile gets a light grey fill and grey text, and it was already made
            // unclickable by setEnabled(false) above.
            color = Color.parseColor("#f6f6f6");
            background.setColor(color);
            deliveryHeader.setTextColor(Color.parseColor("#cccccc"));
            deliveryType.setTextColor(Color.parseColor("#cccccc"));
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.delivery_option_tile;
    }
}
