package com.zenroro.b2b.core.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.common.ToolBarView;
import com.zenroro.b2b.core.views.progressview.ProgressView;

/**
 * A {@link ProgressView} with a tool bar: the {@link Toolbar} of id toolbar, driven by the {@link ToolBarView}
 * that {@link #createToolBarView(Toolbar)} makes.
 *
 * @param <CV> the content view
 * @param <T>  the tool bar view
 */
public abstract class ToolBarProgressView<CV extends View, T extends ToolBarView> extends ProgressView<CV> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private T toolBarView;

    @Override
    public void createView(LayoutInflater inflater, ViewGroup parent) {
        super.createView(inflater, parent);
        // getToolBarView() is null before createView and after onDestroyView.
        toolBarView = createToolBarView(toolbar);
    }

    protected abstract T createToolBarView(Toolbar toolbar);

    public T getToolBarView() {
        return toolBarView;
    }

    @Override
    public void onDestroyView() {
        // The tool bar view is torn down and dropped before super.onDestroyView runs.
        toolBarView.onDestroyView();
        toolBarView = null;
        super.onDestroyView();
    }
}
