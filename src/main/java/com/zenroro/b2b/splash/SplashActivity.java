/*
 * Concrete splash that plays a bundled video on a TextureView; the splash animation counts as done
 * when the video finishes or fails to load. A MediaPlayer is created once the surface is
 * available, started when prepared and released on completion or onStop. Completion shows progress
 * and calls proceedIfReady, so navigation can continue. onResume restarts playback when the
 * surface already exists and the video has not finished.
 */
package com.zenroro.b2b.splash;

import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.TextureView;
import android.widget.RelativeLayout;

import com.nnnow.arvind.R;

import push.PushRegistration;
import region.Region;

import java.io.IOException;

public class SplashActivity extends AbstractSplashActivity<SplashView> implements TextureView.SurfaceTextureListener {

    private MediaPlayer mediaPlayer;
    private boolean videoFinished = false;

    private void onVideoPrepared(MediaPlayer mp) {
        adjustVideoScale();
        mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        mp.start();
        videoFinished = false;

        // Progress stays hidden while the video plays.
        setProgressVisible(false);
    }

    private void onVideoCompleted(MediaPlayer mediaPlayer) {
        // The flag is set before setProgressVisible and proceedIfReady, which both check
        // isSplashAnimationDone.
        videoFinished = true;
        setProgressVisible(true);
        proceedIfReady();
        releaseMediaPlayer();
    }


    /**
     * Adjust the video scale for aspect ratio
     **/
    private void adjustVideoScale() {
        // Fits the video into the view by scaling on one axis. The transform pivots on the view
        // centre.
        if (getview() == null)
            return;
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();
        int viewWidth = getview().mTextureView.getWidth();
        int viewHeight = getview().mTextureView.getHeight();
        float scaleX = 1.0f;
        float scaleY = 1.0f;

        // Example: a 1920x1080 video in a 1080x720 view gives scaleX 1.78 and scaleY 1.5.
        if (videoWidth > viewWidth && videoHeight > viewHeight) {
            scaleX = videoWidth / (float) viewWidth;
            scaleY = videoHeight / (float) viewHeight;
        } else if (videoWidth < viewWidth && videoHeight < viewHeight) {
            scaleY = viewWidth / (float) videoWidth;
            scaleX = viewHeight / (float) videoHeight;
        } else if (viewWidth > videoWidth) {
            // Example: a 1000x2000 video in a 1080x1920 view gives scaleY (1.08)/(0.96) = 1.125,
            // and scaleX stays 1.
            scaleY = (viewWidth / (float) videoWidth) / (viewHeight / (float) videoHeight);
        } else if (viewHeight > videoHeight) {
            scaleX = (viewHeight / (float) videoHeight) / (viewWidth / (float) videoWidth);
        }

        // When both axes are stretched, keep only the relative stretch on one axis.
        if (scaleX > 1.0f && scaleY > 1.0f) {
            // Continuing the 1920x1080 example, scaleX becomes 1.78/1.5 = 1.19 and scaleY becomes
            // 1.
            if (scaleX >= scaleY) {
                scaleX /= scaleY;
                scaleY = 1.0f;
            } else {
                scaleY /= scaleX;
                scaleX = 1.0f;
            }
        }

        // Set the scale.
        int pivotPointX = viewWidth / 2;
        int pivotPointY = viewHeight / 2;

        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY, pivotPointX, pivotPointY);


        getview().mTextureView.setTransform(matrix);
        // The layout is pinned to the size measured above, so the transform matches it.
        getview().mTextureView.setLayoutParams(new RelativeLayout.LayoutParams(viewWidth, viewHeight));
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected boolean isSplashAnimationDone() {
        return videoFinished;
    }

    @Override
    public Class<SplashView> getViewClass() {
        return SplashView.class;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getview().mTextureView.setSurfaceTextureListener(this);
        // A surface that is already available does not fire the listener again, so playback is
        // started by hand. The guards stop a restart while a player exists or after the video has
        // finished.
        if (mediaPlayer == null && !videoFinished && getview().mTextureView.isAvailable()) {
            onSurfaceTextureAvailable(getview().mTextureView.getSurfaceTexture(), getview().mTextureView.getWidth(), getview().mTextureView.getHeight());
        }
        PushRegistration.Companion.register(getApplicationContext(), getString(R.string.xiaomi_app_key), getString(R.string.xiaomi_app_id), Region.India);
    }

    @Override
    protected void onStop() {
        // videoFinished stays false here, so the next onResume plays the video again from the
        // start.
        releaseMediaPlayer();
        super.onStop();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        Surface s = new Surface(surfaceTexture);
        mediaPlayer = new MediaPlayer();
        // The video is addressed as an android.resource URI built from the package name and a
        // resource id.
        String path = "android.resource://" + getPackageName() + "/2131886084";
        try {

            mediaPlayer.setDataSource(this, Uri.parse(path));
            mediaPlayer.setSurface(s);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(this::onVideoPrepared);
            mediaPlayer.setOnCompletionListener(this::onVideoCompleted);
        } catch (IOException e) {
            e.printStackTrace();
            videoFinished = true;
            setProgressVisible(true);
            proceedIfReady();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
