/*
 * Extends the base splash binding by also looking up the required TextureView. unbind clears that
 * field and then lets the base clear the shared fields and retry listener. It shares the base's
 * rule that a second unbind throws.
 */
package com.zenroro.b2b.splash;

import android.view.TextureView;
import android.view.View;

import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class SplashView_ViewBinding extends AbstractSplashView_ViewBinding {
  private SplashView target;

  public SplashView_ViewBinding(SplashView target, View source) {
    super(target, source);

    this.target = target;

    target.mTextureView = Utils.findRequiredViewAsType(source, R.id.textureView, "field 'mTextureView'", TextureView.class);
  }

  @Override
  public void unbind() {
    SplashView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The subclass field is cleared before super.unbind runs.
    target.mTextureView = null;

    super.unbind();
  }
}
