/*
 * Holds a screen's loading state and error type as two ints, and writes them to a Parcel so the
 * state can be rebuilt when the screen is recreated. The parcel constructor reads the two ints
 * back in the order writeToParcel wrote them: state first, then errorType.
 */
package com.zenroro.b2b.core.views.state;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * View state of a loading screen: 1 loading, 2 error (with its error type), 3 content shown.
 */
public class LoadingViewState implements Parcelable {

    private int state;
    /**
     * Stays 0 until setErrorType is called, because the public constructor sets only the state.
     */
    private int errorType;

    public LoadingViewState(int state) {
        this.state = state;
    }

    protected LoadingViewState(Parcel parcel) {
        // These reads must follow the order of writeToParcel; reading them in another order would
        // swap the state and the error type.
        state = parcel.readInt();
        errorType = parcel.readInt();
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(state);
        dest.writeInt(errorType);
    }

    /**
     * Android looks up this static CREATOR field to rebuild the object from a Parcel and to make
     * arrays of it.
     */
    public static final Parcelable.Creator<LoadingViewState> CREATOR = new Parcelable.Creator<LoadingViewState>() {
        public LoadingViewState createFromParcel(Parcel in) {
            return new LoadingViewState(in);
        }

        public LoadingViewState[] newArray(int size) {
            return new LoadingViewState[size];
        }
    };
}
