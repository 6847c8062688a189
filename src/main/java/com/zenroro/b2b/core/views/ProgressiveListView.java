package com.zenroro.b2b.core.views;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.ProgressView;

/**
 * A {@link ProgressView} whose content is a list: the {@link RecyclerView} of id list_view, laid out by the
 * layout manager that {@link #createLayoutManager()} makes.
 *
 * @param <LM> the layout manager of the list
 */
public abstract class ProgressiveListView<LM extends RecyclerView.LayoutManager> extends ProgressView<RecyclerView> {

    @BindView(R.id.list_view)
    RecyclerView listView;

    @Override
    public void createView(LayoutInflater inflater, ViewGroup parent) {
        super.createView(inflater, parent);
        // Called on every createView. A layout manager can belong to only one RecyclerView, so
        // createLayoutManager must return a new one each time.
        listView.setLayoutManager(createLayoutManager());
    }

    protected abstract LM createLayoutManager();

    @Override
    public RecyclerView getContentView() {
        return listView;
    }

    @Override
    public boolean onBackPressed() {
        // Back is not consumed here.
        return false;
    }
}
