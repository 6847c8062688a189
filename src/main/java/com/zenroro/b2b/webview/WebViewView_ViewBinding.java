/*
 * Binds WebViewView's views by id. After the toolbar base binds its own views, the constructor
 * assigns the WebView, progress frame and floating button to the target's fields. unbind nulls
 * those fields, then calls the base unbind.
 */
package com.zenroro.b2b.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.nnnow.arvind.R;
import com.zenroro.b2b.common.ToolBarView_ViewBinding;

public class WebViewView_ViewBinding extends ToolBarView_ViewBinding {

    private WebViewView target;

    public WebViewView_ViewBinding(WebViewView target, View source) {
        super(target, source);

        this.target = target;

        // A required lookup throws if the id is missing or the view has the wrong type, so a
        // layout without these ids fails at bind time.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", FrameLayout.class);
        target.mainFab = Utils.findRequiredView(source, R.id.main_fab, "field 'mainFab'");
    }

    @Override
    public void unbind() {
        WebViewView target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mWebView = null;
        target.progressBar = null;
        target.mainFab = null;

        super.unbind();
    }
}
