/*
 * Binds the order checkout layout, which needs only one child, the web view. inflate builds the
 * tree from activity_rallerel_order_checkout and passes it to bind. bind finds the web view by id
 * and pairs it with the ConstraintLayout root. bind can also be called directly on a tree inflated
 * elsewhere.
 */
package app.checkout.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.rallerel.res.RallerelLayoutIds;
import app.rallerel.res.RallerelViewIds;

/**
 * A view binding.
 */
public final class RallerelOrderCheckoutBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WebView webView;

    private RallerelOrderCheckoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RallerelOrderCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RallerelOrderCheckoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not the parent, is passed to bind. The
        // parent only supplies layout parameters unless attachToParent adds the view to it.
        View root = inflater.inflate(RallerelLayoutIds.activity_rallerel_order_checkout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RallerelOrderCheckoutBinding bind(@NonNull View rootView) {
        int id;
        // id holds the id being searched, so when the web view is absent the break leaves it set
        // and the exception message names that resource.
        missingId: {
            id = RallerelViewIds.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root view must be a ConstraintLayout; any other root type makes this cast throw
            // ClassCastException.
            return new RallerelOrderCheckoutBinding((ConstraintLayout) rootView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
