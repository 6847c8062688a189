package com.zenroro.b2b.allbrands;

/**
 * The all brands page: every brand of the shop, by letter ({@link BrandsListPresenter}).
 */
public class BrandListView extends BrandListBaseView {
}
