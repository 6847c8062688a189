/*
 * Fragment base that attaches a view object, created reflectively from getViewClass, to an
 * AtomicFragment. onCreateView instantiates the view, lets it create its layout and returns its
 * root. onViewCreated calls onBindView. onDestroyView destroys and nulls the view before calling
 * onUnbindView. Back presses go to the view, and a per-instance nanosecond tag is exposed for
 * image loading.
 */
package com.zenroro.b2b.core.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.zenroro.b2b.core.mvp.IViewPrimitive;
import com.zenroro.b2b.core.mvp.view.IView;

/**
 * An Base Fragment that has a view
 *
 * @param <V>
 */
public abstract class MVFragment<V extends IView> extends AtomicFragment
        implements IViewPrimitive<V>{


    /**
     * Non-null only between onCreateView and onDestroyView, so onBackpressed must only run in that
     * window.
     */
    protected V view;

    /* unique tag for this view, used as the Picasso tag */
    final String tag = "" + System.nanoTime();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            initializeView();
        }catch (Exception e){
            // Reflection failures become an Error carrying only the message.
            throw  new Error(e.getMessage());
        }
        view.createView(inflater,container);
        // The super call's return value is discarded; the root of the view object is returned
        // instead.
        super.onCreateView(inflater, container, savedInstanceState);
        return view.getView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onBindView();
    }

    protected abstract void onBindView();


    public void onDestroyView() {
        super.onDestroyView();
        view.onDestroyView();
        view = null;
        // Called after view has been nulled, so subclasses must not use view in onUnbindView.
        onUnbindView();
    }

    protected abstract void onUnbindView();

    protected final void initializeView() throws java.lang.InstantiationException, IllegalAccessException {
        // Requires the class from getViewClass to have an accessible no-argument constructor.
        view = getViewClass().newInstance();

    }

    @Override
    public V getview() {
        return view;
    }


    @Override
    public boolean onBackpressed(){
        return  view.onBackPressed();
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



    /**
     * Does nothing here; subclasses may override it.
     */
    protected void showKeyBoard(){

    }

    protected void hideKeyBoard() {

        if (getActivity()==null){
            return;
        }

        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Reads focus from the activity window, unlike the dialog bases, which read it from the
        // dialog's window.
        View currentFocusedView = getActivity().getCurrentFocus();

        if (currentFocusedView == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
    }
}
