/*
 * Contract for a view object that inflates its layout into a parent, hands out its root Android
 * View, handles back presses and tears down; Visibility restricts ints to View.VISIBLE or
 * View.GONE.
 */
package com.zenroro.b2b.core.mvp.view;

import android.support.annotation.IntDef;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IView {
    @IntDef({View.VISIBLE ,View.GONE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Visibility {}
    public void createView(LayoutInflater inflater, ViewGroup parent);
    public void onDestroyView();
    public View getView();
    public boolean onBackPressed();



}
