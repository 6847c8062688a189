/*
 * Wires a MyAddressView to its inflated layout. After the ProgressView parent binding runs, the
 * constructor looks up three container views and two add-address buttons by id and stores them in
 * the target's fields. It gives each button a debounced click listener that calls the matching
 * target handler. The button views are kept in private fields so unbind can detach those same
 * listeners later. unbind may run only once: it clears this binding's target first, nulls every
 * field it set, removes the listeners, and only then hands over to the parent unbind.
 */
package com.zenroro.b2b.myaccount.address;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.ProgressView_ViewBinding;

public class MyAddressView_ViewBinding extends ProgressView_ViewBinding {
  private MyAddressView target;

  private View viewAddAddressButton;

  private View viewAddAddressButtonEmpty;

  public MyAddressView_ViewBinding(final MyAddressView target, View source) {
    super(target, source);

    this.target = target;

    target.myAccountTitleView = Utils.findRequiredViewAsType(source, R.id.my_account_title_view, "field 'myAccountTitleView'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'contentView'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click handler; findRequiredView fails with this
    // description text if the id is absent from the layout.
    View view = Utils.findRequiredView(source, R.id.add_address_button, "field 'addAddressButton' and method 'onAddAddressClick'");
    target.addAddressButton = Utils.castView(view, R.id.add_address_button, "field 'addAddressButton'", AppCompatTextView.class);
    viewAddAddressButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddAddressClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_address_button_empty, "field 'addAddressButtonEmpty' and method 'onAddAddressClickEmpty'");
    target.addAddressButtonEmpty = Utils.castView(view, R.id.add_address_button_empty, "field 'addAddressButtonEmpty'", AppCompatTextView.class);
    viewAddAddressButtonEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddAddressClickEmpty();
      }
    });
  }

  @Override
  public void unbind() {
    MyAddressView target = this.target;
    // A second unbind call finds target already null and throws, rather than touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myAccountTitleView = null;
    target.contentView = null;
    target.recyclerView = null;
    target.addAddressButton = null;
    target.addAddressButtonEmpty = null;

    viewAddAddressButton.setOnClickListener(null);
    viewAddAddressButton = null;
    viewAddAddressButtonEmpty.setOnClickListener(null);
    viewAddAddressButtonEmpty = null;

    super.unbind();
  }
}
