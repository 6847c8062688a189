/*
 * Horizontal new-arrival strip. The constructor wires a RecentlyViewedAdapter into the list.
 * bindNewArrival fills the title, description and product data. An adapter observer shows or hides
 * the view-all button from the item count. The observer is registered in the constructor and
 * removed in onDestroyView, so the two are paired for each instance.
 */
package com.zenroro.b2b.mastertemplate.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.LinearLayoutManager;
import com.zenroro.b2b.mastertemplate.votransform.MasterNewArrivalTransform;
import com.zenroro.b2b.pdp.recentlyviewed.RecentlyViewedAdapter;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

public class MasterNewArrivalView extends BaseView {

    RecentlyViewedAdapter adapter;
    /**
     * Kept in a field so the same observer instance can be unregistered later.
     */
    private final RecyclerView.AdapterDataObserver dataObserver;

    @BindView(R.id.list_view)
    RecyclerView recyclerView;

    @BindView(com.nnnow.arvind.R.id.title)
    CustomTextView title;

    @BindView(R.id.description)
    CustomTextView description;

    @BindView(R.id.view_all_button)
    public CustomTextView viewAll;

    /**
     * Uses recyclerView right after super(view), so the bound fields must already be set when the
     * superclass constructor returns. listType is the adapter's list type until bindNewArrival
     * replaces it.
     */
    public MasterNewArrivalView(View view, String listType) {
        super(view);

        recyclerView.setLayoutManager(new com.zenroro.b2b.core.views.LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new RecentlyViewedAdapter(view.getContext(), listType);
        dataObserver = createDataObserver();
        adapter.registerAdapterDataObserver(dataObserver);
        recyclerView.setAdapter(adapter);
    }

    @NonNull
    private RecyclerView.AdapterDataObserver createDataObserver() {
        return new RecyclerView.AdapterDataObserver(){
            @Override
            public void onChanged() {
                super.onChanged();
                if(adapter.getItemCount()<20)
                    hideViewAll();
                else
                    showViewAll();
            }
        };
    }

    public void hideViewAll(){
        viewAll.setVisibility(View.GONE);
    }

    public void showViewAll(){
        viewAll.setVisibility(View.VISIBLE);
    }

    public void bindNewArrival(MasterNewArrivalTransform masterNewArrivalTransform) {
        // Text and color are only updated when that part is present, so a null title keeps its
        // earlier text. Visibility is set afterwards in every case.
        if(masterNewArrivalTransform.getTitle() != null) {
            title.setText(masterNewArrivalTransform.getTitle().getText());
            title.setTextColor(StoryView.parseColorOrDefault(masterNewArrivalTransform.getTitle().getColor(), "#000000"));
        }
        if(masterNewArrivalTransform.getDescription() != null) {
            description.setText(masterNewArrivalTransform.getDescription().getText());
            description.setTextColor(StoryView.parseColorOrDefault(masterNewArrivalTransform.getDescription().getColor(), "#000000"));
        }


        title.setVisibility(masterNewArrivalTransform.getTitleVisibility());
        description.setVisibility(masterNewArrivalTransform.getDescriptionVisibility());


        // The list type joins story type and position with an underscore; for example,
        // "NewArrival" at position 2 gives "NewArrival_2". It is set before the data is handed
        // over.
        adapter.setListType(masterNewArrivalTransform.getStoryType()+"_"+masterNewArrivalTransform.getPosition());
        adapter.setDataprovider(masterNewArrivalTransform.getStyleList());
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter.unregisterAdapterDataObserver(dataObserver);
    }
}
