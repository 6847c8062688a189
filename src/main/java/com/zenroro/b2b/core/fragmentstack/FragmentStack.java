/*
 * Keeps an activity's fragment stack as the back stack of its FragmentManager. push makes the
 * requested class through the manager's FragmentFactory and replaces the fragment in the
 * container. It records one back stack entry whose name is the same tag the fragment gets. Lookups
 * turn a back stack position into a fragment through that name, and the fragment count is the
 * entry count. push, pop and clear all complete before they return, so the count is current right
 * after each call.
 */
package com.zenroro.b2b.core.fragmentstack;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenroro.b2b.core.fragment.AtomicFragment;

/**
 * The fragment stack of an activity, kept on the back stack of its {@link FragmentManager}: each pushed
 * fragment replaces the one in its container and is one back stack entry, tagged so that it can be found again.
 */
public class FragmentStack implements IFragmentStack<AtomicFragment> {

    private final FragmentManager fragmentManager;

    public FragmentStack(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public AtomicFragment getFragmentAt(int position) {
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(position).getName());
        // A name that matches no fragment, or matches a fragment that is not an AtomicFragment,
        // gives null.
        return fragment instanceof AtomicFragment ? (AtomicFragment) fragment : null;
    }

    @Override
    public AtomicFragment getCurrentFragment() {
        int count = getNumFragments();
        // The top of the stack is the last entry; for example, with three entries this reads
        // position 2.
        return count == 0 ? null : getFragmentAt(count - 1);
    }

    @Override
    public int getNumFragments() {
        return fragmentManager.getBackStackEntryCount();
    }

    @Override
    public void push(FragmentTransaction transaction) {
        if (transaction.isRoot) {
            // A root request empties the stack first, so the new fragment becomes the only entry
            // and its tag ends in "#0".
            clearFragmentStack();
        }
        Fragment fragment = fragmentManager.getFragmentFactory()
                .instantiate(transaction.mFragmentClass.getClassLoader(), transaction.mFragmentClass.getName());
        fragment.setArguments(transaction.mParameters);
        // The tag is the class name plus the depth before the push; for example, with two entries
        // already present it ends in "#2". The same class pushed twice therefore gets distinct
        // tags.
        String tag = transaction.mFragmentClass.getName() + "#" + getNumFragments();
        fragmentManager.beginTransaction()
                .replace(transaction.mFrameId, fragment, tag)
                .addToBackStack(tag)
                .commit();
        // Runs the commit at once, so getNumFragments and findFragmentByTag already see the new
        // entry when push returns.
        fragmentManager.executePendingTransactions();
    }

    @Override
    public boolean pop() {
        if (getNumFragments() == 0) {
            return false;
        }
        return fragmentManager.popBackStackImmediate();
    }

    @Override
    public boolean clearFragmentStack() {
        if (getNumFragments() == 0) {
            return false;
        }
        // Pops back to the first entry and includes it, which removes every entry in one step.
        return fragmentManager.popBackStackImmediate(fragmentManager.getBackStackEntryAt(0).getId(),
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
