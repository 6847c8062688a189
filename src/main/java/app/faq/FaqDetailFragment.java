/*
 * Shows the body of one FAQ entry passed in through the fragment arguments, without any network
 * fetch. onCreate reads the entry and creates the adapter before the base class runs. onBindView
 * hands the entry's body to the adapter and hides the progress layout. onDestroy drops the
 * adapter.
 */
package app.faq;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.core.views.LinearLayoutManager;
import com.zenroro.b2b.faq.FaqAdapter;
import com.zenroro.b2b.faq.transforms.FaqMainListItem;

import com.zenroro.b2b.core.fragment.MVFragment;

public class FaqDetailFragment extends MVFragment<FaqMenuView> {

    FaqAdapter adapter;
    FaqMainListItem mainItem;

    @Override
    public Class<FaqMenuView> getViewClass() {
        return FaqMenuView.class;
    }

    @Override
    protected void onBindView() {
        getview().getContentView().setAdapter(adapter);
        getview().getContentView().setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        adapter.setDataprovider(mainItem.getBody());
        getview().getProgressLayout().setVisibility(View.GONE);
        NowAnalytics.getInstance().logScreenView("faq",mainItem.getTitle(),true);
    }

    @Override
    protected void onUnbindView() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate so that mainItem is set by the time onBindView dereferences
        // it; a missing "ARGUMENTS" entry leaves it null.
        mainItem = getArguments().getParcelable("ARGUMENTS");

        if (adapter == null){
            adapter = new FaqAdapter(getContext());
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter = null;
    }
}
