package com.zenroro.b2b.myaccount;

import com.zenroro.b2b.checkout.payment.cards.CardTransform;
import com.zenroro.b2b.model.myaccount.newaccount.SavedCard;

import java.util.ArrayList;
import java.util.List;

public class CardTransformer {
    private CardTransform selectedCard;

    public final CardTransform getSelectedBank() {
        return selectedCard;
    }

    public final List<CardTransform> transform(List<CardTransform> base, List<SavedCard> cards) {
        List<CardTransform> oldBases = new ArrayList<>();
        if(base != null) {
            oldBases.addAll(base);
        }
        selectedCard = null;
        List<CardTransform> cardTransforms = null;
        if (cards != null && !cards.isEmpty()) {
            int i = 0;
            cardTransforms = new ArrayList<>(cards.size());
            for (SavedCard card : cards) {
                if(!card.isExpired()){
                    CardTransform cardTransform;
                    if(!oldBases.isEmpty()){
                        cardTransform = oldBases.remove(0);
                    }
                    else{
                        cardTransform = new CardTransform();
                    }
                    cardTransform.init(card);
                    cardTransforms.add(cardTransform);
                    if (card.isDefault() || i == 0) {
                        selectedCard = cardTransform;
                        selectedCard.setSelected(true);
                    }
                    cardTransform.setBankCode(card.getBankCode());
                    cardTransform.setTypeCode(card.getTypeCode());
                    i++;
                }
            }
        }
        return cardTransforms;
    }
}
