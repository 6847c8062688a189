/*
 * Holds the brand list result, loads it through a BrandListInteractor and shows it in the view's
 * list through a new AllBrandsAdapter. load stores the argument, shows progress, and then either
 * creates the interactor or resubscribes to it. upDateView and bindView each build a fresh adapter
 * from result.
 */
package com.zenroro.b2b.allbrands;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.mvp.presenter.InteractorPresenter;

import java.util.List;

import rx.schedulers.Schedulers;

	public abstract class BrandListBasePresenter<V extends BrandListBaseView> extends
			InteractorPresenter<V, List<BrandListVOTranform>, Integer, BrandListInteractor> {

		/**
		 * List kind passed to the interactor and stored as each row's view type. The interactor
		 * fetches all brands for 32 and the store-locator brands for any other value.
		 */
		public static final int TYPE_SEARCH_BRANDS = 33;
		public static final int TYPE_ALL_BRANDS = 32;
		protected AllBrandsAdapter adapter;

		@Override
		protected void upDateView() {
			adapter = null;
			adapter = new AllBrandsAdapter(((BrandListBaseView) getView()).getContentView().getContext(),
					R.layout.list_item_brands, (List) result);
			((BrandListBaseView) getView()).mBrandsListView.setAdapter(adapter);
		}


		@Override
		protected void createInteractor(Integer arguments) {
			if (interactor == null) {
				// Background work runs on Schedulers.io(); a later call reuses the interactor and
				// only resubscribes with the new argument.
				this.interactor = new BrandListInteractor(arguments, Schedulers.io(), getSubscriber());
			} else {
				((BrandListInteractor) this.interactor).subscribe(getSubscriber(), arguments);
			}
		}

		@Override
		public void load(Integer arguments) {
			this.arguments = arguments;
			((BrandListBaseView) getView()).showProgressWithoutMessage();
			if (interactor == null) {
				createInteractor(arguments);
			} else {
				((BrandListInteractor) this.interactor).subscribe(getSubscriber(),arguments);
			}

		}


		@Override
		public void bindView(final V view) {
			super.bindView(view);
			adapter = new AllBrandsAdapter(view.getContentView().getContext(),
					R.layout.list_item_brands, (List) result);
			view.mBrandsListView.setAdapter(adapter);
		}


	@Override
	public void onDestroy() {
		super.onDestroy();
		adapter = null;
	}
}
