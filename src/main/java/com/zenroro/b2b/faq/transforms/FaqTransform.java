/*
 * Turns an FAQ response into the full row list: a fixed heading, one FaqMainListItem per section,
 * then a trailing spacer, all appended to the given list.
 */
package com.zenroro.b2b.faq.transforms;

import com.zenroro.b2b.core.interactors.AbstractTransformer;
import com.zenroro.b2b.faq.IFaqBaseTransform;
import com.zenroro.b2b.faq.model.FaqData;
import com.zenroro.b2b.faq.model.FaqResponse;

import java.util.ArrayList;
import java.util.List;

public class FaqTransform extends AbstractTransformer<List<IFaqBaseTransform>, FaqResponse, Void> {
    @Override
    public void transform(List<IFaqBaseTransform> result, FaqResponse response, Void arguments) {
        if (result == null) {
            result = new ArrayList<>();
        }
        // A missing response or payload adds nothing, not even the heading.
        if (response == null || response.getData() == null) {
            return;
        }
        result.add(new FaqMainTitle("Frequently asked Questions?"));
        for (FaqData data : response.getData()) {
            result.add(new FaqMainListItem(data));
        }
        result.add(new FaqEmptySpace());
    }
}
