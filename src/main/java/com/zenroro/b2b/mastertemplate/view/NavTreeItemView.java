/*
 * One round item of a navigation tree row. bindNavItem sets its title and loads a circular image
 * sized from the transform.
 */
package com.zenroro.b2b.mastertemplate.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.mastertemplate.votransform.NavTreeItemTransform;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

import com.zenroro.b2b.utils.ImageRepository;

public class NavTreeItemView extends BaseView {


    public NavTreeItemView(View view) {
        super(view);
    }


    @BindView(R.id.image_view)
    AppCompatImageView imageView;

    @BindView(com.nnnow.arvind.R.id.title)
    CustomTextView title;

    /**
     * Expects a non-null image. The image view is made square from the single width value, so 120
     * gives 120 by 120, and requestLayout applies the new size.
     */
    public void bindNavItem(NavTreeItemTransform navTreeItemTransform) {

        title.setVisibility(navTreeItemTransform.getTitleVisibility());

        title.setText(navTreeItemTransform.getTitle());

            ImageRepository.loadCircularImage(view.getContext(),navTreeItemTransform.getPosition(), navTreeItemTransform.getImage().getPath(), imageView);


            imageView.getLayoutParams().width = navTreeItemTransform.getWidth();
            imageView.getLayoutParams().height = navTreeItemTransform.getWidth();
            imageView.requestLayout();


    }

    @Override
    protected int getLayout() {
        return 0;
    }


}
