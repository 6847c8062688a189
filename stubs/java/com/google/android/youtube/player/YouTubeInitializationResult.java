// Stand-in for the YouTube Android Player API's YouTubeInitializationResult (not served): why initialisation failed.
// With no YouTube app and no store to install it from, the missing service is not something the user can mend here.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    SERVICE_MISSING;

    /**
     * The real API counts SERVICE_MISSING as user-recoverable; this stub never does.
     */
    public boolean isUserRecoverableError() {
        return false;
    }

    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage(name()).create();
    }
}
