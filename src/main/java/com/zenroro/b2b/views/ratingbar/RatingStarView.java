package com.zenroro.b2b.views.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * The five-star rating shown on product tiles, reviews and the rating screens. A star the user taps sets the
 * rating and counts as a click on the view, which is how its screens hear of a new rating.
 */
public class RatingStarView extends AppCompatRatingBar {

    public RatingStarView(Context context) {
        this(context, null);
    }

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Five stars with a step of 1, so a rating is a whole number from 1 to 5 when the user
        // sets it.
        setNumStars(5);
        setStepSize(1f);
        // Only user changes count as a click. A rating set from code has fromUser false and sends
        // none.
        setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (fromUser) {
                performClick();
            }
        });
    }
}
