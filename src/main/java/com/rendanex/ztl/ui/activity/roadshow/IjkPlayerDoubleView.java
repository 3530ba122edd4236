/*
 * Hosts one or two IjkVideoView players in a single frame with a shared control overlay: a title
 * bar, a bottom bar with pause, seek bar and time, a volume bar, and a panel of layout choices.
 * The host builds it with an activity context and must call setSplitLayout or setDualEnabled
 * before playback, because that call wires listeners and the audio and orientation objects. Player
 * info events from both views go through onPlayerStatus. That method drives the loading bar,
 * position recovery, the repeating network retry and completion. One Handler runs the progress
 * refresh loop, the retry loop, the delayed re-enable of orientation sensing and the auto-hide
 * tasks, so release must be called to stop them all.
 */
package com.rendanex.ztl.ui.activity.roadshow;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.MotionEventCompat;

import com.dl7.player.media.IjkVideoView;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.base.BaseTextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.dl7.player.utils.StringUtils;
import app.ui.base.BaseActivity;
import app.ui.helper.orientation.ScreenOrientationListener;

import razerdp.util.KeyboardUtils;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkPlayerDoubleView extends FrameLayout implements View.OnClickListener {

    private static final String TAG = "IjkPlayerDoubleView";

    //默认展示模式
    private static final int DEFAULT_DISPLAY_MODE = 4;
    //不隐藏
    private static final int ALWAYS_SHOW_TIME = 1000 * 60 * 60;
    //延时隐藏时间
    private static final int SHOW_TIME = 5 * 1000;
    /**
     * How long the volume bar stays up after a volume key before hideVolumeTask removes it.
     */
    private static final int VOLUME_SHOW_TIME = 1000;
    /**
     * Gap in milliseconds between runs of the CHECK_NETWORK loop once an interruption starts it.
     */
    private static final int CHECK_DELAY = 3 * 1000;

    public BaseActivity activity;

    public IjkVideoView primaryVideoView;
    public IjkVideoView secondaryVideoView;
    public LinearLayout titleLayout;
    public LinearLayout positionLayout;
    public LinearLayout leftLayout;
    public LinearLayout rightLayout;
    public LinearLayout fixLayout;
    public LinearLayout centerLayout;
    public LinearLayout bottomLayout;
    public ClickImageView positionButton;
    public ClickImageView changeButton;
    public ClickImageView backButton;
    public BaseTextView titleText;
    public LinearLayout volumeLayout;
    public ProgressBar volumeProgress;
    public ProgressBar loadingBar;
    public ImageView pauseButton;
    public SeekBar seekBar;
    public TextView timeText;
    public ImageView fullscreenButton;
    public FrameLayout videoBox;
    public ImageView playCircle;

    /**
     * Runs three self-contained loops on the main thread, keyed by the message codes declared
     * below; static constants can be read here even though they are declared later.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Progress loop: it lines up with the next whole second of playback, e.g. pos 12,340
            // gives a delay of 660 ms, so the next tick lands near 13,000. It stops itself while
            // the user drags, when controls are hidden, or when the primary view is not playing.
            if (msg.what == MSG_SHOW_PROGRESS) {
                int pos = updateProgress();
                if (!seeking && controlsVisible && primaryVideoView.isPlaying()) {
                    msg = handler.obtainMessage(MSG_SHOW_PROGRESS);
                    handler.sendMessageDelayed(msg, 1000 - (pos % 1000));
                }
            } else if (msg.what == MSG_ORIENTATION_ENABLE) {
                if (orientationListener != null) {
                    orientationListener.enable();
                }
            } else if (msg.what == CHECK_NETWORK) {
                if(playRequested) {
                    startPlayback();
                }
                msg = handler.obtainMessage(CHECK_NETWORK);
                handler.sendMessageDelayed(msg, CHECK_DELAY);
            }
            return false;
        }
    });

    /**
     * Arbitrary what-codes, distinct from each other; the handler branches on them alone.
     */
    private static final int MSG_SHOW_PROGRESS = 10086;
    private static final int MSG_ORIENTATION_ENABLE = 10087;
    private static final int CHECK_NETWORK = 10088;


    public AudioManager audioManager;
    //最大音量
    public int maxVolume;
    //是否显示控制栏
    public boolean controlsVisible = true;
    //是否播放完成
    public boolean completed = false;
    //快进条位置
    public long seekPosition = -1;
    //暂停时记录的播放位置
    public int pendingSeek = -1;
    /**
     * Gates both the network retry and the automatic restart when rendering or buffering ends.
     */
    public boolean playRequested;
    //初始状态
    public boolean initial = true;
    /**
     * Set by status 333 from either player. It makes startPlayback resume the existing players
     * instead of releasing and starting them again, and it decides how status 331 treats the
     * loading bar.
     */
    public boolean rendered = false;
    //表示 进度条是否正在拖动
    public boolean seeking;
    //是否全屏
    public boolean fullscreen;
    //小屏宽高
    public int smallWidth = 0;
    public int smallHeight = 0;
    //分屏宽高
    public int splitWidth = 0;
    public int splitHeight = 0;
    //双流
    public boolean dualEnabled = true;
    public View rootView;

    public IjkPlayerDoubleView(Context context) {
        this(context, null);
    }

    /**
     * Inflation happens at once, so every view field is set when the constructor returns, but
     * players, listeners and audio are wired only later by setupVideoViews.
     */
    public IjkPlayerDoubleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Uri.parse is handed the string as-is, so a malformed URL shows up only when the player tries
     * to open it.
     */
    public IjkPlayerDoubleView setPrimaryVideoUrl(String uri) {
        return setPrimaryVideoUri(Uri.parse(uri));
    }

    public IjkPlayerDoubleView setSecondaryVideoUri(Uri uri) {
        secondaryVideoView.setVideoURI(uri);
        // With both streams on, the primary setter leaves pendingSeek for this one, so both views
        // return to the paused position.
        if (pendingSeek != -1) {
            seekTo(pendingSeek);
            pendingSeek = -1;
        } else {
            seekTo(0);
        }
        return this;
    }

    public IjkPlayerDoubleView setSecondaryVideoUrl(String uri) {
        return setSecondaryVideoUri(Uri.parse(uri));
    }

    /**
     * Positions are in milliseconds. In single-stream mode only the primary moves; otherwise both
     * views get the same target to stay aligned.
     */
    public void seekTo(int period) {
        primaryVideoView.seekTo(period);
        if (dualEnabled) {
            secondaryVideoView.seekTo(period);
        }
    }

    /**
     * Order matters when both streams are on: call this before setSecondaryVideoUri. For example,
     * with pendingSeek at 42,000 this seeks both views and leaves the value, then the secondary
     * setter seeks again and clears it. Reversed, the secondary setter uses up the value and this
     * seeks to 0.
     */
    public IjkPlayerDoubleView setPrimaryVideoUri(Uri uri) {
        primaryVideoView.setVideoURI(uri);
        if (pendingSeek != -1) {
            seekTo(pendingSeek);
            if (!dualEnabled) pendingSeek = -1;
        } else {
            seekTo(0);
        }
        return this;
    }

    /**
     * A null or empty title hides the back button together with the title text, so there is then
     * no on-screen back control.
     */
    public IjkPlayerDoubleView setTitle(String message) {
        if (TextUtils.isEmpty(message)) {
            backButton.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
        } else {
            backButton.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(message);
        }
        return this;
    }


    /**
     * The sizes are stored before setDualEnabled runs, because setupVideoViews reads smallWidth
     * and smallHeight for the overlay of the secondary view.
     */
    public IjkPlayerDoubleView setSplitLayout(boolean dual, int smallWidth, int smallHeight, int splitWidth, int splitHeight) {
        this.smallWidth = smallWidth;
        this.smallHeight = smallHeight;
        this.splitWidth = splitWidth;
        this.splitHeight = splitHeight;
        return setDualEnabled(dual);
    }

    public final void closeActivity() {
        activity.close();
    }

    public final void showVolume(int volume) {
        volumeLayout.setVisibility(View.VISIBLE);
        volumeProgress.setProgress(volume);
    }


    /**
     * Throws unless the context is a BaseActivity, since closing and orientation changes go
     * through that activity. The layout is inflated into this frame and every control reports to
     * onClick.
     */
    public final void initViews(Context context) {
        if (context instanceof BaseActivity) {
            this.activity = ((BaseActivity) context);
        } else {
            throw new IllegalArgumentException("Context must be AppCompatActivity");
        }
        rootView = inflate(context, R.layout.layout_player_double_view, this);
        primaryVideoView = rootView.findViewById(R.id.ijk_video_view_1);
        secondaryVideoView = rootView.findViewById(R.id.ijk_video_view_2);
        loadingBar = rootView.findViewById(R.id.pb_loading);
        titleLayout = rootView.findViewById(R.id.ll_title);
        positionLayout = rootView.findViewById(R.id.ll_position);
        leftLayout = rootView.findViewById(R.id.ll_p_left);
        rightLayout = rootView.findViewById(R.id.ll_p_right);
        fixLayout = rootView.findViewById(R.id.ll_p_fix);
        centerLayout = rootView.findViewById(R.id.ll_p_center);
        bottomLayout = rootView.findViewById(R.id.ll_bottom);

        positionButton = rootView.findViewById(R.id.civ_position);
        changeButton = rootView.findViewById(R.id.civ_change);
        backButton = rootView.findViewById(R.id.civ_back);
        titleText = rootView.findViewById(R.id.tv_title);
        volumeProgress = rootView.findViewById(R.id.progress_volume);
        volumeLayout = rootView.findViewById(R.id.ll_volume);
        pauseButton = rootView.findViewById(R.id.civ_pause);
        timeText = rootView.findViewById(R.id.tv_time);
        seekBar = rootView.findViewById(R.id.seekbar);
        seekBar.setVisibility(VISIBLE);
        fullscreenButton = rootView.findViewById(R.id.civ_fullscreen);

        videoBox = rootView.findViewById(R.id.fl_video_box);
        playCircle = rootView.findViewById(R.id.iv_play_circle);

        backButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        playCircle.setOnClickListener(this);
        changeButton.setOnClickListener(this);
        positionButton.setOnClickListener(this);
        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
        fixLayout.setOnClickListener(this);
        centerLayout.setOnClickListener(this);
    }


    /**
     * Orientation sensing is paused first so the rotation this change causes doesn't retrigger
     * itself. An orientation that is neither portrait nor landscape leaves the fullscreen state
     * unchanged. This needs setupVideoViews to have created orientationListener.
     */
    public void handleConfigChange(Configuration config) {
        debounceOrientation();
        if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setFullscreen(false);
        } else if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setFullscreen(true);
        }
    }

    /**
     * The first argument must be the primary's current params and the second the secondary's.
     * Whichever view fills the width goes to child index 0, the bottom of the FrameLayout drawing
     * order, so the smaller view stays on top. Nothing is reordered in fullscreen unless mode 3 is
     * active.
     */
    public final void swapVideoViews(FrameLayout.LayoutParams paramsSrc, FrameLayout.LayoutParams paramsDst) {
        if (!dualEnabled) return;
        if ((displayMode != 3 && fullscreen)) {
            return;
        }
        if (paramsSrc.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            videoBox.removeView(primaryVideoView);
            videoBox.addView(primaryVideoView, 0);
        } else if (paramsDst.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            videoBox.removeView(secondaryVideoView);
            videoBox.addView(secondaryVideoView, 0);
        }
    }

    /**
     * In fullscreen the last chosen mode is restored. For example, mode 1 picked in landscape
     * survives a trip to portrait, because setDisplayMode never stores DEFAULT_DISPLAY_MODE. A
     * mode of -1 or 4 falls back to 3. displayMode is set to -1 just before the call so the
     * same-mode guard in setDisplayMode doesn't skip the layout.
     */
    public final void applyLayout(boolean fs) {
        ViewGroup.LayoutParams params = this.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (fs) {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.height = (int) getResources().getDimension(R.dimen.qb_px_442);
        }
        this.setLayoutParams(params);

        if (fs) {
            if (displayMode == -1 || displayMode == DEFAULT_DISPLAY_MODE) {
                displayMode = 3;
            }
            int mode = displayMode;
            displayMode = -1;
            setDisplayMode(mode);
            KeyboardUtils.close(this);
        } else {
            setDisplayMode(DEFAULT_DISPLAY_MODE);
        }
    }

    /**
     * Each call resets the primary to fill the box and, with both streams on, docks the secondary
     * at top end with the small size. It loads the native libraries, reads the music stream's
     * maximum for the volume bar and hooks up the info, seek and touch listeners. The secondary is
     * muted, so only the primary is heard.
     */
    public final void setupVideoViews() {
        FrameLayout.LayoutParams paramsSrc = (FrameLayout.LayoutParams) primaryVideoView.getLayoutParams();
        paramsSrc.width = FrameLayout.LayoutParams.MATCH_PARENT;
        paramsSrc.height = FrameLayout.LayoutParams.MATCH_PARENT;
        paramsSrc.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        primaryVideoView.setLayoutParams(paramsSrc);

        if (dualEnabled) {
            secondaryVideoView.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams paramsDst = (FrameLayout.LayoutParams) secondaryVideoView.getLayoutParams();
            paramsDst.width = smallWidth;
            paramsDst.height = smallHeight;
            paramsDst.gravity = Gravity.END | Gravity.TOP;
            secondaryVideoView.setLayoutParams(paramsDst);
            changeButton.setVisibility(View.VISIBLE);
        } else {
            secondaryVideoView.setVisibility(View.GONE);
            changeButton.setVisibility(View.GONE);
            positionButton.setVisibility(View.GONE);
        }

        // Paired with native_profileEnd in release.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");

        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        volumeProgress.setMax(maxVolume);
        // The seek bar works on a 0..1000 scale, not in milliseconds; updateProgress and
        // seekListener convert to and from it.
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(seekListener);

        primaryVideoView.setOnInfoListener(primaryInfoListener);
        if (dualEnabled) {
            secondaryVideoView.setMute(true);
            secondaryVideoView.setOnInfoListener(secondaryInfoListener);
        }
        videoBox.setClickable(true);
        videoBox.setOnTouchListener(touchListener);

        // A new listener is created on every call, and orientation sensing is enabled only if the
        // device can detect orientation.
        orientationListener = new ScreenOrientationListener(activity);
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }

    /**
     * Clears any pending hide first, so each call restarts the full SHOW_TIME countdown instead of
     * adding a second one.
     */
    public final void scheduleHideControls() {
        handler.removeCallbacks(hideControlsTask);
        handler.postDelayed(hideControlsTask, SHOW_TIME);
    }

    /**
     * Gets every info code from both players, but the branches read only the primary's duration
     * and positions. So an event from the secondary is judged against the primary's timeline.
     */
    public final void onPlayerStatus(int status) {
        Log.i(TAG, "status " + status);
        switch (status) {
            // Remembers the furthest point reached so a later restart or progress display doesn't
            // fall back. With no known duration before any render it hides the loading bar and
            // play circle. Otherwise it shows loading and starts the retry loop right away, with
            // later runs every CHECK_DELAY.
            case 331:
                lastPosition = Math.max(primaryVideoView.getInterruptPosition(), lastPosition);
                pauseAll();
                if (primaryVideoView.getDuration() == -1 && !rendered) {
                    loadingBar.setVisibility(View.GONE);
                    playCircle.setVisibility(View.GONE);
                } else {
                    loadingBar.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessage(CHECK_NETWORK);
                }
                break;
            // Stops short of the end unless the break is within one second of it. With duration
            // 60,000, an interrupt at 58,000 gives 59,000 < 60,000 and shows the network toast; at
            // 59,500 it gives 60,500, which is not below 60,000, so it counts as completion. An
            // unknown duration of -1 always counts as an interruption.
            case 336:
                pauseAll();
                if (primaryVideoView.getDuration() == -1 || primaryVideoView.getInterruptPosition() + 1000 < primaryVideoView.getDuration()) {
                    lastPosition = Math.max(primaryVideoView.getInterruptPosition(), lastPosition);
                    Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
                } else {
                    completed = true;
                    if (completionListener != null) {
                        completionListener.onCompletion(primaryVideoView.getMediaPlayer());
                    }
                }
                break;
            case 333:
                rendered = true;
                break;
            case 334:
                handler.removeMessages(CHECK_NETWORK);
                break;
            // During the first start the loading bar is already shown by startPlayers, so only
            // later buffering raises it here.
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (!initial) {
                    loadingBar.setVisibility(View.VISIBLE);
                }
                handler.removeMessages(CHECK_NETWORK);
                break;
            // Playback is flowing again, so the progress loop restarts, with old messages cleared
            // so only one loop runs. The saved lastPosition is dropped once the primary is playing
            // again at the user's request.
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                loadingBar.setVisibility(View.GONE);
                handler.removeMessages(MSG_SHOW_PROGRESS);
                handler.sendEmptyMessage(MSG_SHOW_PROGRESS);
                if (primaryVideoView.isPlaying() && playRequested) {
                    lastPosition = 0;
                    if (!pauseButton.isSelected()) {
                        primaryVideoView.start();
                        if (dualEnabled) {
                            secondaryVideoView.start();
                        }
                        pauseButton.setImageResource(R.drawable.icon_live_pause);
                    }
                }
                break;
        }
    }

    /**
     * Does nothing until the first start, so the overlay stays as inflated while the play circle
     * is showing. The position button appears only in fullscreen with both streams.
     */
    public final void setControlsVisible(boolean visible) {
        if (initial) return;
        titleLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        bottomLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (fullscreen && dualEnabled) {
            positionButton.setVisibility(View.VISIBLE);
        } else {
            positionButton.setVisibility(View.GONE);
        }
    }

    /**
     * Any open position panel is closed first. When the controls become visible, an auto-hide is
     * queued and the progress loop is kicked so the time text is current.
     */
    public final void toggleControlsVisible() {
        if (positionLayout.getVisibility() == View.VISIBLE) {
            positionLayout.setVisibility(View.GONE);
        }
        setControlsVisible(controlsVisible = !controlsVisible);
        if (controlsVisible) {
            handler.postDelayed(hideControlsTask, SHOW_TIME);
            handler.sendEmptyMessage(MSG_SHOW_PROGRESS);
        }
    }

    /**
     * Only requests the rotation. The fullscreen flag itself changes later, when the activity
     * forwards the new configuration to handleConfigChange.
     */
    public final void toggleOrientation() {
        activity.setRequestedOrientation(fullscreen ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * In dual mode either view playing counts as playing, so one tap pauses both even when only
     * one is running.
     */
    public final void togglePlayback() {
        boolean isplaying = dualEnabled ? primaryVideoView.isPlaying() || secondaryVideoView.isPlaying() : primaryVideoView.isPlaying();
        if (isplaying) {
            pauseAll();
        } else {
            startPlayers();
        }
    }

    /**
     * Opening the layout panel hides the bottom bar; closing the panel leaves the bottom bar
     * hidden until controls are toggled again.
     */
    public final void toggleBottomLayout() {
        if (positionLayout.getVisibility() == View.VISIBLE) {
            positionLayout.setVisibility(View.GONE);
        } else {
            positionLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The two views trade their params objects, so size and gravity move with them. swapVideoViews
     * is then given the primary's new params first to fix drawing order. Both players are
     * restarted at the end.
     */
    public final void swapViews() {
        if (!dualEnabled) return;
        pauseAll();
        FrameLayout.LayoutParams paramsSrc = (FrameLayout.LayoutParams) primaryVideoView.getLayoutParams();
        FrameLayout.LayoutParams paramsDst = (FrameLayout.LayoutParams) secondaryVideoView.getLayoutParams();
        primaryVideoView.setLayoutParams(paramsDst);
        secondaryVideoView.setLayoutParams(paramsSrc);
        swapVideoViews(paramsDst, paramsSrc);
        startPlayers();
    }

    /**
     * A duration of 0 leaves the controls up with no auto-hide. updateProgress runs before the
     * flag is set so the bar is current before it appears.
     */
    public final void showControlsFor(int duration) {
        if (!controlsVisible) {
            updateProgress();
            controlsVisible = true;
        }
        setControlsVisible(true);
        handler.sendEmptyMessage(MSG_SHOW_PROGRESS);

        handler.removeCallbacks(hideControlsTask);

        if (duration != 0) {
            handler.postDelayed(hideControlsTask, duration);
        }
    }

    /**
     * With all set to true, controlsVisible keeps its value, so the next tap toggles from the old
     * state.
     */
    public final void hideControlLayers(boolean all) {
        titleLayout.setVisibility(View.GONE);
        volumeLayout.setVisibility(View.GONE);
        positionLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        if (!all) controlsVisible = false;
    }

    /**
     * Each call pushes the re-enable back a full 3000 ms, so quick successive changes keep sensing
     * off until things settle.
     */
    public final void debounceOrientation() {
        orientationListener.disable();
        handler.removeMessages(MSG_ORIENTATION_ENABLE);
        handler.sendEmptyMessageDelayed(MSG_ORIENTATION_ENABLE, 3000);
    }

    /**
     * After the layout is applied, the overlay is hidden at once by posting hideControlsTask,
     * which also clears controlsVisible.
     */
    public final void setFullscreen(boolean value) {
        fullscreen = value;
        fullscreenButton.setImageResource(value ? R.drawable.icon_live_screen : R.drawable.icon_live_fullscreen);
        applyLayout(value);
        fullscreenButton.setSelected(value);
        handler.post(hideControlsTask);
    }

    /**
     * Must run before playback and before any volume, key or orientation handling, since it
     * creates audioManager and orientationListener through setupVideoViews.
     */
    public IjkPlayerDoubleView setDualEnabled(boolean enabled) {
        this.dualEnabled = enabled;
        this.setupVideoViews();
        return this;
    }

    /**
     * A true argument raises the music stream by maxVolume / 15 in integer steps, e.g. 2 for a
     * maximum of 30, and false lowers it; the result is clamped to 0..maxVolume. The bar shows for
     * VOLUME_SHOW_TIME, with the timer restarted on each press, and the secondary is muted again.
     */
    public final void adjustVolume(boolean down) {
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (down) {
            volume += maxVolume / 15;
        } else {
            volume -= maxVolume / 15;
        }

        if (volume > maxVolume) {
            volume = maxVolume;
        } else if (volume < 0) {
            volume = 0;
        }
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        showVolume(volume);
        handler.removeCallbacks(hideVolumeTask);
        handler.postDelayed(hideVolumeTask, VOLUME_SHOW_TIME);
        if (dualEnabled) {
            secondaryVideoView.setMute(true);
        }
    }

    /**
     * Returns true for the keys it consumes so the caller can stop default handling. Back in
     * fullscreen rotates to portrait rather than closing.
     */
    public boolean handleKey(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                adjustVolume(true);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                adjustVolume(false);
                return true;
            case KeyEvent.KEYCODE_BACK:
                if (fullscreen) {
                    toggleOrientation();
                } else {
                    closeActivity();
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * The position is read before the views are destroyed, so the caller gets the last playback
     * point. Clearing callbacks and messages with null stops every loop and pending hide on this
     * handler.
     */
    public int release() {

        int pos = primaryVideoView.getCurrentPosition();

        primaryVideoView.destroy();
        secondaryVideoView.destroy();

        IjkMediaPlayer.native_profileEnd();

        handler.removeMessages(CHECK_NETWORK);
        handler.removeMessages(MSG_SHOW_PROGRESS);
        handler.removeCallbacksAndMessages(null);
        if (orientationListener != null) {
            orientationListener.disable();
        }

        return pos;
    }

    /**
     * The position saved in pendingSeek is later used by resumePlayback or by the URI setters.
     */
    public void pausePlayback() {
        pendingSeek = primaryVideoView.getCurrentPosition();
        primaryVideoView.pause();
        if (dualEnabled) {
            secondaryVideoView.pause();
        }
        pauseButton.setImageResource(R.drawable.icon_live_play);
    }

    /**
     * Players are resumed before the seek so the target applies to live players. The sentinel is
     * cleared so a later resume doesn't jump back again.
     */
    public void resumePlayback() {
        primaryVideoView.setRender(2);
        primaryVideoView.resume();
        if (dualEnabled) {
            secondaryVideoView.setRender(2);
            secondaryVideoView.resume();
        }
        if (pendingSeek != -1) {
            seekTo(pendingSeek);
            pendingSeek = -1;
        }
    }

    /**
     * The play icon is set even when nothing was playing, so the button always shows the paused
     * state afterwards.
     */
    public void pauseAll() {
        pauseButton.setImageResource(R.drawable.icon_live_play);
        if (primaryVideoView.isPlaying()) {
            primaryVideoView.pause();
        }
        if (secondaryVideoView.isPlaying() && dualEnabled) {
            secondaryVideoView.pause();
        }
    }

    /**
     * Called by the retry loop. Once rendered it resumes only when the network is available, and
     * otherwise leaves the loading bar up for the next retry. It then jumps to lastPosition and
     * clears it. Before any render both players are released and started fresh. In either case the
     * progress loop restarts as a single loop.
     */
    public void startPlayback() {
        loadingBar.setVisibility(View.VISIBLE);
        if (rendered) {
            if (com.dl7.player.utils.NetWorkUtils.isNetworkAvailable(activity)) {
                primaryVideoView.resume();
                primaryVideoView.start();
                if (dualEnabled) {
                    secondaryVideoView.resume();
                    secondaryVideoView.start();
                }
                if (lastPosition > 0) {
                    seekTo(lastPosition);
                    lastPosition = 0;
                }
            }
        } else {
            primaryVideoView.release(false);
            primaryVideoView.setRender(2);
            if (dualEnabled) {
                secondaryVideoView.release(false);
                secondaryVideoView.setRender(2);
            }
            startPlayers();
        }
        handler.removeMessages(MSG_SHOW_PROGRESS);
        handler.sendEmptyMessage(MSG_SHOW_PROGRESS);
    }


    @Override
    public void onClick(View view) {
        // Any tap on a control restarts the auto-hide countdown before the tap is handled.
        scheduleHideControls();
        int id = view.getId();
        if (id == R.id.civ_back) {
            // 竖屏时需要关闭，横屏需要竖屏
            if (fullscreen) {
                toggleOrientation();
            } else {
                closeActivity();
            }

        } else if (id == R.id.civ_pause || id == R.id.iv_play_circle) {
            togglePlayback();
        } else if (id == R.id.civ_fullscreen) {
            toggleOrientation();
        } else if (id == R.id.civ_change) {
            swapViews();
        } else if (id == R.id.civ_position) {
            toggleBottomLayout();
        } else {
            // Maps each layout-panel entry to a display mode; clicks from any other view are
            // ignored.
            int mode;
            if (view.getId() == R.id.ll_p_left) {
                mode = 1;
            } else if (view.getId() == R.id.ll_p_right) {
                mode = 2;
            } else if (view.getId() == R.id.ll_p_fix) {
                mode = 3; //固定
            } else if (view.getId() == R.id.ll_p_center) {
                mode = 0; //居中
            } else {
                return;
            }
            setDisplayMode(mode);
        }
    }

    /**
     * -1 means no fullscreen mode has been applied yet. It holds 0..3 after a choice and is never
     * set to DEFAULT_DISPLAY_MODE by setDisplayMode, so it remembers the fullscreen choice across
     * portrait.
     */
    public int displayMode = -1;

    /**
     * Does nothing in single-stream mode or when the mode is already current. Both players are
     * paused while the params change and started again afterwards, so a layout change also resumes
     * playback.
     */
    public final void setDisplayMode(int mode) {
        if (!dualEnabled) return;
        if (displayMode == mode) return;
        pauseAll();
        if (mode != DEFAULT_DISPLAY_MODE) {
            displayMode = mode;
        }
        FrameLayout.LayoutParams paramsLeft = (FrameLayout.LayoutParams) primaryVideoView.getLayoutParams();
        FrameLayout.LayoutParams paramsRight = (FrameLayout.LayoutParams) secondaryVideoView.getLayoutParams();
        // Mode 0 puts two halves of ScreenUtils.getScreenWidth() side by side. Modes 1 and 2 give the secondary
        // splitWidth x splitHeight at the start or end edge, and the primary takes the remaining
        // ScreenUtils.getScreenWidth() - splitWidth. Mode 3 overlays the secondary at top end over a full primary. Mode
        // DEFAULT_DISPLAY_MODE does the same at smallWidth x smallHeight.
        if (mode == 0) {
            paramsLeft.width = ScreenUtils.getScreenWidth() / 2;
            paramsLeft.height = FrameLayout.LayoutParams.MATCH_PARENT;
            paramsLeft.gravity = Gravity.START | Gravity.CENTER_VERTICAL;

            paramsRight.width = ScreenUtils.getScreenWidth() / 2;
            paramsRight.height = FrameLayout.LayoutParams.MATCH_PARENT;
            paramsRight.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        } else if (mode == 1) {
            paramsLeft.width = ScreenUtils.getScreenWidth() - splitWidth;
            paramsLeft.height = FrameLayout.LayoutParams.MATCH_PARENT;
            paramsLeft.gravity = Gravity.END | Gravity.CENTER_VERTICAL;

            paramsRight.width = splitWidth;
            paramsRight.height = splitHeight;
            paramsRight.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        } else if (mode == 2) {
            paramsLeft.width = ScreenUtils.getScreenWidth() - splitWidth;
            paramsLeft.height = FrameLayout.LayoutParams.MATCH_PARENT;
            paramsLeft.gravity = Gravity.START | Gravity.CENTER_VERTICAL;

            paramsRight.width = splitWidth;
            paramsRight.height = splitHeight;
            paramsRight.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        } else if (mode == 3) {
            paramsLeft.width = FrameLayout.LayoutParams.MATCH_PARENT;
            paramsLeft.height = FrameLayout.LayoutParams.MATCH_PARENT;
            paramsLeft.gravity = Gravity.START | Gravity.CENTER_VERTICAL;

            paramsRight.width = splitWidth;
            paramsRight.height = splitHeight;
            paramsRight.gravity = Gravity.END | Gravity.TOP;
        } else if (mode == DEFAULT_DISPLAY_MODE) {
            paramsLeft.width = FrameLayout.LayoutParams.MATCH_PARENT;
            paramsLeft.height = FrameLayout.LayoutParams.MATCH_PARENT;
            paramsLeft.gravity = Gravity.START | Gravity.CENTER_VERTICAL;

            paramsRight.width = smallWidth;
            paramsRight.height = smallHeight;
            paramsRight.gravity = Gravity.END | Gravity.TOP;
        }
        primaryVideoView.setLayoutParams(paramsLeft);
        secondaryVideoView.setLayoutParams(paramsRight);
        swapVideoViews(paramsLeft, paramsRight);
        startPlayers();
    }

    public Runnable hideControlsTask = new Runnable() {
        @Override
        public void run() {
            hideControlLayers(false);
        }
    };

    /**
     * Only a press is handled. The pending auto-hide is dropped before toggling so an old timer
     * can't hide controls that were just shown. Returning false lets the clickable box still get
     * the event.
     */
    public OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = MotionEventCompat.getActionMasked(event);
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    handler.removeCallbacks(hideControlsTask);
                    toggleControlsVisible();
                    break;
            }
            return false;
        }
    };
    /**
     * Furthest position seen at an interruption, kept so progress and restarts don't fall back; 0
     * means none pending.
     */
    public int lastPosition;
    public IMediaPlayer.OnCompletionListener completionListener;


    public ScreenOrientationListener orientationListener;

    /**
     * Receives every info event from both players after onPlayerStatus has handled it.
     */
    public IMediaPlayer.OnInfoListener infoListener;

    /**
     * 快进条监听
     */
    public final SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {

        // The hour-long show time keeps the controls up while dragging, and the progress loop is
        // stopped so it doesn't move the thumb under the finger.
        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            seeking = true;
            showControlsFor(ALWAYS_SHOW_TIME);
            handler.removeMessages(MSG_SHOW_PROGRESS);
            primaryVideoView.getCurrentPosition();
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            if (!fromuser) {
                return;
            }

            // Maps the 0..1000 scale to milliseconds using long math, e.g. duration 120,000 and
            // progress 250 give 30,000.
            long duration = primaryVideoView.getDuration();
            seekPosition = (duration * progress) / 1000L;
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            // The seek happens only if the user actually moved the thumb. The sentinel is reset to
            // -1, and a normal auto-hide is queued once the drag ends.
            seeking = false;
            if (seekPosition != -1) {
                seekTo((int) seekPosition);
            }
            seekPosition = -1;
            updateProgress();
            showControlsFor(SHOW_TIME);
        }
    };

    public Runnable hideVolumeTask = new Runnable() {
        @Override
        public void run() {
            volumeLayout.setVisibility(View.GONE);
        }
    };

    /**
     * Returns true after forwarding, for every code.
     */
    public IMediaPlayer.OnInfoListener primaryInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            onPlayerStatus(what);
            if (infoListener != null) {
                infoListener.onInfo(mp, what, extra);
            }
            return true;
        }
    };

    /**
     * Same routing as the primary's listener; it is installed only in dual mode.
     */
    public IMediaPlayer.OnInfoListener secondaryInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            onPlayerStatus(what);
            if (infoListener != null) {
                infoListener.onInfo(mp, what, extra);
            }
            return true;
        }
    };

    /**
     * update the progress on the seekBar and timer above seekBar.
     */
    public final int updateProgress() {
        // Returns 0 while dragging, so the handler's next tick delay is computed from zero.
        if (primaryVideoView == null || seeking) {
            return 0;
        }
        // Using the larger of the live and remembered positions keeps the bar from sliding back
        // after an interruption. For example, position 50,000 of 200,000 sets progress 250. With
        // no known duration the thumb is left alone.
        int position = Math.max(primaryVideoView.getCurrentPosition(), lastPosition);
        int duration = primaryVideoView.getDuration();

        if (duration > 0) {
            // use long to avoid overflow
            long pos = 1000L * position / duration;
            seekBar.setProgress((int) pos);
        }

        // Buffer percentage runs 0..100, and times 10 it matches the 0..1000 scale.
        int percent = primaryVideoView.getBufferPercentage();
        seekBar.setSecondaryProgress(percent * 10);
        // update time
        timeText.setText(StringUtils.generateTime(position) + "/" + StringUtils.generateTime(duration));
        return position;
    }

    /**
     * Starts each view only if it isn't already playing, so repeated calls don't restart streams.
     * The first call leaves the initial state: it hides the play circle, shows loading and marks
     * controls hidden so the next tap shows them.
     */
    public void startPlayers() {

        if (completed) {
            completed = false;
        }

        if (!primaryVideoView.isPlaying()) {
            pauseButton.setImageResource(R.drawable.icon_live_pause);
            primaryVideoView.start();
            handler.sendEmptyMessage(MSG_SHOW_PROGRESS);
        }

        if (!secondaryVideoView.isPlaying() && dualEnabled) {
            secondaryVideoView.start();
        }

        if (initial) {
            initial = false;
            playCircle.setVisibility(View.GONE);
            loadingBar.setVisibility(View.VISIBLE);
            controlsVisible = false;
        }
    }

    /**
     * Only the primary view gets this listener; errors from the secondary are not routed here.
     */
    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        primaryVideoView.setOnErrorListener(listener);
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        primaryVideoView.setOnPreparedListener(listener);
    }

    /**
     * Stored rather than set on the view: onPlayerStatus calls it when an end-of-stream status
     * falls within one second of the duration.
     */
    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        infoListener = listener;
    }
}
