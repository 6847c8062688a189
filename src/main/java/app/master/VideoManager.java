/*
 * Process-wide singleton that keeps one VideoView as the active video. attach switches to a new
 * view, pausing the old one and calling the old callback only if that view had started.
 * resumeVideo and pauseVideo change the volume, not playback, and only for the active view.
 */
package app.master;

import com.zenroro.b2b.core.mvp.view.IView;
import com.zenroro.basetemplate.mastertemplate.view.VideoView;

public class VideoManager {

    private static VideoManager instance;
    private VideoView videoView;
    private VideoCallback callback;

    private VideoManager() {

    }

    public static synchronized VideoManager getInstance() {
        if (instance == null) {
            instance = new VideoManager();
        }
        return instance;
    }

    /**
     * The context must implement VideoCallback, or the cast throws. play is called on the given
     * view even when it is already the active one.
     */
    public void attach(VideoView videoView, IView context) {
        if (this.videoView != null) {
            if (this.videoView != null && !this.videoView.equals(videoView)) {
                if (this.videoView.isStarted()) {
                    this.videoView.pause();
                    callback.onReleased();
                }
                this.videoView = videoView;
                this.callback = (VideoCallback) context;
            }
        } else {
            this.videoView = videoView;
            this.callback = (VideoCallback) context;
        }
        videoView.play();
    }

    public void bindCallback(VideoView.VideoViewCallback callback, VideoView videoView) {
        videoView.setCallback(callback);
    }

    public void resumeVideo(VideoView videoView) {
        if (videoView != null && videoView.equals(this.videoView)) {
            videoView.setVolumeMax();
        }
    }

    public void pauseVideo(VideoView videoView) {
        if (videoView != null && videoView.equals(this.videoView)) {
            videoView.setVolumeMin();
        }
    }

    /**
     * Pauses the active view but keeps the reference, so a later attach with the same view just
     * plays it again.
     */
    public void release() {
        if (this.videoView != null) {
            this.videoView.pause();
        }
    }


    public interface VideoCallback {
        void onReleased();
    }

}
