/*
 * Abstract base for the login form screens. It holds the form container and the done button, which
 * starts disabled until a subclass calls setDoneEnabled. Clicks on the close or done button hide
 * the soft keyboard and dispatch CLOSE_EVENT or DONE_EVENT through the app dispatcher, so the form
 * never handles them itself. The empty validation callbacks are no-op defaults that subclasses may
 * override.
 */
package com.zenroro.b2b.myaccount.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.ProgressView;
import com.zenroro.b2b.views.RegExView;

public abstract class LoginContainerView extends ProgressView<View> implements
        RegExView.ValidationListener {


    protected boolean formValid;

    public AppCompatImageView getDoneCTA() {
        return doneCTA;
    }

    @BindView(R.id.done_cta)
    AppCompatImageView doneCTA;

    @BindView(R.id.form_holder)
    View formHolder;
    @Override
    public void createView(LayoutInflater inflater, ViewGroup parent) {
        super.createView(inflater, parent);
        // Disabled right after inflation and binding, so an untouched form cannot be submitted.
        doneCTA.setEnabled(false);
    }

    @Override
    public void onValid() {

    }

    protected void setDoneEnabled(boolean enabled) {
        doneCTA.setEnabled(enabled);
    }

    @Override
    public View getContentView() {
        return formHolder;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onTextChanged2(String text) {

    }

    /**
     * No ids are given here. The binding class attaches this method to both done_cta and
     * close_button.
     */
    @OnClick
    protected void onCTA(View view) {
        // The keyboard is hidden through the focused child's window token, so nothing happens when
        // no child of the root view has focus.
        View focusedChild = ((ViewGroup) getView()).getFocusedChild();
        if (focusedChild != null) {
            InputMethodManager imm = (InputMethodManager) getView().getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusedChild.getWindowToken(), 0);
        }

        // Any other id falls through without dispatching.
        if (view.getId() == R.id.close_button) {
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));
        } else if (view.getId() == R.id.done_cta) {
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("DONE_EVENT", null));
        }
    }
}
