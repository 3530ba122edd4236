/*
 * Runs a live road show screen that plays two CDN video streams (a main one and a side one) above
 * chat and Q&A tabs. initData reads the road show code, name and start time from intent extras or
 * a deep-link URI, builds the players and tabs, and starts four presenter requests. The road show
 * result arrives in showRoadShow and the live info in showLiveInfo; each stores its result and
 * calls onRoadShowReady, which acts only once both are present. It then either sends the user to
 * another screen or plays the streams, sets the button visibility, and opens a websocket whose
 * messages drive the call popup. The two video views are placed by setPosition modes 0–4: portrait
 * always uses mode 4, and landscape restores the stored displayMode.
 */
package com.rendanex.ztl.ui.activity.roadshow;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.fragment.roadshow.RoadShowLiveChatFragment;
import com.rendanex.ztl.ui.fragment.roadshow.RoadShowLiveQAFragment;
import com.rendanex.ztl.ui.widget.base.BaseButton;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.popup.RoadShowCallPopup;
import com.rendanex.ztl.ui.widget.tablayout.SlidingTabLayout;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.MyTransferProject;
import com.rendanex.ztl.vo.RoadShowAnnouncement;
import com.rendanex.ztl.vo.RoadShowInfo;
import com.rendanex.ztl.vo.RoadShowKeyBord;
import com.rendanex.ztl.vo.RoadShowLiveInfo;
import com.tencent.liteav.trtc.sdkadapter.cdn.CdnPlayManager;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.data.UserSession;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.base.TabFragmentAdapter;
import app.ui.base.WebSocketClient;
import app.api.RoadShowApi;
import app.ui.helper.orientation.ScreenOrientationListener;
import app.ui.callback.LoadingView;
import app.ui.callback.RoadShowView;
import app.ui.callback.RoadShowLiveView;
import app.screen.KeyboardHeightListener;
import app.screen.KeyboardListener;
import app.util.StatusBarUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能:路演直播
 */
public class RoadShowLiveActivity extends BaseActivity implements LiveVideoController.VideoPlayerControl, RoadShowLiveView, LoadingView, RoadShowView {

    /**
     * Taken from the "roadShowCode" extra, or from the deep link's "code" parameter when that
     * extra is empty. It is passed to every presenter call, both tab fragments and the guide
     * activity.
     */
    public String roadShowCode;
    public String roadShowName;

    /**
     * Both managers are null until initPlayers runs, which is why pause, start and isPlaying check
     * them for null.
     */
    public CdnPlayManager headPlayManager; // 副窗口播放
    public CdnPlayManager mainPlayManager; // 主窗口播放
    public WebSocketClient websocketClient;

    /**
     * Set by setFullscreen and applyOrientation; while true, swapVideoView leaves the view order
     * alone unless displayMode is 3.
     */
    public boolean fullscreen;             // 是否全屏
    /**
     * The small sizes are used by mode 4 for the side window; the side sizes are used by modes
     * 1–3. All four are read in initData as pixel dimensions truncated to int.
     */
    public int smallVideoWidth = 0;        // 小屏幕视频的宽与高
    public int smallVideoHeight = 0;
    public int sideVideoWidth = 0;         // 大屏幕下小窗口视频的宽与高
    public int sideVideoHeight = 0;
    public RoadShowApi presenter;
    /**
     * Epoch milliseconds shown by liveController. It stays 0 when the deep link is missing or has
     * another type, and it falls back to the current time when the extra or parameter is absent.
     */
    public long startTime = 0L;
    public RoadShowLiveInfo liveInfo;
    public RoadShowInfo roadShowInfo;
    public ScreenOrientationListener orientationListener;
    /**
     * Re-enables the orientation listener when message 10087 arrives. resetOrientationTimer posts
     * that message with a 3000 ms delay, and onPause and onDestroy remove it. Returning false
     * leaves the message for the Handler's own handling as well.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 10087) {
                if (orientationListener != null) {
                    orientationListener.enable();
                }
            }
            return false;
        }
    });
    /**
     * Counts automatic restarts after failure events. The counts only grow, so each player gets at
     * most three restarts over the activity's life.
     */
    public int mainRetryCount = 0;
    public int headRetryCount = 0;

