/*
 * Base for MVP views that own one root View and bind annotated fields to it. Both the View-taking
 * constructor and createView end in init, which stores the binding's Unbinder. createView inflates
 * getLayout() without attaching it to the parent. onDestroyView releases the bindings and drops
 * the root, so a view is created once, destroyed once and not used afterwards.
 */
package com.zenroro.b2b.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseView implements com.zenroro.b2b.core.mvp.view.IView {

	protected View view;
	
	private Unbinder unbinder;
	
	protected abstract int getLayout();

	public BaseView() {

	}

	public BaseView(View view) {
		this.view = view;
		init();
	}

	@Override
	public void createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
		view = layoutInflater.inflate(getLayout(), viewGroup, false);
		init();
	}
	
	protected void init() {
		unbinder = ButterKnife.bind(this, view);
	}
	
	@Override
	public boolean onBackPressed() {
		return false;
	}
	
	@Override
	public View getView() {
		return view;
	}
	
	@Override
	public void onDestroyView() {
		// Requires init to have run. After this call, getView returns null and the bound fields
		// are cleared.
		unbinder.unbind();
		unbinder = null;
		view = null;
	}
	
	/**
	 * This toggles rather than shows, so if the soft keyboard is already up, the call hides it.
	 */
	public void toggleKeyboard() {
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
	}
}
