/*
 * Wraps a row view that is already inflated. It looks up the title, value and icon views once and
 * sets the icon when it is built; callers then set the texts through setTitle and setValue. The
 * second constructor also pads the icon by the same pixel count on all four sides.
 */
package com.zenroro.b2b.checkout.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nnnow.arvind.R;

/**
 * A plain row of the payment step's list (the total payable, the "payment methods" header): an icon, a title and
 * a value.
 */
public class PaymentOptionListItemView {

    private final View view;
    private final TextView title;
    private final TextView value;
    /**
     * Package-private, unlike the other views, so classes in this package can reach the icon.
     */
    final ImageView placeHolder;

    public PaymentOptionListItemView(View view, int iconResource) {
        this.view = view;
        title = view.findViewById(R.id.txt_title);
        value = view.findViewById(R.id.item_value);
        placeHolder = view.findViewById(R.id.icon_placeholder);
        placeHolder.setImageResource(iconResource);
    }

    public PaymentOptionListItemView(View view, int iconResource, int iconPadding) {
        this(view, iconResource);
        // Padding is in pixels, applied equally to left, top, right and bottom.
        placeHolder.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
    }

    public View getView() {
        return view;
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setValue(String value) {
        this.value.setText(value);
    }
}
