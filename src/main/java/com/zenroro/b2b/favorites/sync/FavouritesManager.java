/*
 * Process-wide singleton that keeps the local view of the user's favourites and sends mark and
 * unmark changes to the server in the background. Three id-keyed tables hold the state. items
 * holds confirmed favourites, pendingParams holds changes not yet sent, and activeRequests holds
 * changes in flight. isFavourite reads them in that order, so the latest intent wins before the
 * server confirms. A 5-second poll refreshes auth and, when it is valid, flushes pending changes
 * into at most 10 concurrent FavouritesUpdate requests recycled through idleRequests. Subscribers
 * for updates and for full fetches write results back into items.
 */
package com.zenroro.b2b.favorites.sync;

import account.AuthManager;
import app.core.EventLogger;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.favourites.newfavourites.AccFavourites;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

public final class FavouritesManager {

    private static final int STATE_FETCHING = 1;
    // Checked by the poller, but never assigned anywhere.
    private static final int STATE_STALE = 2;
    private static final int STATE_FETCHED = 3;
    private static final int STATE_ERROR = 4;

    private static FavouritesManager instance;

    /**
     * Written by refresh and the fetch subscriber; the poller only reacts to STATE_STALE.
     */
    private int state;
    Subscription subscription;
    /**
     * One in-flight request per item id; flushPending stops dispatching once this holds 10
     * entries.
     */
    private Hashtable<String, FavouritesUpdate> activeRequests;
    /**
     * Pool of finished FavouritesUpdate processors handed out again by obtainRequest.
     */
    private List<FavouritesUpdate> idleRequests;

    /**
     * Latest unsent wish per id; repeated mark or unmark calls flip the same param instead of
     * adding entries.
     */
    private Hashtable<String, FavouritesParam> pendingParams;
    /**
     * Confirmed favourites by id, each carrying the favourite id needed to remove it later.
     */
    private Hashtable<String, FavouritesItem> items;
    private FavouritesFetch fetchTask;

    private FavouritesManager() {
        state = STATE_ERROR;
        activeRequests = new Hashtable<>(10);
        idleRequests = new ArrayList<>(10);
        pendingParams = new Hashtable<>();
        items = new Hashtable<>();
        // Polling starts as soon as the singleton is first obtained.
        schedulePolling();
        // One fetch processor is reused for every refresh; refresh cancels it before subscribing
        // again.
        fetchTask = new FavouritesFetch(null,Schedulers.io(), null);

    }

    public static synchronized FavouritesManager getInstance() {
        if(instance == null) {
            instance = new FavouritesManager();
        }
        return instance;
    }

    /**
     * A new processor gets a null param and subscriber; dispatch supplies both through subscribe.
     */
    private synchronized FavouritesUpdate obtainRequest() {
        if(idleRequests.size() > 0) {
            return idleRequests.remove(0);
        } else {
            return new FavouritesUpdate(null,Schedulers.io(), null);
        }
    }

