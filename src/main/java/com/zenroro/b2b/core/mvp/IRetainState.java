/*
 * Saves and restores an object's state as a Parcelable of type S.
 */
package com.zenroro.b2b.core.mvp;

import android.os.Parcelable;

public interface IRetainState<S extends   Parcelable> {

    public void restoreState(S s);
    public S saveState();
}
