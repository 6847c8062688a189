/*
 * Builds story tiles for a view pager from a list of BlogStoryTransform items and turns a tap on a
 * tile into a dispatched click event. Each page's width comes from the item's own width on a
 * twelve-unit scale. The position that a caller sets through setPosition is written onto an item
 * only when that item is tapped.
 */
package app.basetemplate.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.tiles.BlogStoryHolder;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.ViewPagerAdapterBase;
import com.zenroro.basetemplate.mastertemplate.votransform.BlogStoryTransform;

import com.zenroro.b2b.core.events.CoreEvent;

import com.zenroro.b2b.core.APPNucleus;

public class BlogStoryAdapter extends ViewPagerAdapterBase<BlogStoryTransform> {
    private final String imageCacheKey;
    /**
     * Set only from outside and not derived from the page index, so every tapped item gets the
     * same value until the next setPosition call.
     */
    private int position;

    public BlogStoryAdapter(LayoutInflater inflater, String imageCacheKey) {
        super(inflater);
        this.imageCacheKey = imageCacheKey;
    }

    private void postClickEvent(BlogStoryTransform item, View view) {
        item.setPosition(position);
        Bundle data = new Bundle();
        // The event type 0 goes under the same key as the event name, and the item itself travels
        // under "ARGUMENTS".
        data.putInt("MASTER_CLICK_EVENT", 0);
        data.putParcelable("ARGUMENTS", item);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("MASTER_CLICK_EVENT", data));

    }

    @Override
    public float getPageWidth(int position) {
        BlogStoryTransform blogStoryTransform = getItem(position);
        // Returns a fraction of the pager's width: an item width of 6 gives 0.5, half a page, and
        // 12 gives a full page.
        return blogStoryTransform.getWidthAsInt() / 12f;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BlogStoryHolder holder = new BlogStoryHolder(inflater.inflate(R.layout.bt_master_story_tile, container, false), imageCacheKey);
        BlogStoryTransform blogStoryTransform = getItem(position);
        // The flag is set before update so the item already carries it when the holder binds it.
        blogStoryTransform.setImageToCache(true);

        holder.update(blogStoryTransform);
        View view = holder.itemView;
        view.setOnClickListener((v)-> postClickEvent(blogStoryTransform, v));
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the inflated view itself, so an identity check is the match.
        return view == object;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
