package com.zenroro.b2b.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;
import com.zenroro.b2b.core.fragment.AtomicFragment;
import com.zenroro.b2b.core.fragmentstack.FragmentStack;
import com.zenroro.b2b.core.fragmentstack.IFragmentStack;

/**
 * Base of the app's activities, the host of {@link AtomicFragment}s: keeps their fragment stack, hands the
 * back key to the fragment on top, and listens to events.
 */
public abstract class AtomicActivity extends AppCompatActivity implements EventListener {

    private IFragmentStack<AtomicFragment> mFragmentManager;
    /**
     * Starts true: until the first onResume the activity counts as paused.
     */
    private boolean paused = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The stack exists before super.onCreate runs.
        mFragmentManager = new FragmentStack(getSupportFragmentManager());
        super.onCreate(savedInstanceState);
    }

    public IFragmentStack<AtomicFragment> getmFragmentManager() {
        return mFragmentManager;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * The top fragment gets the back key first; then one fragment is popped while more than one
     * remains, the last one closes the activity, and with none the platform default applies.
     */
    @Override
    public void onBackPressed() {
        AtomicFragment current = mFragmentManager.getCurrentFragment();
        if (current != null && current.onBackpressed()) {
            return;
        }
        int count = mFragmentManager.getNumFragments();
        if (count > 1) {
            mFragmentManager.pop();
        } else if (count == 1) {
            // the root fragment goes with its activity
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onEvent(Event event) {

    }
}
