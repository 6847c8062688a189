/*
 * Wires a ToolBarView to its inflated layout. The constructor finds each bound view by id, casts
 * it into the target's field, and attaches debounced click listeners for back, home logo, search,
 * bag and overflow, plus a text watcher on the bag count. Each view that gets a listener is also
 * kept in a private field, so unbind can detach that listener later. Every lookup is required and
 * throws if its id is missing, except appBarLayout, which may stay null. unbind clears the
 * target's fields and the listeners, and it can run only once.
 */
package com.zenroro.b2b.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.nnnow.arvind.R;

public class ToolBarView_ViewBinding implements Unbinder {
  private ToolBarView target;

  private View backButtonView;

  private View homeLogoView;

  private View searchButtonView;

  private View bagCountView;

  private TextWatcher bagCountTextWatcher;

  private View bagHolderView;

  private View overFlowView;

  public ToolBarView_ViewBinding(final ToolBarView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tool_bar_back_button, "field 'backButton' and method 'onBackButtonClick'");
    target.backButton = Utils.castView(view, R.id.tool_bar_back_button, "field 'backButton'", AppCompatImageButton.class);
    backButtonView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // posted through, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_logo, "field 'homeLogo' and method 'onHomeClick'");
    target.homeLogo = Utils.castView(view, R.id.home_logo, "field 'homeLogo'", AppCompatImageView.class);
    homeLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHomeClick();
      }
    });
    // The title, bagButton and toolbar get no listener, so no view reference is saved for them.
    target.title = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'title'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_search_button, "field 'serchButton' and method 'onSearchClick'");
    target.serchButton = Utils.castView(view, R.id.tool_bar_search_button, "field 'serchButton'", AppCompatImageButton.class);
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cart_count, "field 'bagCountText' and method 'onBagCountChanged'");
    target.bagCountText = Utils.castView(view, R.id.cart_count, "field 'bagCountText'", TextView.class);
    bagCountView = view;
    // Only onTextChanged is forwarded; the other two callbacks are empty. It fires on any change
    // to the count text, including the ones made by updateBagCount.
    bagCountTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onBagCountChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(bagCountTextWatcher);
    view = Utils.findRequiredView(source, R.id.tool_bar_bag_button, "field 'bagHolder' and method 'onBagClick'");
    // bagHolder is declared as a plain View, so no cast is needed.
    target.bagHolder = view;
    bagHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBagClick();
      }
    });
    target.bagButton = Utils.findRequiredViewAsType(source, R.id.bag_button, "field 'bagButton'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_overflow, "field 'overFlow' and method 'onOverFlowClick'");
    target.overFlow = Utils.castView(view, R.id.tool_bar_overflow, "field 'overFlow'", AppCompatImageButton.class);
    overFlowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOverFlowClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A layout without this id leaves appBarLayout null instead of throwing, so getAppBarLayout
    // can return null.
    target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    ToolBarView target = this.target;
    // Guards against a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.homeLogo = null;
    target.title = null;
    target.serchButton = null;
    target.bagCountText = null;
    target.bagHolder = null;
    target.bagButton = null;
    target.overFlow = null;
    target.toolbar = null;
    target.appBarLayout = null;

    // Listeners are detached before the view references are dropped, so the views no longer call
    // into the cleared target.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    homeLogoView.setOnClickListener(null);
    homeLogoView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    ((TextView) bagCountView).removeTextChangedListener(bagCountTextWatcher);
    // removeTextChangedListener needs the same watcher instance that was added, which is why the
    // watcher was stored in a field.
    bagCountTextWatcher = null;
    bagCountView = null;
    bagHolderView.setOnClickListener(null);
    bagHolderView = null;
    overFlowView.setOnClickListener(null);
    overFlowView = null;
  }
}
