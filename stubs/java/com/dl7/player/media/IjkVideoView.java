// Stand-in for the dl7 IjkPlayerView library's IjkVideoView: a plain FrameLayout, nothing is
// decoded or rendered. It keeps the URI, the player state and a play clock for the position, and
// reports state changes to the info listener as the library does (what = STATE_* code, 330-336),
// plus MEDIA_INFO_VIDEO_RENDERING_START once playback first starts after opening. The duration is
// unknown (0) while a video is open and -1 otherwise.
package com.dl7.player.media;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkVideoView extends FrameLayout {

    private static final int STATE_IDLE = 330;
    private static final int STATE_ERROR = 331;
    private static final int STATE_PREPARING = 332;
    private static final int STATE_PREPARED = 333;
    private static final int STATE_PLAYING = 334;
    private static final int STATE_PAUSED = 335;
    private static final int STATE_COMPLETED = 336;

    private final Handler main = new Handler(Looper.getMainLooper());
    private Uri uri;
    private IMediaPlayer mediaPlayer;
    private int currentState = STATE_IDLE;
    private int targetState = STATE_IDLE;
    private int seekWhenPrepared;
    /** Position at the last start/seek/pause, and the clock time playback (re)started. */
    private int basePosition;
    private long startedAt;
    private int interruptPosition;
    private boolean renderingReported;
    private boolean mute;
    private int render;
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    /**
     * Nothing in this stub can fail, so this listener is never called. The library calls it on
     * playback errors.
     */
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnInfoListener onInfoListener;

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        seekWhenPrepared = 0;
        openVideo();
    }

    /** Re-opens the kept URI, e.g. after release. */
    public void resume() {
        openVideo();
    }

    private void openVideo() {
        if (uri == null) {
            return;
        }
        release(false);
        IMediaPlayer player = new IjkMediaPlayer();
        mediaPlayer = player;
        basePosition = 0;
        renderingReported = false;
        setState(STATE_PREPARING);
        // PREPARED is posted for the next main-thread turn without the player ever loading the
        // URI. The library instead waits for the media player's asynchronous prepare, which can
        // also fail.
        main.post(() -> {
            if (mediaPlayer != player) {
                return;
            }
            setState(STATE_PREPARED);
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(player);
            }
            if (seekWhenPrepared != 0) {
                seekTo(seekWhenPrepared);
            }
            if (targetState == STATE_PLAYING) {
                start();
            }
        });
    }

    public void start() {
        if (isInPlaybackState() && currentState != STATE_PLAYING) {
            startedAt = SystemClock.elapsedRealtime();
            setState(STATE_PLAYING);
            if (!renderingReported) {
                renderingReported = true;
                notifyInfo(IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
        }
        targetState = STATE_PLAYING;
    }

    public void pause() {
        if (isPlaying()) {
            basePosition = getCurrentPosition();
            interruptPosition = basePosition;
            setState(STATE_PAUSED);
        }
        targetState = STATE_PAUSED;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && currentState == STATE_PLAYING;
    }

    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            basePosition = Math.max(0, msec);
            startedAt = SystemClock.elapsedRealtime();
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = msec;
        }
    }

    public int getCurrentPosition() {
        if (!isInPlaybackState()) {
            return 0;
        }
        if (currentState == STATE_PLAYING) {
            // While playing, the position keeps growing with elapsed time, because there is no end
            // of media and no completed state. The library reads the position from the player
            // instead.
            return basePosition + (int) (SystemClock.elapsedRealtime() - startedAt);
        }
        return basePosition;
    }

    public int getDuration() {
        return isInPlaybackState() ? 0 : -1;
    }

    public int getBufferPercentage() {
        // Always 0 here, while the library returns the buffer percentage the player last reported.
        return 0;
    }

    /** Position at which playback last stopped (pause or release). */
    public int getInterruptPosition() {
        return interruptPosition;
    }

    public IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setRender(int render) {
        this.render = render;
    }

    public void release(boolean clearTargetState) {
        if (mediaPlayer != null) {
            if (isInPlaybackState()) {
                interruptPosition = getCurrentPosition();
            }
            mediaPlayer = null;
            setState(STATE_IDLE);
            if (clearTargetState) {
                targetState = STATE_IDLE;
            }
        }
    }

    public void destroy() {
        release(true);
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    private boolean isInPlaybackState() {
        return mediaPlayer != null && currentState != STATE_ERROR
                && currentState != STATE_IDLE && currentState != STATE_PREPARING;
    }

    private void setState(int state) {
        currentState = state;
        notifyInfo(state, -1);
    }

    private void notifyInfo(int what, int extra) {
        if (onInfoListener != null) {
            onInfoListener.onInfo(mediaPlayer, what, extra);
        }
    }
}
