/*
 * Opens the FAQ screen against the test backend and reads its list as plain strings. It checks
 * that a topic opens its questions and answers, that back returns to the topics, and that a failed
 * load shows an error whose retry loads the list.
 */
package com.zenroro.b2b.faq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.shopastore.StoresTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import shop.backend.ShopBackend;

public class FaqActivityTest extends StoresTestBase {

    private FaqActivity open() {
        return Robolectric.buildActivity(FaqActivity.class, new Intent(app, FaqActivity.class)).setup().get();
    }

    private static List<String> texts(FaqActivity activity) {
        RecyclerView list = activity.findViewById(R.id.list_view);
        // A fixed 1080 by 5000 px measure and layout makes the RecyclerView create rows for what
        // fits, which it only does during a layout pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // Rows that are not TextViews are left out, so indexes in the result can differ from
            // child indexes.
            if (child instanceof TextView) {
                texts.add(((TextView) child).getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void topicsOpenTheirQuestionsAndBackReturnsToTopics() {
        FaqActivity activity = open();
        waitFor(() -> texts(activity).contains("Payments"));
        // The first text is the list's heading, so topics start at child 1.
        assertEquals("Frequently asked Questions?", texts(activity).get(0));

        RecyclerView list = activity.findViewById(R.id.list_view);
        // Child 1 is the first topic under the heading.
        list.getChildAt(1).performClick();
        waitFor(() -> texts(activity).contains("1. How do I track my order?"));
        assertTrue(texts(activity).contains("Yes, until it is shipped: open the order and choose Cancel."));

        // Back on the questions goes back to the topic list rather than closing the screen.
        activity.onBackPressed();
        waitFor(() -> texts(activity).contains("Returns and exchanges"));
    }

    @Test
    public void aFailedCallShowsTheErrorToRetry() {
        ShopBackend.fail("/m/mobapi/faq", 500);
        FaqActivity activity = open();
        TextView error = activity.findViewById(R.id.server_error);
        waitFor(() -> error.getText().length() > 0);
        assertEquals("Sorry! something went wrong. Please try again.", error.getText().toString());

        // Clearing the failure before the retry lets the second call succeed.
        ShopBackend.reset();
        activity.findViewById(R.id.retry_button).performClick();
        waitFor(() -> texts(activity).contains("Payments"));
    }
}
