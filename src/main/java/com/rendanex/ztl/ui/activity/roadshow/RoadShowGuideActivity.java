/*
 * Runs a road-show director room that joins a TRTC live room as an anchor and shows up to three
 * remote video streams next to two chat tabs. RoadShowApi returns the live info (room id, IM group
 * id) and the user signature through showLiveInfo and showLiveUrl, and whichever of the two
 * arrives second builds the tabs, creates the TRTC managers and enters the room. After a
 * successful entry, loadRoomVideo leads to showRoomVideo, which opens a WebSocketClient whose JSON
 * messages reassign the main and sub user ids and rebind the streams through refreshVideoLayout.
 * Chat text moves between the bottom bar and two popups and is sent as EventBus MessageEvents, and
 * handleData reacts to the reply commands. setLiveState queues a fresh audio-status request two
 * seconds after each result it handles, and orientation changes resize the layout while
 * sensor-driven rotation pauses for three seconds.
 */
package com.rendanex.ztl.ui.activity.roadshow;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.fragment.roadshow.RoadShowRoomChatFragment;
import com.rendanex.ztl.ui.fragment.roadshow.RoadShowRoomIMFragment;
import com.rendanex.ztl.ui.widget.base.BaseButton;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.popup.RoadShowCallOffPopup;
import com.rendanex.ztl.ui.widget.popup.RoadShowLiveRoomPopup;
import com.rendanex.ztl.ui.widget.tablayout.SlidingTabLayout;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.RoadShowAnnouncement;
import com.rendanex.ztl.vo.RoadShowLiveInfo;
import com.rendanex.ztl.vo.RoadShowRoomVideo;
import com.tencent.liteav.trtc.sdkadapter.ConfigHelper;
import com.tencent.liteav.trtc.sdkadapter.TRTCCloudManager;
import com.tencent.liteav.trtc.sdkadapter.TRTCCloudManagerListener;
import com.tencent.liteav.trtc.sdkadapter.feature.AudioConfig;
import com.tencent.liteav.trtc.sdkadapter.feature.VideoConfig;
import com.tencent.liteav.trtc.sdkadapter.remoteuser.TRTCRemoteUserManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCStatistics;

import app.api.RoadShowApi;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.base.TabFragmentAdapter;
import app.ui.base.WebSocketClient;
import app.data.UserSession;
import app.ui.callback.LoadingView;
import app.ui.callback.RoadShowLiveView;
import app.ui.callback.RoadShowVideoView;
import app.screen.KeyboardHeightListener;
import app.screen.KeyboardListener;
import app.ui.helper.orientation.ScreenOrientationListener;
import app.util.StatusBarUtils;
import com.orhanobut.logger.Logger;
import app.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides its own role, the activity is the callback target for the TRTC manager, the remote user
 * manager, the live controller and the presenter's view interfaces, so most TRTC callbacks below
 * are deliberately empty.
 */
