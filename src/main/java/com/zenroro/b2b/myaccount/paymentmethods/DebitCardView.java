package com.zenroro.b2b.myaccount.paymentmethods;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

/**
 * A card as the payment step shows it (on a view that the screen's layout holds): the card's type, its masked
 * number, the holder's name and its expiry.
 */
public class DebitCardView extends BaseView {

    /**
     * DebitCardView_ViewBinding assigns these fields directly, so they must stay non-private and
     * keep their ids in step with it.
     */
    @BindView(R.id.card_icon)
    AppCompatImageView cardImage;

    @BindView(R.id.card_number)
    CustomTextView cardNumber;

    @BindView(R.id.card_holder_name)
    CustomTextView cardHolderName;

    @BindView(R.id.valid_thru)
    CustomTextView validThru;

    public DebitCardView(View view) {
        super(view);
    }

    @Override
    protected int getLayout() {
        return R.layout.debit_card_view;
    }

    public void setCardHolderName(String name) {
        cardHolderName.setText(name);
    }

    /**
     * 0 is not a valid resource id. It leaves the current icon in place rather than clearing it.
     */
    public void setCardImageResource(int resource) {
        if (resource != 0) {
            cardImage.setImageResource(resource);
        }
    }

    public void setCardNumber(String number) {
        cardNumber.setText(number);
    }

    public void setValidThru(String validThru) {
        this.validThru.setText(validThru);
    }
}
