/*
 * Wraps one title CustomTextView bound by ButterKnife and lets subclasses such as NavTreeView set
 * its text, color and visibility separately.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import app.master.MasterUtils;

import android.view.View;

import butterknife.BindView;

import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;
import com.zenroro.basetemplate.mastertemplate.votransform.ColoredText;

public class TitleTextView extends BaseView {

  @BindView(com.nnnow.arvind.R.id.title_text) CustomTextView textView;

  public TitleTextView(View view) {
    super(view);
  }

  public void setTitleVisibility(int visibility) {
    textView.setVisibility(visibility);
  }

  /**
   * Changes only the text and color, so setTitleVisibility stays the one place that shows or hides
   * the title.
   */
  public void setTitle(ColoredText title) {
    textView.setText(title.getText());
    textView.setTextColor(MasterUtils.parseColorOrBlack(title.getColor()));
  }

  @Override
  protected int getLayout() {
    // Subclasses such as NavTreeView override this method.
    throw new AbstractMethodError();
  }
}