public class RoadShowGuideActivity extends BaseActivity implements TRTCCloudManagerListener, TRTCCloudManager.IView,
        TRTCRemoteUserManager.IView, RoadShowLiveView, LiveRoomController.PlayerControl, RoadShowVideoView, LoadingView {
    /**
     * The message `what` value that orientationHandler reacts to; delayOrientationReenable sends
     * it with a delay to turn the orientation listener back on.
     */
    public static final int MSG_APPLY_ORIENTATION = 10087;
    // TRTC SDKAppID
    private static final int TRTC_SDK_APP_ID = 0;
    @BindView(R.id.fl_live)
    FrameLayout flLive;
    @BindView(R.id.liveController)
    LiveRoomController liveController;
    @BindView(R.id.llRoot)
    LinearLayout llRoot;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.llCenter)
    LinearLayout llCenter;
    @BindView(R.id.et_play_room_chat)
    BaseTextView etPlayRoomChat;
    @BindView(R.id.btn_play_room_send)
    BaseButton btnPlayRoomSend;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.videoViewBig)
    TXCloudVideoView videoViewBig;
    @BindView(R.id.videoViewSmall1)
    TXCloudVideoView videoViewSmall1;
    @BindView(R.id.videoViewSmall2)
    TXCloudVideoView videoViewSmall2;
    @BindView(R.id.ivLiveHands)
    ImageView ivLiveHands;
    @BindView(R.id.llInLive)
    LinearLayout llInLive;
    @BindView(R.id.videoSmallLayout)
    LinearLayout videoSmallLayout;
    @BindView(R.id.preLocalView)
    TXCloudVideoView preLocalView;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ivLiveMic)
    ImageView ivLiveMic;
    @BindView(R.id.llMic)
    LinearLayout llMic;
    @BindView(R.id.ivLiveCall)
    ImageView ivLiveCall;
    @BindView(R.id.llCall)
    LinearLayout llCall;
    @BindView(R.id.tvLiveMic)
    BaseTextView tvLiveMic;
    @BindView(R.id.tvLiveCall)
    BaseTextView tvLiveCall;
    @BindView(R.id.videoRootLayout)
    LinearLayout videoRootLayout;
    /**
     * Created in initView, so it exists before initData issues the first requests; results come
     * back through the view interfaces this activity implements.
     */
    private RoadShowApi presenter;
    // TRTC SDK
    private TRTCCloud trtcCloud;
    private TRTCCloudManager trtcManager;
    private TRTCRemoteUserManager remoteUserManager;
    /**
     * The live scene is passed to TRTCCloudManager and also decides in onDestroy whether the
     * shared TRTCCloud instance is destroyed.
     */
    private int sceneType = TRTCCloudDef.TRTC_APP_SCENE_LIVE;
    /**
     * These audio settings are handed to initTRTCManager, TRTCRemoteUserManager and the volume and
     * hands-free setters in initTrtcManager. audioOnly also makes startLocalPreview and
     * stopLocalPreview do nothing.
     */
    private boolean audioOnly = false;
    private boolean enableAec = true;
    private boolean enableAgc = true;
    private int systemVolumeType = 0;
    private boolean audioHandFree = true;
    private TRTCCloudDef.TRTCParams trtcParams;
    /**
     * Created in showRoomVideo and closed in onDestroy; its messages drive handleVideoJson.
     */
    private WebSocketClient rotateTimer;
    private RoadShowLiveInfo liveInfo;
    /**
     * -1 means the live info has not arrived yet; showLiveUrl checks it before starting the room.
     */
    private int trtcRoomId = -1;
    private String imGroupId;
    /**
     * Stays empty until showLiveUrl stores it; showLiveInfo starts the room only when it is
     * non-empty.
     */
    private String userSig;
    /**
     * Tells which of the three video views currently fills the big slot: 0 is videoViewBig, 1 is
     * videoViewSmall1 and 2 is videoViewSmall2. swapVideoView reads it to know which view to move
     * out, so callers update it only after the swap.
     */
    private int bigVideoIndex = 0;
    private ScreenOrientationListener orientationListener;
    /**
     * Remote user ids from the room-video data, normalised to "" by refreshVideoLayout, which
     * binds them to view indexes 0, 1 and 2.
     */
    private String mainUserId;
    private String subUserId1;
    private String subUserId2;
    private boolean landscape;
    /**
     * Each distinct remote user id that refreshVideoLayout has seen, except ids containing the
     * user's own code. It lets a later layout unsubscribe users that dropped out of the main or
     * sub slots.
     */
    private List<String> liveUsers;
    /**
     * Popup for the internal-chat tab; its send goes through sendGroupMessage.
     */
    private RoadShowLiveRoomPopup innerChatPopup;
    /**
     * Popup for the audience-chat tab; its send goes through sendChatMessage, and its hands button
     * is hidden in call mode.
     */
    private RoadShowLiveRoomPopup audienceChatPopup;
    /**
     * 0 is the internal-chat tab and 1 the audience-chat tab. The send, mirror and badge logic
     * checks it, and in call mode it is pinned to 1.
     */
    private int currentTab = 0;
    /**
     * Runs on the main looper and only re-enables orientation detection; returning false lets any
     * default handling proceed.
     */
    private Handler orientationHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_APPLY_ORIENTATION && orientationListener != null) {
                orientationListener.enable();
            }
            return false;
        }
    });
    private String roadShowCode;
    private String roadShowName;
    /**
     * Set by setLiveState; while true, toggleMic refuses to turn the microphone on.
     */
    private boolean micForbidden;
    /**
     * Read from the intent. In call mode the hands button is hidden, the hang-up control shows,
     * only the audience tab exists, and close reports RESULT_OK.
     */
    private boolean isCall;
    private RoadShowCallOffPopup callOffPopup;

    /**
     * Re-requests the microphone status for the logged-in user; it is posted on tvLiveMic so
     * onDestroy can cancel it.
     */
    private Runnable liveStatusRunnable = new Runnable() {
        @Override
        public void run() {
            if (UserSession.getInstance().isLoggedIn()) {
                presenter.loadAudioStatus(roadShowCode, UserSession.getInstance().getUser().getCode(), RoadShowGuideActivity.this);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_road_show_guide;
    }

    @Override
    public void initView() {
        presenter = new RoadShowApi();
    }

    @Override
    public void initData() {
        // Keeps the display awake for the whole session; onDestroy clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Registration lets handleData receive send results, unread counts and call-off commands;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);

        getContext();
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black));
        StatusBarUtils.setLightStatusBar(this, false);
        getContext();
        StatusBarUtils.setStatusBarPadding(this, llRoot);

        // roadShowCode keys every later presenter request and fragment, so it must be present in
        // the launching intent.
        roadShowCode = getIntent().getStringExtra("roadShowCode");
        roadShowName = getIntent().getStringExtra("roadShowName");
        isCall = getIntent().getBooleanExtra("isCall", false);
        // Announcement and audio-status requests need the user's code and are skipped when logged
        // out. loadLiveInfo below runs either way.
        if (UserSession.getInstance().isLoggedIn()) {
            presenter.loadRoadShowText((RoadShowLiveView) this);
            presenter.loadAudioStatus(roadShowCode, UserSession.getInstance().getUser().getCode(), this);
        }

        presenter.loadLiveInfo(roadShowCode, this);

        getContext();
        // Both popups share one layout class but send to different channels and feed different
        // mirror methods, so each input stays tied to its own tab.
        innerChatPopup = new RoadShowLiveRoomPopup(this);
        innerChatPopup.setListener(new RoadShowLiveRoomPopup.RoomListener() {
            @Override
            public void onHandsClick() {
                sendHandUp();
            }

            @Override
            public void onSend(String text) {
                sendGroupMessage(text);
            }

            @Override
            public void onTextChanged(String text) {
                updateInnerInput(text);
            }
        });

        getContext();
        audienceChatPopup = new RoadShowLiveRoomPopup(this);
        audienceChatPopup.setHandsVisible(!isCall);
        audienceChatPopup.setListener(new RoadShowLiveRoomPopup.RoomListener() {
            @Override
            public void onHandsClick() {
                sendHandUp();
            }

            @Override
            public void onSend(String text) {
                sendChatMessage(text);
            }

            @Override
            public void onTextChanged(String text) {
                updateAudienceInput(text);
            }
        });


        getContext();
        callOffPopup = new RoadShowCallOffPopup(this);
        callOffPopup.setCallback(new RoadShowCallOffPopup.CallOffListener() {
            @Override
            public void onBack() {
                close();
            }
        });

        // DebounceClickListener wraps every tap handler here so quick repeat taps do not fire
        // twice.
        ivLiveHands.setOnClickListener(new DebounceClickListener(view -> sendHandUp()));

        // Tapping the bar opens the popup for the active tab and closes the other tab's popup
        // first, so only one popup is visible. The keyboard is hidden before the popup takes
        // input.
        etPlayRoomChat.setOnClickListener(new DebounceClickListener(view -> {
            if (currentTab == 0) {
                if (audienceChatPopup.isShowing()) {
                    audienceChatPopup.dismiss();
                }
                getContext();
                KeyboardUtils.hideKeyboard((Context) this);
                innerChatPopup.showPopupWindow();
            } else if (currentTab == 1) {
                if (innerChatPopup.isShowing()) {
                    innerChatPopup.dismiss();
                }

                getContext();
                KeyboardUtils.hideKeyboard((Context) this);
                audienceChatPopup.showPopupWindow();
            }
        }));

        // The bar's own text is sent on the channel of the active tab; the send methods re-check
        // currentTab.
        btnPlayRoomSend.setOnClickListener(new DebounceClickListener(view -> {
            if (currentTab == 0) {
                sendGroupMessage(etPlayRoomChat.getText().toString());
            } else if (currentTab == 1) {
                sendChatMessage(etPlayRoomChat.getText().toString());
            }
        }));

        // Tapping a view that is not already big swaps it into the big slot. bigVideoIndex changes
        // only after swapVideoView, because the swap uses the old value to find the view that
        // moves out.
        videoViewBig.setOnClickListener(new DebounceClickListener(view -> {
            if (bigVideoIndex == 0) {
                return;
            }

            swapVideoView(videoViewBig);

            bigVideoIndex = 0;
        }));

        videoViewSmall1.setOnClickListener(new DebounceClickListener(view -> {
            if (bigVideoIndex == 1) {
                return;
            }
            swapVideoView(videoViewSmall1);

            bigVideoIndex = 1;
        }));

        videoViewSmall2.setOnClickListener(new DebounceClickListener(view -> {
            if (bigVideoIndex == 2) {
                return;
            }
            swapVideoView(videoViewSmall2);

            bigVideoIndex = 2;
        }));

        // The mic toggle goes through toggleMic, which honours micForbidden; the call control
        // closes the activity through close.
        llMic.setOnClickListener(new DebounceClickListener(view -> toggleMic()));

        llCall.setOnClickListener(new DebounceClickListener(view -> close()));

        // Orientation detection starts only if the device sensor supports it; onResume and onPause
        // turn it on and off afterwards.
        orientationListener = new ScreenOrientationListener(this);
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }

        // liveController calls back into setFullscreen and isFullscreen through PlayerControl.
        liveController.setPlayerControl(this);

        // The controller title is this fixed text, whatever roadShowName came with the intent.
        roadShowName = "路演导播间";
        liveController.setTitle(roadShowName);

        // Must exist before the first refreshVideoLayout, which logs and searches it.
        liveUsers = new ArrayList<>();

        if (isCall) {
            ivLiveHands.setVisibility(View.GONE);
            llCall.setVisibility(View.VISIBLE);
            // In call mode the user's registration is cancelled right away, with progress reported
            // through the empty LoadingView methods.
            presenter.cancelRegistration(UserSession.getInstance().getUserCode(), (LoadingView) this);
        }
    }

    /*
     * 旋转屏幕后，三秒之后再重新检测屏幕方向
     * */
    private void delayOrientationReenable() {
        // The listener is switched off at once. Removing any pending message before re-sending
        // makes repeated rotations restart the three-second wait rather than stacking several
        // re-enables.
        orientationListener.disable();
        orientationHandler.removeMessages(MSG_APPLY_ORIENTATION);
        orientationHandler.sendEmptyMessageDelayed(MSG_APPLY_ORIENTATION, 3000);
    }

    private void toggleMic() {
        // A forced mute from setLiveState blocks the toggle, and a toast explains why.
        if (micForbidden) {
            showToast("您的麦克风已被主持人关闭，暂时无法开启");
            return;
        }

        // The flag lives in the shared ConfigHelper AudioConfig, so the mute state stays in step
        // with startTrtcRoom and setLiveState. For example, enabled true becomes false,
        // muteLocalAudio(true) is called and the off icon and label are shown.
        AudioConfig audioConfig = ConfigHelper.getInstance().getAudioConfig();
        audioConfig.setEnableAudio(!audioConfig.isEnableAudio());
        trtcManager.muteLocalAudio(!audioConfig.isEnableAudio());

        if (audioConfig.isEnableAudio()) {
            ivLiveMic.setImageResource(R.drawable.icon_live_mic_on);

            tvLiveMic.setText("麦克风打开");
        } else {
            ivLiveMic.setImageResource(R.drawable.icon_live_mic_off);
            tvLiveMic.setText("麦克风关闭");
        }
    }

    private void initTrtcManager() {
        // The parameters are the SDK app id, the user's code as TRTC user id, the signature from
        // showLiveUrl and the room id from showLiveInfo. Both of the last two are set before this
        // runs, because only showLiveInfo and showLiveUrl call it.
        trtcParams = new TRTCCloudDef.TRTCParams(TRTC_SDK_APP_ID,
                UserSession.getInstance().getUser().getCode(),
                userSig,
                trtcRoomId,
                "", "");


        // The anchor role sends startTrtcRoom down its publishing branch, with camera preview and
        // local audio.
        trtcParams.role = TRTCCloudDef.TRTCRoleAnchor;

        trtcCloud = TRTCCloud.sharedInstance(this);

        // The listeners are attached before initTRTCManager so callbacks from setup reach this
        // activity.
        trtcManager = new TRTCCloudManager(this, trtcCloud, trtcParams, sceneType);
        trtcManager.setViewListener(this);
        trtcManager.setTRTCListener(this);

        trtcManager.initTRTCManager(audioOnly, enableAgc, enableAec);
        trtcManager.setSystemVolumeType(systemVolumeType);
        trtcManager.enableAudioHandFree(audioHandFree);

        // Shares the same TRTCCloud instance; updateRemoteVideo uses it to subscribe and
        // unsubscribe remote streams.
        remoteUserManager = new TRTCRemoteUserManager(trtcCloud, this, audioOnly);
    }

    private void setupTabs() {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        // In call mode there is a single audience tab at position 0, yet currentTab is set to 1 so
        // the audience-side checks in the send and mirror methods still match.
        if (isCall) {
            currentTab = 1;
            titles.add("观众聊天");
        } else {
            titles.add("内部聊天");
            titles.add("观众聊天");

            // Titles and fragments are added in the same order, so page index and tab title line
            // up: the IM fragment is page 0, and the chat fragment added next is the last page.
            fragments.add(RoadShowRoomIMFragment.newInstance(roadShowCode, imGroupId, userSig));
        }
        fragments.add(RoadShowRoomChatFragment.newInstance(roadShowCode));

        TabFragmentAdapter mAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        mAdapter.setFragments(fragments);

        mAdapter.setTitles(titles);

        // Setting the limit to the page count keeps every chat fragment alive when switching tabs,
        // so they keep getting EventBus messages.
        viewPager.setOffscreenPageLimit(fragments.size());

        viewPager.setAdapter(mAdapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setBadgeMargin(0, (int) getResources().getDimension(R.dimen.qb_px_8), 0f);

        // Tab 0's badge shows the internal-chat unread count from handleData and starts hidden.
        tabLayout.hideBadge(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // In call mode there is only one page, so the tab index stays pinned to 1.
                if (isCall) {
                    currentTab = 1;
                    return;
                }

                if (position == 0 || position == 1) {
                    ivLiveHands.setVisibility(View.VISIBLE);
                }
                currentTab = position;

                // Both mirror methods run, but only the one that matches the new currentTab writes
                // to the bar. That loads the newly selected popup's draft and updates the send
                // button state.
                updateInnerInput(innerChatPopup.getInputText());
                updateAudienceInput(audienceChatPopup.getInputText());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // When the soft keyboard closes, any open chat popup is dismissed with it; opening the
        // keyboard changes nothing.
        llRoot.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardHeightListener(llRoot, new KeyboardListener() {
            @Override
            public void onKeyboardChanged(boolean open, int currentKeyboardHeight, int previousKeyboardHeight, int currentScreenHeight) {
                if (!open) {
                    if (innerChatPopup != null && innerChatPopup.isShowing()) {
                        innerChatPopup.dismiss();
                    }
                    if (audienceChatPopup != null && audienceChatPopup.isShowing()) {
                        audienceChatPopup.dismiss();
                    }
                }
            }
        }));
    }


    //----------------------------------------TRTC

    private void startTrtcRoom() {
        // Returns early if initTrtcManager has not run. Every capture and publish setting is
        // applied before enterRoom, which comes last.
        Logger.d("mTRTCCloudManager: " + trtcManager, new Object[0]);
        if (trtcManager == null) {
            return;
        }

        VideoConfig videoConfig = ConfigHelper.getInstance().getVideoConfig();
        AudioConfig audioConfig = ConfigHelper.getInstance().getAudioConfig();


        trtcManager.setSystemVolumeType(systemVolumeType);
        if (trtcParams.role == TRTCCloudDef.TRTCRoleAnchor) {
            // An anchor starts camera preview and local audio capture but begins muted; the user
            // unmutes later through toggleMic. G-sensor mode lets the published video follow
            // device rotation.
            startLocalPreview();
            videoConfig.setEnableVideo(true);
            videoConfig.setPublishVideo(true);
            trtcManager.startLocalAudio();
            audioConfig.setEnableAudio(false);
            trtcManager.muteLocalAudio(!audioConfig.isEnableAudio());
            videoConfig.setEnableGSensorMode(true);
            trtcManager.enableGSensor(videoConfig.isEnableGSensorMode());
        } else {
            // The audience branch turns off capture and publishing and stops local audio.
            videoConfig.setEnableVideo(false);    //观众角色不采集视频数据
            audioConfig.setEnableAudio(false);    //观众角色默认不采集音频数据
            videoConfig.setPublishVideo(false);
            trtcManager.stopLocalAudio();
            trtcManager.muteLocalAudio(!audioConfig.isEnableAudio());
        }


        // Ear monitoring follows whatever the shared AudioConfig holds; no value is set here.
        trtcManager.enableEarMonitoring(audioConfig.isEnableEarMonitoring());
        trtcManager.enterRoom();
    }

    private void startLocalPreview() {
        // Renders the local camera into preLocalView; skipped for audio-only sessions or before
        // the manager exists.
        if (!audioOnly && trtcManager != null) {
            trtcManager.setLocalPreviewView(preLocalView);
            trtcManager.startLocalPreview();
        }
    }

    private void stopLocalPreview() {
        if (!audioOnly && trtcManager != null) {
            trtcManager.stopLocalPreview();
        }
    }

    /**
     * Local audio and preview are stopped and the recording flag cleared before exitRoom.
     * onDestroy calls this before destroying the managers.
     */
    private void leaveTrtcRoom() {
        if (trtcManager != null) {
            trtcManager.stopLocalAudio();
        }
        stopLocalPreview();

        ConfigHelper.getInstance().getAudioConfig().setRecording(false);

        if (trtcManager != null) {
            trtcManager.exitRoom();
        }
    }

    //----------------------------------------TRTC|END

    @Override
    public void showAnnouncement(RoadShowAnnouncement result) {

    }

    @Override
    public void showLiveInfo(RoadShowLiveInfo result) {
        liveInfo = result;
        // Replacing the -1 sentinel lets showLiveUrl start the room if the signature arrives after
        // this.
        trtcRoomId = liveInfo.getTrtcRoomId();
        imGroupId = liveInfo.getImGroupId();

        // 如果已经提前获取到了userSig，则创建房间
        if (!TextUtils.isEmpty(userSig)) {
            setupTabs();
            initTrtcManager();
            startTrtcRoom();
        }
    }

    @Override
    public void showRoomVideo(RoadShowRoomVideo result) {
        // The argument 4 is passed through unchanged. Each ping is answered with a pong, and each
        // text message goes to handleVideoJson.
        rotateTimer = new WebSocketClient(4);

        rotateTimer.setCallback(new WebSocketClient.SocketCallback() {
            @Override
            public void onPing() {
                rotateTimer.sendPong();
            }

            @Override
            public void onMessage(String message) {
                handleVideoJson(message);
            }
        });
        rotateTimer.connect();

        // The first two sub ids fill the two small views, and any extra entries are ignored. With
        // one sub, the second small slot is "". For example, main "A" with sub ["B","C","D"] gives
        // small1 "B" and small2 "C".
        if (result != null) {
            mainUserId = result.getMain();
            subUserId1 = "";
            subUserId2 = "";
            if (result.getSub() != null && result.getSub().size() >= 2) {
                subUserId1 = result.getSub().get(0);
                subUserId2 = result.getSub().get(1);
            } else if (result.getSub() != null && result.getSub().size() >= 1) {
                subUserId1 = result.getSub().get(0);
                subUserId2 = "";
            }
            refreshVideoLayout();
        }
    }

    private void handleVideoJson(String json) {
        // runOnUiThread makes the parsing and view updates run on the main thread, whichever
        // thread delivered the socket message.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Applies the same main and sub extraction as showRoomVideo. Malformed JSON
                    // raises JSONException and ends in a toast and a log entry; a null parse
                    // result leaves the layout untouched.
                    RoadShowRoomVideo result = JSON.parseObject(json, RoadShowRoomVideo.class);
                    if (result != null) {
                        mainUserId = result.getMain();
                        subUserId1 = "";
                        subUserId2 = "";
                        if (result.getSub() != null && result.getSub().size() >= 2) {
                            subUserId1 = result.getSub().get(0);
                            subUserId2 = result.getSub().get(1);
                        } else if (result.getSub() != null && result.getSub().size() >= 1) {
                            subUserId1 = result.getSub().get(0);
                            subUserId2 = "";
                        }
                        Logger.d("roadshow--> mainUserId: " + mainUserId, new Object[0]);
                        Logger.d("roadshow--> subUserId1: " + subUserId1, new Object[0]);
                        Logger.d("roadshow--> subUserId2: " + subUserId2, new Object[0]);
                        refreshVideoLayout();
                    }
                } catch (JSONException e) {
                    showToast("解析错误: " + json);
                    Logger.d("解析错误: " + json, new Object[0]);
                }
            }
        });
    }

    private void refreshVideoLayout() {
        // Null ids become "", so the contains and equals calls below cannot throw.
        if (TextUtils.isEmpty(mainUserId)) {
            mainUserId = "";
        }
        if (TextUtils.isEmpty(subUserId1)) {
            subUserId1 = "";
        }
        if (TextUtils.isEmpty(subUserId2)) {
            subUserId2 = "";
        }

        Logger.d("roadshow--> liveUsers: " + liveUsers.toString(), new Object[0]);

        String userCode = UserSession.getInstance().getUserCode();
        // The in-live controls show when the user's code appears as a substring of any slot's id,
        // so the director is shown as on air.
        if (mainUserId.contains(userCode)
                || subUserId1.contains(userCode)
                || subUserId2.contains(userCode)) {
            llInLive.setVisibility(View.VISIBLE);
        } else {
            llInLive.setVisibility(View.GONE);
        }

        //防止多次拉流
        if (!liveUsers.contains(mainUserId) && !mainUserId.contains(userCode)) {
            liveUsers.add(mainUserId);
        }
        if (!liveUsers.contains(subUserId1) && !subUserId1.contains(userCode)) {
            liveUsers.add(subUserId1);
        }
        if (!liveUsers.contains(subUserId2) && !subUserId2.contains(userCode)) {
            liveUsers.add(subUserId2);
        }

        //缓存主播人数，用于离开后移除
        for (String uId : liveUsers) {
            // Every cached user except the new main is unsubscribed, including current subs, which
            // are re-subscribed a few lines below. For example, with liveUsers [A,B,C,D], main B
            // and subs C and D, users A, C and D are unsubscribed, then B goes to big, C to small1
            // and D to small2.
            if (!mainUserId.equals(uId)) {
                updateRemoteVideo(uId, 0, false, 0);
                Logger.d("roadshow--> removeUserId: " + uId, new Object[0]);
            }
        }

        // Restores videoViewBig to the big slot, so view index 0 in updateRemoteVideo really is
        // the large view.
        if (bigVideoIndex != 0) {
            swapVideoView(videoViewBig);
            bigVideoIndex = 0;
        }

        updateRemoteVideo(mainUserId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, true, 0);
        updateRemoteVideo(subUserId1, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, true, 1);
        updateRemoteVideo(subUserId2, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, true, 2);
    }

    private void swapVideoView(TXCloudVideoView bigVideoView) {
        // The clicked view is expected to sit inside videoSmallLayout. Its layout params and
        // position are taken before it is removed, so the outgoing big view can land in exactly
        // that spot.
        ViewGroup.LayoutParams clickedParams = bigVideoView.getLayoutParams();

        ViewGroup.LayoutParams originParams = null;

        int bigViewIndex = videoSmallLayout.indexOfChild(bigVideoView);
        videoSmallLayout.removeView(bigVideoView);

        // The view now in the big slot is chosen by the current bigVideoIndex. It takes the
        // clicked view's small params and moves into the small layout at the clicked view's old
        // index.
        if (bigVideoIndex == 0) {
            originParams = videoViewBig.getLayoutParams();
            videoViewBig.setLayoutParams(clickedParams);
            videoRootLayout.removeView(videoViewBig);
            videoSmallLayout.addView(videoViewBig, bigViewIndex);
        } else if (bigVideoIndex == 1) {
            originParams = videoViewSmall1.getLayoutParams();
            videoViewSmall1.setLayoutParams(clickedParams);
            videoRootLayout.removeView(videoViewSmall1);
            videoSmallLayout.addView(videoViewSmall1, bigViewIndex);
        } else if (bigVideoIndex == 2) {
            originParams = videoViewSmall2.getLayoutParams();
            videoViewSmall2.setLayoutParams(clickedParams);
            videoRootLayout.removeView(videoViewSmall2);
            videoSmallLayout.addView(videoViewSmall2, bigViewIndex);
        }

        // The clicked view takes the outgoing view's big params and goes to the front of
        // videoRootLayout. If bigVideoIndex were outside 0 to 2, originParams would stay null.
        bigVideoView.setLayoutParams(originParams);
        videoRootLayout.addView(bigVideoView, 0);
    }

    private void updateRemoteVideo(String userID, int streamType, boolean isVideoAvailable, int viewIndex) {
        // Empty ids from unused slots are skipped.
        if (TextUtils.isEmpty(userID)) {
            return;
        }

        // The user's own stream is excluded with the same substring match refreshVideoLayout uses.
        if (userID.contains(UserSession.getInstance().getUserCode())) {
            //不显示自己的视频
            return;
        }

        if (isVideoAvailable) {
            TXCloudVideoView videoView = null;
            // A viewIndex outside 0 to 2 finds no view, so nothing is subscribed; unsubscribing
            // needs no view.
            if (viewIndex == 0) {
                videoView = videoViewBig;
            } else if (viewIndex == 1) {
                videoView = videoViewSmall1;
            } else if (viewIndex == 2) {
                videoView = videoViewSmall2;
            }
            if (videoView != null) {
                remoteUserManager.remoteUserVideoAvailable(userID, streamType, videoView);
            }
        } else {
            remoteUserManager.remoteUserVideoUnavailable(userID, streamType);
        }
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        // Only requests the orientation change. The layout resizing happens later in
        // onConfigurationChanged once the system applies it.
        landscape = fullscreen;
        setScreenOrientation(landscape, !landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    protected void setScreenOrientation(boolean isFullScreen, int orientation) {
        setRequestedOrientation(orientation);
    }

    @Override
    public boolean isFullscreen() {
        return landscape;
    }

    @Override
    public void showLiveUrl(String result) {
        // The result is stored as the TRTC user signature and mirrors showLiveInfo: whichever of
        // the two arrives second builds the tabs and starts the room.
        userSig = result;
        if (trtcRoomId != -1) {
            setupTabs();
            initTrtcManager();
            startTrtcRoom();
        }
    }

    private void updateInnerInput(String content) {
        // The bar mirrors the inner popup only while the inner tab is active. The send button is
        // clickable with the highlighted background only when the text is non-empty.
        if (currentTab == 0) {
            etPlayRoomChat.setText(content);
            if (etPlayRoomChat.getText().toString().length() > 0) {
                btnPlayRoomSend.setClickable(true);
                btnPlayRoomSend.setBackgroundResource(R.drawable.bg_live_chat_btn);
            } else {
                btnPlayRoomSend.setClickable(false);
                btnPlayRoomSend.setBackgroundResource(R.drawable.bg_live_chat_btn_gray);
            }
        }
    }

    private void updateAudienceInput(String content) {
        // Same mirroring rule as updateInnerInput, for the audience tab and its popup.
        if (currentTab == 1) {
            etPlayRoomChat.setText(content);
            if (etPlayRoomChat.getText().toString().length() > 0) {
                btnPlayRoomSend.setClickable(true);
                btnPlayRoomSend.setBackgroundResource(R.drawable.bg_live_chat_btn);
            } else {
                btnPlayRoomSend.setClickable(false);
                btnPlayRoomSend.setBackgroundResource(R.drawable.bg_live_chat_btn_gray);
            }
        }
    }

    private void sendGroupMessage(String content) {
        // The message is posted only when the inner tab is active. handleData clears the inputs
        // when a group-send success command comes back.
        if (currentTab == 0) {
            EventBus.getDefault().post(new MessageEvent("ROAD_SHOW_SEND_GROUP_MSG", content));
        }
    }

    private void sendChatMessage(String content) {
        // The message is posted only when the audience tab is active; the matching success command
        // clears the inputs in handleData.
        if (currentTab == 1) {
            EventBus.getDefault().post(new MessageEvent("ROAD_SHOW_SEND_CHAT_MSG", content));
        }
    }

    private void sendHandUp() {
        if (isCall) {
            return;
        }

        String content = "handup://" + UserSession.getInstance().getUser().getRealname() + "-发起了一次举手";
        EventBus.getDefault().post(new MessageEvent("ROAD_SHOW_SEND_GROUP_MSG", content));
    }

    @Override
    public void close() {
        // RESULT_OK tells the caller this was a call-mode session; any other exit reports
        // RESULT_CANCELED.
        setResult(isCall ? RESULT_OK : RESULT_CANCELED);

        super.close();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public TXCloudVideoView getRemoteUserViewById(String userID, int streamType) {
        // Returns no view. Remote streams are bound explicitly in updateRemoteVideo.
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        // After a successful group send, the keyboard, both popups and the bar are cleared.
        if (event.getCmd().equals("ROAD_SHOW_SEND_GROUP_MSG_SUCCESS")) {
            KeyboardUtils.hideKeyboard(this);
            innerChatPopup.clearChat();
            audienceChatPopup.clearChat();
            etPlayRoomChat.setText("");
        } else if (event.getCmd().equals("ROAD_SHOW_SEND_CHAT_MSG_SUCCESS")) {
            KeyboardUtils.hideKeyboard(this);
            audienceChatPopup.clearChat();
            audienceChatPopup.clearChat();
            etPlayRoomChat.setText("");
        } else if (event.getCmd().equals("ROAD_SHOW_GROUP_MSG_UNREAD")) {
            // The data must be a boxed Long for this cast to work. The internal-chat badge is
            // hidden while that tab is visible, and shows the count from the audience tab; for
            // example, 3 unread while on tab 1 shows a badge of 3.
            long num = (long) event.getData();

            if (currentTab == 0) {
                tabLayout.hideBadge(0);
            } else if (currentTab == 1) {
                if (num > 0) {
                    tabLayout.showBadge(0, (int) num);
                } else {
                    tabLayout.hideBadge(0);
                }
            }
        } else if (event.getCmd().equals("ROAD_SHOW_WEBSOCKET_CALL_OFF")) {
            // Only call-mode sessions react. The popup opens once, and its back action closes the
            // activity.
            if (isCall) {
                if (!callOffPopup.isShowing()) {
                    callOffPopup.showPopupWindow();
                }
            }
        }
    }

    @Override
    public void setLiveState(boolean isLive) {
        // True means the microphone is forced off: the shared audio flag is cleared, the stream is
        // muted if the manager exists, and the off icon is shown. False only lifts the block and
        // leaves the current mic state alone.
        micForbidden = isLive;
        if (isLive) {
            AudioConfig audioConfig = ConfigHelper.getInstance().getAudioConfig();
            audioConfig.setEnableAudio(false);
            if (trtcManager != null) {
                trtcManager.muteLocalAudio(true);
            }

            if (audioConfig.isEnableAudio()) {
                ivLiveMic.setImageResource(R.drawable.icon_live_mic_on);

                tvLiveMic.setText("麦克风打开");
            } else {
                ivLiveMic.setImageResource(R.drawable.icon_live_mic_off);
                tvLiveMic.setText("麦克风关闭");
            }
        }

        // Removing before posting keeps at most one status request pending, so results arriving
        // close together do not multiply the polling.
        tvLiveMic.removeCallbacks(liveStatusRunnable);
        tvLiveMic.postDelayed(liveStatusRunnable, 2000);
    }

    //---------------------------------- TRTC View ----------------------------------
    @Override
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {

    }

    @Override
    public void onUserAudioAvailable(String userId, boolean available) {

    }

    @Override
    public void onUserSubStreamAvailable(String userId, boolean available) {

    }

    @Override
    public void onUserVideoAvailable(String userId, boolean available) {

    }

    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {

    }

    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {

    }

    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> arrayList) {
    }

    @Override
    public void onRemoteViewStatusUpdate(String userId, boolean playing) {

    }

    @Override
    public void onAudioEffectFinished(int effectId, int code) {

    }

    @Override
    public void onStartLinkMic() {

    }

    @Override
    public void onAudioVolumeEvaluationChange(boolean enable) {

    }

    @Override
    public void onMuteLocalVideo(boolean mute) {

    }

    @Override
    public void onMuteLocalAudio(boolean mute) {
    }

    @Override
    public void onStatistics(TRTCStatistics statics) {
    }

    @Override
    public void onSnapshotLocalView(Bitmap bitmap) {

    }

    @Override
    public void onSnapshotRemoteView(Bitmap bitmap) {

    }

    @Override
    public void onRecvCustomCmdMsg(String userId, int cmdId, int seq, byte[] message) {

    }

    @Override
    public void onRecvSEIMsg(String userId, byte[] message) {

    }

    @Override
    public void onEnterRoom(long elapsed) {
        // Only a positive elapsed value triggers loading the room video layout; zero or a negative
        // value does nothing.
        if (elapsed > 0) {
            presenter.loadRoomVideo((RoadShowVideoView) this);
        }
    }

    @Override
    public void onExitRoom(int reason) {
    }

    @Override
    public void onUserEnter(String userId) {

    }

    @Override
    public void onUserExit(String userId, int reason) {

    }

    @Override
    public void onConnectOtherRoom(String userId, int errCode, String errMsg) {

    }

    @Override
    public void onDisConnectOtherRoom(int errCode, String errMsg) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Orientation detection runs only while the activity is in the foreground.
        if (orientationListener != null) {
            orientationListener.enable();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering and removing the callbacks first stops late events or the status runnable
        // from touching views after destruction.
        EventBus.getDefault().unregister(this);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        liveController.removeHideCallbacks();
        tvLiveMic.removeCallbacks(liveStatusRunnable);

        // The room is left before the managers are destroyed, and the shared TRTCCloud instance is
        // released last for the live scene.
        leaveTrtcRoom();

        if (trtcManager != null) {
            trtcManager.destroy();
        }
        if (remoteUserManager != null) {
            remoteUserManager.destroy();
        }
        if (sceneType == TRTCCloudDef.TRTC_APP_SCENE_LIVE) {
            TRTCCloud.destroySharedInstance();
        }
        orientationHandler.removeMessages(MSG_APPLY_ORIENTATION);
        if (orientationListener != null) {
            orientationListener.disable();
        }
        // The socket exists only if showRoomVideo ran.
        if (rotateTimer != null) {
            rotateTimer.closeSocket();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Sensor-driven orientation pauses for three seconds after each configuration change.
        delayOrientationReenable();

        // The vertical flag in the shared VideoConfig follows the new orientation, and
        // setTRTCCloudParam pushes it to the SDK. Other orientation values skip the layout change
        // but still reapply the parameters.
        VideoConfig videoConfig = ConfigHelper.getInstance().getVideoConfig();
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏
            applyOrientationLayout(false);
            liveController.updateFullscreenIcon();
            videoConfig.setVideoVertical(true);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            applyOrientationLayout(true);

            liveController.updateFullscreenIcon();
            videoConfig.setVideoVertical(false);
        }

        if (trtcManager != null) {
            trtcManager.setTRTCCloudParam();
        }
    }

    private void applyOrientationLayout(boolean isLandscape) {
        landscape = isLandscape;

        LinearLayout.LayoutParams flLiveParams = (LinearLayout.LayoutParams)
                flLive.getLayoutParams();
        LinearLayout.LayoutParams smallVideoParams = (LinearLayout.LayoutParams)
                videoSmallLayout.getLayoutParams();
        // Landscape lets the live frame fill the screen and uses larger small-video dimensions.
        // Portrait limits the frame height and uses the smaller pair.
        if (landscape) {
            flLiveParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            flLiveParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            flLive.setLayoutParams(flLiveParams);

            smallVideoParams.width = (int) getResources().getDimension(R.dimen.qb_px_394);
            smallVideoParams.height = (int) getResources().getDimension(R.dimen.qb_px_456);
        } else {
            flLiveParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            flLiveParams.height = (int) getResources().getDimension(R.dimen.qb_px_422);
            flLive.setLayoutParams(flLiveParams);


            smallVideoParams.width = (int) getResources().getDimension(R.dimen.qb_px_240);
            smallVideoParams.height = (int) getResources().getDimension(R.dimen.qb_px_278);
        }

        videoSmallLayout.setLayoutParams(smallVideoParams);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys adjust the controller's volume and are consumed. Back is handed to the
        // controller rather than finishing the activity directly, and every other key gets default
        // handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                liveController.increaseVolume();
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                liveController.decreaseVolume();
                return true;
            case KeyEvent.KEYCODE_BACK:
                liveController.handleBackClick();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
