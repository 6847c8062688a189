/*
 * Lists CardTransform items in a RecyclerView, with one my_payment_method_item row each.
 * updateView fills a row through CardViewHolder.update and applies the adapter-wide
 * selectionVisibility to the row's selection mark. It also wires the remove button to dispatch
 * "ADAPTER_EVENT" on the app-wide dispatcher with the bound position, so the removal itself is
 * left to whoever listens.
 */
package com.zenroro.b2b.myaccount.paymentmethods;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.adapters.base.BaseViewHolder2;
import com.zenroro.b2b.checkout.payment.cards.CardTransform;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

/**
 * The saved cards: number, expiry and card type; "remove" sends "ADAPTER_EVENT" with the card's POSITION. The
 * selection mark shows where a card is to be chosen (selectionVisibility).
 */
public class MyPaymentMethodAdapter extends AILAdapter.RecyclerAdapter<MyPaymentMethodAdapter.CardViewHolder, CardTransform> {

    /**
     * A View visibility value such as View.VISIBLE or View.GONE, fixed at construction and applied
     * unchanged to every row's selection mark.
     */
    private final int selectionVisibility;

    public MyPaymentMethodAdapter(Context context, int selectionVisibility) {
        super(context);
        this.selectionVisibility = selectionVisibility;
    }

    @Override
    protected CardViewHolder createView(ViewGroup parent, int viewType) {
        return new CardViewHolder(getLayoutInflater().inflate(R.layout.my_payment_method_item, parent, false));
    }

    @Override
    protected void updateView(CardViewHolder holder, CardTransform item, int position) {
        holder.update(item);
        holder.selection.setVisibility(selectionVisibility);
        // A new listener replaces the old one on each bind. It captures the position passed to
        // this bind, and that index is what POSITION carries.
        holder.remove.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("POSITION", position);
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("ADAPTER_EVENT", bundle));
        });
    }

    /**
     * Looks up its row views once, when the row is created, so each bind only sets text and
     * images.
     */
    static class CardViewHolder extends BaseViewHolder2<CardTransform> {

        final ImageView cardType;
        final TextView cardNumber, expiry;
        /**
         * Package-visible so that updateView can set the selection's visibility and the remove
         * listener for each row.
         */
        final View selection, remove;

        CardViewHolder(View itemView) {
            super(itemView);
            cardType = itemView.findViewById(R.id.card_type_icon);
            cardNumber = itemView.findViewById(R.id.card_number);
            expiry = itemView.findViewById(R.id.card_expiry);
            selection = itemView.findViewById(R.id.card_selection);
            remove = itemView.findViewById(R.id.remove_card);
        }

        @Override
        public void update(CardTransform card) {
            // Shows getCardNumberMorphed when it is non-null and falls back to getCardNumber
            // otherwise.
            cardNumber.setText(card.getCardNumberMorphed() != null ? card.getCardNumberMorphed() : card.getCardNumber());
            expiry.setText(card.getExpiryText());
            // A resource id of 0 is not a valid resource, so it is skipped and the icon view is
            // left as it is.
            if (card.getBankTypeResourceId() != 0) {
                cardType.setImageResource(card.getBankTypeResourceId());
            }
        }
    }
}
