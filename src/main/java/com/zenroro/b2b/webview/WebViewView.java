/*
 * View for the web page screen. The toolbar base uses fragment_web_view as its layout, and binding
 * fills the WebView, progress overlay and floating button fields. createView then wraps that
 * button in a DelightMenuView and prepares its animations. The activity drives these
 * package-visible fields directly.
 */
package com.zenroro.b2b.webview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.common.DelightMenuView;
import com.zenroro.b2b.common.ToolBarView;

import account.UserSession;

public class WebViewView extends ToolBarView {

    @BindView(R.id.webview)
    WebView mWebView;

    @BindView(R.id.progressbar)
    FrameLayout progressBar;
    /**
     * Not bound from the layout; it is built in createView from mainFab, so it stays null until
     * then.
     */
    DelightMenuView delightMenu;
    @BindView(R.id.main_fab)
    View mainFab;

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        delightMenu = new DelightMenuView(mainFab);
        delightMenu.initAnimations();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_view;
    }

    @Override
    protected boolean shouldShowBag() {
        return true;
    }

    @Override
    protected int getOverflowMenuId() {
        // The menu resource is chosen on each call from the current session, so the overflow menu
        // follows the login state.
        return UserSession.getInstance().isLoggedIn() ? R.menu.menu_user : R.menu.menu_guest;
    }

    @Override
    public void onDestroyView() {
        // Clears the clients the activity installed, which as anonymous classes hold a reference
        // to it, before the base teardown runs.
        mWebView.setWebChromeClient(null);
        mWebView.setWebViewClient(null);
        super.onDestroyView();
    }
}
