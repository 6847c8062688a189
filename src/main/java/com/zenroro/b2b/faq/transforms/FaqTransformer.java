/*
 * Flattens a FAQ response into the list of items the FAQ adapter renders.
 */
package com.zenroro.b2b.faq.transforms;

import com.zenroro.b2b.core.interactors.AbstractTransformer;
import com.zenroro.b2b.faq.IFaqBaseTransform;
import com.zenroro.b2b.faq.model.FaqData;
import com.zenroro.b2b.faq.model.FaqResponse;

import java.util.ArrayList;
import java.util.List;

public class FaqTransformer extends AbstractTransformer<List<IFaqBaseTransform>, FaqResponse, Void> {

    @Override
    public void transform(List<IFaqBaseTransform> dataProvider, FaqResponse faqResponse, Void aVoid) {
        if (dataProvider == null) {
            dataProvider = new ArrayList<>();
        }

        // Adds items only when the response and its data are present; otherwise the list is left
        // unchanged.
        if (faqResponse != null && faqResponse.getData() != null) {
            // Layout order is one title header, one item per FAQ entry, then a trailing spacer;
            // for example, 3 entries yield 5 items.
            dataProvider.add(new FaqMainTitle("Frequently asked Questions?"));
            for (FaqData data : faqResponse.getData()) {
                dataProvider.add(new FaqMainListItem(data));
            }
            dataProvider.add(new FaqEmptySpace());
        }
    }
}
