/*
 * Binds master-template items to RecyclerView holders. Each item reports its own view type number,
 * and createView maps that number to a holder and layout. When a banner carousel is bound, its
 * pager gets an id taken from the story currently shown. When a product carousel holder is
 * recycled, its presenter is unbound. The string constants are the event names and bundle keys
 * shared with BaseBrandPresenter.
 */
package com.zenroro.basetemplate.mastertemplate;

import android.content.Context;
import android.view.ViewGroup;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.basetemplate.mastertemplate.transform.CarousalTransformList;
import com.zenroro.basetemplate.mastertemplate.view.DynamicHeightPager;
import com.zenroro.basetemplate.mastertemplate.viewTwo.AbstractViewHolder;
import com.zenroro.basetemplate.mastertemplate.viewTwo.BannerCarousalViewHolder;
import com.zenroro.basetemplate.mastertemplate.viewTwo.BaseQuickLinkViewHolder;
import com.zenroro.basetemplate.mastertemplate.viewTwo.BlogHeadingViewHolder;
import com.zenroro.basetemplate.mastertemplate.viewTwo.BlogStoryViewHolder;
import com.zenroro.basetemplate.mastertemplate.viewTwo.FooterViewHolder;
import com.zenroro.basetemplate.mastertemplate.viewTwo.GenericTextViewHolder;
import com.zenroro.basetemplate.mastertemplate.viewTwo.GridViewHolder;
import com.zenroro.basetemplate.mastertemplate.viewTwo.NavTreeViewHolder;
import com.zenroro.basetemplate.mastertemplate.viewTwo.PaddingViewHolder;
import com.zenroro.basetemplate.mastertemplate.viewTwo.ParaTextViewHolder;
import com.zenroro.basetemplate.mastertemplate.viewTwo.ProductCarouselPresenterViewHolder;
import com.zenroro.basetemplate.mastertemplate.viewTwo.SectionViewHolder;
import com.zenroro.basetemplate.mastertemplate.viewTwo.TitlesViewHolder;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseMasterItemTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.BlogStoryTransform;

public class MasterAdapter extends AILAdapter.RecyclerAdapter<AbstractViewHolder, BaseMasterItemTransform> {

    /**
     * Click event name, also used as the bundle key for the clicked sub-element's index.
     */
    public static final String MASTER_CLICK_EVENT = "MASTER_CLICK_EVENT";
    public static final String MASTER_BRAND_FAV_CLICK = "MASTER_BRAND_FAV_CLICK";
    public static final String BLOG_SHARE = "BLOG_SHARE";
    /**
     * Holds the same string as MASTER_CLICK_EVENT, so position and event share one key.
     */
    public static final String MASTER_CLICK_POSITION = "MASTER_CLICK_EVENT";
    public static final String MASTER_VIEW_ALL_CLICK = "MASTER_VIEW_ALL_CLICK";
    /**
     * Passed to every holder that loads images, for example blog stories, banner carousels, nav
     * trees and sections.
     */
    protected final String picassoTag;


    public MasterAdapter(Context context, String picassoTag) {
        super(context);
        this.picassoTag = picassoTag;
    }

    @Override
    protected AbstractViewHolder createView(ViewGroup parent, int viewType) {
        // View types 293 and 321 both give a blog story holder. Types 312 and 320 inflate the same
        // section layout but give different holders.
        switch (viewType) {

            case 293:
            case 321:
                return new BlogStoryViewHolder(getLayoutInflater().inflate(R.layout.bt_master_story_tile, parent, false), picassoTag);
            case 307:
                return new BannerCarousalViewHolder(getLayoutInflater().inflate(R.layout.bt_carousal_layout, parent, false), picassoTag, getLayoutInflater());
            case 310:
                return new TitlesViewHolder(getLayoutInflater().inflate(R.layout.bt_master_titles_text_tile, parent, false));
            case 311:
                return new BaseQuickLinkViewHolder(getLayoutInflater().inflate(R.layout.bt_quick_tile_layout, parent, false));
            case 292:
                return new NavTreeViewHolder(getLayoutInflater().inflate(R.layout.bt_master_nav_tree_layout, parent, false), picassoTag);
            case 312:
                return new SectionViewHolder(getLayoutInflater().inflate(R.layout.bt_section_layout, parent, false), picassoTag);
            case 320:
                return new GridViewHolder(getLayoutInflater().inflate(R.layout.bt_section_layout, parent, false), picassoTag);
            case 313:
                return new ParaTextViewHolder(getLayoutInflater().inflate(R.layout.bt_para_text_tile, parent, false));
            case 322:
                return new BlogHeadingViewHolder(getLayoutInflater().inflate(R.layout.bt_blog_heading_tile, parent, false), picassoTag);
            case 323:
                return new GenericTextViewHolder(getLayoutInflater().inflate(R.layout.bt_generic_text_tile, parent, false));
            case 324:
                return new PaddingViewHolder(getLayoutInflater().inflate(R.layout.bt_padding_tile, parent, false));
            case 305:
                return new FooterViewHolder(getLayoutInflater().inflate(R.layout.master_footer_layout, parent, false));
            case 325:
                return new ProductCarouselPresenterViewHolder(getLayoutInflater().inflate(R.layout.no_result_item_layout,parent,false),picassoTag);
        }
        // A view type not listed above yields a null holder.
        return null;
    }

    @Override
    protected void updateView(AbstractViewHolder viewHolder, BaseMasterItemTransform item, int position) {
        viewHolder.update(item);
    }

    @Override
    public int getItemViewType(int position) {
        // Each item decides its own view type, so items must report one of the numbers handled in
        // createView.
        return get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(AbstractViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Only banner carousel holders get a pager id.
        if (holder.getItemViewType() == 307) {
            BannerCarousalViewHolder bannerCarousalViewHolder = (BannerCarousalViewHolder) holder;
            DynamicHeightPager pager = bannerCarousalViewHolder.getPager();
            // The shown page's transform is assumed to be a BlogStoryTransform; the pager's
            // current item index selects it from the carousel list.
            BlogStoryTransform bt = (BlogStoryTransform) ((CarousalTransformList) bannerCarousalViewHolder.getData()).getCarousalTransforms().get(pager.getCurrentItem());
            // Give each carousel pager an id derived from its current story
            pager.setId(Utils.getInt((bt.getSectionIndex() + bt.getStoryIndex() + (pager.getCurrentItem() + 1))));
        }
    }

    @Override
    public void onViewRecycled(AbstractViewHolder holder) {
        super.onViewRecycled(holder);
        // Detaches the product carousel presenter from this holder before the view is reused for
        // another item.
        if (holder instanceof ProductCarouselPresenterViewHolder) {
            ((ProductCarouselPresenterViewHolder)holder).getPresenter().unBindView();
        }
    }
}
