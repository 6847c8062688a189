/*
 * Builds the three favourites tabs for products, brands and stories. Each position gets a new list
 * fragment whose parcelled argument carries a type index, the shared transform and two empty-state
 * strings.
 */
package com.zenroro.b2b.favorites.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenroro.b2b.favorites.FavouritesFragmentArgument;
import com.zenroro.b2b.favorites.FavouritesListFragment;
import com.zenroro.b2b.favorites.transform.FavouritesVOTransform;

public class FavouritesPagerAdapter extends AbstractFavouritesPagerAdapter {

	/**
	 * Titles are looked up by pager position, so their order must match the type numbers chosen in
	 * abstractGetItem.
	 */
	public static final String[] names = new String[] {
			"PRODUCTS",
			"BRANDS",
			"STORIES"
	};

	public FavouritesPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment abstractGetItem(int anInt, FavouritesVOTransform transform) {
		String emptyText;
		String subEmptyText;
		Bundle args = new Bundle();
		// 0 = products, 1 = brands, 2 = stories
		int type;
		// Any position other than 0 or 1 falls into the stories branch, so type always lies in
		// 0..2, in line with sectionCount of 3.
		if(anInt == 0) {
			type = 0;
			emptyText = "Got your eye on something ?";
			subEmptyText = "Add it to favourites till you decide\nyou've just got to have it";
		} else if(anInt == 1) {
			type = 1;
			emptyText = "Can’t get enough of\na brand ?";
			subEmptyText = "Click add to favourites on any brand\npage and you will always find it here";
		}
		else {
			type = 2;
			emptyText = "Stash your favourite NNNOW\n reads here";
			subEmptyText = "Click add to favourites on any story\nand you will always find it here";
		}
		// The argument is stored under the "ARGUMENTS" key, so reading it back in the fragment
		// needs that same key.
		args.putParcelable("ARGUMENTS", new FavouritesFragmentArgument(type, transform, emptyText, subEmptyText));

		Fragment fragment = new FavouritesListFragment();
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	CharSequence getPageTitleText(int position) {
		// position is not range-checked here; it stays inside the array because sectionCount
		// returns 3, which is the array length.
		return names[position];
	}

	@Override
	int sectionCount() {
		return 3;
	}
}
