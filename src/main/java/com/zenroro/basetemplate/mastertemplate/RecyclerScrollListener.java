/*
 * Picks which story video auto-plays while a RecyclerView of nested sections scrolls. Each scroll
 * event first checks the holder that is currently playing and stops it if less than half of its
 * video is on screen, then pushes dy into a subject that is debounced by 100 ms. When scrolling
 * pauses, playVideo searches the visible section holders, and any nested lists inside them, for
 * the most visible auto-play story. If that story differs from the playing one, it stops the old
 * video and starts the new one. The playing holder, layout manager and RecyclerView are kept in
 * fields that onScrolled refreshes before the debounced work reads them.
 */
package com.zenroro.basetemplate.mastertemplate;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.basetemplate.mastertemplate.viewTwo.AbstractViewHolder;
import com.zenroro.basetemplate.mastertemplate.viewTwo.BlogStoryViewHolder;
import com.zenroro.basetemplate.mastertemplate.viewTwo.SectionViewHolder;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public class RecyclerScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Built when the listener is constructed, so the debounced pipeline is subscribed from the
     * start. Only the last dy of a burst arrives, 100 ms after the final scroll event, and it is
     * handled on the main thread.
     */
    private PublishSubject<Integer> subject = createSubject();
    /**
     * Read once at construction; all visibility percentages are measured against this height.
     */
    private int heightScreen = APPNucleus.getScreenHeight();
    /**
     * The holder whose video was last started. It is cleared when that video scrolls below 50%
     * visibility, and replaced when another holder takes over.
     */
    private AbstractViewHolder handingVideoHolder;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView recyclerView;

    /**
     * The received dy is passed on only to trigger playVideo; the holder lookup itself does not
     * use it.
     */
    private PublishSubject<Integer> createSubject() {
        PublishSubject<Integer> subject;
        subject = PublishSubject.create();
        subject.debounce(100, TimeUnit.MILLISECONDS)
                .filter(r -> true)
                .switchMap(integer -> Observable.just(integer))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Integer integer) -> {
                    // Play the video
                    playVideo(integer);

                });
        return subject;
    }

    /**
     * Runs on every scroll event without debounce, so a video leaving the screen stops at once
     * instead of waiting for the 100 ms pause. For example, a holder at 40% visibility is stopped
     * and cleared, so the next playVideo treats any found holder as new.
     */
    private void checkPositionHandingViewHolder() {
        if (handingVideoHolder == null) {
            return;
        }

        Observable<Float> floatObservable = Observable.just(handingVideoHolder)
                .map(new Function<AbstractViewHolder, Float>() {
                    @Override
                    public Float apply(AbstractViewHolder abstractViewHolder) throws Exception {
                        if (abstractViewHolder != null && abstractViewHolder instanceof BlogStoryViewHolder) {
                            return getPercentViewHolderInScreen(abstractViewHolder);
                        }
                        // Holders that are not story holders count as 0%, so they are always
                        // stopped by the check below.
                        return 0f;
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
        floatObservable.subscribe(new Observer<Float>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Float result) {

                if (result < 50) {
                    if (handingVideoHolder != null && handingVideoHolder instanceof BlogStoryViewHolder) {
                        ((BlogStoryViewHolder) handingVideoHolder).getStoryView().stopVideo();
                        handingVideoHolder = null;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });


    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

        super.onScrolled(recyclerView, dx, dy);
        // These are stored for playVideo, which runs later and has no parameters of its own to
        // reach the list.
        this.layoutManager = recyclerView.getLayoutManager();
        this.recyclerView = recyclerView;
        // Check the position of viewHolder is not In Screen
        checkPositionHandingViewHolder();
        subject.onNext(dy);

    }


    /**
     * Returns the smallest and largest of the four visible-position queries as an inclusive range.
     * A query that finds nothing returns RecyclerView.NO_POSITION (-1), which pulls the first
     * value down to -1.
     */
    private int[] getPositionInScreen(LinearLayoutManager layoutManager) {
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        int first = Math.min(Math.min(firstVisibleItem, firstCompletelyVisibleItemPosition), Math.min(lastVisibleItem, lastCompletelyVisibleItemPosition));
        int second = Math.max(Math.max(firstVisibleItem, firstCompletelyVisibleItemPosition), Math.max(lastVisibleItem, lastCompletelyVisibleItemPosition));
        return new int[]{first, second};
    }

    private AbstractViewHolder getViewHolderCenterScreen(RecyclerView.LayoutManager layoutManager, RecyclerView recyclerView) {
        // The manager must be a LinearLayoutManager, or the cast throws.
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        int[] listPosition = getPositionInScreen(manager);
        int first = listPosition[0];
        int last = listPosition[1];
        AbstractViewHolder centerHolder = null;
        // Only section holders at the top level are searched; each one hands its inner
        // RecyclerView to nestedLevelHolder, and the best holder found so far is carried from one
        // section to the next.
        for (int i = first; i <= last; i++) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
            if (holder instanceof SectionViewHolder) {
                SectionViewHolder holder1 = (SectionViewHolder) holder;
                int[] pos = getPositionInScreen((LinearLayoutManager) holder1.getSectionViewView().getRecyclerView().getLayoutManager());
                centerHolder = nestedLevelHolder(holder1.getSectionViewView().getRecyclerView(), pos, getPercentViewHolderInScreen(centerHolder), centerHolder);

            }
        }
        return centerHolder;
    }

    /**
     * Walks the inclusive range of positions, recursing into any nested section list. Every other
     * holder is scored, and it replaces centerHolder only if it beats currentPercent, is at least
     * 50% visible, is a story holder and has auto-play enabled. For example, stories at 60% and
     * 80% give the 80% one. A deeper call returns its own choice, but this level keeps comparing
     * against its own currentPercent.
     */
    private AbstractViewHolder nestedLevelHolder(RecyclerView recyclerView, int[] positions, float currentPercent, AbstractViewHolder centerHolder) {
        int first = positions[0];
        int last = positions[1];
        for (int i = first; i <= last; i++) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
            if (holder instanceof SectionViewHolder) {
                SectionViewHolder holder1 = (SectionViewHolder) holder;
                int[] pos = getPositionInScreen((LinearLayoutManager) holder1.getSectionViewView().getRecyclerView().getLayoutManager());
                centerHolder = nestedLevelHolder(holder1.getSectionViewView().getRecyclerView(), pos, currentPercent, centerHolder);
            } else {
                float percent = getPercentViewHolderInScreen(holder);
                if (percent > currentPercent) {
                    if (percent >= 50) {
                        if (holder instanceof BlogStoryViewHolder) {
                            if (((BlogStoryViewHolder) holder).getStoryView().isEnableAutoVideoPlay()) {
                                centerHolder = (AbstractViewHolder) holder;
                                currentPercent = percent;
                            }
                        }

                    }
                }
            }
        }

        return centerHolder;
    }

    /**
     * Returns how much of a story's video view is on screen, from 0 to 100. Non-story holders and
     * null give 0.
     */
    private float getPercentViewHolderInScreen(RecyclerView.ViewHolder holder1) {
        if (holder1 == null) {
            return 0;
        }
        if (!(holder1 instanceof BlogStoryViewHolder)) return 0f;
        View view = null;
        if (holder1 instanceof BlogStoryViewHolder) {
            view = ((BlogStoryViewHolder) holder1).getStoryView().getVideoView();
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int heightView = view.getHeight();
        int top = location[1];
        int bottom = location[1] + heightView;
        float percent = 0.0f;

        // Fully inside the screen, or larger than the screen and covering all of it, both count as
        // 100.
        if (top >= 0 && bottom <= heightScreen) {
            percent = 100;
            return percent;
        }
        if (top < 0 && bottom > heightScreen) {
            percent = 100;
            return percent;
        }
        // Clipped at the top, only the part above the bottom edge counts. With a view height of
        // 600 and top at -200, bottom is 400, which gives 400/600 = 66.7%.
        if (top < 0 && bottom <= heightScreen)
            percent = bottom;
        else if (top >= 0 && bottom > heightScreen) {
            percent = heightScreen - top;
        } else if (top < 0) {
            return percent;
        } else if (bottom > heightScreen) {
            return percent;
        }
        return (percent / heightView) * 100;
    }


    private void playVideo(float position) {
        // The lookup runs on the main thread because it reads view holders and on-screen
        // locations.
        Observable<AbstractViewHolder> viewHolderObservable = Observable.just(position).map(new Function<Float, AbstractViewHolder>() {
            @Override
            public AbstractViewHolder apply(Float aFloat) throws Exception {
                AbstractViewHolder centerHolder = getViewHolderCenterScreen(layoutManager, recyclerView);
                // If the search finds nothing, or finds the holder already playing, the function
                // returns null. RxJava 2 sends a null from map to onError, which is empty, so the
                // current video is left unchanged.
                if (centerHolder != null && !centerHolder.equals(handingVideoHolder)) {
                    return centerHolder;
                }
                return null;
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
        viewHolderObservable.subscribe(new Observer<AbstractViewHolder>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AbstractViewHolder holder) {
                // The previous video is stopped before the new one starts, so only one holder
                // plays at a time.
                if (handingVideoHolder != null && handingVideoHolder instanceof BlogStoryViewHolder) {
                    ((BlogStoryViewHolder) handingVideoHolder).getStoryView().stopVideo();
                }
                if (holder != null && holder instanceof BlogStoryViewHolder) {
                    ((BlogStoryViewHolder) holder).getStoryView().playVideo();
                    handingVideoHolder = holder;
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


}
