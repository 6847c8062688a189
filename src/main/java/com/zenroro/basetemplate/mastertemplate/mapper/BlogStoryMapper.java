/*
 * Converts a story item into a BlogStoryTransform for either the "bstory" or the "story" template.
 * map picks the media first: the first image sized to the item's share of the span, with any
 * autoplay video matched to that image's height. With no image, the autoplay video is sized from
 * the screen width instead. An item with neither yields null. Next come the redirection, video
 * button, blogger image and share visibility, and last setTextAndVisibility fills the texts and
 * calls adjustPaddings, which reads the video button visibility set earlier, so that call must
 * stay at the end.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import android.view.Gravity;
import android.view.View;

import app.master.MasterUtils;

import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;
import com.zenroro.basetemplate.mastertemplate.votransform.BlogStoryTransform;

import java.util.ArrayList;

import com.zenroro.b2b.core.APPNucleus;

import account.RemoteConfigManager;

public class BlogStoryMapper extends AbstractBaseMasterMapper<BlogStoryItem, BlogStoryTransform> {
    /**
     * Compared case-insensitively with the item's type. A match selects the "bstory" template and
     * START gravity, and anything else, null included, gives "story" and CENTER.
     */
    public static final String TYPE_BLOG_STORY = "blogStory";

    public BlogStoryMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
    }

    private void adjustPaddings(BlogStoryTransform blogStoryTransform) {
        // The description container is hidden only when title, subtitle, CTA and video button are
        // all not visible.
        if (blogStoryTransform.getTilteVisibility() != View.VISIBLE && blogStoryTransform.getSubTitleVisibility() != View.VISIBLE
                && blogStoryTransform.getCtaVisibility() != View.VISIBLE && blogStoryTransform.getVideoButtonVisibility() != View.VISIBLE) {
            blogStoryTransform.setDescriptionContainerVisibility(View.GONE);
        } else {
            blogStoryTransform.setDescriptionContainerVisibility(View.VISIBLE);
        }

        // With no title, the first visible element below it gets the top space: the subtitle if it
        // is shown, else the CTA. With a title, neither top space is shown.
        if (blogStoryTransform.getTilteVisibility() != View.VISIBLE) {
            if (blogStoryTransform.getSubTitleVisibility() == View.VISIBLE) {
                blogStoryTransform.setSubtitleTopSpaceVisibility(View.VISIBLE);
                blogStoryTransform.setCtaTopSpaceVisibility(View.GONE);
            } else if (blogStoryTransform.getCtaVisibility() == View.VISIBLE) {
                blogStoryTransform.setSubtitleTopSpaceVisibility(View.GONE);
                blogStoryTransform.setCtaTopSpaceVisibility(View.VISIBLE);
            } else {
                blogStoryTransform.setCtaTopSpaceVisibility(View.GONE);
                blogStoryTransform.setSubtitleTopSpaceVisibility(View.GONE);
            }
        } else {
            blogStoryTransform.setCtaTopSpaceVisibility(View.GONE);
            blogStoryTransform.setSubtitleTopSpaceVisibility(View.GONE);
        }
    }

    private void setTextAndVisibility(BlogStoryTransform blogStoryTransform, BlogStoryItem blogStoryItem) {

        MasterTextMapper masterTextMapper = new MasterTextMapper(urlPrefix, spanFactor, nestingLevel, currentIndex);
        blogStoryTransform.setTitle(masterTextMapper.map(blogStoryItem.getTitle()));
        blogStoryTransform.setSubtitle(masterTextMapper.map(blogStoryItem.getSubtitle()));
        blogStoryTransform.setDate(masterTextMapper.map(blogStoryItem.getDate()));
        blogStoryTransform.setBloggerName(masterTextMapper.map(blogStoryItem.getBloggerName()));

        blogStoryTransform.setTilteVisibility(MasterUtils.isColoredTextEmpty(blogStoryTransform.getTitle()) ? View.GONE : View.VISIBLE);
        blogStoryTransform.setSubTitleVisibility(MasterUtils.isColoredTextEmpty(blogStoryTransform.getSubtitle()) ? View.GONE : View.VISIBLE);
        blogStoryTransform.setDateVisibility(MasterUtils.isColoredTextEmpty(blogStoryTransform.getDate()) ? View.GONE : View.VISIBLE);
        blogStoryTransform.setBloggerNameVisibility(MasterUtils.isColoredTextEmpty(blogStoryTransform.getBloggerName()) ? View.GONE : View.VISIBLE);
        // The divider shows only when both blogger name and date are visible.
        blogStoryTransform.setDividerVisibility(blogStoryTransform.getBloggerNameVisibility() == View.VISIBLE && blogStoryTransform.getDateVisibility() == View.VISIBLE? View.VISIBLE: View.GONE);
        blogStoryTransform.setCta(masterTextMapper.map(blogStoryItem.getCallToAction()));
        if (blogStoryItem.getCallToAction() != null) {
            // The CTA colour is overridden only when the JSON gives a non-empty colour; otherwise
            // the transform keeps its own.
            if (!MasterUtils.isEmpty(blogStoryItem.getCallToAction().getColor())) {
                blogStoryTransform.setCtaColor(blogStoryItem.getCallToAction().getColor());
            }
        }
        blogStoryTransform.setCtaVisibility(MasterUtils.isColoredTextEmpty(blogStoryTransform.getCta()) ? View.GONE : View.VISIBLE);
        // The second CTA is always hidden for stories.
        blogStoryTransform.setCta2Visibility(View.GONE);
        blogStoryTransform.setDescriptionGravity((TYPE_BLOG_STORY.equalsIgnoreCase(blogStoryItem.getType()) ? Gravity.START : Gravity.CENTER));
        adjustPaddings(blogStoryTransform);
    }

    @Override
    public boolean validate(BlogStoryItem item) {
        return (item.getImages() != null && item.getImages().size() > 0) || item.autoplayVideo != null;
    }

    @Override
    public Class<BlogStoryItem> getItemClass() {
        return BlogStoryItem.class;
    }

    @Override
    public BlogStoryItem reverseMap(BlogStoryTransform _t2Object) throws UnsupportedOperationException {
        throw new UnsupportedOperationException();
    }

    @Override
    public BlogStoryTransform map(BlogStoryItem blogStoryItem) {
        String templateType = "bstory";
        if (!TYPE_BLOG_STORY.equalsIgnoreCase(blogStoryItem.getType())) {
            templateType = "story";
        }
        BlogStoryTransform blogStoryTransform = new BlogStoryTransform(null, templateType, blogStoryItem.getIdentity());
        blogStoryTransform.setBackgroundColor(blogStoryItem.getBackgroundColor());

        //If image not present attempt auto play video.
        if (blogStoryItem.getImages() != null && blogStoryItem.getImages().size() > 0) {
            // The image span is spanFactor times width over 12, so width 4 at spanFactor 1.0 gives
            // one third. Only the first image is used.
            blogStoryTransform.setImage(new MasterImageMapper(urlPrefix, spanFactor * blogStoryItem.getWidthAsInt() / 12, nestingLevel, currentIndex).map(blogStoryItem.getImages().get(0)));

            if (blogStoryItem.autoplayVideo != null) {
                // The video takes the image's height. Its width is the full span width in px minus
                // one small base spacing per nesting level. setAutoPlay must run before setWidth
                // because it installs the AutoVideoPlay that the width is written to.
                int actualWidth = (int) Math.ceil(APPNucleus.getScreenWidth() * spanFactor) - nestingLevel * MasterUtils.dpToPxLong(RemoteConfigManager.getInstance().getBaseSpacingSmall());
                setAutoPlay(blogStoryTransform, blogStoryItem, blogStoryTransform.getImage().getHeight());
                blogStoryTransform.getAutoVideoPlay().setWidth(actualWidth);
            }
        } else if (blogStoryItem.autoplayVideo != null) {
            // Integer division gives the column count, so width 5 counts as 2 columns. Example:
            // screen 1200 px, spanFactor 1.0, width 4, nesting 1 and spacing 8 px give a tablet
            // 1200 / 3 - 8 = 392 and a phone 1200 - 8 = 1192.
            int noCol = 12 / blogStoryItem.getWidthAsInt();
            int actualWidth = (int) Math.ceil(APPNucleus.getScreenWidth() * spanFactor);
            int actualHeight = APPNucleus.tablet
                    ? actualWidth / noCol - nestingLevel * MasterUtils.dpToPxLong(RemoteConfigManager.getInstance().getBaseSpacingSmall())
                    : actualWidth - nestingLevel * MasterUtils.dpToPxLong(RemoteConfigManager.getInstance().getBaseSpacingSmall());
            setAutoPlay(blogStoryTransform, blogStoryItem, actualHeight);
        } else {
            // With neither image nor video there is nothing to show, so null is returned and the
            // list mappers drop the entry.
            return null;
        }

        ArrayList<RedirectionType> redirectionTypes = new ArrayList<>();
        if (blogStoryItem.getStoryType() != null) {
            RedirectionType storyRedirection = new MasterRedirectionMapper().map(blogStoryItem.getStoryType());
            if (storyRedirection != null) {
                redirectionTypes.add(storyRedirection);
            }
        }
        blogStoryTransform.setRedirectionType(redirectionTypes);
        // For "video" and "inline_video" story types, the redirection list built above is replaced
        // by a single "youtubeurl" redirection whose URL is the story type's pcmData. The story
        // type becomes the template's first letter plus "video", that is "bvideo" or "svideo".
        if (blogStoryItem.getStoryType() != null && blogStoryItem.getStoryType().getType() != null && (blogStoryItem.getStoryType().getType().equalsIgnoreCase("video")
                || blogStoryItem.getStoryType().getType().equalsIgnoreCase("inline_video"))) {
            RedirectionType redirectionType = new RedirectionType();
            redirectionType.setType("youtubeurl");
            redirectionType.setUrl(blogStoryItem.getStoryType().getPcmData());
            ArrayList<RedirectionType> list = new ArrayList<>(1);
            list.add(redirectionType);
            blogStoryTransform.setRedirectionType(list);
            blogStoryTransform.setVideoButtonVisibility(View.VISIBLE);
            blogStoryTransform.setStoryType(templateType.charAt(0) + "video");
        } else {
            blogStoryTransform.setVideoButtonVisibility(View.GONE);
        }
        blogStoryTransform.setWidth(blogStoryItem.getWidth());

        if (blogStoryItem.getBloggerImage() != null && blogStoryItem.getBloggerImage().size() > 0) {
            // BloggerImageMapper ignores the span passed here and produces a fixed 60 dp image.
            blogStoryTransform.setBloggerImage(new BloggerImageMapper(urlPrefix, spanFactor * blogStoryItem.getWidthAsInt() / 12, nestingLevel, currentIndex).map(blogStoryItem.getBloggerImage().get(0)));
            blogStoryTransform.setBloggerImageVisiblity(View.VISIBLE);
        } else {
            blogStoryTransform.setBloggerImageVisiblity(View.GONE);
        }
        // The share button follows the item's share flag, which stays false when the JSON omits
        // it.
        blogStoryTransform.setShareButtonVisibility(!blogStoryItem.isShare()? View.GONE: View.VISIBLE);
        setTextAndVisibility(blogStoryTransform, blogStoryItem);
        return blogStoryTransform;
    }

    /**
     * Attaches the item's autoplay video to the transform, then sets its height and prefixes its
     * path with urlPrefix through the transform's getter.
     */
    public void setAutoPlay(BlogStoryTransform blogStoryTransform, BlogStoryItem blogStoryItem, int actualHeight) {
        blogStoryTransform.setAutoVideoPlay(blogStoryItem.autoplayVideo);
        blogStoryTransform.getAutoVideoPlay().setHeight(actualHeight);
        String videoPath = blogStoryTransform.getAutoVideoPlay().getPath();
        blogStoryTransform.getAutoVideoPlay().setPath(urlPrefix + videoPath);
    }
}
