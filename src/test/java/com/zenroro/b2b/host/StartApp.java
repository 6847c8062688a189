package com.zenroro.b2b.host;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import shop.backend.ShopBackend;

/**
 * The README's start command (`mvn -B -q test -Dtest=StartApp`): starts the app as the host does (the manifest's
 * Application, then its launcher activity) with the backend stand-in answering, lets the start flow run, and for each
 * screen it reaches prints its visible texts and writes a screenshot to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * This caps the screens reported, so a flow that keeps starting activities still ends.
     */
    private static final int MAX_SCREENS = 5;

    @Test
    public void start() throws IOException {
        ShopBackend.start();
        Activity activity = Host.launch();
        // The loop stops when a screen starts nothing (next() returns null) or after five screens.
        for (int number = 1; activity != null && number <= MAX_SCREENS; number++) {
            // The screen settles before it is reported, so the texts and screenshot show what its
            // calls loaded.
            settle();
            report(number, activity);
            activity = Host.next(activity);
        }
    }

    @After
    public void close() {
        // Ends every activity shown, so none of them outlives this test.
        Host.closeAll();
    }

    /** Runs the main looper for a while (the splash video plays a second) while the screen's calls answer. */
    private static void settle() {
        // 40 rounds give 4 s of main-looper time (40 × 100 ms) and about 2 s of wall time (40 × 50
        // ms) for answers from other threads.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                // The real sleep lets calls on other threads finish and post their results to the
                // main looper.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // The interrupt flag is restored rather than dropped.
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void report(int number, Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName();
        System.out.println("== Screen " + number + ": " + name);
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        for (String text : texts) {
            System.out.println("   " + text);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        // Screen 3 gives "03-" plus the class's simple name and ".png", so the files sort in start
        // order up to 99 screens.
        File png = new File(dir, String.format("%02d-%s.png", number, name));
        // createBitmap rejects a width or height of 0, so the decor view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + png.getPath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown() also checks the ancestors, so a hidden subtree adds no texts.
        if (!view.isShown()) {
            return;
        }
        // A TextView with text is taken whole. Newlines become spaces, so each text prints on one
        // line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
