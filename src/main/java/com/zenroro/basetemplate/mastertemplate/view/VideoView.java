/*
 * Plays one video URL on a TextureView through MediaPlayer, routing the URL through a lazily built
 * f_2 proxy before it becomes the data source. The player exists only while the surface texture
 * does: it is created in onSurfaceTextureAvailable and released in onSurfaceTextureDestroyed. play
 * and pause drive the started, wasPaused and pendingPause flags, and position keeps the resume
 * point across pauses and surface recreation. Progress goes out through PlaybackCallback, which
 * setCallback must supply before playback because it is used without null checks.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.nnnow.arvind.R;

import t1.f_2;

public class VideoView extends RelativeLayout implements TextureView.SurfaceTextureListener {

  private TextureView textureView;
  private MediaPlayer mediaPlayer;
  private String videoUrl;
  private boolean autoPlay;
  /**
   * Resume point in milliseconds, where 0 means starting from the beginning.
   */
  private int position;
  /**
   * True from play until pause or surface destruction, and play returns early while it is set.
   */
  private boolean started = false;
  /**
   * Set after a pause or a completion so the next play restarts the existing player instead of
   * preparing it again.
   */
  boolean wasPaused = false;
  /**
   * Records a pause requested before playback started, applied once the player starts or first
   * renders video.
   */
  boolean pendingPause = false;
  private f_2 proxy;

  private PlaybackCallback callback;

  public VideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
      setupView(context);
  }

  private void setupView(Context context) {
    inflate(context, R.layout.layout_video, this);
    textureView = findViewById(R.id.surfaceView);
    // The cast requires the texture view's parent in layout_video to be a FrameLayout, or it
    // throws ClassCastException.
    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textureView.getLayoutParams();
    layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
    layoutParams.width= FrameLayout.LayoutParams.WRAP_CONTENT;
    textureView.setLayoutParams(layoutParams);
    textureView.setSurfaceTextureListener(this);
  }

  /**
   * Only manual playback reports onStarted; autoplay starts without this callback.
   */
  private void notifyStarted() {
      if(!autoPlay) {
          callback.onStarted();
      }
  }


  /**
   * Runs only for manual playback, since autoplay sets looping. Setting position to 0 after pause
   * discards any point pause saved, so the next play restarts the same player from the beginning
   * through the wasPaused branch.
   */
  private void onPlaybackComplete(MediaPlayer mp) {
    if(!autoPlay) {
        pause();
        wasPaused = true;
        callback.onComplete();
        position = 0;
    }
  }


  /**
   * Returns true only for the first-frame event, after hiding the loading indicator and applying
   * any pause that was requested before that frame. Other info events return false.
   */
  private boolean onPlayerInfo(MediaPlayer player, int what, int extra) {
      if (player.MEDIA_INFO_VIDEO_RENDERING_START == what) {
          callback.setLoadingVisibility(GONE);
          if(pendingPause && mediaPlayer.isPlaying()) {
              pause();
              pendingPause = false;
          }
          return true;
      }
      return false;
  }

    private void onPrepared(MediaPlayer player) {
        // A saved position is restored only when it is positive and proxy.m(videoUrl) returns
        // true. For example, a position of 12000 kept across surface recreation is sought to here.
        if( this.position > 0 && proxy.m(videoUrl)) {
            player.seekTo(position);
        }
        // Autoplay videos loop.
        if (autoPlay) {
            player.setLooping(true);
        }
        player.start();
        notifyStarted();
        // A pause that arrived during preparation is applied now that the player is running.
        if(pendingPause && player.isPlaying()) {
            pause();
            pendingPause = false;
        }
    }

    private f_2 createProxy() {
        // 1 GB cache
        return new f_2.b_2(getContext())
                .c(1024*1024*1024)
                .a();
    }

    public boolean isStarted() {
      return started;
    }

    public f_2 getProxy() {
        // Built on first use and reused for every later URL conversion and m check.
        if(proxy == null) {
            proxy = createProxy();
        }
        return proxy;
    }

    /**
     * Returns at once while already started. After a pause, the existing player is resumed
     * directly. Otherwise the player, which already holds its data source from
     * onSurfaceTextureAvailable, is prepared asynchronously and onPrepared starts it. Any
     * exception, including a call made before a surface created the player, rolls started back,
     * hides the loading indicator and calls stop on the callback.
     */
    public void play() {
      if(started) return;

        started = true;

        callback.setLoadingVisibility(VISIBLE);
        try {
            if(wasPaused) {
                if(this.position > 0 && proxy.m(videoUrl)) {
                    mediaPlayer.seekTo(position);
                }
                mediaPlayer.start();
                notifyStarted();
                callback.setLoadingVisibility(GONE);
            } else {
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(player-> this.onPrepared(player) );
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            started = false;
            callback.setLoadingVisibility(GONE);
            callback.stop();
        }


    }

    public void setVolumeMax() {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, AudioManager.FLAG_PLAY_SOUND);
    }

    /**
     * Before playback starts, this only records pendingPause. Otherwise it saves the resume point:
     * a current position of 5000 in a 20000 duration keeps 5000, while a position equal to the
     * duration stores 0 so the next play starts over. A current position of 0 leaves the saved
     * value untouched.
     */
    public void pause() {
      if(!started) {
          pendingPause = true;
          return;
      }
              started = false;
              if (mediaPlayer.getCurrentPosition() > 0) {
                  position = mediaPlayer.getCurrentPosition() < mediaPlayer.getDuration() ? mediaPlayer.getCurrentPosition() : 0;
              }
              // wasPaused and the stop callback are set only when the player was actually playing.
              if (mediaPlayer.isPlaying()) {
                  mediaPlayer.pause();
                  wasPaused = true;
                  callback.stop();
              }

    }

    public void setVolumeMin() {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, -100, AudioManager.FLAG_PLAY_SOUND);

    }

    /**
     * Each new surface gets a new MediaPlayer bound to it. The data source is set only if setVideo
     * ran earlier, so the URL must be given before the surface appears. An exception here is only
     * printed.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
      try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setSurface(new Surface(surfaceTexture));

          if(videoUrl != null) {
              String proxyUrl = getProxy().j(videoUrl);
              mediaPlayer.setDataSource(proxyUrl);
          }
            mediaPlayer.setOnCompletionListener(player -> onPlaybackComplete(player));
          mediaPlayer.setOnInfoListener((player, what, extra)-> onPlayerInfo(player,what,extra));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Clearing started and wasPaused makes the next play after a new surface prepare the new
     * player from scratch. position survives, so onPrepared can seek back to it.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        started = false;
        wasPaused = false;
        surfaceTexture.release();
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    /**
     * Read at playback time to decide looping in onPrepared and whether the start and completion
     * callbacks fire.
     */
    public void setAutoPlayEnable(boolean autoPlay) {
      this.autoPlay = autoPlay;
    }

    public void setCallback(PlaybackCallback callback) {
        this.callback = callback;
    }

    /**
     * Affects only players created afterwards, since the URL is read in onSurfaceTextureAvailable.
     */
    public void setVideo(String url) {
        this.videoUrl = url;
    }

    public interface PlaybackCallback {
      void onStarted();
      void stop();
      void onComplete();
      void setLoadingVisibility(int visibility);

    }
}
