/*
 * Caps the height of a bottom-sheet view at a percentage of the screen height by listening for
 * layout changes on its root View. The listener is added in init after binding, and it is removed
 * before the base teardown nulls the view.
 */
package com.zenroro.b2b.views;

import android.view.View;

import com.zenroro.b2b.core.APPNucleus;

public abstract class BottomSheetView extends BaseView implements View.OnLayoutChangeListener {
	
	public BottomSheetView(View view) {
		super(view);
	}
	
	public BottomSheetView() {
	
	}
	
	protected int getBottomSheetHeightInPercent() {
		return 60;
	}
	
	protected void init() {
		super.init();
		view.addOnLayoutChangeListener(this);
	}
	
	public void onDestroyView() {
		view.removeOnLayoutChangeListener(this);
		super.onDestroyView();
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		// With a screen height of 2000 and the default 60 percent, maxHeight is 1200, so a
		// measured height of 1500 sets the layout height to 1200.
		int maxHeight = APPNucleus.getScreenHeight() * getHeightPercent() / 100;
		if (v.getMeasuredHeight() > maxHeight) {
			v.getLayoutParams().height = maxHeight;
		}
	}
	private int getHeightPercent() {
		int h = getBottomSheetHeightInPercent();
		// Subclass values outside 0..95 fall back to 60. A value of 0 passes and yields a cap of
		// 0.
		if (h < 0 || h > 95) {
			h = 60;
		}
		return h;
	}
}
