package com.zenroro.b2b.core.fragmentstack;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * A request to show a fragment through an {@link IFragmentStack}: which fragment, with which arguments,
 * in which container, and whether it starts a new stack (root).
 */
public class FragmentTransaction {

    public Class<? extends Fragment> mFragmentClass;
    public Bundle mParameters;
    /**
     * The id of the container whose fragment is replaced.
     */
    public int mFrameId;
    /**
     * When true, the stack is cleared before the push.
     */
    public boolean isRoot;
}
