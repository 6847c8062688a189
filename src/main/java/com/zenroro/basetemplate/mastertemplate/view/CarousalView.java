/*
 * Shows a CarousalTransformList as paged slides in a DynamicHeightPager with a page indicator.
 * bindData cancels any earlier auto-scroll timer, starts a new one when the indicator is required,
 * sizes the pager from the first slide and attaches the adapter. The timer ticks on its own thread
 * and posts each step to handler, so page changes run on the thread that built the view. Each
 * selected page is logged with its direction.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.ViewPagerAdapterBase;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.basetemplate.mastertemplate.transform.CarousalTransformList;
import com.zenroro.basetemplate.mastertemplate.votransform.BlogStoryTransform;
import com.rd.PageIndicatorView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.core.AnalyticsTracker;

public class CarousalView extends BaseView {

    @BindView(R.id.pdp_gallery)
    DynamicHeightPager gallery;
    @BindView(R.id.page_indicator)
    PageIndicatorView indicator;
    /**
     * Bound to the looper of the thread that constructs this view, so posted steps run there.
     */
    final Handler handler = new Handler();
    /**
     * Milliseconds between steps, and also the delay before the first step.
     */
    private final long scrollInterval = 2000;
    /**
     * Kept so that a rebind can cancel the running timer before starting another.
     */
    private Timer scrollTimer;

    public CarousalView(View v) {
        super(v);
    }

    private void startAutoScroll(final CarousalAdapter adapter) {
        Runnable Update = () -> advance(adapter);
        scrollTimer = new Timer(); // This will create a new Thread
        scrollTimer.scheduleAtFixedRate(new TimerTask() { // task to be scheduled

            @Override
            public void run() {
                // TimerTask.run is off the UI thread, so the page change is posted to handler
                // instead of touching the pager here.
                handler.post(Update);
            }
        }, scrollInterval, scrollInterval);
    }

    private void advance(CarousalAdapter adapter) {
        int next = gallery.getCurrentItem() + 1;
        // Wraps to the first page after the last. For example, with 3 pages, page 2 gives next 3,
        // which resets to 0.
        if (next >= adapter.getCount())
            next = 0;
        gallery.setCurrentItem(next, true);
    }

    private void adjustHeight(CarousalTransformList transformList) {
        int descHeight = 0;
        List<BlogStoryTransform> transformList1 = transformList.getCarousalTransforms();
        // Needs at least one slide, since get(0) throws on an empty list.
        BlogStoryTransform blogStoryTransform = transformList1.get(0); //assuming all image are same size(based on aspect ratio)
        // A visible blog image, name or date uses the blog description height. Otherwise a visible
        // title, subtitle or CTA uses the story height, and with none visible no room is added.
        if(blogStoryTransform.getBloggerImageVisiblity() == View.VISIBLE || blogStoryTransform.getBloggerNameVisibility() == View.VISIBLE
                || blogStoryTransform.getDateVisibility() == View.VISIBLE )
            descHeight = (int) getView().getContext().getResources().getDimension(R.dimen.blog_story_description_height);
        else if(blogStoryTransform.getTilteVisibility() == View.VISIBLE || blogStoryTransform.getSubTitleVisibility() == View.VISIBLE
                || blogStoryTransform.getCtaVisibility() == View.VISIBLE){
            descHeight = (int) getView().getContext().getResources().getDimension(R.dimen.story_description_height);
        }
        // For example, an image height of 600 with a description height of 120 gives a pager
        // height of 720.
        int startCarousalHeight = blogStoryTransform.getImage().getHeight() + descHeight;
        gallery.getLayoutParams().height = startCarousalHeight;
    }

    public DynamicHeightPager getGallery() {
        return gallery;
    }

    @Override
    protected int getLayout() {
        return R.layout.bt_carousal_layout;
    }

    public void bindData(CarousalTransformList transform, String picassoTag, final CarousalAdapter adapter) {
        // Cancelling first keeps rebinds from stacking timers that would each advance the pager.
        if (scrollTimer != null)
            scrollTimer.cancel();
        if (transform.isIndicatorRequired())
            startAutoScroll(adapter);
        adjustHeight(transform);
        // Passes the tile position on to the adapter.
        adapter.setAnalyticsPosition(transform.getPosition());
        gallery.setAdapter(adapter);
        // Visibility is set by hand below instead of by the indicator itself.
        indicator.setAutoVisibility(false);
        if (transform.isIndicatorRequired()) {
            // Count is read from the adapter only after it has been set on the pager.
            indicator.setCount(adapter.getCount());
            indicator.setDynamicCount(true);
            indicator.setVisibility(View.VISIBLE);
        } else
            indicator.setVisibility(View.GONE);
    }

    @Override
    protected void init() {
        super.init();
        indicator.setSelectedColor(ContextCompat.getColor(getView().getContext(), R.color.colorAccent));
        indicator.setUnselectedColor(ContextCompat.getColor(getView().getContext(), R.color.indicator_color_normal));
        indicator.setPadding(8);
        // Links the indicator to the pager so it tracks the selected page.
        indicator.setViewPager(gallery);
        gallery.setNestedScrollingEnabled(false);

        //tag events
        gallery.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @SuppressWarnings("rawtypes")
            @Override
            public void onPageSelected(int position) {
                // Expects the pager's adapter to be a ViewPagerAdapterBase whose items are
                // BlogStoryTransform; anything else makes the cast throw.
                BlogStoryTransform mediaItem = (BlogStoryTransform) ((ViewPagerAdapterBase) gallery.getAdapter()).getItem(position);
                // Direction compares against the last selected position stored on the pager. A
                // wrap from page 2 back to 0 gives 2 < 0, which is false, so it logs as prev.
                String dir = gallery.currentPosition < position ? "next" : "prev";
                gallery.currentPosition = position;
                AnalyticsTracker.logScarEvent(mediaItem, "chng", dir, "bt");
            }
        });

    }

}
