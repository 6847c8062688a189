/*
 * Search box over an existing View, made of a text field and a go button that stays disabled until
 * the trimmed text reaches minLength. A go click or the keyboard's Done action runs submitSearch.
 * submitSearch toggles the keyboard if the field has focus, stores the text under DATA in the
 * extras of one shared DONE_EVENT and dispatches that event through APPNucleus. init runs from the
 * base constructor and, after binding, sets the bold font, the editor listener and the button's
 * initial disabled state.
 */
package com.zenroro.b2b.views;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.nnnow.arvind.R;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class SearchableView extends BaseView {

	@BindView(R.id.search_go_button)
	AppCompatImageView doneButton;

	@BindView(R.id.search_edit_text)
	EditText searchField;

	/**
	 * One event object is reused for every submit. Its DATA extra is overwritten each time, so
	 * anything holding the event sees the latest text.
	 */
	final CoreEvent doneEvent = new CoreEvent("DONE_EVENT", new Bundle());

	/**
	 * Compared against the trimmed text. With minLength 1, "  a " is valid and "   " is not.
	 */
	public int minLength = 1;

	public SearchableView(View view) {
		super(view);
	}
	@OnClick
	void onSearch() {
		submitSearch();
	}

	@OnTextChanged
	protected void onTextChanged() {
		doneButton.setEnabled(isInputValid());
	}

	private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			// Returning true from the editor listener consumes the action. submitSearch returns
			// true only for invalid input, so Done on invalid text is swallowed. After a valid
			// submit, false is returned and the action is left to default handling.
			return submitSearch();
		}
		return false;
	}

	public void requestViewFocus() {
		view.requestFocus();
	}

	protected boolean submitSearch() {
		if (isInputValid()) {
			// The toggle runs only when the field has focus, because toggling without focus could
			// open the keyboard instead of closing it.
			if (searchField.hasFocus()) {
				toggleKeyboard();
			}
			doneEvent.getmExtra().putString("DATA", searchField.getText().toString());
			APPNucleus.getmDispatcher().dispatchEvent(doneEvent);
		} else {
			return true;
		}
		return false;
	}

	public CoreEvent getDoneEvent() {
		return doneEvent;
	}

	@Override
	protected int getLayout() {
		return 0;
	}

	public AppCompatImageView getDoneButton() {
		return doneButton;
	}

	public EditText getSearchField() {
		return searchField;
	}

	@Override
	protected void init() {
		super.init();
		Typeface myTypeface = ResourcesCompat.getFont(getView().getContext(), R.font.roboto_bold);
		searchField.setTypeface(myTypeface);
		searchField.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
		// The button starts disabled, and onTextChanged enables it once the text qualifies.
		doneButton.setEnabled(false);

	}
	
	protected boolean isInputValid() {
		boolean valid = false;
		if (searchField != null) {
			String text = searchField.getText().toString().trim();
			if (text != null && text.length() >= minLength) {
				valid = true;
			}
		}
		return valid;
	}
	
	public void focusSearchField() {
		searchField.requestFocus();
	}
}
