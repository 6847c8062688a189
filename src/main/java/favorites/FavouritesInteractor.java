package favorites;

import com.zenroro.b2b.core.interactors.TransformingInteractor;
import com.zenroro.b2b.favorites.transform.FavouritesVOTransform;
import com.zenroro.b2b.favorites.transform.FavouritesTransformInteractor;
import com.zenroro.b2b.model.favourites.newfavourites.AccFavourites;

import common.EventBus;

import retrofit2.Call;

import rx.Scheduler;
import rx.Subscriber;

public class FavouritesInteractor extends TransformingInteractor<AccFavourites, FavouritesVOTransform, Void, FavouritesTransformInteractor> {
    public FavouritesInteractor(Void requestData, Scheduler scheduler, Subscriber<FavouritesVOTransform> subscriber) {
        super(requestData, scheduler, subscriber);
    }

    @Override
    protected Call<AccFavourites> fetch(Void request) {
        return EventBus.getApiService().getFavourites();
    }

    @Override
    protected FavouritesVOTransform getCachedResult() {
        return result != null ? result : new FavouritesVOTransform();
    }

    @Override
    protected boolean isEmpty(AccFavourites response) {
        return false;
    }

    @Override
    protected void initiateTransformer() {
        transformer = new FavouritesTransformInteractor();
    }
}
