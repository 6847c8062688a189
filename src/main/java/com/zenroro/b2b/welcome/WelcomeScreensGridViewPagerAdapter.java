/*
 * Supplies welcome-screen pager pages, one per Integer item, where each page is an inflated layout
 * whose image shows that item as a drawable resource over the app's secondary colour.
 */
package com.zenroro.b2b.welcome;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.ViewPagerAdapterBase;

public class WelcomeScreensGridViewPagerAdapter extends ViewPagerAdapterBase<Integer> {

    public WelcomeScreensGridViewPagerAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflater is used only for its context, and attachToRoot is false so the view is
        // attached explicitly further down.
        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.adapter_welcome_screen_pager, container, false);
        ImageView imageView = view.findViewById(R.id.style_pager_image);
        imageView.setImageResource(getItem(position));
        imageView.setBackgroundColor(ContextCompat.getColor(inflater.getContext(), R.color.appSecondaryColor));
        // Under the PagerAdapter contract the adapter adds each page to the container itself, and
        // the returned view is the object the pager keeps for that page.
        container.addView(view);
        return view;
    }
}
