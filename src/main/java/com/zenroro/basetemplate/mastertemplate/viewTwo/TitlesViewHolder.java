/*
 * Holds a list row for a BaseTitleAndSubTitle by wrapping the item view in a TitlesTextView. Each
 * update runs the base holder's update before binding the titles. Unlike the section holder, it
 * takes no Picasso tag.
 */
package com.zenroro.basetemplate.mastertemplate.viewTwo;

import android.view.View;

import com.zenroro.basetemplate.mastertemplate.view.TitlesTextView;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseTitleAndSubTitle;

public class TitlesViewHolder extends AbstractViewHolder<BaseTitleAndSubTitle> {

    TitlesTextView titlesView;

    public TitlesViewHolder(View itemView) {
        super(itemView);
        titlesView = new TitlesTextView(itemView);
    }

    @Override
    public void update(BaseTitleAndSubTitle baseTitleAndSubTitle) {
        super.update(baseTitleAndSubTitle);
        titlesView.bind(baseTitleAndSubTitle);
    }
}
