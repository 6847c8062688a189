// Stand-in for the YouTube Android Player API's YouTubeBaseActivity (YouTubeAndroidPlayerApi ships as a jar with no
// Maven coordinate). The real one hosts player views that bind to the YouTube app's service; that app is not here.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
