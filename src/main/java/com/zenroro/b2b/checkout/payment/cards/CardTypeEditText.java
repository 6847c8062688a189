/*
 * CardTypeEditText is an edit field that shows a card-brand icon at its end. It maps drawable
 * resource ids to regex patterns. On every text change it scans the map and shows the drawable of
 * the first pattern found in the text, or clears the icon when none match. The map is built
 * lazily, both from init and from onTextChanged.
 */
package com.zenroro.b2b.checkout.payment.cards;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CardTypeEditText extends CustomEditText {

    private Drawable mCurrentDrawable;
    /**
     * Keys are drawable resource ids and values are the patterns; a key of 0 cannot be used,
     * because 0 means no match.
     */
    private SparseArray<Pattern> mCCPatterns = null;

    private final char mSeparator = ' ';

    public CardTypeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CardTypeEditText(Context context) {
        this(context, null);
    }

    public CardTypeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);
        if (mCCPatterns == null) {
            initialize();
        }
    }

    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        // Builds the map here too, so a text change that arrives before init has run does not hit
        // a null map.
        if (mCCPatterns == null) {
            initialize();
        }

        int matchedDrawableId = 0;
        // SparseArray iterates keys in ascending order, so if two patterns both match, the lower
        // drawable id wins.
        for (int i = 0; i < mCCPatterns.size(); i++) {
            int drawableId = mCCPatterns.keyAt(i);
            // get the pattern
            Pattern p = mCCPatterns.get(drawableId);
            // check if card type matches any of the card type
            Matcher m = p.matcher(s);
            if (m.find()) {
                matchedDrawableId = drawableId;
                break;
            }
        }

        if (matchedDrawableId > 0) {
            mCurrentDrawable = ContextCompat.getDrawable(getContext(), matchedDrawableId);
        } else {
            mCurrentDrawable = null;
        }

        // Passing null clears any icon left from earlier text.
        setCompoundDrawablesWithIntrinsicBounds(null, null, mCurrentDrawable, null);

    }

    // No card type patterns are registered, so no card icon is ever shown
    private void initialize() {
        mCCPatterns = new SparseArray<>();
    }
}
