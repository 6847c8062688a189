package com.zenroro.b2b.allbrands;

/**
 * The brand search of the store locator: the parent brands that have stores ({@link SearchBrandPresenter}).
 */
public class SearchBrandView extends BrandListBaseView {
}
