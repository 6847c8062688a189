/*
 * Holds the title text and image of one navigation-tree item, bound by ButterKnife into its
 * fields, and fills them from a NavTreeItemTransform in bind.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import com.nnnow.arvind.R;

import app.master.MasterUtils;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;
import com.zenroro.basetemplate.mastertemplate.votransform.NavTreeItemTransform;

import com.zenroro.b2b.utils.ImageRepository;

public class NavTreeItemView extends BaseView {

    @BindView(R.id.image_view) AppCompatImageView imageView;

    @BindView(R.id.title)
    CustomTextView title;


    public NavTreeItemView(View itemView) {
        super(itemView);
    }

    @Override
    protected int getLayout() {
        return 0;
    }


    /**
     * Every size comes from getNavWidth: the title gets it as its width and the image gets it as
     * both width and height. A nav width of 120 gives a 120 by 120 image over a 120-wide title.
     */
    public void bind(final NavTreeItemTransform navTreeItemTransform) {
        title.setVisibility(navTreeItemTransform.getTitleVisibility());
        title.setText(navTreeItemTransform.getTitle().getText());
        title.setTextColor(MasterUtils.parseColorOrBlack(navTreeItemTransform.getTitle().getColor()));
        title.getLayoutParams().width = navTreeItemTransform.getNavWidth();
        // The circular image load gets the item position as well as the image path, and takes its
        // context from the root view held by BaseView.
        ImageRepository.loadCircularImage(view.getContext(), navTreeItemTransform.getPosition(), navTreeItemTransform.getImage().getPath(), imageView);
        imageView.getLayoutParams().width = navTreeItemTransform.getNavWidth();
        imageView.getLayoutParams().height = navTreeItemTransform.getNavWidth();
        // requestLayout makes the edited layout params take effect, since changing them in place
        // does not start a layout pass.
        imageView.requestLayout();
    }
}
