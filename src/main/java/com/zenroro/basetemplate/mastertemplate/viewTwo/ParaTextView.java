/*
 * Renders a ParaTextTransform as HTML in the title_text view, taking the text color and alignment
 * from the transform.
 */
package com.zenroro.basetemplate.mastertemplate.viewTwo;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.basetemplate.mastertemplate.Utils;
import com.zenroro.basetemplate.mastertemplate.votransform.ParaTextTransform;

public class ParaTextView extends BaseView {


    AppCompatTextView textView;

    public ParaTextView(View view) {
        super(view);
        textView = view.findViewById(R.id.title_text);
    }


    public void updateView(ParaTextTransform transform) {
        textView.setText(Html.fromHtml(transform.getHtml()));
        // LinkMovementMethod lets links in the parsed HTML respond to taps; without it they are
        // shown but do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setTextColor(Utils.parseColor(transform.getColor()));
        // Gravity comes from Utils.getAlignmentGravity, which is given the align value and the
        // text view.
        textView.setGravity(Utils.getAlignmentGravity(transform.getAlign(), textView));
    }

    @Override
    protected int getLayout() {
        return R.layout.bt_para_text_tile;
    }
}
