/*
 * Loads the account's favourites through the background API client and has a
 * FavouritesTransformInteractor turn the response into a FavouritesVOTransform for the subscriber,
 * on the given scheduler. The request needs no input, so it is typed Void.
 */
package favorites;

import com.zenroro.b2b.core.interactors.AbstractProcessorWithTransformer;
import com.zenroro.b2b.favorites.transform.FavouritesVOTransform;
import com.zenroro.b2b.favorites.transform.FavouritesTransformInteractor;
import com.zenroro.b2b.model.favourites.newfavourites.AccFavourites;

import com.zenroro.b2b.core.APPNucleus;

import retrofit2.Call;

import rx.Scheduler;
import rx.Subscriber;

public class FavouritesInteractor extends AbstractProcessorWithTransformer<AccFavourites, FavouritesVOTransform, Void, FavouritesTransformInteractor> {
    public FavouritesInteractor(Void requestData, Scheduler scheduler, Subscriber<FavouritesVOTransform> subscriber) {
        super(requestData, scheduler, subscriber);
    }

    @Override
    protected Call<AccFavourites> fetch(Void request) {
        return APPNucleus.getBackgroundAPIClient().getNewFavourites();
    }

    @Override
    protected FavouritesVOTransform getCachedResult() {
        // Returns the last result, or a new empty transform when there is none yet, so this never
        // returns null.
        return result != null ? result : new FavouritesVOTransform();
    }

    @Override
    protected boolean isEmpty(AccFavourites response) {
        // Treats every response as non-empty, including one that holds no favourites.
        return false;
    }

    @Override
    protected void initiateTransformer() {
        // Creates a new transformer on each call.
        transformer = new FavouritesTransformInteractor();
    }
}
