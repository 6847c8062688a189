/*
 * Connects MyInformationView to its layout after the ProgressView parent binding. It fills the
 * four text input layouts, the name edit button, the inner name edit text and the content
 * container. It routes name-button clicks, password-button clicks, editor actions and text changes
 * on the name edit text to the view's handlers. The views carrying listeners, plus the TextWatcher
 * instance, are held in private fields because unbind needs those exact objects to detach them.
 * unbind may run only once; it clears the target's fields before removing listeners and calling
 * the parent unbind.
 */
package com.zenroro.b2b.myaccount.information;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.ProgressView_ViewBinding;

public class MyInformationView_ViewBinding extends ProgressView_ViewBinding {
  private MyInformationView target;

  private View viewNameEditButton;

  private View viewMyInfoName;

  private View viewPasswordEditButton;

  /**
   * Kept so unbind can pass the same instance to removeTextChangedListener; a newly created
   * watcher would not match the registered one.
   */
  private TextWatcher textWatcher;

  public MyInformationView_ViewBinding(final MyInformationView target, View source) {
    super(target, source);

    this.target = target;

    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameEditText'", TextInputLayout.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailEditText'", TextInputLayout.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneEditText'", TextInputLayout.class);
    View view = Utils.findRequiredView(source, R.id.name_edit_button, "field 'nameEditButton' and method 'onNameEditClick'");
    target.nameEditButton = Utils.castView(view, R.id.name_edit_button, "field 'nameEditButton'", AppCompatTextView.class);
    viewNameEditButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNameEditClick();
      }
    });
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordEditText'", TextInputLayout.class);
    // A single lookup backs the field and both listeners; the description names all three, so a
    // missing my_info_name id reports every member that needed it.
    view = Utils.findRequiredView(source, R.id.my_info_name, "field 'myInfoNameText', method 'onEditorAction', and method 'onTextChanged'");
    target.myInfoNameText = Utils.castView(view, R.id.my_info_name, "field 'myInfoNameText'", TextInputEditText.class);
    viewMyInfoName = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.onEditorAction(v, actionId, event);
      }
    });
    // Only the during-change callback is forwarded to the view; the before and after callbacks do
    // nothing.
    textWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
    target.content = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'content'", LinearLayout.class);
    // password_edit_button has no field, only its click handler, so just the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.password_edit_button, "method 'onPasswordEditClick'");
    viewPasswordEditButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPasswordEditClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyInformationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEditText = null;
    target.emailEditText = null;
    target.phoneEditText = null;
    target.nameEditButton = null;
    target.passwordEditText = null;
    target.myInfoNameText = null;
    target.content = null;

    viewNameEditButton.setOnClickListener(null);
    viewNameEditButton = null;
    ((TextView) viewMyInfoName).setOnEditorActionListener(null);
    ((TextView) viewMyInfoName).removeTextChangedListener(textWatcher);
    textWatcher = null;
    viewMyInfoName = null;
    viewPasswordEditButton.setOnClickListener(null);
    viewPasswordEditButton = null;

    super.unbind();
  }
}
