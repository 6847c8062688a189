/*
 * Supplies three favourites tabs, each a FavouritesListFragment given a type, the shared transform
 * and empty-state title and subtitle text. The tab index picks all three: 0 and 1 map to their own
 * type and text, and any other index gets type 2. Titles come from TAB_TITLES, whose length sets
 * the page count.
 */
package app.favorites.pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenroro.b2b.favorites.FavouritesFragmentArgument;
import com.zenroro.b2b.favorites.FavouritesListFragment;
import com.zenroro.b2b.favorites.transform.FavouritesVOTransform;

public class FavouritesPagerAdapter extends BaseFavouritesPagerAdapter {

    /**
     * The order matches the type numbers in createFragment: index 0 is type 0, 1 is type 1 and 2
     * is type 2.
     */
    public static final String[] TAB_TITLES = new String[]{"PRODUCTS", "BRANDS", "STORIES"};

    public FavouritesPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public Fragment createFragment(int position, FavouritesVOTransform transform) {
        Fragment listFragment = new FavouritesListFragment();
        Bundle args = new Bundle();
        int type ;
        String imgTitle;
        String imgSubTitle;
        // The \n in the strings below breaks the empty-state text into lines.
        if (position == 0) {
            type = 0;
            imgTitle = "Got your eye on something ?";
            imgSubTitle = "Add it to favourites till you decide\nyou've just got to have it";

        } else if (position == 1) {
            type = 1;
            imgTitle = "Can’t get enough of\na brand ?";
            imgSubTitle = "Click add to favourites on any brand\npage and you will always find it here";
        } else {
            type = 2;
            imgTitle = "Stash your favourite SHOPHUB\n reads here";
            imgSubTitle = "Click add to favourites on any story\nand you will always find it here";
        }
        // Packed with setArguments under "ARGUMENTS", so the values survive when the fragment is
        // recreated.
        args.putParcelable("ARGUMENTS", new FavouritesFragmentArgument(type, transform, imgTitle, imgSubTitle));
        listFragment.setArguments(args);
        return listFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An index outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return TAB_TITLES[position];
    }

    @Override
    int getPageCount() {
        return TAB_TITLES.length;
    }
}
