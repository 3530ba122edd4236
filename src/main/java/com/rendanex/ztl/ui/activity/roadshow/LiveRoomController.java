/*
 * Overlay control bar for the live room player. It inflates the shared controller_live_video
 * layout, hides the time, pause, position and insert buttons, and keeps the back, title and
 * fullscreen controls plus a volume bar. Clicks go to the PlayerControl given to setPlayerControl,
 * then refresh the fullscreen icon and restart the auto-hide countdown. Whether the bars show is
 * tracked in controllerVisible and driven by two delayed runnables, posted on titleLayout and
 * volumeLayout; each is cancelled before it is posted again, so at most one of each is waiting.
 * Volume presses write to the system stream chosen by getAudioMode, worked out on a 0–100 scale
 * built from that stream's range.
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

/**
 * 直播间控制器
 */
public class LiveRoomController extends FrameLayout {

    /**
     * Milliseconds the title and bottom bars stay up after the last interaction before
     * hideControllerRunnable runs.
     */
    private static final int DEFAULT_TIMEOUT = 7000;
    /**
     * Milliseconds the volume bar stays up after the last volume change.
     */
    private static final int DEFAULT_TIMEOUT_VOLUME = 2000;

    public Context context;
    /**
     * Callback into the hosting player. It is null until setPlayerControl, and each method here
     * checks it before use.
     */
    public PlayerControl playerControl;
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

    /**
     * System audio service fetched in init; every volume read and write goes through it.
     */
    public AudioManager audioManager;

    /**
     * Each constructor ends in init, so the views and listeners exist whether the controller is
     * built in code or inflated from XML.
     */
    public LiveRoomController(Context context) {
        super(context);
        init(context);
    }

    public LiveRoomController(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveRoomController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LiveRoomController(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Wraps handleBackClick; bindViews attaches it to backButton.
     */
    public final DebounceClickListener backClickListener = new DebounceClickListener(v -> handleBackClick());

    /**
     * 处理返回点击事件
     * 若是全屏，则取消全屏；若不是，则关闭播放器
     */
    public void handleBackClick() {
        // With no playerControl neither branch runs and the press does nothing. The icon is
        // refreshed after setFullscreen so that it reads the new state.
        if (playerControl != null && playerControl.isFullscreen()) {
            playerControl.setFullscreen(false);
            updateFullscreenIcon();
            postHideController(DEFAULT_TIMEOUT);
        } else if (playerControl != null) {
            playerControl.close();
        }
    }

    /**
     * Flips fullscreen through playerControl and redraws the icon from the resulting state. The
     * hide countdown restarts even when playerControl is null and nothing was flipped.
     */
    public final DebounceClickListener fullscreenClickListener = new DebounceClickListener(v -> {
        if (playerControl == null || !playerControl.isFullscreen()) {
            if (playerControl != null) {
                playerControl.setFullscreen(true);
                updateFullscreenIcon();
            }
        } else {
            playerControl.setFullscreen(false);
            updateFullscreenIcon();
        }
        postHideController(DEFAULT_TIMEOUT);
    });

    /**
     * Hides only the volume bar; the title and bottom bars run on their own timer.
     */
    public final Runnable hideVolumeRunnable = () -> volumeLayout.setVisibility(GONE);

    /**
     * Posted by postHideController. The check skips hideController when a tap has already hidden
     * the bars.
     */
    public final Runnable hideControllerRunnable = () -> {
        if (isControllerShowing()) {
            hideController();
        }
    };

    /**
     * Step in percentage points on the 0–100 scale, used by increaseVolume and decreaseVolume.
     */
    public int volumeOffset = 1;

    /**
     * Whether the title and bottom bars are showing. Only showController and hideController set
     * it, and the touch listener reads it to pick which one to call.
     */
    public boolean controllerVisible = true;

    /**
     * A finger down toggles the bars: it hides them if they show, otherwise it shows them and
     * starts the 7000 ms countdown.
     */
    public final OnTouchListener touchListener = new OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (controllerVisible) {
                    hideController();
                } else {
                    showController(DEFAULT_TIMEOUT);
                }
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return false;
        }
    };

    //播放器回调
    public interface PlayerControl {
        void close();

        boolean isFullscreen();

        void setFullscreen(boolean isFullscreen);
    }

