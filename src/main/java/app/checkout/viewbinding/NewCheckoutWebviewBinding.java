/*
 * Connects the checkout web view layout to code. inflate builds the view tree from
 * activity_new_checkout_webview and hands it to bind. bind looks up the progress bar and the web
 * view by id and wraps them, together with the RelativeLayout root, in an immutable binding.
 * Callers can also call bind directly on a tree inflated elsewhere. Either way, a missing child
 * view throws rather than producing a half-filled binding.
 */
package app.checkout.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.rallerel.res.RallerelLayoutIds;
import app.rallerel.res.RallerelViewIds;

/**
 * A view binding.
 */
public final class NewCheckoutWebviewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    private NewCheckoutWebviewBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewCheckoutWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewCheckoutWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is given attachToRoot false so that it returns the inflated root rather
        // than the parent, while the parent still supplies layout parameters. The view is attached
        // by hand only when attachToParent asks for it.
        View root = inflater.inflate(RallerelLayoutIds.activity_new_checkout_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewCheckoutWebviewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so breaking out of the labeled block
        // leaves id naming the first view not found. The progress bar is checked before the web
        // view, and the thrown message carries the resource name in the form package:id/entry.
        missingId: {
            id = RallerelViewIds.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = RallerelViewIds.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root must itself be a RelativeLayout, otherwise this cast throws
            // ClassCastException.
            return new NewCheckoutWebviewBinding((RelativeLayout) rootView, progressBar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