    private synchronized Subscriber<Long> createPollSubscriber() {
        return new Subscriber<Long>() {

            @Override public void onCompleted() {
                if(isUnsubscribed()) {
                    unsubscribe();
                }
            }

            @Override public void onError(Throwable e) {
                if(isUnsubscribed()) {
                    unsubscribe();
                }

                // An errored interval stream emits no more ticks, so a fresh one is started to
                // keep polling alive.
                schedulePolling();
            }

            // Each tick first reloads if the state is stale, then flushes pending changes only
            // when the auth refresh reports a usable session.
            @Override public void onNext(Long aLong) {
                if (state == STATE_STALE) {
                    refresh();
                }
                boolean isValid = AuthManager.getInstance().refreshIfNeeded();
                if (isValid) {
                    flushPending();
                }
            }
        };
    }
    /**
     * Each emitted list is merged through storeFetched; the state ends as STATE_FETCHED on
     * completion or STATE_ERROR on failure.
     */
    private synchronized Subscriber<List<FavouritesItem>> createFetchSubscriber() {
        return new Subscriber<List<FavouritesItem>>() {
            @Override public void onCompleted() {
                if (isUnsubscribed()) {
                    unsubscribe();
                }
                state = STATE_FETCHED;
            }
            @Override public void onError(Throwable e) {
                if (isUnsubscribed()) {
                    unsubscribe();
                }
                state = STATE_ERROR;
            }
            @Override public void onNext(List<FavouritesItem> favourites) {
                storeFetched(favourites);
            }
        };
    }
    private synchronized Subscriber<FavouritesResult> createSyncSubscriber() {
        return new Subscriber<FavouritesResult>() {

            @Override public void onCompleted() {
                if(isUnsubscribed()) {
                    unsubscribe();
                }
            }

            @Override public void onError(Throwable e) {
                if(isUnsubscribed()) {
                    unsubscribe();
                }

                // getMessage() is used as the item id. Type 2 is what FavouritesUpdate throws for
                // HTTP 404, and those failures are not put back into the queue; types 1 and 3 are.
                InteractionException requestException = (InteractionException)e.getCause();
                if((requestException.getType() != 2)){
                    if(pendingParams != null)
                        requeueFailed(requestException.getMessage());
                }
            }

            @Override public void onNext(FavouritesResult data) {
                // On success the processor goes back to the idle pool. A non-null item means an
                // add and is stored with its new favourite id; a null item means a removal.
                idleRequests.add(activeRequests.remove(data.getId()));
                if(data.getItem() != null) {
                    items.put(data.getId(), data.getItem());
                } else {
                    items.remove(data.getId());
                }
            }
        };
    }

    private synchronized void schedulePolling() {
        subscription = Observable.interval(5L, TimeUnit.SECONDS).observeOn(Schedulers.computation()).subscribe(createPollSubscriber());
    }

    /**
     * Work the local state already reflects is skipped: marking an id already in items, or
     * unmarking one absent from items, which has no favourite id to remove. For example, unmarking
     * "b1" whose item holds favourite id "f9" sets the param's favouritesId to "f9". The access
     * token is read again here because the one captured at queue time may be out of date.
     */
    private synchronized void dispatch(FavouritesParam param) {
        FavouritesItem item = items.get(param.getId());
        if(param.isStatus()) {
            if(item != null) {
                return;
            }
        } else {
            if(item == null) {
                return;
            }
            param.setFavouritesId(item.getFavouriteId());
        }

        FavouritesUpdate request = obtainRequest();
        activeRequests.put(param.getId(), request);
        param.setAccessToken(AuthManager.getInstance().getAccessToken());
        request.subscribe(createSyncSubscriber(), param);
    }

    /**
     * Pending entries beyond the 10-request limit stay queued for a later tick. Each entry is
     * removed before dispatch, so a param that dispatch skips is dropped.
     */
    private synchronized void flushPending() {
        synchronized (pendingParams) {
            // Enumeration instead of keySet iterator: entries are removed while walking the table.
            Enumeration<String> keys = pendingParams.keys();
            while (keys.hasMoreElements()) {
                // Checked before nextElement so an entry is never taken out of the table without
                // being sent.
                if (activeRequests.size() >= 10) {
                    break;
                }
                String id = keys.nextElement();
                dispatch(pendingParams.remove(id));
            }
        }
    }

    /**
     * Merges without deleting: entries in items that the list lacks are kept. A fetched id with a
     * pending mark means the server already has it, so the pending change is dropped and the item
     * stored. A fetched id with a pending unmark is not stored, leaving the unmark to be sent.
     * Items with a null id are only logged.
     */
    private synchronized void storeFetched(List<FavouritesItem> list) {
        if(list == null) {
            return;
        }
        for(FavouritesItem item : list) {
            if(item.getId() != null) {
                FavouritesParam param = pendingParams.get(item.getId());
                if(param != null) {
                    if(param.isStatus()) {
                        pendingParams.remove(item.getId());
                        items.put(item.getId(), item);
                    }
                } else {
                    items.put(item.getId(), item);
                }
            }else {
                EventLogger.logDebug("Not Valid","Not valid");
            }
        }
    }

