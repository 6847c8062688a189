/*
 * Loads all brands on the first bind, when no interactor exists yet.
 */
package com.zenroro.b2b.allbrands;

public class BrandsListPresenter extends BrandListBasePresenter<BrandListView> {

	@Override
	public void bindView(BrandListView view) {
		super.bindView(view);
		if(interactor==null)
			load(TYPE_ALL_BRANDS);
	}

}