    /**
     * Picks the stream the volume controls act on: the voice-call stream in MODE_IN_COMMUNICATION,
     * the music stream in every other mode.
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
     * Works in percent and converts back to system steps, rounding up, so with volumeOffset 1 each
     * press below the maximum raises at least one step. Example: max 15 and current 7 give 46%; 47
     * * 15 * 0.01 = 7.05, and ceil gives 8. The result is clamped to 0..max before it is written,
     * and the new percentage is returned.
     */
    public int increaseVolume() {
        double ratioIncrease = 0.01;
        int newPercentage = get100CurrentVolume() + volumeOffset;
        double computedIncreaseVolume = newPercentage * getSystemMaxVolume() * ratioIncrease;
        int newAudioVolume = (int) Math.ceil(computedIncreaseVolume);
        newAudioVolume = Math.max(newAudioVolume, 0);
        newAudioVolume = Math.min(newAudioVolume, getSystemMaxVolume());
        // Flags of 0 ask for no system volume UI; this controller shows its own bar instead.
        audioManager.setStreamVolume(getAudioMode(), newAudioVolume, 0);
        showVolumeBar();
        return get100CurrentVolume();
    }

    /**
     * Rounds down, so with volumeOffset 1 each press above zero lowers at least one step. Example:
     * max 15 and current 7 give 46%; 45 * 15 * 0.01 = 6.75, and floor gives 6. Negative results
     * are clamped to 0.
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
        // Does nothing until a playerControl is set.
        if (playerControl == null) return;
        if (playerControl.isFullscreen()) {
            fullscreenButton.setImageResource(R.drawable.icon_live_screen);
        } else {
            fullscreenButton.setImageResource(R.drawable.icon_live_fullscreen);
        }
    }

    /**
     * 获取假百分比（使用音量的相对百分比，相对为<br>
     * 100，最大音量返回 100，为最大音量的一半时返回 50）
     *
     * @return 当前标准百分比
     */
    public int get100CurrentVolume() {
        // Integer division truncates: 7 of 15 steps gives 700 / 15 = 46, not 46.67.
        return getSystemCurrentVolume() * 100 / getSystemMaxVolume();
    }

    public int getSystemCurrentVolume() {
        return audioManager.getStreamVolume(getAudioMode());
    }

    public int getSystemMaxVolume() {
        return audioManager.getStreamMaxVolume(getAudioMode());
    }

    /**
     * Any pending hide is cancelled first, so repeated presses keep the bar up until 2000 ms after
     * the last one.
     */
    public final void showVolumeBar() {
        volumeLayout.removeCallbacks(hideVolumeRunnable);
        volumeLayout.setVisibility(VISIBLE);
        volumeProgress.setProgress(get100CurrentVolume());
        volumeLayout.postDelayed(hideVolumeRunnable, DEFAULT_TIMEOUT_VOLUME);
    }

    public void setIsLock(boolean lock) {
        locked = lock;
    }

    /**
     * Shows the bars at once, so the fullscreen icon matches the new callback and the countdown
     * starts.
     */
    public void setPlayerControl(PlayerControl control) {
        playerControl = control;
        showController(DEFAULT_TIMEOUT);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Must finish before any listener or public method runs, since they all use the views bound
     * here.
     */
    public final void init(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout as children and returns this
        // controller, so the touch listener covers the whole overlay.
        View view = inflater.inflate(R.layout.controller_live_video, this);
        view.setOnTouchListener(touchListener);
        bindViews(view);
    }

    /**
     * If an id is missing from the layout, findViewById returns null and the first
     * setOnClickListener or setVisibility below fails.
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
        // 直播间不使用时间、暂停、位置和插播按钮
        timeView.setVisibility(GONE);
        pauseButton.setVisibility(GONE);
        positionButton.setVisibility(GONE);
        changeButton.setVisibility(GONE);
        fullscreenButton.setOnClickListener(fullscreenClickListener);
    }

    /**
     * Shows the title and bottom bars, refreshes the fullscreen icon and restarts the hide timer.
     * The volume and position panels are left as they are.
     */
    public void showController(int timeout) {
        postHideController(timeout);
        titleLayout.setVisibility(VISIBLE);
        bottomLayout.setVisibility(VISIBLE);
        updateFullscreenIcon();
        controllerVisible = true;
    }

    /**
     * Cancels both pending hides without changing any visibility or controllerVisible.
     */
    public void removeHideCallbacks() {
        volumeLayout.removeCallbacks(hideVolumeRunnable);
        titleLayout.removeCallbacks(hideControllerRunnable);
    }

    /**
     * Also closes the position panel; the volume bar is left to its own timer.
     */
    public void hideController() {
        titleLayout.setVisibility(GONE);
        positionLayout.setVisibility(GONE);
        bottomLayout.setVisibility(GONE);
        controllerVisible = false;
    }

    public boolean isControllerShowing() {
        return controllerVisible;
    }

    /**
     * Removing before posting keeps one pending hide, so each call restarts the countdown instead
     * of queuing another.
     */
    public final void postHideController(int timeout) {
        titleLayout.removeCallbacks(hideControllerRunnable);
        titleLayout.postDelayed(hideControllerRunnable, timeout);
    }
}