    private synchronized void queue(String id, boolean status, String type) {
        // The token captured here is replaced in dispatch just before sending.
        FavouritesParam param = new FavouritesParam(id, status, AuthManager.getInstance().getAccessToken());
        param.setType(type);
        pendingParams.put(id, param);
    }

    /**
     * The failed request's param goes back into the pending table unchanged, so the next flush
     * retries it, and its processor returns to the idle pool.
     */
    private synchronized void requeueFailed(String id) {
        FavouritesUpdate request = activeRequests.get(id);
        if(request != null) {
            pendingParams.put(request.getParam().getId(), request.getParam());
            idleRequests.add(request);
        }
    }

    /**
     * Returns true whenever a request for the id was in flight, so the caller does not queue a
     * second one. If the request's direction differs, it is cancelled and its param is requeued
     * with the new status. For example, a mark in flight followed by an unmark cancels the add and
     * queues a removal.
     */
    private synchronized boolean applyStatusToActive(boolean status, String id) {
        FavouritesUpdate request = activeRequests.remove(id);
        if(request != null) {
            if(request.getParam().isStatus() != status) {
                request.cancel();
                request.getParam().setStatus(status);
                pendingParams.put(id, request.getParam());
            }
            return true;
        }
        return false;
    }

    /**
     * Nothing happens unless the auth refresh succeeds. The previous fetch is cancelled first so
     * that only one fetch feeds storeFetched at a time.
     */
    public synchronized void refresh() {
        boolean isValid = AuthManager.getInstance().refreshIfNeeded();
        if(isValid) {
            fetchTask.cancel();
            state = STATE_FETCHING;
            fetchTask.subscribe(createFetchSubscriber(), null);
        }
    }

    /**
     * Uses the same conversion and merge as refresh for a response loaded elsewhere.
     */
    public synchronized void onFavouritesLoaded(AccFavourites response) {
        storeFetched(FavouritesFetch.toItems(response));
    }

    /**
     * Precedence is an existing pending change (flipped to true), then an in-flight request, and
     * only then a new queue entry.
     */
    public synchronized void markFavourite(String id, String type) {
        FavouritesParam param = pendingParams.get(id);
        if(param != null) {
            if(!param.isStatus()) {
                param.setStatus(true);
            }
        } else if(!applyStatusToActive(true, id)){
            queue(id, true, type);
        }
    }

    public synchronized void addItem(FavouritesItem item) {
        items.put(item.getId(), item);
    }

    /**
     * Cancels every in-flight request before the tables are emptied, so no late success writes
     * back into the cleared items.
     */
    public synchronized void clearAll() {
        pendingParams.clear();
        Enumeration<String> ids = activeRequests.keys();
        while(ids.hasMoreElements()) {
            activeRequests.get(ids.nextElement()).cancel();
        }
        activeRequests.clear();
        items.clear();
        idleRequests.clear();
    }

    /**
     * A null id is never a favourite. Pending and in-flight statuses override items, so the answer
     * reflects the user's last action before the server confirms it.
     */
    public synchronized boolean isFavourite(String id) {
        if(id == null) {
            return false;
        }
        FavouritesParam param = pendingParams.get(id);
        if(param != null) {
            return param.isStatus();
        }
        FavouritesUpdate request = activeRequests.get(id);
        if(request != null) {
            return request.getParam().isStatus();
        }
        return items.containsKey(id);
    }

    public synchronized void reset() {
        clearAll();
        if(items != null)
            items.clear();
    }


    /**
     * Mirror of markFavourite with status false. An unmark queued for an id missing from items is
     * dropped later by dispatch.
     */
    public synchronized void unmarkFavourite(String id, String type) {
        FavouritesParam param = pendingParams.get(id);
        if(param != null) {
            if(param.isStatus()) {
                param.setStatus(false);
            }
        } else if(!applyStatusToActive(false, id)){
            queue(id, false, type);
        }
    }

}
