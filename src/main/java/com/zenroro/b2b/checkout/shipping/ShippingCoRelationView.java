/*
 * Drives one row of the shipping screen that shows either an address (mode 1) or a pincode (mode
 * 2), with a header, icon, value text and a call-to-action. setMode picks the header, hint and
 * icon, while setValueText stores the value and redraws the CTA, so setMode should come first for
 * the CTA to follow the right mode. Clicks send SHIPPING_CONSTRAINTS_EVENT through the APPNucleus
 * dispatcher, with the mode under TYPE and the action under REQUEST_ACTION in one shared Bundle.
 */
package com.zenroro.b2b.checkout.shipping;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class ShippingCoRelationView extends BaseView {
    @BindView(R.id.main_cta)
    CustomTextView mainCta;

    @BindView(R.id.icon_placeholder)
    AppCompatImageView icon;

    @BindView(R.id.divider)
    View divider;

    @BindView(R.id.header)
    CustomTextView header;

    @BindView(R.id.item_value)
    CustomTextView value;

    private int mode;

    /**
     * Reused for every dispatch, so the TYPE set once by setMode persists, while REQUEST_ACTION is
     * overwritten on each send.
     */
    final CoreEvent event = new CoreEvent("SHIPPING_CONSTRAINTS_EVENT", new Bundle());

    public ShippingCoRelationView(View view) {
        super(view);
    }

    private void updateCta() {
        String val = value.getText() != null ? value.getText().toString() : "";
        // An empty pincode makes the value text itself the tap target that sends add. It also
        // shows the divider, hides the CTA and adds a padding_14 top margin. A filled pincode
        // removes that listener and margin and shows change on the CTA.
        if (mode == 2) { // pincode
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) value.getLayoutParams();
            if (val.isEmpty()) {
                value.setOnClickListener(this::onAddClick);
                divider.setVisibility(View.VISIBLE);
                mainCta.setVisibility(View.GONE);
                params.topMargin = view.getContext().getResources().getDimensionPixelSize(R.dimen.padding_14);
            } else {
                value.setOnClickListener(null);
                divider.setVisibility(View.GONE);
                mainCta.setVisibility(View.VISIBLE);
                mainCta.setText("change");
                params.topMargin = 0;
            }
            value.setLayoutParams(params);
        } else { // address
            // Address mode only relabels the CTA between add and change and leaves its visibility
            // as it was.
            if (val.isEmpty()) {
                mainCta.setText("add");
            } else {
                mainCta.setText("change");
            }
        }
    }

    private void updateHeaderAndIcon() {
        if (mode == 1) {
            header.setText("YOUR ADDRESS");
            value.setHint("(Required for Delivery)");
            divider.setVisibility(View.GONE);
            icon.setImageResource(R.drawable.my_address);
        } else {
            header.setText("YOUR PINCODE");
            value.setHint("Please enter here");
            divider.setVisibility(View.VISIBLE);
            icon.setImageResource(R.drawable.pincode_drawable);
        }
    }

    private void sendAction(String action) {
        event.getmExtra().putString("REQUEST_ACTION", action);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    private void onAddClick(View view) {
        sendAction("add");
    }

    public String getValue() {
        return getValueText();
    }

    public void setValue(String value) {
        setValueText(value);
    }

    public String getValueText() {
        return value.getText() != null ? value.getText().toString() : "";
    }

    @Override
    protected int getLayout() {
        return R.layout.shipping_corelation_input_layout;
    }

    public boolean hasValue() {
        return !getValueText().isEmpty();
    }

    public void hide() {
        view.setVisibility(View.GONE);
    }

    public void setValueText(String valueText) {
        value.setText(valueText);
        updateCta();
    }

    public void setMode(int mode) {
        event.getmExtra().putInt("TYPE", mode);
        this.mode = mode;
        updateHeaderAndIcon();
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    @OnClick
    void onClick() {
        // The action sent is the CTA's current label, so renaming add or change alters what
        // listeners receive.
        sendAction(mainCta.getText().toString());
    }
}
