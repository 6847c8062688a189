package com.zenroro.b2b.returns.method;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.views.progressview.ProgressView;

/**
 * The return method step of a return: the ways to return the item (ReturnMethodAdapter) under the progress, empty
 * and retry views. While it loads, the return screen hides its next button ("LOADING").
 */
public class ReturnMethodView extends ProgressView<NestedScrollView> {

    NestedScrollView contentMain;
    RecyclerView recyclerView;

    @Override
    public void createView(LayoutInflater inflater, ViewGroup parent) {
        super.createView(inflater, parent);
        recyclerView = view.findViewById(R.id.list_view);
        // With nested scrolling off, the list does not pass its scrolls on to a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public NestedScrollView getContentView() {
        if (contentMain == null) {
            contentMain = view.findViewById(R.id.content_main);
        }
        return contentMain;
    }

    @Override
    protected int getLayout() {
        return R.layout.return_method_layout;
    }

    @Override
    protected void setRetryViewMargin() {

    }

    @Override
    protected void showProgress() {
        // Sent before the progress shows, each time it shows, so the return screen hides its next
        // button while loading.
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("LOADING", null));
        super.showProgress();
    }

    @Override
    public boolean onBackPressed() {
        // Returns false in every state, loading included.
        return false;
    }
}
