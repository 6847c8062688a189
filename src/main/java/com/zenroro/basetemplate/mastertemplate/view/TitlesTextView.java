/*
 * Binds a title and a subtitle CustomTextView from a BaseTitleAndSubTitle. For each of the two it
 * decides on its own whether the view is filled and shown or removed from layout.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import com.nnnow.arvind.R;

import app.master.MasterUtils;

import android.view.View;

import butterknife.BindView;

import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseTitleAndSubTitle;

/**
 * This view has separate visibility
 */
public class TitlesTextView extends BaseView {

    @BindView(R.id.title_text)
    CustomTextView textView;

    @BindView(R.id.sub_title_text)
    CustomTextView subTextView;

    public TitlesTextView(View view) {
        super(view);
    }

    /**
     * Both views go through the same steps. When a view's flag is true, its text, color and
     * gravity are set before it becomes VISIBLE. When the flag is false, the view becomes GONE and
     * takes no space, and its getter is never read, so a hidden title or subtitle may be null.
     */
    public void bind(BaseTitleAndSubTitle baseTitleAndSubTitle) {

        if(baseTitleAndSubTitle.isTitleVisibility()) {
            textView.setText(baseTitleAndSubTitle.getTitle().getText());
            textView.setTextColor(MasterUtils.parseColorOrBlack(baseTitleAndSubTitle.getTitle().getColor()));
            // applyAlignment receives both the align value and the view, and its result becomes
            // the gravity.
            textView.setGravity(MasterUtils.applyAlignment(baseTitleAndSubTitle.getTitle().getAlign(), textView));
            textView.setVisibility(View.VISIBLE);
        } else{
            textView.setVisibility(View.GONE);
        }

        if(baseTitleAndSubTitle.isSubtitleVisibility()) {
            subTextView.setText(baseTitleAndSubTitle.getSubtitle().getText());
            subTextView.setTextColor(MasterUtils.parseColorOrBlack(baseTitleAndSubTitle.getSubtitle().getColor()));
            subTextView.setGravity(MasterUtils.applyAlignment(baseTitleAndSubTitle.getSubtitle().getAlign(), subTextView));
            subTextView.setVisibility(View.VISIBLE);
        } else {
            subTextView.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getLayout() {
        return 0;
    }
}
