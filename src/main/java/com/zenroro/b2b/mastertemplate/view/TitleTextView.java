/*
 * Shows one ColoredText in a single bound text view, parsing its color with
 * StoryView.parseColorOrDefault so that a missing or invalid color falls back to black.
 */
package com.zenroro.b2b.mastertemplate.view;

import android.view.View;

import butterknife.BindView;

import com.zenroro.b2b.mastertemplate.votransform.ColoredText;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

public class TitleTextView extends BaseView {
  @BindView(com.nnnow.arvind.R.id.title_text) CustomTextView textView;

  public TitleTextView(View view) {
    super(view);
  }

  @Override
  protected int getLayout() {
    return 0;
  }

  public void bindText(ColoredText titleText) {
    textView.setText(titleText.getText());
    textView.setTextColor(StoryView.parseColorOrDefault(titleText.getColor(), "#000000"));
  }
}
