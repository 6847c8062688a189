/*
 * Runs the manual barcode entry screen. On bind it copies the hint, the toolbar title and the
 * help-icon visibility from the parcelable arguments into the view. While resumed it focuses the
 * search field, raises the soft keyboard, takes the host activity out of camera mode and listens
 * for CLOSE_EVENT on the shared dispatcher. Pausing removes that listener, so a close event is
 * handled only while this screen is resumed; the event hides the keyboard if needed and then goes
 * back.
 */
package com.zenroro.b2b.sacnandshop.barcode;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.sacnandshop.ScanAndShopActivity;
import com.zenroro.b2b.sacnandshop.ScanAndShopArguments;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MVFragment;

public class BarcodeManualEntryFragment extends MVFragment<BarcodeManualEntryView> {

    @Override
    public Class<BarcodeManualEntryView> getViewClass() {
        return BarcodeManualEntryView.class;
    }

    @Override
    protected void onBindView() {
        // Bundle.getParcelable returns null when "ARGUMENTS" is absent, and the calls below would
        // then throw a NullPointerException, so callers must supply it.
        ScanAndShopArguments scanAndShopArguments = getArguments().getParcelable("ARGUMENTS");
        getview().searchView.getSearchField().setHint(scanAndShopArguments.getManualEntryTitle());
        getview().toolBarTitle.setText(scanAndShopArguments.getTittle());
        // When isHelpIconDisable is true the icon uses GONE rather than INVISIBLE, so it takes no
        // space in the toolbar.
        getview().helpIcon.setVisibility(scanAndShopArguments.isHelpIconDisable() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // This removal is paired with the addEventListener call in onResume, keeping registration
        // balanced across repeated pause and resume cycles.
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        showKeyBoard();
        NowAnalytics.getInstance().logScreenView(48, null);
        ((ScanAndShopActivity) getActivity()).getview().setCameraMode(false);
        // Registered last, after the keyboard and camera-mode changes have been made for this
        // screen.
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT", this);

    }

    @Override
    protected void onUnbindView() {

    }

    @Override
    protected void showKeyBoard() {
        getview().searchView.getSearchField().requestFocus();
        final BarcodeManualEntryFragment fragment = this;
        // The keyboard request is posted 300 ms later on the fragment's root view rather than made
        // here, after the focus request just above.
        getView().postDelayed(() -> fragment.showSoftKeyboard(), 300);
    }

    private void showSoftKeyboard() {
        // The posted call can run after the fragment has left its activity, and a null activity
        // simply skips the request.
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(getview().searchView.getSearchField(), 0);
        }
    }

    @Override
    public void onEvent(Event busEvent) {
        super.onEvent(busEvent);
        if (busEvent.getType().equals("CLOSE_EVENT")) {
            // The keyboard is hidden only when the search field holds focus, before the screen is
            // left.
            if (getview().searchView.getSearchField().hasFocus()) {
                hideKeyBoard();
            }
            // The screen is left through the activity's normal back handling.
            getActivity().onBackPressed();
        }
    }
}
