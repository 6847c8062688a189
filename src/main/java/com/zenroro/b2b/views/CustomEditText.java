/*
 * An AppCompat edit text whose constructors all lead into the three-argument one. That constructor
 * runs the init hook and, on Android O and later, excludes the field and its descendants from
 * autofill.
 */
package com.zenroro.b2b.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context) {
        this(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
    }

    /**
     * Empty hook for subclasses. It is called from the constructor, so overrides run before
     * subclass field initializers.
     */
    protected void init(AttributeSet attrs) {
    }
}
