package com.rendanex.ztl.ui.activity.equity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dl7.player.media.IjkVideoView;

import app.util.ImageLoader;

/**
 * Video area of an interview: the cover with the title, the video size and a play button over an
 * IjkVideoView; the play button hides the cover and plays the video in the view. In landscape it
 * fills the screen; back then returns to portrait.
 */
public class InterviewPlayerView extends FrameLayout {

    public IjkVideoView videoView;
    public ImageView coverView;
    public TextView titleView;
    public TextView sizeView;
    public ImageView playView;
    public String videoUrl;
    public int portraitHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    public boolean fullScreen;
    /** Playing when the screen was paused, so that resume plays on. */
    public boolean playingBeforePause;

    public InterviewPlayerView(Context context) {
        super(context);
    }

    public InterviewPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterviewPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds the placeholder; call once before the setters.
     */
    public void init() {
        removeAllViews();
        setBackgroundColor(Color.BLACK);
        Context context = getContext();
        videoView = new IjkVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int padding = dp(12);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setPadding(padding, padding, padding, padding);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        sizeView = new TextView(context);
        sizeView.setTextColor(Color.WHITE);
        sizeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        sizeView.setPadding(padding, padding, padding, padding);
        addView(sizeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));

        playView = new ImageView(context);
        playView.setImageResource(android.R.drawable.ic_media_play);
        playView.setOnClickListener(v -> openVideo());
        addView(playView, new LayoutParams(dp(56), dp(56), Gravity.CENTER));
    }

    /**
     * True once a video URL has been set.
     */
    public boolean isInitialized() {
        return videoUrl != null;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setVideoSize(String videoSize) {
        sizeView.setText(videoSize);
    }

    public void setCoverUrl(String coverUrl) {
        ImageLoader.loadDefaultImage(getContext(), coverUrl, coverView);
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        if (!TextUtils.isEmpty(videoUrl)) {
            videoView.setVideoURI(Uri.parse(videoUrl));
        }
    }

    /** The play button: the cover and its texts give way to the video, which starts. */
    public final void openVideo() {
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        coverView.setVisibility(GONE);
        titleView.setVisibility(GONE);
        sizeView.setVisibility(GONE);
        playView.setVisibility(GONE);
        videoView.start();
    }

    /**
     * Landscape fills the parent's height; portrait restores the height from before.
     */
    public void handleConfigurationChanged(Configuration newConfig) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            return;
        }
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (landscape && !fullScreen) {
            portraitHeight = params.height;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (!landscape && fullScreen) {
            params.height = portraitHeight;
        }
        fullScreen = landscape;
        setLayoutParams(params);
    }

    /**
     * Back while full screen turns the screen back to portrait and is consumed.
     */
    public boolean handleKeyDown(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK && fullScreen && getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }
        return false;
    }

    /**
     * Pauses the video with the screen and remembers whether it was playing.
     */
    public void pause() {
        playingBeforePause = videoView.isPlaying();
        videoView.pause();
    }

    /**
     * Plays on from where it stopped when it was playing at pause.
     */
    public void resume() {
        if (playingBeforePause) {
            playingBeforePause = false;
            videoView.start();
        }
    }

    public void release() {
        videoUrl = null;
        videoView.destroy();
    }

    public final int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
