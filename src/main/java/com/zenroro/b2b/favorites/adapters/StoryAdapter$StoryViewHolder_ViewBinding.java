/*
 * Binds the story tile's image, title and description views into StoryViewHolder after the base
 * binding has wired the favourite button, and clears them on unbind before the base clears its
 * own. Each view is required and type-checked, so a layout missing one, or holding the wrong
 * widget type, throws during binding.
 */
package com.zenroro.b2b.favorites.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;

public final class StoryAdapter$StoryViewHolder_ViewBinding extends ProductAdapter$BaseViewHolder_ViewBinding {
  private StoryAdapter.StoryViewHolder target;

  public StoryAdapter$StoryViewHolder_ViewBinding(StoryAdapter.StoryViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.storyImage = Utils.findRequiredViewAsType(source, R.id.story_image, "field 'storyImage'", AppCompatImageView.class);
    target.storyTitle = Utils.findRequiredViewAsType(source, R.id.story_title, "field 'storyTitle'", CustomTextView.class);
    target.storyDescription = Utils.findRequiredViewAsType(source, R.id.story_description, "field 'storyDescription'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    StoryAdapter.StoryViewHolder target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storyImage = null;
    target.storyTitle = null;
    target.storyDescription = null;

    super.unbind();
  }
}
