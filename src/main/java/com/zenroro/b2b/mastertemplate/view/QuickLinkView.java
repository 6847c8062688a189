/*
 * Quick link tile that shows a title and chooses its border background from the story index. It
 * declares quick_tile_layout as its layout.
 */
package com.zenroro.b2b.mastertemplate.view;

import android.view.View;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.mastertemplate.votransform.QuickLinkTransform;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

public class QuickLinkView  extends BaseView{


    public QuickLinkView(View view) {
        super(view);
    }



    @BindView(com.nnnow.arvind.R.id.title)
    CustomTextView title;


    public void bindQuickLink(QuickLinkTransform quickLinkTransform, String position) {


        title.setText(quickLinkTransform.getTitle());

        // Index "0" gets the full border and any other index the partial one. getStoryIndex must
        // not return null, since equals is called on it.
        if(quickLinkTransform.getStoryIndex().equals("0")){
            title.setBackgroundResource(R.drawable.quick_link_border_background);
        } else {
            title.setBackgroundResource(R.drawable.quick_link_partial_border_background);
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.quick_tile_layout;
    }
}
