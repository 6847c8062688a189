package com.zenroro.b2b.core.fragmentstack;

import com.zenroro.b2b.core.fragment.AtomicFragment;

/**
 * Interface responsible to interact with fragment stack.
 */
public interface IFragmentStack<F extends AtomicFragment> {

    /**
     * get the fragment at given position.
     */
    F getFragmentAt(int position);

    /**
     * get the Current Fragment object which is on the top of fragment stack.
     */
    F getCurrentFragment();

    /**
     * get the number of fragments present in the stack.
     */
    int getNumFragments();

    /**
     * <p>Pushes a fragment into this stack.</p>
     */
    void push(FragmentTransaction transaction);

    /**
     * Removes the current fragment on the top of the stack.
     */
    boolean pop();



    /**
     * Clears all the fragments present in the stack.
     */
    boolean clearFragmentStack();

}
