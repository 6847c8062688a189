/*
 * Inflates the helper screen layout into a root view and binds its fields with ButterKnife.
 * onDestroyView releases that binding. createView must run before getView returns a view, and
 * before onDestroyView, which needs the unbinder it sets.
 */
package com.zenroro.b2b.shopastore.shopastorehelper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.mvp.view.IView;

public class ShopAStoreHelperView implements IView {
    private Unbinder unbinder;
    private View rootView;

    private int layoutResId() {
        return R.layout.shop_a_store_helper_view;
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        // Inflating with attach set to false leaves adding the view to the container to the
        // caller.
        rootView = inflater.inflate(layoutResId(), container, false);
        bindViews();
    }

    private void bindViews() {
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the host.
        return false;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        unbinder = null;

    }
}
