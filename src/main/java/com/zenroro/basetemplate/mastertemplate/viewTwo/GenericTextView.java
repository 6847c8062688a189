/*
 * Fills the title_text view of a given item view from a GenericTextTransform, setting its text,
 * text color and background color.
 */
package com.zenroro.basetemplate.mastertemplate.viewTwo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.basetemplate.mastertemplate.Utils;
import com.zenroro.basetemplate.mastertemplate.votransform.GenericTextTransform;

public class GenericTextView extends BaseView {


    AppCompatTextView textView;

    public GenericTextView(View view) {
        super(view);
        textView = view.findViewById(R.id.title_text);
    }


    public void updateView(GenericTextTransform transform) {
        textView.setText(transform.getText());
        textView.setTextColor(Utils.parseColor(transform.getForegroundColor()));
        // The background goes through Utils.getColor with the transparent color resource as its
        // second argument, while the text color is parsed directly.
        textView.setBackgroundColor(Utils.getColor(transform.getBackgroundColor(),R.color.transparent));
    }

    @Override
    protected int getLayout() {
        return R.layout.bt_generic_text_tile;
    }
}
