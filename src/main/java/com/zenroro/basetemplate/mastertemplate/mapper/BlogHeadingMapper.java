/*
 * Builds a BlogHeadingTransform from heading JSON. Texts go through MasterTextMapper and the first
 * blogger image through MasterImageMapper. Date and blogger name get GONE visibility when their
 * mapped text is empty. validate rejects items that have no image list, name or date before map
 * runs.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import android.view.View;

import app.master.MasterUtils;

import com.zenroro.basetemplate.mastertemplate.model.BaseCmsImage;
import com.zenroro.basetemplate.mastertemplate.votransform.BlogHeadingTransform;

public class BlogHeadingMapper extends AbstractBaseMasterMapper<BlogHeadingItem, BlogHeadingTransform> {
    public BlogHeadingMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {

        super(urlPrefix, spanFactor, nestingLevel, currentIndex);

    }

    private void setTextAndVisibility(BlogHeadingTransform blogHeadingTransform, BlogHeadingItem blogHeadingItem) {

        MasterTextMapper masterTextMapper = new MasterTextMapper(urlPrefix, spanFactor, nestingLevel, currentIndex);
        blogHeadingTransform.setDate(masterTextMapper.map(blogHeadingItem.getDate()));
        blogHeadingTransform.setBloggerName(masterTextMapper.map(blogHeadingItem.getBloggerName()));
        blogHeadingTransform.setWidth(blogHeadingItem.getWidth());

        if (blogHeadingItem.getBloggerImage() != null && blogHeadingItem.getBloggerImage().size() > 0) {
            // The image span is the span factor scaled by the item's width out of 12, so
            // spanFactor 1.0 and width 6 give 0.5. Only the first image is used.
            blogHeadingTransform.setBloggerImage(new MasterImageMapper(urlPrefix, spanFactor * blogHeadingItem.getWidthAsInt() / 12, nestingLevel, currentIndex).map(blogHeadingItem.getBloggerImage().get(0)));
        }

        blogHeadingTransform.setDateVisibility(MasterUtils.isEmpty(blogHeadingTransform.getDate().getText())? View.GONE: View.VISIBLE);

        blogHeadingTransform.setBloggerNameVisibility(MasterUtils.isEmpty(blogHeadingTransform.getBloggerName().getText())? View.GONE: View.VISIBLE);
    }

    @Override
    public boolean validate(BlogHeadingItem blogHeadingItem) {
        // A non-null but empty image list is enough to pass, though map then sets no blogger
        // image.
        return blogHeadingItem.getBloggerImage() != null || !MasterUtils.isTextEmpty(blogHeadingItem.getBloggerName())
                || !MasterUtils.isTextEmpty(blogHeadingItem.getDate());
    }

    @Override
    public Class<BlogHeadingItem> getItemClass() {
        return BlogHeadingItem.class;
    }

    @Override
    public BlogHeadingItem reverseMap(BlogHeadingTransform _t2Object) throws UnsupportedOperationException {
        throw new UnsupportedOperationException();
    }

    @Override
    public BlogHeadingTransform map(BlogHeadingItem blogHeadingItem) {

        // Texts and visibilities are filled in afterwards by setTextAndVisibility, which sets the
        // width again.
        BlogHeadingTransform blogHeadingTransform = new BlogHeadingTransform(null, "", blogHeadingItem.getWidth());
        setTextAndVisibility(blogHeadingTransform, blogHeadingItem);
        return  blogHeadingTransform;
    }
}
