/*
 * Adapter for favourite stories in a vertical list. Each row inflates a story tile, and its holder
 * loads the story image and fills in the title and description, with the favourite heart shown
 * selected since every row is a saved favourite. Clicks and favourite taps go through the shared
 * base holder's event.
 */
package com.zenroro.b2b.favorites.adapters;

import com.zenroro.b2b.plp.AbstractProductView;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenroro.b2b.core.APPNucleus;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.favorites.transform.StoryVOTransform;
import com.zenroro.b2b.views.CustomTextView;

public class StoryAdapter extends AILAdapter.RecyclerAdapter<StoryAdapter.StoryViewHolder, StoryVOTransform> {
    final String picassoTag;
    public StoryAdapter(Context context, String picassoTag) {
        super(context);
        this.picassoTag = picassoTag;
    }

    @Override
    protected StoryViewHolder createView(ViewGroup viewGroup, int viewType) {
        return new StoryViewHolder(getLayoutInflater().inflate(R.layout.favourite_story_tile, viewGroup, false), picassoTag);
    }

    @Override
    protected void updateView(StoryViewHolder holder, StoryVOTransform dataprovider, int position) {
        holder.update(dataprovider);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static final class StoryViewHolder extends ProductAdapter.BaseViewHolder<StoryVOTransform> {
        @BindView(R.id.story_image)
        AppCompatImageView storyImage;

        @BindView(R.id.story_title)
        CustomTextView storyTitle;

        @BindView(R.id.story_description)
        CustomTextView storyDescription;

        public StoryViewHolder(View view, String picassoTag) {
            // The story views are already bound by the base constructor; nothing is sized or
            // filled until update runs.
            super(view, picassoTag);
        }

        @Override
        public void update(StoryVOTransform transform) {
            super.bindTransform(transform);
            // Index 0 gives the default placeholder color; the base loader adds one based on the
            // row position.
            loadImage(storyImage,transform.getStoryImage(), AbstractProductView.getPlaceholderColor(0));
            storyTitle.setText(transform.getStoryTitle());
            storyDescription.setText(transform.getStoryDescription());
            favorite.setSelected(true);
        }
    }
}
