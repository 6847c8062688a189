/*
 * Loads store-locator search brands on the first bind, before any interactor exists.
 */
package com.zenroro.b2b.allbrands;

	public class SearchBrandPresenter extends BrandListBasePresenter<SearchBrandView> {

		@Override
		public void bindView(SearchBrandView view) {
			super.bindView(view);
			if(interactor==null)
				load(TYPE_SEARCH_BRANDS);
		}



	}
