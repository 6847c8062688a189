/*
 * Tracks which items are favourited and syncs the user's changes to the server in the background.
 * add and remove calls record an intent in queuedRequests, keyed by item id. While the user is
 * logged in, a 5-second timer moves queued entries into liveInteractors until 10 are live, and
 * runs a FavouritesInteractor for each. Each result updates favouritesCache or puts the request
 * back in the queue. isFavourite answers from the queued intent first, then the in-flight one,
 * then the cache. All of this state lives in one singleton whose methods synchronize on it.
 */
package com.zenroro.b2b.favorites.sync;

import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.favourites.newfavourites.AccFavourites;
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.b2b.utils.AppLogger;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

public final class FavouritesRepo {

	private static FavouritesRepo instance;

	/**
	 * Caps how many favourite requests are in flight at once; it is also the initial capacity of
	 * the interactor tables.
	 */
	private static final int CONCURRENT_REQUESTS = 10;

	public static synchronized FavouritesRepo getInstance() {
		if(instance == null) {
			instance = new FavouritesRepo();
		}
		return instance;
	}

	Subscription cycledSubscription;
	private FavouritesListInteractor listLoader;
	/**
	 * The list sync sets this to 1 when it starts, 3 on completion and 4 on error. The timer
	 * starts a sync only when the value is 2.
	 */
	private int SYNC_STATUS = 4;
	private Hashtable<String, FavouritesInteractor> liveInteractors = new Hashtable<String, FavouritesInteractor>(CONCURRENT_REQUESTS);
	private List<FavouritesInteractor> recycledInteractors = new ArrayList<>(CONCURRENT_REQUESTS);
	private Hashtable<String, FavouritesParam> queuedRequests = new Hashtable<>();
	private Hashtable<String, FavouritesItem> favouritesCache = new Hashtable<>();

	private FavouritesRepo() {
		initCycle();
		// Created with a null param and subscriber; syncCache supplies the subscriber each time it
		// subscribes.
		listLoader = new FavouritesListInteractor(null, Schedulers.io(), null);
	}

	private synchronized void initCycle() {
		// Ticks every 5 seconds on the computation scheduler. If the stream errors, onError calls
		// initCycle again to start a new timer.
		cycledSubscription = Observable.interval(5, TimeUnit.SECONDS)
				.observeOn(Schedulers.computation())
				.subscribe(getCycledSubscriber());
	}

	private synchronized Subscriber<Long> getCycledSubscriber() {
		return new Subscriber<Long>() {
			@Override
			public void onCompleted() {
				if (isUnsubscribed())
					unsubscribe();
			}

			@Override
			public void onError(Throwable e) {
				if (isUnsubscribed())
					unsubscribe();
				initCycle();
			}

			@Override
			public void onNext(Long aLong) {

				if(SYNC_STATUS == 2)
					syncCache();

				if(AuthenticationManager.getInstance().isLoggedin()) {
					lookForQueuedRequests();
				}
			}
		};
	}

	public synchronized void syncCache() {
		if(AuthenticationManager.getInstance().isLoggedin()) {
			listLoader.cancel();
			SYNC_STATUS = 1;
			listLoader.subscribe(getFavouritesListSubscriber(), null);
		}
	}

	private synchronized Subscriber<List<FavouritesItem>> getFavouritesListSubscriber() {
		return new Subscriber<List<FavouritesItem>>() {
			@Override
			public void onCompleted() {
				if(isUnsubscribed())
					unsubscribe();
				SYNC_STATUS = 3;
			}

			@Override
			public void onError(Throwable e) {
				if(isUnsubscribed())
					unsubscribe();
				SYNC_STATUS = 4;
			}

			@Override
			public void onNext(List<FavouritesItem> parsedItems) {
				updateFavourites(parsedItems);
			}
		};
	}

