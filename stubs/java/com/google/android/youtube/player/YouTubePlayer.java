// Stand-in for the YouTube Android Player API's YouTubePlayer (not served). The player service lives in the YouTube
// app, which is not installed here, so every provider's initialisation reports the service missing.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    void loadVideo(String videoId);

    interface Provider {
        default void initialize(String developerKey, OnInitializedListener listener) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
        }
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult errorReason);
    }
}
