/*
 * Connects a SizeView's annotated fields to the views inside a source view and wires the fit guide
 * click. The constructor looks up each view by id, failing if one is missing or of the wrong type,
 * and routes clicks on fit_guide_cta to onVelbeVoCTA through a debouncing listener. unbind clears
 * every field and the click listener, and it may be called only once.
 */
package com.zenroro.b2b.pdp;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nnnow.arvind.R;

public class SizeView_ViewBinding implements Unbinder {
	private SizeView target;

	/**
	 * Kept so unbind can detach the click listener from the same view.
	 */
	private View velbeVoCtaView;

	public SizeView_ViewBinding(final SizeView target, View source) {
		this.target = target;

		View view;
		target.sizeText = Utils.findRequiredViewAsType(source, R.id.header, "field 'sizeText'", AppCompatTextView.class);
		target.sizeList = Utils.findRequiredViewAsType(source, R.id.size_list, "field 'sizeList'", RecyclerView.class);
		// One lookup serves both the field and the click handler, so the error message names both.
		view = Utils.findRequiredView(source, R.id.fit_guide_cta, "field 'velbeVoCTA' and method 'onVelbeVoCTA'");
		target.velbeVoCTA = Utils.castView(view, R.id.fit_guide_cta, "field 'velbeVoCTA'", AppCompatTextView.class);
		velbeVoCtaView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onVelbeVoCTA();
			}
		});
		target.message = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'message'", AppCompatTextView.class);
		target.clMessageNote = Utils.findRequiredViewAsType(source, R.id.cl_message_note, "field 'clMessageNote'", ConstraintLayout.class);
	}

	@Override
	public void unbind() {
		SizeView target = this.target;
		// A second unbind finds target already null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.sizeText = null;
		target.sizeList = null;
		target.velbeVoCTA = null;
		target.message = null;
		target.clMessageNote = null;

		velbeVoCtaView.setOnClickListener(null);
		velbeVoCtaView = null;
	}
}
