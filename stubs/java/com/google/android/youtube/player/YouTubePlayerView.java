// Stand-in for the YouTube Android Player API's YouTubePlayerView (not served): the view that shows the player and
// provides it. Its initialisation goes through YouTubePlayer.Provider, which reports the YouTube service missing.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    /**
     * Takes any context, while the real view throws unless it lives in a YouTubeBaseActivity.
     */
    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
