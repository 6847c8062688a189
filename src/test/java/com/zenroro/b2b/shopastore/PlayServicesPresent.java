package com.zenroro.b2b.shopastore;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The device of a store test has Play services (the map itself still draws nothing under Robolectric). */
@Implements(GoogleApiAvailability.class)
public class PlayServicesPresent {

    /**
     * Robolectric runs this in place of the real check, so every device in these tests reports
     * Play services as available.
     */
    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
