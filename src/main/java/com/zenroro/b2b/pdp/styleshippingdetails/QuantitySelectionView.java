/*
 * Quantity stepper for the product page, with plus and minus buttons and a quantity label that is
 * struck through when the quantity exceeds the maximum. Taps do not change the number themselves.
 * They dispatch a QUANTITY event with +1 or -1 and the selected position, and the owner later
 * calls showQuantity with the new value. The quantityChanged flag links these two steps, so the
 * bounce animation plays only for text changes that follow a tap.
 */
package com.zenroro.b2b.pdp.styleshippingdetails;

import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class QuantitySelectionView extends BaseView {
    @BindView(R.id.quantity_view)
    View view;
    @BindView(R.id.quantity_increase_cta)
    AppCompatImageView increaseCTA;
    @BindView(R.id.quantity_decrease_cta)
    AppCompatImageView decreaseCTA;
    @BindView(R.id.quantity_text)
    AppCompatTextView quantityText;
    /**
     * The event is supplied by the owner and reused for every tap, so its bundle keys are
     * overwritten on each dispatch.
     */
    private final CoreEvent clickEvent;
    private int maxQuantity;
    private int selectedPosition = 0;
    boolean quantityChanged;
    private int defaultQuantity = 1;

    public QuantitySelectionView(View itemView, CoreEvent clickEvent) {
        super(itemView);
        this.clickEvent = clickEvent;
    }

    private void updateIncreaseState(int quantity) {
        increaseCTA.setEnabled(quantity < maxQuantity);
    }

    @Override
    protected int getLayout() {
        return R.layout.quantity_selection_layout;
    }

    @Override
    public View getView() {
        return view;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @OnClick({R.id.quantity_increase_cta, R.id.quantity_decrease_cta})
    void onQuantityClick(View view) {
        quantityChanged = true;
        clickEvent.getmExtra().putString("TYPE", "QUANTITY");
        // DATA is +1 for the increase button and -1 for any other id, which here can only be the
        // decrease button.
        clickEvent.getmExtra().putInt("DATA", view.getId() == R.id.quantity_increase_cta ? +1 : -1);
        clickEvent.getmExtra().putInt("POSITION", selectedPosition);
        APPNucleus.getmDispatcher().dispatchEvent(clickEvent);
    }

    @OnTextChanged(R.id.quantity_text)
    void onTextChanged() {
        // The flag is cleared before animating, so a later setText that no tap preceded does not
        // bounce the label.
        if (quantityChanged) {
            quantityChanged = false;
            final Animation animation = AnimationUtils.loadAnimation(getView().getContext(), R.anim.bounce_bag);
            quantityText.startAnimation(animation);
        }
    }

    public void showQuantity(final int maxQuantity, final int quantity) {
        this.maxQuantity = maxQuantity;
        // With maxQuantity 5, quantity 3 shows "3" with plus enabled, and quantity 5 shows "5"
        // with plus disabled. Quantity 7 shows a struck-through " 7 " padded by spaces, also with
        // plus disabled.
        if(quantity <= maxQuantity){
            quantityText.setText(quantity + "");
        }else{
            SpannableString out=new SpannableString(" "+quantity+" ");
            out.setSpan(new StrikethroughSpan(),0,out.length(),0);
            quantityText.setText(out);
        }
        updateIncreaseState(quantity);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
