/*
 * Generic bottom-sheet dialog that builds its view object reflectively from getViewClass and opens
 * fully expanded. onCreateView instantiates the view, lets it create its layout and returns its
 * root. onViewCreated then calls onBindView. onDestroyView destroys the view, nulls it, then calls
 * onUnbindView. The sheet uses a zero peek height, so dragging it down to the collapsed state
 * dismisses the dialog.
 */
package com.zenroro.b2b.core.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenroro.b2b.core.mvp.IViewPrimitive;
import com.zenroro.b2b.core.mvp.view.IView;

public abstract class MViewDialog< V extends IView> extends AtomicDialogFragment implements IViewPrimitive<V> {

    /**
     * Non-null only between onCreateView and onDestroyView, so onBackPressed must only run in that
     * window.
     */
    protected V view;


    /**
     * Creation time in nanoseconds, kept as a per-instance tag and returned by getPicassoTag.
     */
    final String tag = "" + System.nanoTime();

    @Override
    public V getview() {
        return view;
    }

    private BottomSheetBehavior mBehavior;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            initializeView();
        }catch (Exception e){
            // Reflection failures become an Error carrying only the message, so a view class that
            // cannot be built fails hard.
            throw  new Error(e.getMessage());
        }
        view.createView(inflater ,container);
        // The super call's return value is discarded; the root of the view object is what gets
        // shown.
        super.onCreateView(inflater, container, savedInstanceState);

        return view.getView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onBindView();
    }

    protected abstract void onBindView();

    protected void onBottomSheetSlid(float slideOffset) {

    }





    @Override
    public void onDestroyView() {
        super.onDestroyView();
        view.onDestroyView();
        view = null;
        // Runs after view has been nulled, so subclasses must not touch view here.
        onUnbindView();

    }

    protected abstract void onUnbindView();

    protected final void initializeView() throws java.lang.InstantiationException, IllegalAccessException {
        // Requires the class from getViewClass to have an accessible no-argument constructor.
        view = getViewClass().newInstance();

    }



    @Override
    public boolean onBackPressed(){
        return  view.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The BottomSheetBehavior belongs to the container that wraps the content root, so it is
        // looked up on the parent.
        View view = (View) getView().getParent();
        mBehavior = BottomSheetBehavior.from(view);
        mBehavior.setPeekHeight(0);
        // This runs on every onStart, so a dialog that comes back to the foreground is expanded
        // again.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                // peek height is 0, so collapsing means the sheet is out of sight
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    MViewDialog.this.dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Forwards each drag offset to the overridable hook, which does nothing by
                // default.
                MViewDialog.this.onBottomSheetSlid(slideOffset);

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    protected final String getPicassoTag(){
        return tag;
    }



}
