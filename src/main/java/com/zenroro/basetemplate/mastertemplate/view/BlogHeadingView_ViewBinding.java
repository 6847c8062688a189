/*
 * Binds BlogHeadingView's image, blogger name and date fields to their views in the source, and
 * nulls all three on unbind. A missing view or one of the wrong type makes findRequiredViewAsType
 * fail during construction.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;

public class BlogHeadingView_ViewBinding implements Unbinder {
  private BlogHeadingView target;

  public BlogHeadingView_ViewBinding(BlogHeadingView target, View source) {
    this.target = target;

    target.bloggerImageView = Utils.findRequiredViewAsType(source, R.id.blogger_image_view, "field 'bloggerImageView'", AppCompatImageView.class);
    target.bloggerName = Utils.findRequiredViewAsType(source, R.id.blogger_name, "field 'bloggerName'", CustomTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    BlogHeadingView target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bloggerImageView = null;
    target.bloggerName = null;
    target.date = null;
  }
}
