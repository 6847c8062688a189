/*
 * Connects UpdateAddressView to its layout with Butter Knife: the constructor finds each required
 * view by id, stores it in the view's fields, and attaches listeners that forward clicks, editor
 * actions and focus changes to the view's annotated methods. The views that received listeners are
 * kept here so unbind can detach them. unbind may run once, after which the view's fields are
 * null.
 */
package com.zenroro.b2b.myaccount.updateaddress;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.ProgressView_ViewBinding;

public class UpdateAddressView_ViewBinding extends ProgressView_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private UpdateAddressView target;

  private View pincodeLayoutView;

  private View pincodeTextView;

  private View phoneTextView;

  private View nameTextView;

  private View addressTextView;

  /**
   * Each description string names the field or method in the exception Utils raises when the id is
   * missing from the layout.
   */
  public UpdateAddressView_ViewBinding(final UpdateAddressView target, View source) {
    super(target, source);

    this.target = target;

    target.nameEditTextLayout = Utils.findRequiredViewAsType(source, R.id.name_edit_text_layout, "field 'nameEditTextLayout'", TextInputLayout.class);
    target.addressEditTextLayout = Utils.findRequiredViewAsType(source, R.id.address_edit_text_layout, "field 'addressEditTextLayout'", TextInputLayout.class);
    View view;
    // The pincode layout is both a field and a click target, so it is found once, then cast, and
    // kept in pincodeLayoutView for unbind.
    view = Utils.findRequiredView(source, R.id.pincode_edit_text_layout, "field 'pincodeEditTextLayout' and method 'onPincodeClick'");
    target.pincodeEditTextLayout = Utils.castView(view, R.id.pincode_edit_text_layout, "field 'pincodeEditTextLayout'", TextInputLayout.class);
    pincodeLayoutView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a double tap
    // dispatches PINCODE_CHANGE only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPincodeClick();
      }
    });
    target.phoneEditTextLayout = Utils.findRequiredViewAsType(source, R.id.phone_edit_text_layout, "field 'phoneEditTextLayout'", TextInputLayout.class);
    target.cityEditText = Utils.findRequiredViewAsType(source, R.id.city_edit_text, "field 'cityEditText'", TextInputLayout.class);
    target.stateEditText = Utils.findRequiredViewAsType(source, R.id.state_edit_text, "field 'stateEditText'", TextInputLayout.class);
    target.cityContainer = Utils.findRequiredViewAsType(source, R.id.city_layout, "field 'cityContainer'", LinearLayout.class);
    // The inner pincode edit text is not stored on the view; it only gets a click listener, so
    // tapping the text itself also reaches onPincodeClick.
    view = Utils.findRequiredView(source, R.id.pincode_edit_text, "method 'onPincodeTextClick'");
    pincodeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPincodeTextClick();
      }
    });
    // The phone, name and address edit texts each get an editor-action and a focus listener; the
    // cast to TextView is needed because editor-action listeners exist only on TextView.
    view = Utils.findRequiredView(source, R.id.phone_edit_text, "method 'onPhoneEditorAction' and method 'onPhoneFocusChange'");
    phoneTextView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onPhoneEditorAction(p0, p1, p2);
      }
    });
    // Focus gain clears the phone error and focus loss validates it, through onPhoneFocusChange.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onPhoneFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_edit_text, "method 'onNameEditorAction' and method 'onNameFocusChange'");
    nameTextView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onNameEditorAction(p0, p1, p2);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onNameFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_edit_text, "method 'onAddressEditorAction' and method 'onAddressFocusChange'");
    addressTextView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onAddressEditorAction(p0, p1, p2);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onAddressFocusChange(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateAddressView target = this.target;
    // A second unbind throws instead of working on the already-null view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the check above catches any later call.
    this.target = null;

    target.nameEditTextLayout = null;
    target.addressEditTextLayout = null;
    target.pincodeEditTextLayout = null;
    target.phoneEditTextLayout = null;
    target.cityEditText = null;
    target.stateEditText = null;
    target.cityContainer = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the view object after unbinding.
    pincodeLayoutView.setOnClickListener(null);
    pincodeLayoutView = null;
    pincodeTextView.setOnClickListener(null);
    pincodeTextView = null;
    ((TextView) phoneTextView).setOnEditorActionListener(null);
    phoneTextView.setOnFocusChangeListener(null);
    phoneTextView = null;
    ((TextView) nameTextView).setOnEditorActionListener(null);
    nameTextView.setOnFocusChangeListener(null);
    nameTextView = null;
    ((TextView) addressTextView).setOnEditorActionListener(null);
    addressTextView.setOnFocusChangeListener(null);
    addressTextView = null;

    // Parent bindings are released last.
    super.unbind();
  }
}
