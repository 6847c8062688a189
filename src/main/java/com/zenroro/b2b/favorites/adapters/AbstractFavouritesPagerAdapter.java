/*
 * Adapts a favourites transform into ViewPager pages: setTransform stores the data and refreshes
 * the pager, and subclasses supply each page, the page count and the titles. Until a transform is
 * set, getCount reports zero pages, so the pager has nothing to build before the data arrives.
 */
package com.zenroro.b2b.favorites.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zenroro.b2b.favorites.transform.FavouritesVOTransform;

public abstract class AbstractFavouritesPagerAdapter extends FragmentStatePagerAdapter {

	public AbstractFavouritesPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	private FavouritesVOTransform transform;

	/**
	 * notifyDataSetChanged makes the pager read getCount again, which moves from 0 to sectionCount
	 * once the transform is non-null.
	 */
	public void setTransform(FavouritesVOTransform transform) {
		this.transform = transform;
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		return abstractGetItem(position, transform);
	}

	abstract Fragment abstractGetItem(int position, FavouritesVOTransform transform);

	@Override
	public int getCount() {
		return transform != null ? sectionCount() : 0;
	}

	abstract int sectionCount();

	@Override
	public CharSequence getPageTitle(int position) {
		return getPageTitleText(position);
	}

	abstract CharSequence getPageTitleText(int position);
}
