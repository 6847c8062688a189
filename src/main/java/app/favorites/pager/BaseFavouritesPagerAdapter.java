/*
 * Fragment pager base that shows no pages until a favourites transform is supplied. After that, it
 * asks subclasses for the page count, the titles and one fragment per page built from that
 * transform.
 */
package app.favorites.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zenroro.b2b.favorites.transform.FavouritesVOTransform;

public abstract class BaseFavouritesPagerAdapter extends FragmentStatePagerAdapter {

    private FavouritesVOTransform transform;

    public BaseFavouritesPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // A null transform means zero pages, so the pager stays empty until setTransform.
        return transform != null ? getPageCount() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(position, transform);
    }

    /**
     * Package-private, so subclasses must live in this package.
     */
    abstract Fragment createFragment(int position, FavouritesVOTransform transform);

    public abstract CharSequence getPageTitle(int position);

    abstract int getPageCount();

    public void setTransform(FavouritesVOTransform transform) {
        this.transform = transform;
        // Tells the pager to rebuild, so the count and the fragments pick up the new transform.
        notifyDataSetChanged();
    }
}
