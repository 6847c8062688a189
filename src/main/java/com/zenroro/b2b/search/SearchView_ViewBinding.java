/*
 * Connects SearchView's fields and handlers to the views inside the given source. The constructor
 * finds each view by id, casts it to the field's type, assigns it, and attaches listeners that
 * call back into SearchView. unbind later nulls those fields and removes the listeners, and it can
 * run only once per binding.
 */
package com.zenroro.b2b.search;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class SearchView_ViewBinding implements Unbinder {
  private SearchView target;

  private View searchEditTextView;

  private View searchGoButtonView;

  private View closeButtonView;

  public SearchView_ViewBinding(final SearchView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // absent, and castView does the same on a wrong view type.
    view = Utils.findRequiredView(source, R.id.search_edit_text, "field 'searchEditText' and method 'onEditorAction'");
    target.searchEditText = Utils.castView(view, R.id.search_edit_text, "field 'searchEditText'", AppCompatEditText.class);
    searchEditTextView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_go_button, "field 'searchGoButton' and method 'onSearchGoClick'");
    target.searchGoButton = Utils.castView(view, R.id.search_go_button, "field 'searchGoButton'", ImageView.class);
    searchGoButtonView = view;
    // DebouncingOnClickListener lets only the first of rapid repeat taps reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchGoClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recyclerView2'", RecyclerView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'errorView'", AppCompatTextView.class);
    // close_button has no field, only a click handler, so its view is kept here just to detach the
    // listener later.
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
    SearchView target = this.target;
    // target also serves as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditText = null;
    target.searchGoButton = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.errorView = null;

    ((TextView) searchEditTextView).setOnEditorActionListener(null);
    searchEditTextView = null;
    searchGoButtonView.setOnClickListener(null);
    searchGoButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
