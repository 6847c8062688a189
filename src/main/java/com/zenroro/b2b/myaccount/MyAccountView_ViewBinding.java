/*
 * Binds the three MyAccountView fields to views in the given source view after the base class has
 * set up its own bindings, and clears the fields again on unbind.
 */
package com.zenroro.b2b.myaccount;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.ToolBarProgressView_ViewBinding;
import com.zenroro.b2b.views.CustomTextView;

public class MyAccountView_ViewBinding extends ToolBarProgressView_ViewBinding {
  private MyAccountView target;

  public MyAccountView_ViewBinding(MyAccountView target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so the layout and the field types must match.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.contentMain = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'contentMain'", LinearLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    MyAccountView target = this.target;
    // Unbind works once: target is cleared first, so a second call throws. The fields are nulled
    // before the base class unbinds its own views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.contentMain = null;
    target.userName = null;

    super.unbind();
  }
}
