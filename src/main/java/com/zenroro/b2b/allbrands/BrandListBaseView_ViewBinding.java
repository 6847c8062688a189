/*
 * Binds BrandListBaseView's search box, list and back control on top of the ProgressView binding
 * done by the superclass constructor. The search box gets a TextWatcher that forwards only
 * onTextChanged, and the back control gets a debounced click handler. unbind detaches both, clears
 * the fields, and then lets the superclass unbind.
 */
package com.zenroro.b2b.allbrands;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.ProgressView_ViewBinding;

public class BrandListBaseView_ViewBinding extends ProgressView_ViewBinding {
  private BrandListBaseView target;

  private View brandSearchView;

  /**
   * Held in a field because removeTextChangedListener needs the same instance that was added.
   */
  private TextWatcher brandSearchViewTextWatcher;

  private View backView;

  public BrandListBaseView_ViewBinding(final BrandListBaseView target, View source) {
    // The superclass binds its own views first, so ProgressView's fields are set before this
    // class's fields.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.brand_search_input, "field 'mBrandSearch' and method 'onSearchTextChanged'");
    target.mBrandSearch = Utils.castView(view, R.id.brand_search_input, "field 'mBrandSearch'", EditText.class);
    brandSearchView = view;
    brandSearchViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSearchTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((EditText) view).addTextChangedListener(brandSearchViewTextWatcher);
    target.mBrandsListView = Utils.findRequiredViewAsType(source, R.id.brands_list, "field 'mBrandsListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.brand_list_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    BrandListBaseView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so a second unbind throws instead of detaching
    // twice.
    this.target = null;

    target.mBrandSearch = null;
    target.mBrandsListView = null;

    ((EditText) brandSearchView).removeTextChangedListener(brandSearchViewTextWatcher);
    brandSearchViewTextWatcher = null;
    brandSearchView = null;
    backView.setOnClickListener(null);
    backView = null;

    // Called last, after this level's listeners are gone, which reverses the constructor's order.
    super.unbind();
  }
}
