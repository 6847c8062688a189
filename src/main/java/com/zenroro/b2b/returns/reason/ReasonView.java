/*
 * Shows the reason step. Tapping a mask field opens a ListPopupWindow of reason strings, and a
 * separate comments field takes free text. Choosing an item dispatches SPINNER_CLICK with its
 * position, and the fragment replies by calling selectReason. Progress changes are mirrored as
 * LOADING and LOAD_COMPLETE events on the global dispatcher. createView must run before
 * setReasons, selectReason or onReasonSpinnerClick, which use the popup and adapter it builds.
 */
package com.zenroro.b2b.returns.reason;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.progressview.ProgressView;
import com.zenroro.b2b.views.CustomTextView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class ReasonView extends ProgressView<NestedScrollView> {

    @BindView(R.id.content_main)
    NestedScrollView contentMain;
    @BindView(R.id.return_reason_spinner_mask)
    AppCompatEditText spinnerMask;
    @BindView(R.id.retun_reason_comments)
    AppCompatEditText comments;
    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.return_spinner_anchor)
    View spinnerAnchor;

    /**
     * Both fields are created in createView and stay null before it runs.
     */
    ListPopupWindow spinnerPopup;
    ArrayAdapter<String> reasonAdapter;

    @OnClick
    void onReasonSpinnerClick(){
        // If hiding succeeded, focus is also cleared from comments, so the field stops holding
        // focus behind the popup.
        if(hideKeyboard()){
            comments.clearFocus();
        }
        spinnerPopup.show();
    }

    public boolean hideKeyboard(){
        InputMethodManager inputMethodManager = (InputMethodManager)spinnerMask.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Uses the mask field's window token and returns the input method manager's result, which
        // is true when it hid a keyboard.
        return inputMethodManager.hideSoftInputFromWindow(spinnerMask.getWindowToken(), 0);
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup parent) {
        super.createView(inflater, parent);
        spinnerPopup = new ListPopupWindow(view.getContext());
        // The popup is anchored to a separate anchor view, not to the mask field.
        spinnerPopup.setAnchorView(spinnerAnchor);
        spinnerPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Only the item position is sent; the fragment resolves it to a reason.
                bundle.putInt("POSITION",position);
                APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("SPINNER_CLICK", bundle));
            }
        });
        reasonAdapter = new ArrayAdapter<>(view.getContext(),R.layout.return_reason_tile);
        spinnerPopup.setAdapter(reasonAdapter);
    }

    @Override
    protected void setRetryViewMargin() {

    }

    @Override
    protected int getLayout() {
        return R.layout.return_reason_layout;
    }

    @Override
    protected void showProgress() {
        // LOADING is dispatched before super shows progress. hideProgress, by contrast, sends
        // LOAD_COMPLETE after super.
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("LOADING", null));
        super.showProgress();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("LOAD_COMPLETE", null));
    }

    @Override
    public NestedScrollView getContentView() {
        return this.contentMain;
    }

    protected void selectReason(String text){
        spinnerMask.setText(text);
        spinnerPopup.dismiss();
    }

    @Override
    public boolean onBackPressed() {
        // Back first closes an open popup and consumes the press. Otherwise it returns false so
        // the caller handles it.
        if(spinnerPopup.isShowing()){
            spinnerPopup.dismiss();
            return true;
        }
        return false;
    }

    public void setReasons(String[] reasons){
        // Clearing first makes each call replace the list, so a replayed onComplete does not
        // duplicate entries.
        reasonAdapter.clear();
        reasonAdapter.addAll(reasons);
    }
}
