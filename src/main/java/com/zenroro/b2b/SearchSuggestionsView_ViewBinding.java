/*
 * Wires SearchSuggestionsView's annotated fields and handlers to the inflated layout in the form
 * ButterKnife expects. The constructor finds each required view, casts and assigns it, and
 * attaches listeners that forward to the target. unbind reverses all of this exactly once.
 */
package com.zenroro.b2b;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchSuggestionsView_ViewBinding implements Unbinder {
  private SearchSuggestionsView target;

  private View pinCodeInputView;

  private View doneButtonView;

  private View closeButtonView;

  public SearchSuggestionsView_ViewBinding(final SearchSuggestionsView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.pincode_search_input, "field 'pinCodeInput' and method 'onEditorAction'");
    target.pinCodeInput = Utils.castView(view, R.id.pincode_search_input, "field 'pinCodeInput'", AppCompatEditText.class);
    // Kept so that unbind can remove the editor listener later, even though the target field is
    // cleared first.
    pinCodeInputView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    target.errorView = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'errorView'", AppCompatTextView.class);
    target.suggestionList = Utils.findRequiredViewAsType(source, R.id.recently_viewed_list, "field 'suggestionList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.done_button, "method 'onDoneClick'");
    doneButtonView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the next main-thread frame,
    // so a quick double tap sends only one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseClick'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchSuggestionsView target = this.target;
    // A second unbind throws instead of running again, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinCodeInput = null;
    target.errorView = null;
    target.suggestionList = null;

    ((TextView) pinCodeInputView).setOnEditorActionListener(null);
    pinCodeInputView = null;
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
