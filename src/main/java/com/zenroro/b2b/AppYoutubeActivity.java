package com.zenroro.b2b;

import android.os.Bundle;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.nnnow.arvind.R;

import account.RemoteConfigManager;
import app.youtube.BaseActivity;

/**
 * Plays the YouTube video of a template tile: the video id comes as the "videoid" extra. The player is initialised
 * with the developer key of the remote config; a failure is shown by {@link BaseActivity}.
 */
public class AppYoutubeActivity extends BaseActivity {

    private YouTubePlayerView playerView;
    private String videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_youtube);
        // videoId is null when the "videoid" extra is missing.
        videoId = getIntent().getStringExtra("videoid");
        playerView = findViewById(R.id.youtube_player);
        playerView.initialize(RemoteConfigManager.getInstance().getDeveloperKey(), this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // When wasRestored is true, the player has brought back its own video and position, for
        // example after rotation. Loading again would restart it.
        if (!wasRestored) {
            player.loadVideo(videoId);
        }
    }

    @Override
    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        return playerView;
    }
}
