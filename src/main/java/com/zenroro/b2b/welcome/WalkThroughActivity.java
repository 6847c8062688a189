/*
 * Walkthrough pager shown before the brand screen. onCreate finds the views and styles the page
 * indicator, and onStart builds the adapter, wires the indicator and skip button, and watches
 * paging. Skipping, dragging past the last page, or a drag that ends idle on the last page each
 * call openBrandAndFinish. That method stores DO_NOT_SHOW_WELCOME, forwards any incoming extras
 * with BrandParams under ARGUMENTS, starts BrandActivity and finishes.
 */
package com.zenroro.b2b.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.nnnow.arvind.R;
import com.zenroro.b2b.mastertemplate.BrandActivity;
import com.zenroro.b2b.mastertemplate.BrandParams;
import com.rd.PageIndicatorView;

import java.util.ArrayList;

import com.zenroro.b2b.core.APPNucleus;

import app.core.EventLogger;

public class WalkThroughActivity extends AppCompatActivity {


    private Button skipButton;
    private ViewPager viewPager;
    private PageIndicatorView pageIndicator;
    private WelcomeScreensGridViewPagerAdapter adapter;

    private void onSkipClicked(View view) {
        openBrandAndFinish();
    }

    private void openBrandAndFinish() {
        APPNucleus.getAppPreferences().put("DO_NOT_SHOW_WELCOME", true);
        Intent intent = new Intent(this, BrandActivity.class);
        Bundle extras;
        // Reuses the incoming extras bundle so whatever the launcher passed reaches BrandActivity,
        // with its ARGUMENTS entry added or replaced.
        if (getIntent() != null && getIntent().getExtras() != null) {
            extras = getIntent().getExtras();
        } else {
            extras = new Bundle();
        }
        extras.putParcelable("ARGUMENTS", new BrandParams(true));
        intent.putExtras(extras);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_walk_through);
        skipButton = findViewById(R.id.welcomeScreenSkipButton);
        viewPager = findViewById(R.id.welcomeScreenViewPager);
        pageIndicator = findViewById(R.id.page_indicator);
        pageIndicator.setSelectedColor(ContextCompat.getColor(this, R.color.colorAccent));
        pageIndicator.setUnselectedColor(ContextCompat.getColor(this, R.color.indicator_color_normal));
        pageIndicator.setPadding(8);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on each start, replacing the pager's adapter and wiring.
        adapter = new WelcomeScreensGridViewPagerAdapter(getLayoutInflater());
        // Four pages, all using the same drawable. The last-page checks below compare against
        // adapter.getCount() - 1.
        ArrayList<Integer> items = new ArrayList<Integer>() {{
            add(R.drawable.no_network);
            add(R.drawable.no_network);
            add(R.drawable.no_network);
            add(R.drawable.no_network);
        }};
        adapter.setItems(items);
        viewPager.setAdapter(adapter);
        skipButton.setOnClickListener(WalkThroughActivity.this::onSkipClicked);
        pageIndicator.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private int lastScrollState = ViewPager.SCROLL_STATE_IDLE;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                EventLogger.logDebug("Page Offset", positionOffset + " / " + positionOffsetPixels);
                // Dragging on from the last page leaves the walkthrough
                if (position == adapter.getCount() - 1 && positionOffset > 0.2) {
                    // For example, with four pages, position 3 and an offset of 0.25 pass this
                    // test.
                    openBrandAndFinish();
                    WalkThroughActivity.this.finish();

                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {
                // A drag on the last page that ends without settling was a drag onward past the end
                if (lastScrollState == ViewPager.SCROLL_STATE_DRAGGING && position == ViewPager.SCROLL_STATE_IDLE
                        && viewPager.getCurrentItem() == adapter.getCount() - 1 && !isFinishing()) {
                    openBrandAndFinish();
                }
                // Stored after the check so the next call compares against the previous state, for
                // example DRAGGING followed by IDLE.
                lastScrollState = position;
            }
        });
    }
}
