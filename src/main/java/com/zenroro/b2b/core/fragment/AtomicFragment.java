/*
 * Base fragment that must be hosted by an AtomicActivity, logs its view lifecycle through
 * AppLogger and acts as an event listener that ignores events by default. Subclasses opt into the
 * options menu by overriding hasOptionMenu, and they must handle back presses themselves.
 */
package com.zenroro.b2b.core.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenroro.b2b.core.activity.AtomicActivity;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;
import com.zenroro.b2b.utils.AppLogger;

public abstract class AtomicFragment extends Fragment implements EventListener {


    protected int getMenu(){
        // Default value of -1, returned when a subclass supplies no menu.
        return  -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // hasOptionMenu is read only here, at creation, so a later change in its result does not
        // change menu registration.
        setHasOptionsMenu(hasOptionMenu());
    }

    protected  boolean hasOptionMenu(){
        return  false;
    }

    protected AtomicActivity getAtomicActivity(){
        // The cast relies on the check in onActivityCreated. Before the fragment is attached,
        // getActivity gives null and so does this method.
        return (AtomicActivity)getActivity();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Activity activity = getActivity();
        if (!(activity instanceof AtomicActivity)) {
            // Throws an Error, which catch blocks for Exception do not intercept.
            throw new Error(
                    "Activity is not a child of AtomicActivity");
        }
        super.onActivityCreated(savedInstanceState);
    }

    public abstract boolean onBackpressed();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppLogger.debug(getClass().getName(), "View Created");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppLogger.debug(getClass().getName(), "View Destroyed");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.debug(getClass().getName(), "View Fragment Destroyed");
    }


    @Override
    public void onEvent(Event event) {

    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Default returns false, meaning the key is not handled here.
        return false;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

}
