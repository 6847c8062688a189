/*
 * Base for YouTube player activities that handles player initialization failure. For recoverable
 * errors it shows the library's error dialog with request code 1. When that dialog returns,
 * onActivityResult reinitializes the subclass's provider with the remotely configured developer
 * key. For unrecoverable errors it shows the reason in a long toast.
 */
package app.youtube;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.nnnow.arvind.R;

import account.RemoteConfigManager;

public abstract class BaseActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {


    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, 1).show();
        } else {
            // The error_player string needs a format placeholder to receive the reason's text.
            String errorMessage = String.format(getString(R.string.error_player), errorReason.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code for request 1 triggers the retry, because resultCode is not checked.
        if (requestCode == 1) {
            // Retry initialization if user performed a recovery action
            getYouTubePlayerProvider().initialize(RemoteConfigManager.getInstance().getDeveloperKey(), this);
        }
    }

    /**
     * Subclasses return the player view or fragment that is reinitialized after recovery.
     */
    protected abstract YouTubePlayer.Provider getYouTubePlayerProvider();

}
