/*
 * Backs a two-page pager that shows a filter page and a sort page. Each page fragment is created
 * once, when the adapter is created, and getItem hands back that same instance, so whatever state
 * a page holds stays with that object while the adapter lives.
 */
package com.zenroro.b2b.filter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zenroro.b2b.fragments.SortFragment;

public class SortFilterPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Created together with the adapter, so position 0 always resolves to this one object rather
     * than a fresh fragment.
     */
    FilterFragment filterFragment = new FilterFragment();
    SortFragment sortFragment = new SortFragment();

    public SortFilterPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return filterFragment;

            case 1:
                return sortFragment;

        }
        // Positions other than 0 and 1 fall through to null; getCount keeps the pager within those
        // two.
        return null;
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


            // Every position except 0 gets the "SORT" title.
            default:
                return "SORT";
        }
    }
}