	/**
	 * Merges server items without overriding pending user intent. An item with a queued add goes
	 * into the cache, and that request is dropped as already done. An item with a queued remove is
	 * not cached here, and its remove stays queued. Items with no queued request are cached.
	 * Example: the server lists "p1" while a remove for "p1" is queued, so the cache is left as it
	 * was and the remove will still be sent.
	 */
	private synchronized void updateFavourites(List<FavouritesItem> parsedItems) {
		if(parsedItems == null)
			return;
		for(FavouritesItem item : parsedItems)
		{
			if(item.getId() != null) {
				FavouritesParam parParam = queuedRequests.get(item.getId());
				if(parParam != null) {
					if(parParam.isStatus()) {
						queuedRequests.remove(item.getId());
						favouritesCache.put(item.getId(), item);
					}
				} else {
					favouritesCache.put(item.getId(), item);
				}
			} else
				AppLogger.debug("Not Valid", "Not valid");
		}
	}

	public synchronized void addToFavourites(final String productId, final String favoritesType) {
		//  set the status of pending requests to true
		FavouritesParam param = queuedRequests.get(productId);
		if(param != null) {
			if(!param.isStatus()) {
				param.setStatus(true);
			} // else the request was already queued to be added to favourites
		} else {
			// didn't find it in the queued requests, now look in the live interactors and if found update the status
			if(!updateAndCancelIfInLiveQueue(true, productId)) {
				// not inlive queue either, lets queue the request to be sent
				queueRequest(productId, true, favoritesType);
			}
		}
	}

	/**
	 * Takes the id out of the live table. If the running request goes the other way, it is
	 * cancelled, and its param is flipped to the new intent and re-queued. Example: with an add
	 * for "p1" in flight, removeFromFavourites("p1") cancels it and queues p1 with status false.
	 * Returns true whenever the id was live, even if the intent already matched, so the caller
	 * queues nothing new.
	 */
	private synchronized boolean updateAndCancelIfInLiveQueue(boolean intention, String productId) {
		FavouritesInteractor remove = liveInteractors.remove(productId);
		if(remove != null) {
			if(remove.getParam().isStatus() != intention) {
				remove.cancel();
				remove.getParam().setStatus(intention);
				queuedRequests.put(productId, remove.getParam());
			}
			return true;
		}
		return false;
	}

	public synchronized void removeFromFavourites(String productId, String favoritesType) {
		FavouritesParam param = queuedRequests.get(productId);
		if(param != null) {
			if(param.isStatus()) {
				param.setStatus(false);
			}
		} else {
			if(!updateAndCancelIfInLiveQueue(false, productId)) {
				queueRequest(productId, false, favoritesType);
			}
		}
	}

	private synchronized void queueRequest(String productId, boolean intention, String favoritesType) {
		// The token captured here is replaced with a fresh one in initializeRequest just before
		// sending.
		FavouritesParam param = new FavouritesParam(productId, intention, AuthenticationManager.getInstance()
				.getAccessToken());
		param.setType(favoritesType);
		queuedRequests.put(productId, param);
	}

	private synchronized void lookForQueuedRequests() {
		synchronized(queuedRequests) {
			// iterate over a copy, entries are removed from the map inside the loop
			for(String key : new ArrayList<>(queuedRequests.keySet())) {
				// Stops once 10 requests are live; the remaining keys stay queued for a later
				// tick.
				if(liveInteractors.size() < CONCURRENT_REQUESTS) {
					initializeRequest(queuedRequests.remove(key));
				} else
					break;
			}
		}
	}

	private synchronized void initializeRequest(FavouritesParam params) {
		// Requests that would change nothing are dropped after leaving the queue: an add for an id
		// that is already cached, or a remove for an id that is not cached. A remove needs the
		// cached favourite id because the server deletes by that id. Example: with cache "p1"
		// mapped to favourite "f9", removing "p1" sends a delete for "f9".
		FavouritesItem item = favouritesCache.get(params.getId());
		if(params.isStatus()) {
			if(item != null) {
				return ;
			}
		} else {
			if(item != null) {
				params.setFavouritesId(item.getFavouriteId());
			} else
				return;
		}
		FavouritesInteractor interactor = getInteractor();
		// Registered as live before subscribing, so the result callback can find the interactor by
		// id and recycle it.
		liveInteractors.put(params.getId(), interactor);
		params.setAccessToken(AuthenticationManager.getInstance().getAccessToken());
		interactor.subscribe(getFavouritesSubscriber(), params);
	}

