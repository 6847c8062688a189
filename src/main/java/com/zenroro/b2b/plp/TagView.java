/*
 * Controls a product tile's tag badge by showing or hiding its container and filling in the tag
 * text, its colour and, when a URL is given, its image.
 */
package com.zenroro.b2b.plp;

import com.nnnow.arvind.R;

import app.master.MasterUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zenroro.b2b.pdp.recentlyviewed.TagTransform;
import com.zenroro.b2b.views.BaseView;

import com.zenroro.b2b.utils.ImageRepository;

public class TagView extends BaseView {
    @BindView(R.id.tag_image)
    ImageView tagImage;

    @BindView(R.id.tag_name)
    TextView tagName;

    @BindView(R.id.tag_container)
    View tagContainer;

    public TagView(View view) {
        super(view);
    }

    @Override
    protected int getLayout() {
        // No layout of its own is supplied; TagView works on the view it is constructed with.
        return 0;
    }

    public void hideTag() {
        tagContainer.setVisibility(View.GONE);
    }

    public void showTag() {
        tagContainer.setVisibility(View.VISIBLE);
    }

    public void bindTag(TagTransform tagTransform) {
        tagName.setText(tagTransform.getTag());
        tagName.setTextColor(tagTransform.getColor());
        // Without a URL no image is loaded, so tagImage keeps whatever it showed before; with one,
        // the image loads using placeholder colour 1.
        if (!MasterUtils.isEmpty(tagTransform.getUrl())) {
            ImageRepository.loadImage(getView().getContext(), tagTransform.getUrl(), AbstractProductView.getPlaceholderColor(1), tagImage, "");
        }
    }
}
