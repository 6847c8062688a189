/*
 * Builds the manual-entry screen's widgets on top of the shared header. init tints the back button
 * and wraps the layout in a search field that accepts digits only. It also sets up a scan-option
 * bar with the manual option shown as selected. A tap on the camera option dispatches CLOSE_EVENT,
 * which the fragment handles by going back. A tap on the help icon moves focus off the field if
 * needed and dispatches HELP_CTA_EVENT after 100 ms, and helpPending merges repeated taps within
 * that delay into one event.
 */
package com.zenroro.b2b.sacnandshop.barcode;

import android.content.res.ColorStateList;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.sacnandshop.HeaderView;
import com.zenroro.b2b.views.SearchableView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class BarcodeManualEntryView extends HeaderView {

	SearchableView searchView;
	ScanOptionView scanOptions;
	@BindView(R.id.tool_bar_back_button)
	protected AppCompatImageButton backButton;
	@BindView(R.id.tool_bar_title)
	AppCompatTextView toolBarTitle;
	@BindView(R.id.scan_option_holder)
	View scanHolder;

	@BindView(R.id.help_cta_secondary)
	AppCompatImageView helpIcon;

	/**
	 * Set true when a help event is scheduled and cleared when postHelpEvent runs; while it is
	 * true, further help taps are ignored.
	 */
	boolean helpPending = false;

	private void postHelpEvent() {
		helpPending = false;
		APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("HELP_CTA_EVENT", null));
	}

	@Override
	protected String getCloseEventName() {
		return "CLOSE_EVENT";
	}

	void scheduleHelp() {
		if (!helpPending) {
			// If the search field has focus, focus moves to the view and toggleKeyboard runs
			// before the help event is scheduled.
			if (searchView.getSearchField().hasFocus()) {
				searchView.requestViewFocus();
				toggleKeyboard();
			}
			helpPending = true;
			final BarcodeManualEntryView manualView = this;
			// For example, two help taps 50 ms apart give a single HELP_CTA_EVENT, dispatched 100
			// ms after the first tap.
			view.postDelayed(() -> manualView.postHelpEvent(), 100);
		}
	}

	@Override
	protected int getLayout() {
		return R.layout.scan_and_shop_manual_entry_layout;
	}

	@Override
	protected void init() {
		super.init();
		ImageViewCompat.setImageTintList(backButton, ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.scan_shop_back_button)));
		title.setTextColor(ContextCompat.getColor(view.getContext(), R.color.black));
		scanOptions = new ScanOptionView(scanHolder);
		searchView = new SearchableView(view);
		// This is a default hint; the fragment's onBindView also sets the hint from its arguments.
		searchView.getSearchField().setHint("Please enter barcode number");
		searchView.getSearchField().setSingleLine(true);
		searchView.getSearchField().setInputType(InputType.TYPE_CLASS_PHONE);
		searchView.getSearchField().setImeOptions(6);
		// DigitsKeyListener admits only the characters 0 to 9, so phone-keypad symbols such as +
		// or # are rejected even though the input type is phone.
		searchView.getSearchField().setKeyListener(DigitsKeyListener.getInstance("0123456789"));
		// The camera option is shown unselected and the manual option selected, the reverse of the
		// scanner screen.
		scanOptions.cameraImage.setSelected(false);
		scanOptions.cameraText.setSelected(false);
		scanOptions.manualImage.setSelected(true);
		scanOptions.manualText.setSelected(true);
	}

	/**
	 * The generated binding attaches this to the scan_camera option, so choosing the camera from
	 * here dispatches CLOSE_EVENT and the fragment goes back.
	 */
	@OnClick
	void onClick() {
		APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The search field and option bar helpers are torn down after the header's own teardown.
		searchView.onDestroyView();
		scanOptions.onDestroyView();
	}

	@OnClick
	protected void onHelp() {
		scheduleHelp();
	}
}
