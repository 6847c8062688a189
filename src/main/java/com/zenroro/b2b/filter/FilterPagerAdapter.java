package com.zenroro.b2b.filter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.navigation.SortFragment;

/**
 * Pager adapter with two pages, filters at position 0 and sort at position 1. Both fragments are
 * created once, together with the adapter, and the same instance is returned each time. Titles
 * outside 0 and 1 fall back to "SORT", and getItem returns null for them.
 */
public class FilterPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    FilterFragment2 filterFragment = new FilterFragment2();
    SortFragment sortFragment = new SortFragment();

    public FilterPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "FILTER";
            case 1:
                return "SORT";
        }
        return "SORT";
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return filterFragment;
            case 1:
                return sortFragment;
        }
        return null;
    }

}
