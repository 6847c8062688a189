/*
 * Shows the heading of a blog tile. The blogger name and date take their text, color and
 * visibility from the transform, and a circular blogger image is shown when one is given.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import app.master.MasterUtils;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;
import com.zenroro.basetemplate.mastertemplate.votransform.BlogHeadingTransform;

import com.zenroro.b2b.utils.ImageRepository;

public class BlogHeadingView extends BaseView {

    @BindView(R.id.blogger_image_view) AppCompatImageView bloggerImageView;
    @BindView(R.id.blogger_name)
    CustomTextView bloggerName;
    @BindView(R.id.date)
    CustomTextView date;

    public BlogHeadingView(View v) {
        super(v);
    }

    @Override
    protected int getLayout() {
        return R.layout.bt_blog_heading_tile;
    }

    public void bind(BlogHeadingTransform transform, String picassoTag) {
        // Visibility comes from the transform, but text is set regardless, so getBloggerName and
        // getDate must be non-null even when hidden.
        bloggerName.setVisibility(transform.getBloggerNameVisibility());
        date.setVisibility(transform.getDateVisibility());
        bloggerName.setText(transform.getBloggerName().getText());
        bloggerName.setTextColor(MasterUtils.parseColorOrBlack(transform.getBloggerName().getColor()));
        date.setText(transform.getDate().getText());
        date.setTextColor(MasterUtils.parseColorOrBlack(transform.getDate().getColor()));
        // With an image, it is loaded as a circle, keyed by the tile's position, and made visible.
        // Without one the view is GONE, so it takes no space in the layout.
        if (transform.getBloggerImage() != null) {
            ImageRepository.loadCircularImage(view.getContext(), transform.getPosition(), transform.getBloggerImage().getPath(), bloggerImageView);
            bloggerImageView.setVisibility(View.VISIBLE);
        } else
            bloggerImageView.setVisibility(View.GONE);
    }

}
