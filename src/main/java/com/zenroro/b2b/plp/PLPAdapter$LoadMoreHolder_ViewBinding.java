/*
 * Looks up the footer's progress bar by id when a LoadMoreHolder is bound and nulls it on unbind.
 * The lookup fails if the view is missing or has another type.
 */
package com.zenroro.b2b.plp;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.facebook.R;

import butterknife.internal.Utils;

public final class PLPAdapter$LoadMoreHolder_ViewBinding implements Unbinder {

    private PLPAdapter.LoadMoreHolder target;

    public PLPAdapter$LoadMoreHolder_ViewBinding(PLPAdapter.LoadMoreHolder target, View view) {
        this.target = target;
        target.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        PLPAdapter.LoadMoreHolder target = this.target;
        // Unbinding twice throws, because target is nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.progressBar = null;
    }
}
