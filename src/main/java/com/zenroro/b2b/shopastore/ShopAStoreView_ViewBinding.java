/*
 * ButterKnife binding for ShopAStoreView: the constructor finds each required view in the source,
 * casts it into the matching field, and wires four of them to debounced click listeners that call
 * the view's handlers. unbind reverses this by nulling the fields, detaching the listeners and
 * then unbinding the base class. A second unbind throws because target is already null.
 */
package com.zenroro.b2b.shopastore;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.ProgressView_ViewBinding;

public class ShopAStoreView_ViewBinding extends ProgressView_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the bindings as released.
   */
  private ShopAStoreView target;

  /**
   * The clickable views are kept separately so unbind can detach their listeners after the
   * target's fields are nulled.
   */
  private View backButtonView;

  private View storeCountView;

  private View searchInputView;

  private View brandSearchInputView;

  /**
   * The base binding runs first; a view missing from the source makes the lookup throw with the
   * given description naming the field and method.
   */
  public ShopAStoreView_ViewBinding(ShopAStoreView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tool_bar_back_button, "field 'backButton' and method 'onBackClick'");
    target.backButton = Utils.castView(view, R.id.tool_bar_back_button, "field 'backButton'", ImageView.class);
    backButtonView = view;
    // A debouncing listener ignores rapid repeat taps and forwards a single click to onBackClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.store_count, "field 'storeCount' and method 'onCountClick'");
    target.storeCount = Utils.castView(view, R.id.store_count, "field 'storeCount'", AppCompatTextView.class);
    storeCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCountClick();
      }
    });
    // The list and the sheet are bound by type only, with no click handling.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.store_list, "field 'recyclerView'", RecyclerView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.linear_layout_bottom_sheet, "field 'cardView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.search_input, "field 'searchInput' and method 'onSearchClick'");
    target.searchInput = Utils.castView(view, R.id.search_input, "field 'searchInput'", TextView.class);
    searchInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.brand_search_input, "field 'brandSearchInput' and method 'onSBrandearchClick'");
    target.brandSearchInput = Utils.castView(view, R.id.brand_search_input, "field 'brandSearchInput'", AppCompatTextView.class);
    brandSearchInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSBrandearchClick();
      }
    });
    // The chip row and map container are bound last; the view reads them when sizing the layout.
    target.chipContainer = Utils.findRequiredViewAsType(source, R.id.shop_a_store_chip_container, "field 'chipContainer'", LinearLayout.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'mapContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShopAStoreView target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.storeCount = null;
    target.recyclerView = null;
    target.cardView = null;
    target.searchInput = null;
    target.brandSearchInput = null;
    target.chipContainer = null;
    target.mapContainer = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    storeCountView.setOnClickListener(null);
    storeCountView = null;
    searchInputView.setOnClickListener(null);
    searchInputView = null;
    brandSearchInputView.setOnClickListener(null);
    brandSearchInputView = null;

    // The base class's bindings are released last, after this class's own.
    super.unbind();
  }
}
