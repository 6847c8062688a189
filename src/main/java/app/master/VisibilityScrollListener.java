/*
 * Scroll listener that plays the most visible playable blog story video and pauses the one
 * scrolling away. Each onScrolled stores the RecyclerView and its layout manager and checks the
 * playing holder, pausing it below 50 percent visible. It then pushes dy into a subject. After 100
 * ms without further scrolls, the settle handler searches the stories inside section rows, nested
 * sections included, and plays the best one. View work runs on the main thread, and currentHolder
 * is the state both paths share.
 */
package app.master;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tiles.BaseTransformHolder;
import app.tiles.BlogStoryHolder;
import app.tiles.SectionHolder;

import com.zenroro.b2b.core.APPNucleus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public class VisibilityScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Set up by createScrollSubject, which also assigns this field and subscribes the debounce
     * chain, so the chain exists before the first scroll.
     */
    private PublishSubject<Integer> scrollSubject = createScrollSubject();
    private BaseTransformHolder currentHolder;
    /**
     * Screen height read once at construction; visibility is measured against screen coordinates
     * from 0 to this value.
     */
    private int viewportHeight;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView recyclerView;

    public VisibilityScrollListener() {
        viewportHeight = APPNucleus.getScreenHeight();
    }

    /**
     * Uses the same 50 percent line as the search, so a story that drops below it is paused at
     * once rather than after the debounce.
     */
    private void observeCurrentHolder() {
        if (currentHolder == null) return;
        Observable.just(currentHolder)
                .map(this::computeHolderPercent)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Float>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Float percent) {
                        if (percent < 50f) {
                            if (currentHolder != null && currentHolder instanceof BlogStoryHolder) {
                                ((BlogStoryHolder) currentHolder).getBlogStoryView().pause();
                                // Clearing it lets findMostVisibleHolder pick this story again
                                // later, since only the current holder is rejected there.
                                currentHolder = null;
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private PublishSubject<Integer> createScrollSubject() {
        scrollSubject = PublishSubject.create();
        // debounce emits only after 100 ms pass with no new dy, so a fling triggers one search
        // rather than one per frame. Results are observed on the main thread because
        // onScrollSettled reads and drives views.
        scrollSubject
                .debounce(100, TimeUnit.MILLISECONDS)
                .filter(integer -> true)
                .switchMap(Observable::just)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onScrollSettled);
        return scrollSubject;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Stored for the settle handler, which runs later without the RecyclerView argument.
        layoutManager = recyclerView.getLayoutManager();
        this.recyclerView = recyclerView;
        observeCurrentHolder();
        scrollSubject.onNext(dy);
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    /**
     * Only BlogStoryHolder views are measured; other holders and null score 0. With a 2000 px
     * screen, a 400 px story whose top is at -100 scores 300/400 = 75, and one whose top is at
     * 1800 scores 200/400 = 50. A story taller than the screen and cut at both edges scores 100.
     */
    private float computeVisiblePercent(RecyclerView.ViewHolder holder) {
        if (holder == null) return 0f;
        if (!(holder instanceof BlogStoryHolder)) return 0f;
        View holderView = null;
        if (holder instanceof BlogStoryHolder) {
            holderView = ((BlogStoryHolder) holder).getBlogStoryView().getView();
        }
        int[] location = new int[2];
        holderView.getLocationOnScreen(location);

        int holderHeight = holderView.getHeight();
        int viewportTop = 0;
        int viewportBottom = viewportHeight;
        int visibleTop = location[1];
        int visibleBottom = location[1] + holderHeight;
        // Fully in view
        if (visibleTop >= viewportTop && visibleBottom <= viewportBottom) {
            return 100f;
        }
        // Cutting in both top and bottom (view is bigger than screen)
        if (visibleTop < viewportTop && visibleBottom > viewportBottom) {
            return 100f;
        }
        // Cutting at top
        if (visibleTop < viewportTop && visibleBottom <= viewportBottom) {
            int visibleHeight = visibleBottom - viewportTop;
            return (visibleHeight / (float) holderHeight) * 100f;
        }
        // Cutting at bottom (if visibleTop >= viewportTop but visibleBottom > viewportBottom)
        if (visibleTop >= viewportTop && visibleBottom > viewportBottom) {
            int visibleHeight = viewportBottom - visibleTop;
            return (visibleHeight / (float) holderHeight) * 100f;
        }
        return 0f;
    }

    /**
     * Takes the widest span of the four positions the manager reports: first 3, first full 4, last
     * 8 and last full 7 give 3 to 8. The cast needs a LinearLayoutManager.
     */
    private int[] findVisibleRange(LinearLayoutManager layoutManager) {
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int firstFullyVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        int lastFullyVisible = layoutManager.findLastCompletelyVisibleItemPosition();

        // Calculate overall visibility range
        int start = Math.min(
                Math.min(firstVisible, firstFullyVisible),
                Math.min(lastVisible, lastFullyVisible)
        );

        int end = Math.max(
                Math.max(firstVisible, firstFullyVisible),
                Math.max(lastVisible, lastFullyVisible)
        );

        return new int[]{start, end};
    }

    /**
     * Only stories inside SectionHolder rows are candidates. Each section's inner list is searched
     * with the best holder so far, and that holder's score is the bar to beat.
     */
    private BaseTransformHolder findVisibleHolder(RecyclerView.LayoutManager layoutManager, RecyclerView recyclerView) {
        int[] visibleRange = findVisibleRange((LinearLayoutManager) layoutManager);
        BaseTransformHolder bestHolder = null;
        for (int i = visibleRange[0]; i <= visibleRange[1]; i++) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
            if (holder instanceof SectionHolder) {
                SectionHolder sectionHolder = (SectionHolder) holder;
                bestHolder = findMostVisible(sectionHolder.getSectionView().getRecyclerView(), findVisibleRange((LinearLayoutManager) sectionHolder.getSectionView().getRecyclerView().getLayoutManager()), computeVisiblePercent(bestHolder), bestHolder);
            }
        }
        return bestHolder;
    }

    private Float computeHolderPercent(BaseTransformHolder holder) throws Exception {
        if (holder == null) {
            return 0f;
        }

        if (holder instanceof BlogStoryHolder) {
            return computeVisiblePercent(holder);
        }
        return 0f;
    }


    private void onScrollSettled(Integer dy) throws Exception {
        updatePlayingHolder(dy);
    }

    /**
     * Null when nothing qualifies or the best story is already playing. Because RxJava 2 rejects a
     * null from map, that ends the stream in the empty onError and the current story keeps
     * playing.
     */
    private BaseTransformHolder findMostVisibleHolder(Float position) throws Exception {
                BaseTransformHolder holder = findVisibleHolder(layoutManager, recyclerView);
        if (holder != null && (!holder.equals(currentHolder))) {
            return holder;
        }
        return null;
    }

    /**
     * Recurses into nested sections and raises the bar to the best score found there. A holder
     * wins only if it beats the bar, is at least 50 percent visible, is a BlogStoryHolder and
     * reports canPlay. On a tie, the earlier holder stays.
     */
    private BaseTransformHolder findMostVisible(RecyclerView recyclerView, int[] visibleRange, float highestPercent, BaseTransformHolder bestVisibleHolder) {
        for (int i = visibleRange[0]; i <= visibleRange[1]; i++) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
            if (holder instanceof SectionHolder) {
                SectionHolder sectionHolder = (SectionHolder) holder;
                bestVisibleHolder = findMostVisible(sectionHolder.getSectionView().getRecyclerView(), findVisibleRange((LinearLayoutManager) sectionHolder.getSectionView().getRecyclerView().getLayoutManager()), highestPercent, bestVisibleHolder);
                highestPercent = Math.max(highestPercent, computeVisiblePercent(bestVisibleHolder));
            } else {
                float percent = computeVisiblePercent(holder);
                if (percent > highestPercent && percent >= 50f && holder instanceof BlogStoryHolder && ((BlogStoryHolder) holder).getBlogStoryView().canPlay()) {
                    highestPercent = percent;
                    bestVisibleHolder = (BaseTransformHolder) holder;
                }
            }
        }
        return bestVisibleHolder;
    }

    /**
     * Any exception from the search also ends in the empty onError, which leaves playback
     * unchanged.
     */
    private void updatePlayingHolder(float position) {
        Observable.just(position)
                .map(this::findMostVisibleHolder)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseTransformHolder>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseTransformHolder holder) {
                        // The old story is paused before the new one plays, and the new one
                        // becomes currentHolder for the next scroll check.
                        if (currentHolder != null && currentHolder instanceof BlogStoryHolder) {
                            ((BlogStoryHolder) currentHolder).getBlogStoryView().pause();
                        }
                        if (holder != null && holder instanceof BlogStoryHolder) {
                            ((BlogStoryHolder) holder).getBlogStoryView().play();
                            currentHolder = holder;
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
