package com.zenroro.b2b.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of a start, as a device and its launcher do it: the launcher's intent from the manifest, every
 * media file playing for a second, a laid-out TextureView getting its surface, and each activity that a screen
 * starts being created and shown. Used by the start tests and the README's start command (StartApp).
 */
public final class Host {

    /**
     * Shared by every test in the JVM. Each controller that show() builds stays here until
     * closeAll(), so one test's activities are never ended by the next test.
     */
    private static final List<ActivityController<? extends Activity>> shown = new ArrayList<>();

    private Host() {
    }

    /** Starts the manifest's launcher activity (the Application is already created by Robolectric). */
    public static Activity launch() {
        // Every data source gets a 1000 ms duration and no preparation delay, so the shadow
        // players know any file the app sets and play it for one second.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // This is null when the manifest names no launcher activity.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return show(intent);
    }

    /** Creates and shows the activity that the intent names, and gives its TextureViews their surfaces. */
    public static Activity show(Intent intent) {
        try {
            // Only explicit intents work here, because the class is loaded from the component's
            // name.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, resume and visible. The decor view
            // is therefore attached and laid out, and the sizes handed to the surface listeners
            // are real.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            // The controller is kept before the surface callbacks run, so closeAll() ends the
            // activity even if a listener throws.
            shown.add(controller);
            Activity activity = controller.get();
            giveSurfaces(activity.getWindow().getDecorView());
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity that the given one started last, shown; null if it started none. */
    public static Activity next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : show(intent);
    }

    /** Ends the activities shown since the last call, as the system does when the app's task goes. */
    public static void closeAll() {
        for (ActivityController<? extends Activity> controller : shown) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        shown.clear();
    }

    private static void giveSurfaces(View view) {
        // Only a TextureView with a listener gets a surface. A TextureView is not a ViewGroup, so
        // the walk ends there, and every other branch is visited depth-first.
        if (view instanceof TextureView && ((TextureView) view).getSurfaceTextureListener() != null) {
            ((TextureView) view).getSurfaceTextureListener()
                    .onSurfaceTextureAvailable(new SurfaceTexture(false), view.getWidth(), view.getHeight());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                giveSurfaces(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
