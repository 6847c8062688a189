/*
 * Base bottom-sheet dialog fragment that adds back-press handling plus helpers to show or hide the
 * soft keyboard for the view that holds focus inside the dialog.
 */
package com.zenroro.b2b.core.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class AtomicDialogFragment extends BottomSheetDialogFragment {


    /**
     * Subclasses return whether they handled the back press.
     */
    public abstract boolean onBackPressed();

    protected void showKeyBoard() {
        // Unlike hideKeyBoard, this does no null check on the dialog or activity, so it must only
        // be called while the dialog is attached and showing.
        View view = getDialog().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);
        }
    }

    protected void hideKeyBoard() {
        if (getActivity() == null) {
            return;
        }
        // Focus is read from the dialog's own window, not the activity's; with no dialog or no
        // focused view there is nothing to hide.
        View currentFocusedView = getDialog() != null ? getDialog().getCurrentFocus() : null;
        if (currentFocusedView == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
    }


}
