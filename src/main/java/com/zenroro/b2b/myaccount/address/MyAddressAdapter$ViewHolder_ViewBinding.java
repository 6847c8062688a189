/*
 * Binds the nine view fields of an address tile holder to views by id when the binding is built,
 * and nulls them all on unbind. It implements Unbinder directly with no base binding class, so
 * clearing these fields is the whole release.
 */
package com.zenroro.b2b.myaccount.address;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.CustomTextView;

public class MyAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared on unbind; null afterwards marks the binding as released.
   */
  private MyAddressAdapter.ViewHolder target;

  public MyAddressAdapter$ViewHolder_ViewBinding(MyAddressAdapter.ViewHolder target, View source) {

    this.target = target;

    // Each lookup throws when the tile layout lacks the id or the view class differs. For example,
    // overflow and chooseAddressButton must be AppCompatImageView, eligibilityText a
    // CustomTextView, disableFrame a FrameLayout and disableExtraSpace a Space.
    target.name = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'name'", AppCompatTextView.class);
    target.defaultText = Utils.findRequiredViewAsType(source, R.id.default_text, "field 'defaultText'", AppCompatTextView.class);
    target.mobileText = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'mobileText'", AppCompatTextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.address_description, "field 'descriptionText'", AppCompatTextView.class);
    target.overflow = Utils.findRequiredViewAsType(source, R.id.overflow, "field 'overflow'", AppCompatImageView.class);
    target.chooseAddressButton = Utils.findRequiredViewAsType(source, R.id.choose_address_button, "field 'chooseAddressButton'", AppCompatImageView.class);
    target.eligibilityText = Utils.findRequiredViewAsType(source, R.id.address_eligibility, "field 'eligibilityText'", CustomTextView.class);
    target.disableFrame = Utils.findRequiredViewAsType(source, R.id.disable_frame, "field 'disableFrame'", FrameLayout.class);
    target.disableExtraSpace = Utils.findRequiredViewAsType(source, R.id.disable_space, "field 'disableExtraSpace'", Space.class);
  }

  @Override
  public void unbind() {
    MyAddressAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the holder's references to the tile views.
    target.name = null;
    target.defaultText = null;
    target.mobileText = null;
    target.descriptionText = null;
    target.overflow = null;
    target.chooseAddressButton = null;
    target.eligibilityText = null;
    target.disableFrame = null;
    target.disableExtraSpace = null;
  }
}
