/*
 * Shows one favourites tab (products, brands or stories), chosen by the type in the parcelled
 * argument, and keeps it in step with dispatcher events. onBindView picks an adapter and layout
 * manager, fills the adapter and then shows or hides the empty view. Later, a load-finished event
 * swaps in fresh data and a remove event deletes a row. The load listener lives from onCreate to
 * onDestroy, while the interaction listener is attached only between onResume and onPause, so taps
 * arriving while paused are not handled here.
 */
package com.zenroro.b2b.favorites;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MVFragment;
import app.core.EventLogger;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.favorites.adapters.BrandAdapter;
import com.zenroro.b2b.favorites.adapters.ProductAdapter;
import com.zenroro.b2b.favorites.adapters.StoryAdapter;
import com.zenroro.b2b.favorites.transform.FavouritesVOTransform;

public class FavouritesListFragment extends MVFragment<FavouritesListFragmentView> {


    /**
     * Read from the "ARGUMENTS" parcelable on each bind; its type selects the adapter, and its
     * items are replaced when new data arrives.
     */
    private FavouritesFragmentArgument argument;
    /**
     * Kept across view rebinds: each case builds an adapter only when none exists yet, so the same
     * instance is reattached to the new list.
     */
    private AILAdapter.RecyclerAdapter adapter;

    protected boolean isPullToRefreshEnabled() {
        return false;
    }

    @Override
    public Class<FavouritesListFragmentView> getViewClass() {
        return FavouritesListFragmentView.class;
    }


    @Override
    protected void onBindView() {
        String picassoTag = getPicassoTag();
        argument = getArguments().getParcelable("ARGUMENTS");
        NowAnalytics analytics = null;

        // type: 0 = products, 1 = brands, 2 = stories
        switch (argument.getType()) {
            case 0:
                adapter = adapter == null ? new ProductAdapter(getActivity(), picassoTag) : adapter;
                try {
                    // Products use a layout manager subclass named for the index-out-of-bounds
                    // case; if setting it still throws that exception, it is only logged and
                    // binding goes on.
                    getview().favouritesList.setLayoutManager(new LinearLayoutManagerFixIndexOutOfBound(getActivity()));
                } catch(IndexOutOfBoundsException e) {
                    EventLogger.logInfo(getClass().getSimpleName(), "IndexOutOfBoundsException in RecyclerView happens");
                }
                adapter.setDataprovider(argument.getItems().getFavouriteProducts());
                analytics = NowAnalytics.getInstance();
                analytics.logScreenView(27, null);
                break;
            case 1:
                adapter = adapter == null ? new BrandAdapter(getActivity(), picassoTag) : adapter;
                adapter.setDataprovider(argument.getItems().getFavouriteBrands());
                // Brands are laid out two per row.
                getview().favouritesList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                analytics = NowAnalytics.getInstance();
                analytics.logScreenView(28, null);

                break;
            case 2:
                adapter = adapter == null ? new StoryAdapter(getActivity(), picassoTag) : adapter;
                getview().favouritesList.setLayoutManager(new LinearLayoutManager(getActivity()));
                adapter.setDataprovider(argument.getItems().getFavouriteStories());
                analytics = NowAnalytics.getInstance();
                analytics.logScreenView(29, null);

                break;
        }


        getview().emptyView.setTitle(argument.getEmptyViewTitle());
        getview().emptyView.setSubTitle(argument.getEmptyViewDescription());
        getview().emptyView.hideCta();

        getview().favouritesList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        updateEmptyState();
    }

    @Override
    protected void onUnbindView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here rather than in onResume, so fresh data is applied even while the tab is
        // paused.
        APPNucleus.getmDispatcher().addEventListener("FAVOURITE_LOAD_FINISHED", this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        APPNucleus.getmDispatcher().removeEventListener("FAVOURITE_LOAD_FINISHED", this);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if (event.getType().equals("FAVOURITE_INTERACTION_EVENT")) {
            FavouriteInteractionEvent interactionEvent = (FavouriteInteractionEvent) event;
            // A remove is applied only when the item's view type equals this tab's type. The
            // repository drops the favourite by ID and favourite type first, then the row at the
            // event's position goes, and the empty view appears once the last row is gone.
            if (interactionEvent.getAction() == FavouriteInteractionEvent.ACTION_REMOVE_FAVOURITE && interactionEvent.getItem().getViewType() == argument.getType()) {
                APPNucleus.getFavouritesRepo().removeFromFavourites(interactionEvent.getItem().getID(), interactionEvent.getItem().getFavouriteType());
                adapter.remove(interactionEvent.getPosition());
                if(adapter.isEmpty()) {
                    getview().emptyView.showEmpty();
                }
            }
        } else if (event.getType().equals("FAVOURITE_LOAD_FINISHED")) {
            CoreEvent bundleEvent = (CoreEvent) event;
            // The load event carries the new favourites as a parcelable under "DATA" in its extras
            // bundle.
            FavouritesVOTransform transform = bundleEvent.getmExtra().getParcelable("DATA");
            bindFavourites(transform);
        }
    }

    private void bindFavourites(FavouritesVOTransform voTransform) {
        argument.setItems(voTransform);
        // Before the first bind there is no adapter, so only the argument is updated; onBindView
        // later reads the items from it.
        if (adapter != null) {
            if (argument.getType() == 1) {
                adapter.setDataprovider(voTransform.getFavouriteBrands());
            } else if (argument.getType() == 2) {
                adapter.setDataprovider(voTransform.getFavouriteStories());
            } else {
                // Type 0, and any value other than 1 or 2, gets the product list.
                adapter.setDataprovider(voTransform.getFavouriteProducts());
            }
            updateEmptyState();
        }
    }

    /**
     * Shows the empty view when the adapter has no rows and hides it otherwise; the adapter must
     * already be set.
     */
    private void updateEmptyState() {
        if(adapter.isEmpty()){
            getview().emptyView.showEmpty();
        } else {
            getview().emptyView.hide();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("FAVOURITE_INTERACTION_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("FAVOURITE_INTERACTION_EVENT", this);
    }
}
