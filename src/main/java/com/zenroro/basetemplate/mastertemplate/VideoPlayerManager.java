/*
 * Keeps one VideoView at a time as the active player, held by a single lazily created instance.
 * playVideo stores the view and its IView, which is cast to VideoControlCallback. Switching to a
 * different view pauses the old one if it has started, and notifies its callback. stopVideo clears
 * both fields, and volume changes apply only to the active view.
 */
package com.zenroro.basetemplate.mastertemplate;

import com.zenroro.b2b.core.mvp.view.IView;
import com.zenroro.basetemplate.mastertemplate.view.VideoView;

public class VideoPlayerManager {

    private static VideoPlayerManager manager = null;
    private VideoControlCallback callback;
    private VideoView videoView;

    private VideoPlayerManager() {

    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized VideoPlayerManager getInstance() {
        if (manager == null)
            manager = new VideoPlayerManager();
        return manager;
    }

    public void playVideo(VideoView videoView, IView view) {

        if (this.videoView == null) {
            this.videoView = videoView;
            // The IView must implement VideoControlCallback, or this cast throws
            // ClassCastException.
            callback = (VideoControlCallback) view;
        } else {
            if (this.videoView != null && !this.videoView.equals(videoView)) {
                if (this.videoView.isStarted()) {
                    this.videoView.pause();
                    callback.stopCallback();
                }
                this.videoView = videoView;
                callback = (VideoControlCallback) view;
            }
        }
        // Runs even when the same view is already active.
        videoView.play();
    }

    public void stopVideo() {
        if (videoView != null) {
            videoView.pause();
            videoView = null;
            callback = null;
        }
    }

    public void startSound(VideoView videoView) {
        if (videoView != null && videoView.equals(this.videoView)) {
            videoView.setVolumeMax();
        }

    }

    public void stopSound(VideoView videoView) {
        if (videoView != null && videoView.equals(this.videoView)) {
            videoView.setVolumeMin();
        }
    }

    /**
     * The callback is set on the given view whether or not it is the active one.
     */
    public void registerListenerForVideoCompletion(VideoView.PlaybackCallback callback, VideoView videoView) {
        videoView.setCallback(callback);
    }

    public interface VideoControlCallback {
        void stopCallback();
    }
}
