/*
 * Title bar view that shows a title and an optional done button. Close and done clicks first hide
 * the soft keyboard, then dispatch CLOSE_EVENT or DONE_EVENT with no extras on the app-wide
 * dispatcher. Its fields and click handlers are filled by ClosableTitleView_ViewBinding from the
 * view passed to the constructor.
 */
package com.zenroro.b2b.myaccount.base;

import com.nnnow.arvind.R;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

import com.zenroro.b2b.views.BaseView;

public class ClosableTitleView extends BaseView {

    @BindView(R.id.title_text)
    AppCompatTextView title;

    @BindView(R.id.done_button)
    AppCompatTextView doneButton;

    public ClosableTitleView() {

    }

    public ClosableTitleView(View view) {
        super(view);
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @OnClick
    public void onCloseClick() {
        hideKeyboard();
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));
    }

    @OnClick
    @Optional
    void onDoneClick() {
        hideKeyboard();
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("DONE_EVENT", null));
    }

    /**
     * Uses the window token of the wrapped view, so the keyboard is dismissed for whichever window
     * this title bar sits in.
     */
    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Both show methods set the text first and then make the label visible.
     */
    public void showTitle(String title) {
        this.title.setText(title);
        this.title.setVisibility(View.VISIBLE);
    }

    public void showDoneButton(String text) {
        doneButton.setText(text);
        doneButton.setVisibility(View.VISIBLE);
    }

}
