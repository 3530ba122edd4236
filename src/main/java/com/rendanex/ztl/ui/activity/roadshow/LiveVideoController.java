/*
 * Overlay controller for a playing live video. It inflates the same controller_live_video layout
 * and wires back, play/pause, insert, position and fullscreen controls, plus a volume bar and an
 * elapsed-time label. Each click goes to the VideoPlayerControl given to setPlayerControl, then
 * refreshes the affected icons or panels and restarts the auto-hide countdown. State lives in
 * controllerVisible and in three posted runnables: the controller hide and the volume hide, each
 * cancelled before it is posted again, and a once-a-second time chain that startTimeUpdate begins
 * and stopTimeUpdate or removeHideCallbacks ends. Volume presses are written to the system stream
 * and also reported to the player as 0–100.
 */
package com.rendanex.ztl.ui.activity.roadshow;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.base.BaseTextView;

import app.ui.base.DebounceClickListener;
import app.util.DateUtils;

import java.util.Date;

/**
 * 直播视频控制器
 */
public class LiveVideoController extends FrameLayout {

    /**
     * Milliseconds the bars stay up after the last interaction before hideControllerRunnable runs.
     */
    private static final int DEFAULT_TIMEOUT = 7000;
    /**
     * Milliseconds the volume bar stays up after the last volume change.
     */
    private static final int DEFAULT_TIMEOUT_VOLUME = 2000;

    public Context context;
    /**
     * Null until setPlayerControl; the listeners and update methods check it before use.
     */
    public VideoPlayerControl playerControl;
    public boolean locked = false;

    public ClickImageView backButton; //返回
    public BaseTextView titleView; //标题
    public BaseTextView timeView;
    public ClickImageView pauseButton; //暂停，播放
    public ClickImageView changeButton; //插播
    public ClickImageView positionButton; // 更改位置
    public ClickImageView fullscreenButton; //全屏
    public ProgressBar volumeProgress; //音量进度
    public LinearLayout titleLayout, volumeLayout, centerLayout, leftLayout,
            rightLayout, fixLayout, bottomLayout, positionLayout;

    public AudioManager audioManager;
    /**
     * Start of the elapsed-time display in epoch milliseconds. It defaults to when the controller
     * was built and is replaced by setTime.
     */
    public long time = new Date().getTime();

    /**
     * Each constructor ends in init, so the views and listeners are ready whichever way the
     * controller is created.
     */
    public LiveVideoController(Context context) {
        super(context);
        init(context);
    }

