/*
 * View for the store info fragment; it adds nothing to ViewStateView and holds an
 * IndexedViewState.
 */
package com.zenroro.b2b.shopastore.shopastorehelper;

import com.zenroro.b2b.core.mvp.view.ViewStateView;
import com.zenroro.b2b.sacnandshop.IndexedViewState;

public class ShopAStoreInfoFragmentView extends ViewStateView<IndexedViewState> {

}