	private synchronized FavouritesInteractor getInteractor() {
		// Reuses a finished interactor when one is pooled; otherwise creates one on the io
		// scheduler.
		if(recycledInteractors.size() > 0)
			return recycledInteractors.remove(0);
		return new FavouritesInteractor(null, Schedulers.io(), null);
	}

	private synchronized Subscriber<FavouritesResult> getFavouritesSubscriber() {
		return new Subscriber<FavouritesResult>() {
			@Override
			public void onCompleted() {
				if(isUnsubscribed())
					unsubscribe();
			}

			@Override
			public void onError(Throwable e) {
				if(isUnsubscribed())
					unsubscribe();

				// The cause is cast to InteractionException, and its message is used as the item
				// id to find the live entry.
				InteractionException exception = (InteractionException) e.getCause();

				// type 2 is a 404, such requests are not retried
				if(exception.getType() != 2) {
					if(queuedRequests != null) {
						// Every code except 2 puts the request back in the queue, so a later tick
						// retries it.
						queueTheRequestAndRecycleInteractor(exception.getMessage());
					}
				} else {
					// A 404 is given up: the interactor is pooled again and the request is not
					// re-queued.
					FavouritesInteractor failed = liveInteractors.remove(exception.getMessage());
					if(failed != null)
						recycledInteractors.add(failed);
				}
			}

			@Override
			public void onNext(FavouritesResult result) {
				// The interactor returns to the pool, and the cache follows the result: an item
				// means the id is now a favourite, and null means it was removed.
				FavouritesInteractor done = liveInteractors.remove(result.getId());
				if(done != null)
					recycledInteractors.add(done);
				if(result.getFavouritesItem() != null)
					favouritesCache.put(result.getId(), result.getFavouritesItem());
				else
					favouritesCache.remove(result.getId());
			}
		};
	}

	private synchronized void queueTheRequestAndRecycleInteractor(String message) {
		FavouritesInteractor interactor = liveInteractors.remove(message);
		if(interactor != null) {
			// The interactor's own param holds the latest intent, so it is what gets re-queued.
			queuedRequests.put(interactor.getParam().getId(), interactor.getParam());
			recycledInteractors.add(interactor);
		}
	}

	public synchronized boolean isFavourite(String productId) {
		if(productId == null)
			return false;
		// if the user has requested to correct the status then return the modified status
		FavouritesParam parparam = queuedRequests.get(productId);
		if(parparam != null) {
			return parparam.isStatus();
		} else {
			// With nothing queued, an in-flight request's intent takes precedence over the cache,
			// which holds only states the server has confirmed.
			FavouritesInteractor parinteractor = liveInteractors.get(productId);
			if(parinteractor != null) {
				return parinteractor.getParam().isStatus();
			} else {
				return favouritesCache.containsKey(productId);
			}
		}
	}

	public synchronized void clearAllRequests() {

		// Drops all pending and in-flight work, the pool and every cached favourite; onLogout
		// relies on this so the next account starts empty.
		queuedRequests.clear();
		for(String interactorId : liveInteractors.keySet()) {
			FavouritesInteractor interactor = liveInteractors.get(interactorId);
			interactor.cancel();
		}
		liveInteractors.clear();
		favouritesCache.clear();
		recycledInteractors.clear();
	}

	public synchronized void onLogout() {
		clearAllRequests();
		if(favouritesCache != null) {
			favouritesCache.clear();
		}
	}

	public synchronized void updateFavouritesCache(AccFavourites response) {
		// Uses the same merge rules as the timed sync, so queued user intents still take
		// precedence over this response.
		updateFavourites(FavouritesListInteractor.parseResponse(response));
	}

	public synchronized void addToFavouritesCache(FavouritesItem favouritesItem) {
		// Writes straight to the cache without queueing anything; a queued or live request for the
		// same id still wins in isFavourite.
		favouritesCache.put(favouritesItem.getId(), favouritesItem);
	}
}
