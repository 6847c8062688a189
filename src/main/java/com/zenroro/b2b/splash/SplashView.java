package com.zenroro.b2b.splash;

import android.view.TextureView;

import butterknife.BindView;

public class SplashView extends AbstractSplashView {
    @BindView
    TextureView mTextureView;
}
