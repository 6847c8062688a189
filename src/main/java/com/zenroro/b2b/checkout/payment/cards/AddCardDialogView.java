/*
 * Dialog content for entering or editing a card. It wraps the inflated layout in a
 * ClosableTitleView and an AddCardFormView, and reaches the rest of the app only through
 * CoreEvents sent on the APPNucleus dispatcher. While the number is typed, it publishes the first
 * six digits or a reset event. populateCard can prefill the form from a CardTransform. On done,
 * from the CTA or the CVV keyboard, the form is validated; if it passes, the values are copied
 * into the CardTransform and DONE_EDIT_EVENT is sent.
 */
package com.zenroro.b2b.checkout.payment.cards;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.ProgressView;
import com.zenroro.b2b.myaccount.base.ClosableTitleView;

import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.APPNucleus;

/**
 * Can be used to add new card, edit card etc
 */
public class AddCardDialogView extends ProgressView<View> {

    /**
     * Container for the form fields, bound by AddCardDialogView_ViewBinding and handed to
     * AddCardFormView in setupViews.
     */
    @BindView(R.id.form_holder)
    View cardHolder;

    ClosableTitleView titleView;
    AddCardFormView formView;

    /**
     * Card being edited. It stays null until populateCard runs, and onDoneClick creates one if
     * none exists before writing the validated values into it.
     */
    CardTransform cardTransform;

    public AddCardDialogView() {
    }

    /**
     * The CVV keyboard's done action takes the same path as the CTA. Returning false leaves the
     * editor free to carry out its default handling as well.
     */
    private boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_DONE) {
            onDoneClick();
        }
        return false;
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        // setupViews runs after super.createView because it builds on view and on the bound
        // cardHolder.
        super.createView(inflater, container);
        setupViews();
    }

    protected void setupViews() {

        titleView = new ClosableTitleView(view);
        formView = new AddCardFormView(cardHolder);
        formView.cardCVV.setOnEditorActionListener(this::onEditorAction);
        // A single event with a single Bundle is created here and reused on every change, and each
        // dispatch overwrites its DATA entry.
        CoreEvent bundleEvent = new CoreEvent("CARD_NUMBER_CHANGED_EVENT", new Bundle());
        formView.cardNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces are removed before counting, so "4111 11" counts as six characters and
                // sends the BIN "411111".
                String cardNumber = formView.cardNumber.getText().toString().replace(" ", "");
                // With fewer than six characters, including an empty field, RESET_BIN_PARAMS is
                // sent and setCardType("") clears the icon. cvvLength keeps its previous value.
                if(cardNumber.length() >= 6) {
                    String binCode = cardNumber.substring(0, 6);
                    bundleEvent.getmExtra().putString("DATA", binCode);
                    APPNucleus.getmDispatcher().dispatchEvent(bundleEvent);
                } else {
                    APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("RESET_BIN_PARAMS", null));
                    formView.setCardType("");
                }
            }
        });

    }

    /**
     * The transform is stored even when anythingFetched is false, so a later done click fills this
     * object instead of creating a new one. Field values are copied into the form only when
     * anythingFetched is true.
     */
    public void populateCard(CardTransform cardTransform, boolean anythingFetched) {
        this.cardTransform = cardTransform;
        if (anythingFetched) {
            formView.cardNumber.setText(cardTransform.getCardNumber());
            formView.cardHolderName.setText(this.cardTransform.getCardHoldersName());
            formView.cardMonth.setText(this.cardTransform.getExpMonth());
            formView.cardYear.setText(this.cardTransform.getExpYear());
            formView.saveCartd.setChecked(this.cardTransform.isSaveForNextTransaction());
            // Assigning cardType here is repeated inside setCardType, which also sets cvvLength
            // and the card icon.
            formView.cardType = this.cardTransform.getCardType();
            formView.setCardType(this.cardTransform.getCardType());
        }
    }

    @Override
    public View getContentView() {
        return view;
    }

    @Override
    protected int getLayout() {
        return R.layout.payment_add_card_dialog_layout;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    /**
     * Expects setupViews to have run, since titleView and formView are dereferenced without
     * checks.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        titleView.onDestroyView();
        formView.onDestroyView();
    }

    @OnClick(R.id.main_cta)
    void onDoneClick() {
        // validateAll runs every check, so all error labels are updated at once.
        boolean validated = formView.validateAll();
        if (validated) {
            cardTransform = cardTransform != null ? cardTransform : new CardTransform();
            cardTransform.setCvv(formView.cardCVV.getText().toString());


            String cardNumber = formView.cardNumber.getText().toString();

            // The masked form keeps the first and last whitespace-separated groups, so "4111 1111
            // 1111 1234" becomes "4111-xxxx-xxxx-1234".
            String cardParts[] = cardNumber.split("\\s+");
            cardTransform.setCardNumberMorphed(cardParts[0] + "-" + "xxxx" + "-" + "xxxx" + "-" + cardParts[cardParts.length-1]);

            cardTransform.setCardNumber(cardNumber.replace(" ", ""));
            cardTransform.setCardHoldersName(formView.cardHolderName.getText().toString());
            cardTransform.setExpMonth(formView.cardMonth.getText().toString());
            cardTransform.setExpYear(formView.cardYear.getText().toString());
            cardTransform.setSaveForNextTransaction(formView.saveCartd.isChecked());
            cardTransform.setCardType(formView.cardType);
            // The event carries no data; the filled-in card stays in this view's cardTransform
            // field.
            CoreEvent event = new CoreEvent("DONE_EDIT_EVENT", null);
            APPNucleus.getmDispatcher().dispatchEvent(event);
        }
    }
}
