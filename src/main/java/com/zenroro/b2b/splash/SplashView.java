/*
 * Adds the TextureView that SplashActivity plays its splash video on.
 */
package com.zenroro.b2b.splash;

import com.nnnow.arvind.R;

import android.view.TextureView;

import butterknife.BindView;

public class SplashView extends AbstractSplashView {
    @BindView(R.id.textureView)
    TextureView mTextureView;
}