    @BindView(R.id.ll_root)
    public LinearLayout llRoot;
    @BindView(R.id.live_controller)
    public LiveVideoController liveController;     // 直播状态控制器
    @BindView(R.id.cdn_play_view_1)
    public TXCloudVideoView mCdnPlayView1;
    @BindView(R.id.cdn_play_view_2)
    public TXCloudVideoView mCdnPlayView2;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.tabLayout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.videoLayout)
    public FrameLayout videoLayout;
    @BindView(R.id.tv_tips)
    public BaseTextView tvTips;
    @BindView(R.id.tv_living_tips_more)
    public BaseTextView tvLiveTipsMore;
    @BindView(R.id.ll_tips_down)
    public LinearLayout llTipsDown;
    @BindView(R.id.rl_normal)
    public RelativeLayout rlNormal;
    @BindView(R.id.btn_call)
    public BaseButton btnCall;
    @BindView(R.id.btn_play_room)
    public BaseButton btnPlayRoom;

    @Override
    public int getLayoutId() {
        return R.layout.activity_roadshow_live;
    }

    @Override
    public void initView() {
        // initData calls the presenter, so the presenter must exist before the loads there run.
        this.presenter = new RoadShowApi();
    }

    @Override
    public void initData() {
        // Cleared again in onDestroy.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Registers so that handleData receives login events; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        StatusBarUtils.setStatusBarColor(RoadShowLiveActivity.this, ContextCompat.getColor(RoadShowLiveActivity.this, com.rendanex.ztl.R.color.black));
        StatusBarUtils.setLightStatusBar(RoadShowLiveActivity.this, false);
        StatusBarUtils.setStatusBarPadding(RoadShowLiveActivity.this, llRoot);
        smallVideoWidth = (int) getResources().getDimension(R.dimen.qb_px_240);
        smallVideoHeight = (int) getResources().getDimension(R.dimen.qb_px_135);
        sideVideoWidth = (int) getResources().getDimension(R.dimen.qb_px_394);
        sideVideoHeight = (int) getResources().getDimension(R.dimen.qb_px_224);

        // If the extra is empty, parseSchemeParams tries the deep link. When that has no data
        // either, roadShowCode stays empty and startTime stays 0.
        this.roadShowCode = this.getIntent().getStringExtra("roadShowCode");
        if (TextUtils.isEmpty(this.roadShowCode)) {
            this.parseSchemeParams();
        } else {
            this.roadShowName = getIntent().getStringExtra("roadShowName");
            this.startTime = this.getIntent().getLongExtra("startTime", new Date().getTime());
        }
        // The players are created before any load starts, because the load results lead to
        // playStreams, which uses both managers.
        this.initPlayers();
        this.setupTabs();
        initButtons();
        initCallPopup();
        // These two results may arrive in either order, because onRoadShowReady waits until both
        // liveInfo and roadShowInfo are set.
        this.presenter.loadRoadShowInfo(roadShowCode, this);
        this.presenter.loadLiveInfo(this.roadShowCode, this);
        presenter.removeRoadShowRecord(roadShowCode, this);
        presenter.loadAnnouncement(roadShowCode, this);

        liveController.setTitle(roadShowName);
        liveController.setTime(startTime);
        liveController.startTimeUpdate();
        // The short tip line expands the announcement scroll view, and llTipsDown collapses it
        // again.
        tvTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollView.setVisibility(View.VISIBLE);
            }
        });
        llTipsDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollView.setVisibility(View.GONE);
            }
        });

        // Enabled only when the device can report orientation; otherwise enable and disable calls
        // elsewhere still act on the listener.
        orientationListener = new ScreenOrientationListener(RoadShowLiveActivity.this);
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
        liveController.setPlayerControl(this);
    }

    /**
     * Turns the orientation listener off and schedules its return after 3 s. Removing any pending
     * message first means repeated rotations restart the 3 s wait instead of queuing several
     * re-enables.
     */
    public final void resetOrientationTimer() {
        orientationListener.disable();
        handler.removeMessages(10087);
        handler.sendEmptyMessageDelayed(10087, 3000);
    }

    /**
     * Called only from onRoadShowReady after liveInfo is set. Each URL has ".m3u8" replaced by
     * ".flv"; for example ".../abc.m3u8" becomes ".../abc.flv", and a URL without ".m3u8" is used
     * unchanged.
     */
    public final void playStreams() {
        // 主播放窗口播放主窗口流,将m3u8地址替换为flv地址
        mainPlayManager.setPlayUrl(liveInfo.getMainTrtcUrl().replace(".m3u8", ".flv"));
        mainPlayManager.startPlay();
        // 副播放窗口播放副窗口流
        headPlayManager.setPlayUrl(liveInfo.getHeadTrtcUrl().replace(".m3u8", ".flv"));
        headPlayManager.startPlay();
    }

    /**
     * Reads query parameters only when "type" is "roadShowLive"; any other type, or no URI at all,
     * leaves the fields untouched.
     */
    public final void parseSchemeParams() {
        Uri data = this.getIntent().getData();
        if (data == null) {
            return;
        }

        String type = data.getQueryParameter("type");

        if ("roadShowLive".equals(type)) {
            this.roadShowCode = data.getQueryParameter("code");
            this.roadShowName = data.getQueryParameter("name");
            String stringStartTime = data.getQueryParameter("startTime");

            // Defaults to now and is replaced only by a value that parses as a long;
            // "startTime=abc" keeps the current time.
            this.startTime = new Date().getTime();
            if (!TextUtils.isEmpty(stringStartTime)) {
                try {
                    this.startTime = Long.parseLong(stringStartTime);
                } catch (NumberFormatException e) {
                    // A malformed time keeps the current time.
                }
            }
        }
    }

    /**
     * 初始化音视频流播放控件
     */
    public final void initPlayers() {
        // 播放主窗口视频视图
        if (mainPlayManager == null) {
            // Guarded by a null check, so a repeated call keeps the existing managers and their
            // listeners.
            mainPlayManager = new CdnPlayManager(mCdnPlayView1, new ITXLivePlayListener() {

                @Override
                public void onPlayEvent(int event, Bundle param) {
                    // Every player event refreshes the play icon, so the icon follows the player
                    // state.
                    liveController.updatePlayIcon();
                    if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                        Logger.d("主窗口播放成功");
                    } else if (event < 0) {

                        // A negative event code counts as a failure. With the check below 3,
                        // counts 0, 1 and 2 each restart the stream and log "(1 / 3)" through "(3
                        // / 3)"; a fourth failure is only logged.
                        Logger.d("主窗口播放失败：" + event);
                        if (mainRetryCount < 3) {
                            Logger.d("主窗口播放失败，正在自动重试(" + (mainRetryCount + 1) + " / 3)");
                            // Stops before starting so the manager restarts the URL that
                            // playStreams set.
                            mainPlayManager.stopPlay();
                            mainPlayManager.startPlay();
                            mainRetryCount++;
                        }
                    }
                }

                @Override
                public void onNetStatus(Bundle status) {

                }
            });
        }
        // 播放副窗口视频视图
        if (headPlayManager == null) {
            // Same failure handling as the main window, with its own counter.
            headPlayManager = new CdnPlayManager(mCdnPlayView2, new ITXLivePlayListener() {
                @Override
                public void onPlayEvent(int event, Bundle param) {
                    liveController.updatePlayIcon();
                    if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                        Logger.d("副窗口播放成功");
                    } else if (event < 0) {
                        Logger.d("副窗口播放失败：" + event);
                        if (headRetryCount < 3) {
                            Logger.d("副窗口播放失败，正在自动重试(" + (headRetryCount + 1) + " / 3)");
                            headPlayManager.stopPlay();
                            headPlayManager.startPlay();
                            headRetryCount++;
                        }
                    }
                }

                @Override
                public void onNetStatus(Bundle status) {
                }
            });
        }

    }

    /**
     * Returns until both results are present. Each later showRoadShow or showLiveInfo call runs it
     * fully again; for example, the reload after LOGIN_SUCCESS replays the streams and replaces
     * the websocket.
     */
    public final void onRoadShowReady() {

        if (liveInfo == null || roadShowInfo == null) {
            return;
        }

        // Status 0 lets only role 2 stay, and status 2 opens the info screen. Status 3 opens the
        // video screen with the name and code. Every other status, for example 1, continues to
        // playback.
        if (roadShowInfo.getStatus() == 0) {
            if (liveInfo.getMyRole() != 2) {
                showToast("直播未开始");
                Intent intent = new Intent(RoadShowLiveActivity.this, RoadShowInfoActivity.class);
                intent.putExtra("code", liveInfo.getRoadshowCode());
                startIntentWithAnim(intent);
                close();
                return;
            }


        } else if (roadShowInfo.getStatus() == 2) {
            showToast("回放正在火速赶来");
            Intent intent = new Intent(RoadShowLiveActivity.this, RoadShowInfoActivity.class);
            intent.putExtra("code", liveInfo.getRoadshowCode());
            startIntentWithAnim(intent);
            close();
            return;
        } else if (roadShowInfo.getStatus() == 3) {
            Intent intent = new Intent(RoadShowLiveActivity.this, RoadShowVideoActivity.class);
            intent.putExtra("roadShowName", roadShowName);
            intent.putExtra("roadShowCode", roadShowCode);
            startIntentWithAnim(intent);
            close();
            return;
        }
        // 发送事件
        EventBus.getDefault().post(new MessageEvent<>("ROAD_SHOW_LIVE_INFO_REFRESH", liveInfo.getParticipateFlag()));
        playStreams(); // 开始播放流

        // 调整按钮显示
        if (liveInfo.getMyRole() == 2) {

            btnPlayRoom.setVisibility(View.VISIBLE);
            btnCall.setVisibility(View.GONE);
        } else if (UserSession.getInstance().isLoggedIn() && UserSession.getInstance().getUser().getInvestorAuthStatus() == 1) {// 投资人观看，显示上麦按钮
            btnPlayRoom.setVisibility(View.GONE);
            btnCall.setVisibility(View.VISIBLE);
        } else { // 无任何权限，不显示上麦下麦按钮
            btnPlayRoom.setVisibility(View.GONE);
            btnCall.setVisibility(View.GONE);
        }
        //socket
        if (websocketClient != null) {
            websocketClient.closeSocket();
        }
        websocketClient = new WebSocketClient(0);
        WebSocketClient.SocketCallback socketCallback = new WebSocketClient.SocketCallback() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(String msg) {
                // parseCallMessage switches to the UI thread itself, so this callback may run on
                // any thread.
                parseCallMessage(msg);
            }
        };
        websocketClient.setCallback(socketCallback);
        Logger.d("startConnect websocketMic");
        websocketClient.connect();
    }

    /**
     * Set once a call request is sent and cleared when the guide activity returns RESULT_OK. While
     * set, the call button ignores clicks.
     */
    public boolean isCalling;
    public final void initButtons() {
        // 发起申请上麦
        btnCall.setOnClickListener(new DebounceClickListener(v -> {
            // When the user is not logged in or the socket is not connected, the click does
            // nothing and isCalling stays false, so a later click can try again.
            if (isCalling) {
                return;
            }
            if (UserSession.getInstance().isLoggedIn() && websocketClient.isConnected()){
                    websocketClient.sendRoadshowAction(UserSession.getInstance().getUser().getCode(),roadShowCode);
                    btnCall.setBackgroundResource(R.drawable.icon_live_calling);
                    isCalling = true;
            }
        }));
        // 进入路演间
        btnPlayRoom.setOnClickListener(new DebounceClickListener(v -> {
            // false opens the guide activity to enter the room rather than to answer a call.
            requestGuidePermission(false);
        }));

        // 监听键盘遮挡事件
        llRoot.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardHeightListener(llRoot, new KeyboardListener() {
            @Override
            public void onKeyboardChanged(boolean b, int keyboardHeight, int offsetStart, int offsetEnd) {
                RoadShowKeyBord roadShowKeyBord = new RoadShowKeyBord(b, keyboardHeight, offsetStart, offsetEnd);
                // Forwards each keyboard height change over EventBus so that subscribers can move
                // their input above the keyboard.
                EventBus.getDefault().post(new MessageEvent<RoadShowKeyBord>("ROAD_SHOW_LIVE_KEYBORD", roadShowKeyBord));
            }
        }));
    }

    public RoadShowCallPopup callPopup;

    /**
     * The popup is shown on socket message type 100. Accepting opens the guide with isCall true,
     * and declining calls registerUser; both then dismiss it.
     */
    public final void initCallPopup() {
        callPopup = new RoadShowCallPopup(RoadShowLiveActivity.this);
        callPopup.setListener(new RoadShowCallPopup.CallListener() {
            @Override
            public void onCall() {
                requestGuidePermission(true);
                callPopup.dismiss();
            }

            @Override
            public void onOff() {
                presenter.registerUser(UserSession.getInstance().getUserCode(),RoadShowLiveActivity.this);
                callPopup.dismiss();
            }
        });
    }

    public final void setupTabs() {
        List<String> titleList = new ArrayList<>();
        titleList.add("聊天");
        titleList.add("问答");

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(RoadShowLiveChatFragment.newInstance(this.roadShowCode));
        fragments.add(RoadShowLiveQAFragment.newInstance(this.roadShowCode));

        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(this.getSupportFragmentManager());
        tabFragmentAdapter.setFragments(fragments);
        tabFragmentAdapter.setTitles(titleList);

        // The off-screen limit equals the tab count (2), so both fragments stay alive while the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(tabFragmentAdapter);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void showAnnouncement(RoadShowAnnouncement roadShowAnnouncement) {
        // The short tip line and the expanded text show the same content.
        tvTips.setText(roadShowAnnouncement.getContent());
        tvLiveTipsMore.setText(roadShowAnnouncement.getContent());
    }

    @Override
    public void showLiveUrl(String s) {

    }

    @Override
    public void showRoadShow(RoadShowInfo roadShowInfo) {
        this.roadShowInfo = roadShowInfo;
        onRoadShowReady();
    }

    @Override
    public void showLiveInfo(RoadShowLiveInfo roadShowLiveInfo) {
        this.liveInfo = roadShowLiveInfo;
        onRoadShowReady();
    }

    @Override
    public void setFullscreen(boolean b) {
        // Only requests the orientation; the video layout changes when the new configuration
        // reaches onConfigurationChanged and applyOrientation.
        fullscreen = b;
        setOrientation(fullscreen, fullscreen ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 设置屏幕方向
     */
    public void setOrientation(boolean fullscreen, int orientation) {
        setRequestedOrientation(orientation);
    }

    @Override
    public boolean isFullscreen() {
        return fullscreen;
    }

    /**
     * Returns true only for an EditText whose window bounds do not contain the touch; null or any
     * other view gives false. The comparisons are strict, so a touch exactly on an edge counts as
     * outside.
     */
    public final boolean isTouchOutsideEdit(View view, MotionEvent ev) {
        // 点击位置坐标
        if (view != null && view instanceof EditText) {
            int[] leftTop = {0, 0};
            view.getLocationInWindow(leftTop);//获取当前控件在windows中的x y坐标
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();//高
            int right = left + view.getWidth();//宽
            boolean isClicked = (ev.getX() > left) && (ev.getX() < right)
                    && (ev.getY() > top) && (ev.getY() < bottom);
            return !isClicked;
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Checks only ACTION_DOWN, and the event is always passed to super, so the touched view
        // still receives it after the keyboard closes.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            //点击外部时，只要键盘弹出就关闭
            if (isTouchOutsideEdit(v, event) && com.blankj.utilcode.util.KeyboardUtils.isSoftInputVisible(this)) {
                razerdp.util.KeyboardUtils.close(this);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The last landscape layout mode (0–3), starting at 1. Mode 4 is never stored, and -1 is set
     * briefly by applyOrientation to force a relayout.
     */
    public int displayMode = 1;

    @Override
    public void setPosition(int mode) {
        // Asking for the current mode returns at once without restarting the players.
        // applyOrientation sets displayMode to -1 first so that the stored mode is applied again.
        if (displayMode == mode) {
            return;
        }
        // Both streams stop before the layout changes and restart at the end.
        mainPlayManager.stopPlay();
        headPlayManager.stopPlay();
        if (mode == 4) { // 竖屏模式不记录显示方式
            // do nothing
        } else { // 横屏模式下记录显示方式
            displayMode = mode;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mCdnPlayView1.getLayoutParams();
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) mCdnPlayView2.getLayoutParams();
        if (mode == 0) { // 显示方式1 并列显示,左右两边各一半占满屏幕
            // 主窗口
            layoutParams.width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() / 2;
            layoutParams.height = -1;
            layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.START;
            // 副窗口
            layoutParams1.width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() / 2;
            layoutParams1.height = -1;
            layoutParams1.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
        } else if (mode == 1) { // 显示方式2 主窗口靠右，副窗口靠左垂直居中
            // 主窗口
            layoutParams.width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() - sideVideoWidth;
            layoutParams.height = -1;
            layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
            // 副窗口
            layoutParams1.width = sideVideoWidth;
            layoutParams1.height = sideVideoHeight;
            layoutParams1.gravity = Gravity.CENTER_VERTICAL | Gravity.START;
        } else if (mode == 2) { // 显示方式3 主窗口靠左，副窗口靠右垂直居中
            // 主窗口
            layoutParams.width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() - sideVideoWidth;
            layoutParams.height = -1;
            layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.START;
            // 副窗口
            layoutParams1.width = sideVideoWidth;
            layoutParams1.height = sideVideoHeight;
            layoutParams1.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
        } else if (mode == 3) { // 显示方式4 主窗口占满全屏，副窗口位于右上角
            // 主窗口
            layoutParams.width = -1;
            layoutParams.height = -1;
            layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.START;
            // 副窗口
            layoutParams1.width = sideVideoWidth;
            layoutParams1.height = sideVideoHeight;
            layoutParams1.gravity = Gravity.TOP | Gravity.END;
        } else if (mode == 4) { // 显示方式5 主窗口占满全屏，副窗口以小尺寸位于右上角（默认模式，与小屏一致）
            // 主窗口
            layoutParams.width = -1;
            layoutParams.height = -1;
            layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.START;
            // 副窗口
            layoutParams1.width = smallVideoWidth;
            layoutParams1.height = smallVideoHeight;
            layoutParams1.gravity = Gravity.TOP | Gravity.END;
        }
        mCdnPlayView1.setLayoutParams(layoutParams);
        mCdnPlayView2.setLayoutParams(layoutParams1);
        swapVideoView(layoutParams, layoutParams1);
        mainPlayManager.startPlay();
        headPlayManager.startPlay();
    }

    /**
     * Moves the view whose width is MATCH_PARENT to index 0 of videoLayout, so it is drawn beneath
     * the smaller one. The first parameter is checked first, so when both are MATCH_PARENT only
     * mCdnPlayView1 moves.
     */
    public final void swapVideoView(FrameLayout.LayoutParams layoutParams, FrameLayout.LayoutParams layoutParams1) {
        // In landscape, the order changes only for mode 3; in portrait it always changes.
        if (displayMode != 3 && fullscreen) {
            return;
        }
        // mCdnPlayView1发生位置改变
        if (layoutParams.width == -1) {
            videoLayout.removeView(mCdnPlayView1);
            videoLayout.addView(mCdnPlayView1, 0);
        }
        // mCdnPlayView2发生位置改变
        else if (layoutParams1.width == -1) {
            videoLayout.removeView(mCdnPlayView2);
            videoLayout.addView(mCdnPlayView2, 0);
        }
    }

    @Override
    public void toggleChangeMode() {
        // 暂停播放
        mainPlayManager.stopPlay();
        headPlayManager.stopPlay();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mCdnPlayView1.getLayoutParams();
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) mCdnPlayView2.getLayoutParams();
        // 交换两个窗口的布局参数
        mCdnPlayView1.setLayoutParams(layoutParams1);
        mCdnPlayView2.setLayoutParams(layoutParams);
        swapVideoView(layoutParams1, layoutParams);
        // resume
        mainPlayManager.startPlay();
        headPlayManager.startPlay();
    }

    @Override
    public boolean isPlaying() {
        // Reports false before the main manager exists.
        return mainPlayManager == null ? false : mainPlayManager.isPlaying();
    }

    @Override
    public void setLiveState(boolean isLive) {

    }

    @Override
    public void setVolume(int volume) {

    }

    /**
     * Receives every MessageEvent on the main thread, whatever its payload type, and acts only on
     * the two login commands. LOGIN_SUCCESS reloads the live info, which runs onRoadShowReady
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent<List<MyTransferProject>> event) {
        if (event.getCmd().equals("LOGIN_SUCCESS")) {// 登录成功
            presenter.loadLiveInfo(roadShowCode, this);
        } else if (event.getCmd().equals("LOGIN_OUT_SUCCESS")) {// 退出登录成功
            btnPlayRoom.setVisibility(View.GONE);
            btnCall.setVisibility(View.GONE);
        }
    }

    public final void parseCallMessage(String msg) {
        // Runs on the UI thread because it shows and dismisses the popup. fastjson's getIntValue
        // gives 0 for a missing "type", so such messages match no branch. Malformed JSON is caught
        // and only printed.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject message = JSON.parseObject(msg);
                    int type = message.getIntValue("type");
                    if (type == 100) {// 显示连麦弹窗
                        if (!callPopup.isShowing()) {
                            callPopup.showPopupWindow();
                        }
                    } else if (type == 102) {// 关闭连麦弹窗并通知挂断
                        if (callPopup.isShowing()) {
                            presenter.registerUser(UserSession.getInstance().getUserCode(),RoadShowLiveActivity.this);
                            callPopup.dismiss();
                        }
                        EventBus.getDefault().post(new MessageEvent("ROAD_SHOW_WEBSOCKET_CALL_OFF"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches startActivityWithAnim(intent, 0) in requestGuidePermission. Only
        // RESULT_OK calls registerUser and restores the call button; any other result leaves
        // isCalling set.
        if (requestCode == 0 && resultCode == RESULT_OK) {// 从路演间返回
            Logger.d("text: roadShowOffCall: ");
            presenter.registerUser(UserSession.getInstance().getUserCode(),RoadShowLiveActivity.this);
            isCalling = false;
            btnCall.setBackgroundResource(R.drawable.icon_live_call);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Every configuration change, not only a rotation, keeps the orientation listener off for
        // 3 s.
        this.resetOrientationTimer();
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                applyOrientation(true);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                applyOrientation(false);
                break;
            default:
                // Undefined orientations return before the controller icons are updated.
                return;
        }
        liveController.updateFullscreenIcon();
        liveController.updatePositionButton();
    }

    @Override
    public void onDestroy() {
        // Releases the players, the listener, the pending message and the socket, all of which
        // this activity created.
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        EventBus.getDefault().unregister(this);
        if (mainPlayManager != null) {
            mainPlayManager.destroy();
        }
        if (headPlayManager != null) {
            headPlayManager.destroy();
        }
        if (orientationListener != null) {
            orientationListener.disable();
        }
        liveController.removeHideCallbacks();
        handler.removeMessages(10087);
        if (websocketClient != null) {
            websocketClient.closeSocket();
        }
    }

    // 拦截返回键与音量键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled by the controller, and the volume keys adjust the controller's volume
        // instead of the system's. All three return true, which consumes the key.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                liveController.handleBackClick();
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                liveController.increaseVolume();
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                liveController.decreaseVolume();
                return true;
            default:
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Besides stopping both streams, removes the pending re-enable so the listener cannot turn
        // back on while paused.
        pause();
        handler.removeMessages(10087);
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts both streams when both managers exist, and turns the orientation listener back
        // on.
        start();
        if (orientationListener != null) {
            orientationListener.enable();
        }
    }

    /**
     * 暂停
     */
    @Override
    public void pause() {
        // Acts only when both managers exist; otherwise it does nothing.
        if (mainPlayManager != null && headPlayManager != null) {
            mainPlayManager.stopPlay();
            headPlayManager.stopPlay();
        }
    }

    /**
     * 暂停之后恢复
     */
    @Override
    public void start() {
        if (mainPlayManager != null && headPlayManager != null) {
            mainPlayManager.startPlay();
            headPlayManager.startPlay();
        }
    }

    /**
     * Requests CAMERA and RECORD_AUDIO. When both are granted it opens the guide activity with
     * request code 0, whose result onActivityResult handles; when either is refused it only shows
     * a toast.
     */
    public final void requestGuidePermission(boolean isCall) {
        new com.tbruyelle.rxpermissions2.RxPermissions(this).request("android.permission.CAMERA", "android.permission.RECORD_AUDIO").subscribe((io.reactivex.functions.Consumer<Boolean>) aBoolean -> {
            if (aBoolean) {
                Intent intent = new Intent(RoadShowLiveActivity.this, RoadShowGuideActivity.class);
                intent.putExtra("roadShowCode", this.roadShowCode);
                intent.putExtra("roadShowName", this.roadShowName);
                intent.putExtra("isCall", isCall);
                startActivityWithAnim(intent, 0);
            } else {
                showToast("权限未开启");
            }
        });
    }

    /**
     * 设置大小屏幕
     */
    public final void applyOrientation(boolean isFullscreen) {
        this.fullscreen = isFullscreen;
        // 设置视频高度
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) videoLayout.getLayoutParams();
        p.width = -1;
        if (isFullscreen) {
            p.height = -1;
        } else {
            p.height = (int) getResources().getDimension(R.dimen.qb_px_442);
        }
        videoLayout.setLayoutParams(p);

        if (isFullscreen) {
            // Saves the stored mode and sets -1 so that setPosition does not return early. For
            // example, a stored mode 1 is applied again after rotating back to landscape.
            int storedMode = displayMode;
            displayMode = -1;
            setPosition(storedMode);
            razerdp.util.KeyboardUtils.close(RoadShowLiveActivity.this);//收起键盘
        } else {
            // Mode 4 is never stored in displayMode, so the next switch to landscape restores the
            // earlier layout mode.
            setPosition(4);
        }
    }

}
