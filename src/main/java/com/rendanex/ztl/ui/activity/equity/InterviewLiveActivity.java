/*
 * Runs a Tencent TRTC video screen, with the local camera preview in videoView2 and remote streams
 * in videoView1. Setup has two phases. initData prepares the window, orientation sensor and click
 * listeners, then hands this activity to RoadShowApi. TRTC managers are built and the room entered
 * only when showLiveUrl is called. Orientation changes drive both the layout and the shared
 * VideoConfig, and a Handler re-enables the sensor after a delay and auto-hides the top bar.
 * onDestroy unwinds pending messages, the room and the managers.
 */
package com.rendanex.ztl.ui.activity.equity;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.RoadShowAnnouncement;
import com.rendanex.ztl.vo.RoadShowLiveInfo;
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

import app.data.UserSession;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.api.RoadShowApi;
import app.ui.helper.orientation.ScreenOrientationListener;
import app.ui.callback.RoadShowLiveView;
import app.util.StatusBarUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class InterviewLiveActivity extends BaseActivity implements TRTCCloudManagerListener,
        TRTCCloudManager.IView, TRTCRemoteUserManager.IView, RoadShowLiveView {
    /**
     * The what-value that only mHandler's callback reacts to: it re-enables the orientation
     * listener.
     */
    private static final int MSG_ENABLE_ORIENTATION = 10087;

    // Tencent TRTC SDKAppID
    private static final int SDK_APP_ID = 0;

    @BindView(R.id.video_view_1)
    public TXCloudVideoView videoView1;

    @BindView(R.id.video_view_2)
    public TXCloudVideoView videoView2;

    @BindView(R.id.fl_root)
    public FrameLayout flRoot;

    @BindView(R.id.iv_back)
    public ClickImageView ivBack;

    @BindView(R.id.tv_title)
    public BaseTextView tvTitle;

    @BindView(R.id.ll_tips)
    public LinearLayout llTips;

    @BindView(R.id.ll_top)
    public LinearLayout llTop;

    public String mUserId;
    public ScreenOrientationListener mOrientationListener;
    public TRTCCloud mTRTCCloud;
    public TRTCCloudManager mTRTCCloudManager;
    public TRTCRemoteUserManager mMixtureManager;
    /**
     * Stays 1 in the code shown; onDestroy releases the shared TRTCCloud instance only when it
     * equals 1.
     */
    public int mScene = 1;
    public TRTCCloudDef.TRTCParams mTRTCParams;
    /**
     * When true, startLocalPreview and stopLocalPreview do nothing, and the same flag goes to
     * initTRTCManager and TRTCRemoteUserManager.
     */
    public boolean mEnableAudioCapture = false;
    public boolean mEnablePlayVolume = true;
    public boolean mEnableCapture = true;
    public int mSystemVolumeType = 0;
    public boolean mEnableAudioHandFree = true;

    /**
     * The intended visibility of llTop. toggleTopVisible flips it, and handleOrientation presets
     * it so that the following toggle lands on the wanted state.
     */
    public boolean mShowOperation = false;
    /**
     * Returning false lets the Handler's own handleMessage run as well. The listener is re-enabled
     * only if it has been created.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_ENABLE_ORIENTATION) {
                if (mOrientationListener != null) {
                    mOrientationListener.enable();
                }
            }
            return false;
        }
    });

    /**
     * Posted by toggleTopVisible for the auto-hide; it hides llTop but leaves mShowOperation
     * unchanged.
     */
    public Runnable mHideOperationTask = new Runnable() {
        @Override
        public void run() {
            llTop.setVisibility(View.GONE);
        }
    };

    public RoadShowApi mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_interview_live;
    }

    @Override
    public void initView() {
        // initData calls loadRoadShowText on this at its end, so the presenter must exist by then.
        mPresenter = new RoadShowApi();
    }

    @Override
    public void initData() {
        // Keeps the screen on for the whole session; onDestroy clears this flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getContext();
        StatusBarUtils.setStatusBarPadding(this, llTop);
        StatusBarUtils.setLightStatusBar(this, false);
        mOrientationListener = new ScreenOrientationListener(this);
        // enable is tried only when the sensor can report orientation, but setSensorLandscape and
        // the first layout pass run either way.
        if (mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        }
        mOrientationListener.setSensorLandscape(true);
        // Applies the current orientation's layout once at startup. mTRTCCloudManager is still
        // null at this point, so handleOrientation skips its TRTC update.
        handleOrientation(getResources().getConfiguration());
        ivBack.setOnClickListener(new DebounceClickListener(v -> {
            close();
        }));
        tvTitle.setText("这是一个假访谈");
        flRoot.setOnClickListener(new DebounceClickListener(v -> {
            toggleTopVisible();
        }));
        // TRTC setup happens only in showLiveUrl, the RoadShowLiveView callback. Until it runs,
        // mTRTCCloudManager and mMixtureManager stay null.
        mPresenter.loadRoadShowText(this);
    }

    /**
     * Silences the listener and re-enables it 1000 ms later. Removing the pending message first
     * means a burst of changes yields one re-enable, one second after the last change.
     */
    public final void scheduleOrientationEnable() {
        mOrientationListener.disable();
        mHandler.removeMessages(MSG_ENABLE_ORIENTATION);
        mHandler.sendEmptyMessageDelayed(MSG_ENABLE_ORIENTATION, 1000);
    }

    /**
     * Any pending auto-hide is cancelled before the flip, so a hide timer from an earlier show
     * cannot fire after a later toggle. Each show gets a fresh 5000 ms timer.
     */
    public final void toggleTopVisible() {
        mHandler.removeCallbacks(mHideOperationTask);
        mShowOperation = !mShowOperation;
        llTop.setVisibility(mShowOperation ? View.VISIBLE : View.GONE);
        if (mShowOperation) {
            mHandler.postDelayed(mHideOperationTask, 5000);
        }
    }

    /**
     * Returns early until initManagers has run. initManagers sets role to 20, so when reached from
     * showLiveUrl the first branch runs: preview in videoView2, video enabled and published, local
     * audio started, and G-sensor on.
     */
    public final void enterRoom() {
        Logger.d("mTRTCCloudManager: " + mTRTCCloudManager, new Object[0]);
        if (mTRTCCloudManager == null) {
            return;
        }

        VideoConfig videoConfig = ConfigHelper.getInstance().getVideoConfig();
        AudioConfig audioConfig = ConfigHelper.getInstance().getAudioConfig();
        mTRTCCloudManager.setSystemVolumeType(mSystemVolumeType);
        // 20: anchor role
        if (mTRTCParams.role == 20) {
            startLocalPreview();
            videoConfig.setEnableVideo(true);
            videoConfig.setPublishVideo(true);
            mTRTCCloudManager.startLocalAudio();
            audioConfig.setEnableAudio(true);
            videoConfig.setEnableGSensorMode(true);
            mTRTCCloudManager.enableGSensor(videoConfig.isEnableGSensorMode());
        } else {
            videoConfig.setEnableVideo(false);
            audioConfig.setEnableAudio(false);
            videoConfig.setPublishVideo(false);
            mTRTCCloudManager.stopLocalAudio();
        }
        // The mute follows the branch just taken: the anchor branch enabled audio, so this passes
        // false; the other branch passes true.
        mTRTCCloudManager.muteLocalAudio(!audioConfig.isEnableAudio());
        mTRTCCloudManager.enableEarMonitoring(audioConfig.isEnableEarMonitoring());
        mTRTCCloudManager.enterRoom();
    }

    /**
     * Each manager call is null-guarded because onDestroy calls this even when showLiveUrl never
     * ran. Audio and preview stop before exitRoom.
     */
    public final void leaveRoom() {
        if (mTRTCCloudManager != null) {
            mTRTCCloudManager.stopLocalAudio();
        }
        stopLocalPreview();
        ConfigHelper.getInstance().getAudioConfig().setRecording(false);
        if (mTRTCCloudManager != null) {
            mTRTCCloudManager.exitRoom();
        }
    }

    public final void initManagers() {
        mTRTCParams = new TRTCCloudDef.TRTCParams(
                SDK_APP_ID,
                UserSession.getInstance().getUser().getCode(),
                mUserId, 999, "", "");
        mTRTCParams.role = 20;

        // Paired with TRTCCloud.destroySharedInstance in onDestroy, which runs only for scene 1.
        mTRTCCloud = TRTCCloud.sharedInstance(this);

        // 创建 rtc manager
        mTRTCCloudManager = new TRTCCloudManager(this, mTRTCCloud, mTRTCParams, mScene);
        mTRTCCloudManager.setViewListener(this);
        mTRTCCloudManager.setTRTCListener(this);
        mTRTCCloudManager.initTRTCManager(mEnableAudioCapture, mEnableCapture, mEnablePlayVolume);
        mTRTCCloudManager.setSystemVolumeType(mSystemVolumeType);
        mTRTCCloudManager.enableAudioHandFree(mEnableAudioHandFree);

        // 创建 远端用户（普通房间）/ 主播（直播房间）管理
        mMixtureManager = new TRTCRemoteUserManager(mTRTCCloud, this, mEnableAudioCapture);
    }

    /**
     * The local camera renders into videoView2, whose position and size adjustPreviewLayout sets
     * per orientation.
     */
    public final void startLocalPreview() {
        if (!mEnableAudioCapture) {
            if (null != mTRTCCloudManager) {
                mTRTCCloudManager.setLocalPreviewView(videoView2);
                mTRTCCloudManager.startLocalPreview();
            }
        }
    }

    public final void stopLocalPreview() {
        if (!mEnableAudioCapture) {
            if (null != mTRTCCloudManager) {
                mTRTCCloudManager.stopLocalPreview();
            }
        }
    }

    /**
     * Portrait presets mShowOperation to true, so the toggle flips it to false and hides llTop
     * with no timer. Landscape presets false, so the toggle shows llTop and schedules the 5000 ms
     * hide. Any other orientation changes no layout but still reaches the update below.
     */
    public final void handleOrientation(Configuration newConfig) {
        VideoConfig videoConfig = ConfigHelper.getInstance().getVideoConfig();
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            llTips.setVisibility(View.VISIBLE);
            mShowOperation = true;
            toggleTopVisible();
            llTop.setVisibility(View.GONE);
            videoConfig.setVideoVertical(true);
            adjustPreviewLayout(false);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            llTips.setVisibility(View.GONE);
            mShowOperation = false;
            toggleTopVisible();
            videoConfig.setVideoVertical(false);
            adjustPreviewLayout(true);
        }

        // Runs only once initManagers has created the manager, so the startup pass from initData
        // skips it.
        if (mTRTCCloudManager != null) {
            mTRTCCloudManager.setTRTCCloudParam();
        }
    }

    @Override
    public void onMuteLocalVideo(boolean mute) {

    }

    @Override
    public void onMuteLocalAudio(boolean mute) {

    }

    @Override
    public void onRemoteViewStatusUpdate(String userId, boolean isReady) {

    }

    @Override
    public TXCloudVideoView getRemoteUserViewById(String userId, int streamType) {
        return null;
    }

    @Override
    public void onSnapshotLocalView(Bitmap bitmap) {

    }

    @Override
    public void onSnapshotRemoteView(Bitmap bitmap) {

    }

    @Override
    public void onStartLinkMic() {

    }

    @Override
    public void onAudioVolumeEvaluationChange(boolean enable) {

    }

    @Override
    public void onAudioEffectFinished(int effectId, int code) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The sensor listener is paused before the new layout is applied, and comes back through
        // the delayed message.
        scheduleOrientationEnable();
        handleOrientation(newConfig);
    }

    /**
     * Big and sub streams alike render in videoView1, and each change is followed by recomputing
     * the mixture params. mMixtureManager is used without a null check, so this relies on
     * initManagers having run.
     */
    public final void updateRemoteVideo(String userId, int streamType, boolean available) {
        if (available) {
            if (null != videoView1) {
                mMixtureManager.remoteUserVideoAvailable(userId, streamType, videoView1);
            }
        } else {
            mMixtureManager.remoteUserVideoUnavailable(userId, streamType);
        }
        mMixtureManager.updateCloudMixtureParams();
    }

    @Override
    public void onEnterRoom(long elapsed) {

    }

    @Override
    public void onExitRoom(int reason) {

    }

    @Override
    public void onError(int errorCode, String errorMsg, Bundle extraInfo) {

    }

    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        updateRemoteVideo(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, available);
    }

    @Override
    public void onUserSubStreamAvailable(String userId, boolean available) {
        updateRemoteVideo(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB, available);
    }

    @Override
    public void onUserAudioAvailable(String userId, boolean available) {

    }

    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {

    }

    @Override
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {

    }

    @Override
    public void onUserEnter(String userId) {

    }

    /**
     * Removes the user and then recomputes the mixture params, the same follow-up as
     * updateRemoteVideo.
     */
    @Override
    public void onUserExit(String userId, int reason) {
        mMixtureManager.removeRemoteUser(userId);
        mMixtureManager.updateCloudMixtureParams();
    }

    @Override
    public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {

    }

    @Override
    public void onStatistics(TRTCStatistics statistics) {

    }

    @Override
    public void onConnectOtherRoom(String userID, int err, String errMsg) {

    }

    @Override
    public void onDisConnectOtherRoom(int err, String errMsg) {

    }

    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> qualityList) {

    }

    @Override
    public void onRecvSEIMsg(String userId, byte[] message) {

    }

    /**
     * Pending hide and re-enable work is cancelled first, so neither touches views or the listener
     * afterwards. The room is left before the managers are destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mHideOperationTask);
        mHandler.removeMessages(MSG_ENABLE_ORIENTATION);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        leaveRoom();

        if (mTRTCCloudManager != null) {
            mTRTCCloudManager.destroy();
        }
        if (mMixtureManager != null) {
            mMixtureManager.destroy();
        }
        if (mScene == 1) {
            TRTCCloud.destroySharedInstance();
        }
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
    }

    /**
     * Dropping the pending re-enable keeps the listener off while paused; onResume turns it back
     * on.
     */
    @Override
    public void onPause() {
        super.onPause();
        mHandler.removeMessages(MSG_ENABLE_ORIENTATION);
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mOrientationListener != null) {
            mOrientationListener.enable();
        }
    }

    /**
     * Only videoView2's params change, and its two dimens swap. Landscape puts it at the top end,
     * qb_px_470 wide by qb_px_286 tall. Portrait puts it at the bottom end, 286 wide by 470 tall.
     */
    public final void adjustPreviewLayout(boolean isLandscape) {
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) videoView1.getLayoutParams();
        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) videoView2.getLayoutParams();

        if (isLandscape) {
            params2.gravity = Gravity.TOP | Gravity.END;
            params2.width = (int) (getResources().getDimension(R.dimen.qb_px_470));
            params2.height = (int) (getResources().getDimension(R.dimen.qb_px_286));
        } else {
            params2.gravity = Gravity.BOTTOM | Gravity.END;
            params2.width = (int) (getResources().getDimension(R.dimen.qb_px_286));
            params2.height = (int) (getResources().getDimension(R.dimen.qb_px_470));
        }
        videoView2.setLayoutParams(params2);
    }

    @Override
    public void showLiveInfo(RoadShowLiveInfo scanResult) {

    }

    /**
     * The received string becomes mUserId, which initManagers puts into the TRTC params. The
     * managers must be built first, because enterRoom returns early without them.
     */
    @Override
    public void showLiveUrl(String url) {
        mUserId = url;
        initManagers();
        enterRoom();
    }

    @Override
    public void showAnnouncement(RoadShowAnnouncement data) {

    }

    @Override
    public void setLiveState(boolean isLiving) {

    }
}
