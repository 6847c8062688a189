/*
 * Supplies the FAQ layout resource and a vertical, non-reversed linear layout manager to the
 * progressive list view that both FAQ fragments use.
 */
package app.faq;

import androidx.recyclerview.widget.RecyclerView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.LinearLayoutManager;
import com.zenroro.b2b.core.views.ProgressiveListView;

public class FaqMenuView extends ProgressiveListView<LinearLayoutManager> {
    @Override
    protected LinearLayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContentView().getContext(),RecyclerView.VERTICAL,false);
    }

    @Override
    protected int getLayout() {
        return R.layout.faq_fragment;
    }
}
