/*
 * Supplies the pages of a ViewPager-style carousel from BlogStoryTransform items, building a fresh
 * BlogStoryViewHolder view for each page and sizing each page from its item's width. A tap on any
 * page writes the adapter's shared analyticsPosition onto that item and dispatches a
 * MASTER_CLICK_EVENT through the APPNucleus dispatcher, so setAnalyticsPosition should be called
 * before the user taps.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.ViewPagerAdapterBase;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.basetemplate.mastertemplate.viewTwo.BlogStoryViewHolder;
import com.zenroro.basetemplate.mastertemplate.votransform.BlogStoryTransform;

public class CarousalAdapter extends ViewPagerAdapterBase<BlogStoryTransform> {


    private final String picassoTag;
    /**
     * One value shared by every page, read when a page is tapped rather than when it is built.
     */
    private int analyticsPosition;

    public CarousalAdapter(LayoutInflater inflater, String picassoTag) {
        super(inflater);
        this.picassoTag = picassoTag;
    }

    @Override
    public float getPageWidth(int position) {
        // Width is measured in twelfths of the pager: a width of 6 gives 0.5, half the pager, and
        // a width of 12 gives a full page.
        return getItem(position).getWidthAsInt() / 12.0f;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BlogStoryViewHolder viewHolder =
                new BlogStoryViewHolder(inflater.inflate(R.layout.bt_master_story_tile, container, false), picassoTag);

        BlogStoryTransform blogStoryTransform = getItem(position);
        blogStoryTransform.setImageToCache(true);
        viewHolder.update(blogStoryTransform);

        View itemView = viewHolder.itemView;

        itemView.setOnClickListener(v -> {
            blogStoryTransform.setPosition(analyticsPosition);
            Bundle data = new Bundle();
            // The event carries index 0 under the same key as the event name, and the tapped item
            // under ARGUMENTS.
            data.putInt("MASTER_CLICK_EVENT", 0);
            data.putParcelable("ARGUMENTS", blogStoryTransform);
            CoreEvent event = new CoreEvent("MASTER_CLICK_EVENT", data);
            APPNucleus.getmDispatcher().dispatchEvent(event);
        });
        container.addView(itemView);
        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds because instantiateItem returns the page view itself as its key object.
        return view == object;
    }

    public void setAnalyticsPosition(int analyticsPosition) {
        this.analyticsPosition = analyticsPosition;
    }
}