    public LiveVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LiveVideoController(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public final DebounceClickListener backClickListener = new DebounceClickListener(v -> handleBackClick());

    /**
     * 处理返回点击事件
     * 若是全屏，则取消全屏；若不是，则关闭播放器
     */
    public void handleBackClick() {
        // Leaving fullscreen also runs updatePositionButton, which hides the position button and
        // closes its panel. With no playerControl the press does nothing.
        if (playerControl != null && playerControl.isFullscreen()) {
            playerControl.setFullscreen(false);
            updateFullscreenIcon();
            updatePositionButton();
            postHideController(DEFAULT_TIMEOUT);
        } else if (playerControl != null) {
            playerControl.close();
        }
    }

    /**
     * Picks pause or start from the player's current state, then reads that state back for the
     * icon. With no playerControl only the countdown restarts.
     */
    public final DebounceClickListener playClickListener = new DebounceClickListener(v -> {
        if (playerControl != null && playerControl.isPlaying()) {
            playerControl.pause();
            updatePlayIcon();
        } else if (playerControl != null) {
            playerControl.start();
            updatePlayIcon();
        }
        postHideController(DEFAULT_TIMEOUT);
    });
    /**
     * Passes the insert toggle to the player; no icon here shows its state.
     */
    public final DebounceClickListener changeClickListener = new DebounceClickListener(v -> {
        if (playerControl != null) {
            playerControl.toggleChangeMode();
        }
        postHideController(DEFAULT_TIMEOUT);
    });

    /**
     * After each flip, both the icon with its button margins and the position button are redrawn
     * from the new state. The countdown restarts even when playerControl is null.
     */
    public final DebounceClickListener fullscreenClickListener = new DebounceClickListener(v -> {
        if (playerControl == null || !playerControl.isFullscreen()) {
            if (playerControl != null) {
                playerControl.setFullscreen(true);
                updateFullscreenIcon();
                updatePositionButton();
            }
        } else {
            playerControl.setFullscreen(false);
            updateFullscreenIcon();
            updatePositionButton();
        }
        postHideController(DEFAULT_TIMEOUT);
    });
    /**
     * One listener serves the position button and the four option rows, so the branch is chosen by
     * the clicked view's id. The button opens the option panel in place of the bottom bar, and
     * only in fullscreen. Each row sends its mode number (centre 0, left 1, right 2, fixed 3) to
     * setPosition. A null playerControl returns before the countdown restarts.
     */
    public final DebounceClickListener positionClickListener = new DebounceClickListener(v -> {
        final int CENTER_MODE = 0;
        final int LEFT_MODE = 1;
        final int RIGHT_MODE = 2;
        final int FIX_MODE = 3;
        if (v.getId() == R.id.civ_position) {
            if (playerControl == null)return;
            if (playerControl.isFullscreen()) {
                positionLayout.setVisibility(VISIBLE);
                bottomLayout.setVisibility(GONE);
            }
        } else if (v.getId() == R.id.ll_p_left) {
            if (playerControl == null)return;
            playerControl.setPosition(LEFT_MODE);
        } else if (v.getId() == R.id.ll_p_right) {
            if (playerControl == null)return;
            playerControl.setPosition(RIGHT_MODE);
        } else if (v.getId() == R.id.ll_p_fix) {
            if (playerControl == null)return;
            playerControl.setPosition(FIX_MODE);
        } else if (v.getId() == R.id.ll_p_center) {
            if (playerControl == null)return;
            playerControl.setPosition(CENTER_MODE);
        }
        postHideController(DEFAULT_TIMEOUT);
    });

    /**
     * Hides only the volume bar; the other bars have their own timer.
     */
    public final Runnable hideVolumeRunnable = () -> volumeLayout.setVisibility(GONE);

    /**
     * Reposts itself every 1000 ms even while paused, so the chain runs until stopTimeUpdate. The
     * label is only rewritten while playing, as the span from time to now.
     */
    public final Runnable timeUpdater = new Runnable() {
        @Override
        public void run() {
            if (playerControl != null && playerControl.isPlaying()) {
                timeView.setText(DateUtils.formatDuration(time, new Date().getTime()));
            }
            timeView.postDelayed(this, 1000);
        }
    };

    /**
     * Goes through toggleController. If the position panel is open, the first timeout only closes
     * it and restores the bottom bar; no new hide is posted then, so the bars stay until the next
     * touch.
     */
    public final Runnable hideControllerRunnable = () -> {
        if (isControllerShowing()) {
            toggleController();
        }
    };

    public int volumeOffset = 1;

    public boolean controllerVisible = true;

    /**
     * Consumes a finger down. A tap while the bars show goes through toggleController, so an open
     * position panel is closed before the bars hide.
     */
    public final OnTouchListener touchListener = new OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (controllerVisible) {
                    toggleController();
                    return true;
                } else {
                    showController(DEFAULT_TIMEOUT);
                    return true;
                }
            }
            return false;
        }
    };

    //播放器回调
    public interface VideoPlayerControl {

        void pause();

        void start();

        void close();

        boolean isPlaying();

        void toggleChangeMode();

        boolean isFullscreen();

        void setFullscreen(boolean isFullscreen);

        void setPosition(int position);

        void setVolume(int volume);
    }

    /**
     * Voice-call stream in MODE_IN_COMMUNICATION, the music stream in every other mode.
     */
    private int getAudioMode() {
        int audioMode = audioManager.getMode();
        if (audioMode != AudioManager.MODE_NORMAL) {
            if (audioMode == AudioManager.MODE_IN_COMMUNICATION) {
                return AudioManager.STREAM_VOICE_CALL;
            } else {
                return AudioManager.STREAM_MUSIC;
            }
        } else {
            return AudioManager.STREAM_MUSIC;
        }
    }

    /**
     * Rounds up, so with volumeOffset 1 each press below the maximum raises at least one step.
     * Example: max 25 and current 10 give 40%; 41 * 25 * 0.01 = 10.25, and ceil gives 11, clamped
     * to 0..max.
     */
    public int increaseVolume() {
        double ratioIncrease = 0.01;
        int newPercentage = get100CurrentVolume() + volumeOffset;
        double computedIncreaseVolume = newPercentage * getSystemMaxVolume() * ratioIncrease;
        int newAudioVolume = (int) Math.ceil(computedIncreaseVolume);
        newAudioVolume = Math.max(newAudioVolume, 0);
        newAudioVolume = Math.min(newAudioVolume, getSystemMaxVolume());
        audioManager.setStreamVolume(getAudioMode(), newAudioVolume, 0);
        showVolumeBar();
        return get100CurrentVolume();
    }

    /**
     * Rounds down, so each press above zero lowers at least one step. Example: max 25 and current
     * 10 give 40%; 39 * 25 * 0.01 = 9.75, and floor gives 9. Negative results become 0.
     */
    public int decreaseVolume() {
        double ratioIncrease = 0.01;
        int newPercentage = get100CurrentVolume() - volumeOffset;
        double computedIncreaseVolume = newPercentage * getSystemMaxVolume() * ratioIncrease;
        int newAudioVolume = (int) Math.floor(computedIncreaseVolume);
        newAudioVolume = Math.max(newAudioVolume, 0);
        newAudioVolume = Math.min(newAudioVolume, 100);
        audioManager.setStreamVolume(getAudioMode(), newAudioVolume, 0);
        showVolumeBar();
        return get100CurrentVolume();
    }

    /**
     * 更新全屏按钮图标
     */
    public void updateFullscreenIcon() {
        if (playerControl == null) return;
        // getDimension returns pixels as a float; the cast truncates. In fullscreen the position
        // and insert buttons get this end margin, and outside it 0.
        int margin = (int) getContext().getResources().getDimension(R.dimen.qb_px_30);

        // These casts need both buttons to sit directly in a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams fl = (LinearLayout.LayoutParams) positionButton.getLayoutParams();
        LinearLayout.LayoutParams pp = (LinearLayout.LayoutParams) changeButton.getLayoutParams();

        if (playerControl.isFullscreen()) {
            fl.setMarginEnd(margin);
            pp.setMarginEnd(margin);
            // Setting the params back is what requests a new layout with the changed margin.
            positionButton.setLayoutParams(fl);
            changeButton.setLayoutParams(pp);
            fullscreenButton.setImageResource(R.drawable.icon_live_screen);
        } else {
            fl.setMarginEnd(0);
            pp.setMarginEnd(0);
            positionButton.setLayoutParams(fl);
            changeButton.setLayoutParams(pp);
            fullscreenButton.setImageResource(R.drawable.icon_live_fullscreen);
        }
    }

    /**
     * The position button shows only in fullscreen; leaving fullscreen also closes an open
     * position panel.
     */
    public void updatePositionButton() {
        if (playerControl == null) return;
        if (playerControl.isFullscreen()) {
            positionButton.setVisibility(VISIBLE);
        } else {
            positionButton.setVisibility(GONE);
            positionLayout.setVisibility(GONE);
        }
    }

    /**
     * Reads the play state from the player on each call: the pause icon while playing, the play
     * icon otherwise.
     */
    public void updatePlayIcon() {
        if (playerControl == null) return;
        if (playerControl.isPlaying()) {
            pauseButton.setImageResource(R.drawable.icon_live_pause);
        } else {
            pauseButton.setImageResource(R.drawable.icon_live_play);
        }
    }

    /**
     * 获取假百分比（使用音量的相对百分比，相对为<br>
     * 100，最大音量返回 100，为最大音量的一半时返回 50）
     *
     * @return 当前标准百分比
     */
    public int get100CurrentVolume() {
        // Integer division truncates: 10 of 25 steps gives 1000 / 25 = 40, and 7 of 15 gives 46.
        return getSystemCurrentVolume() * 100 / getSystemMaxVolume();
    }

    public int getSystemCurrentVolume() {
        return audioManager.getStreamVolume(getAudioMode());
    }

    public int getSystemMaxVolume() {
        return audioManager.getStreamMaxVolume(getAudioMode());
    }

    /**
     * Cancels any pending hide first, so repeated presses keep the bar up until 2000 ms after the
     * last one.
     */
    public final void showVolumeBar() {
        volumeLayout.removeCallbacks(hideVolumeRunnable);
        volumeLayout.setVisibility(VISIBLE);
        volumeProgress.setProgress(get100CurrentVolume());
        volumeLayout.postDelayed(hideVolumeRunnable, DEFAULT_TIMEOUT_VOLUME);
        // The percentage is read again after the system write, so the player gets the value the
        // stream actually holds.
        if (playerControl != null) playerControl.setVolume(get100CurrentVolume());
    }

    public void setIsLock(boolean lock) {
        locked = lock;
    }

    /**
     * Shows the bars at once, so all icons match the new callback and the countdown starts.
     */
    public void setPlayerControl(VideoPlayerControl control) {
        playerControl = control;
        showController(DEFAULT_TIMEOUT);
    }

    /**
     * timeUpdater picks up the new start on its next tick.
     */
    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Inflating with this as the root returns this controller, so the touch listener covers the
     * whole overlay; binding must follow the inflate.
     */
    public final void init(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.controller_live_video, this);
        view.setOnTouchListener(touchListener);
        bindViews(view);
    }

    /**
     * Unlike a setup that hides controls, all buttons stay visible here; the position button is
     * then shown or hidden by updatePositionButton.
     */
    public final void bindViews(View view) {
        backButton = view.findViewById(R.id.civ_back);
        titleView = view.findViewById(R.id.tv_title);
        titleLayout = view.findViewById(R.id.ll_title);
        volumeLayout = view.findViewById(R.id.ll_volume);
        volumeProgress = view.findViewById(R.id.progress_volume);
        centerLayout = view.findViewById(R.id.ll_p_center);
        leftLayout = view.findViewById(R.id.ll_p_left);
        rightLayout = view.findViewById(R.id.ll_p_right);
        fixLayout = view.findViewById(R.id.ll_p_fix);
        positionLayout = view.findViewById(R.id.ll_position);
        pauseButton = view.findViewById(R.id.civ_pause);
        timeView = view.findViewById(R.id.tv_time);
        positionButton = view.findViewById(R.id.civ_position);
        changeButton = view.findViewById(R.id.civ_change);
        fullscreenButton = view.findViewById(R.id.civ_fullscreen);
        bottomLayout = view.findViewById(R.id.ll_bottom);


        backButton.setOnClickListener(backClickListener);
        pauseButton.setOnClickListener(playClickListener);
        positionButton.setOnClickListener(positionClickListener);
        // The four option rows share positionClickListener, which tells them apart by view id.
        centerLayout.setOnClickListener(positionClickListener);
        leftLayout.setOnClickListener(positionClickListener);
        rightLayout.setOnClickListener(positionClickListener);
        fixLayout.setOnClickListener(positionClickListener);
        changeButton.setOnClickListener(changeClickListener);
        fullscreenButton.setOnClickListener(fullscreenClickListener);
    }

    /**
     * Refreshes the play, fullscreen and position-button state from the player each time, so the
     * bars show current state when they appear.
     */
    public void showController(int timeout) {
        postHideController(timeout);
        titleLayout.setVisibility(VISIBLE);
        bottomLayout.setVisibility(VISIBLE);
        updatePlayIcon();
        updateFullscreenIcon();
        updatePositionButton();
        controllerVisible = true;
    }

    /**
     * Also stops the time chain; startTimeUpdate must be called again to resume it.
     */
    public void removeHideCallbacks() {
        stopTimeUpdate();
        volumeLayout.removeCallbacks(hideVolumeRunnable);
        titleLayout.removeCallbacks(hideControllerRunnable);
    }

    /**
     * Two stages: an open position panel is closed and the bottom bar restored, with
     * controllerVisible still true. Otherwise the title, position and bottom bars all hide and
     * controllerVisible becomes false.
     */
    public void toggleController() {
        if (positionLayout.getVisibility() == VISIBLE) {
            positionLayout.setVisibility(GONE);
            bottomLayout.setVisibility(VISIBLE);
        } else {
            titleLayout.setVisibility(GONE);
            positionLayout.setVisibility(GONE);
            bottomLayout.setVisibility(GONE);
            controllerVisible = false;
        }
    }

    public boolean isControllerShowing() {
        return controllerVisible;
    }

    /**
     * Removing before posting keeps one pending hide, so each call restarts the countdown.
     */
    public final void postHideController(int timeout) {
        titleLayout.removeCallbacks(hideControllerRunnable);
        titleLayout.postDelayed(hideControllerRunnable, timeout);
    }

    /**
     * Each call queues another callback, so two calls without stopTimeUpdate run two chains;
     * stopTimeUpdate removes every queued instance.
     */
    public void startTimeUpdate() {
        timeView.postDelayed(timeUpdater, 1000);
    }

    public void stopTimeUpdate() {
        timeView.removeCallbacks(timeUpdater);
    }
}
