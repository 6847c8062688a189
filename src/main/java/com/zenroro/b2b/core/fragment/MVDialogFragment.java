/*
 * Bottom-sheet dialog base that creates its view object by reflection from getViewClass and binds
 * and unbinds it around the view lifecycle. While resumed, it listens for global close and
 * hide-keyboard events. Listeners are added to the shared dispatcher from APPNucleus in onResume
 * and removed in onPause, so events fired while the dialog is paused do not reach it.
 * isSavedInstanceCalled tracks whether state has been saved since the last view creation or
 * resume.
 */
package com.zenroro.b2b.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.dialog.AtomicDialogFragment;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;
import com.zenroro.b2b.core.mvp.IViewPrimitive;
import com.zenroro.b2b.core.mvp.view.IView;

/**
 * A base dialog fragment that has a view
 *
 * @param <V>
 */
public abstract class MVDialogFragment<V extends IView> extends AtomicDialogFragment
        implements IViewPrimitive<V>, EventListener {


    /**
     * Null before onCreateView and after onDestroyView.
     */
    protected V view;



    final String tag = "" + System.nanoTime();
    /**
     * True from onSaveInstanceState until the next onCreateView or onResume.
     */
    protected boolean isSavedInstanceCalled = false;

    @Override
    public V getview() {
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isSavedInstanceCalled = false;
        try {
            initializeView();
        } catch (Exception e) {
            // A view class that cannot be instantiated is rethrown as an Error with only its
            // message.
            throw new Error(e.getMessage());
        }
        view.createView(inflater, container);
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
        // Runs after view has been nulled, so subclass unbinding must not use it.
        onUnbindView();
    }

    protected abstract void onUnbindView();

    protected final void initializeView() throws java.lang.InstantiationException, IllegalAccessException {
        view = getViewClass().newInstance();

    }

    @Override
    public void onEvent(Event event) {


        // Matches on the event type string; other event types are ignored.
        if (event.getType().equals("CLOSE_EVENT")) {
            dismiss();
        } else if (event.getType().equals("HIDE_KEYBOARD")) {
            hideKeyBoard();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors the registration in onResume; the two calls must stay in step so a paused dialog
        // does not react to events.
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("HIDE_KEYBOARD", this);

    }

    @Override
    public void onResume() {
        // Cleared before super so a save from an earlier stop no longer counts once the dialog
        // resumes.
        isSavedInstanceCalled = false;
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("HIDE_KEYBOARD", this);
    }

    @Override
    public boolean onBackPressed() {
        return view.onBackPressed();
    }

    protected final String getPicassoTag() {
        return tag;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        isSavedInstanceCalled = true;
        super.onSaveInstanceState(outState);
    }


}
