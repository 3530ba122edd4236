/*
 * Plays a road-show recording in a two-stream player while showing chat and Q&A tabs plus an
 * announcement panel. initData works out the event code, from the "roadShowCode" extra or else
 * from a deep-link URI, before building the tabs, so both fragments receive it. It then asks
 * RoadShowApi for the live info and announcement, which come back through showLiveInfo and
 * showAnnouncement. EventBus links this screen to the fragments: it registers in initData and
 * unregisters in onDestroy, and it posts keyboard changes and the participation flag. Lifecycle,
 * key and configuration callbacks are forwarded to the player.
 */
package com.rendanex.ztl.ui.activity.roadshow;

import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.fragment.roadshow.RoadShowLiveChatFragment;
import com.rendanex.ztl.ui.fragment.roadshow.RoadShowLiveQAFragment;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.tablayout.SlidingTabLayout;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.MyTransferProject;
import com.rendanex.ztl.vo.RoadShowAnnouncement;
import com.rendanex.ztl.vo.RoadShowKeyBord;
import com.rendanex.ztl.vo.RoadShowLiveInfo;

import app.api.RoadShowApi;
import app.screen.KeyboardHeightListener;
import app.screen.KeyboardListener;
import app.ui.base.BaseActivity;
import app.ui.base.TabFragmentAdapter;
import app.ui.callback.RoadShowLiveView;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class RoadShowVideoActivity extends BaseActivity implements RoadShowLiveView {

  @BindView(R.id.ll_root)
  public LinearLayout llRoot;
  @BindView(R.id.ll_tips_down)
  public LinearLayout llTipsDown;
  @BindView(R.id.player_view)
  public IjkPlayerDoubleView playerView;
  @BindView(R.id.rl_normal)
  public RelativeLayout rlNormal;
  @BindView(R.id.scroll_view)
  public NestedScrollView scrollView;
  @BindView(R.id.tab_layout)
  public SlidingTabLayout tabLayout;
  @BindView(R.id.tv_live_tips_more)
  public BaseTextView tvLiveTipsMore;
  @BindView(R.id.tv_tips)
  public BaseTextView tvTips;
  @BindView(R.id.view_pager)
  public ViewPager viewPager;

  public RoadShowApi liveRoomPresenter;
  public String roadShowCode; // 活动code
  public String roadShowName;
  public RoadShowLiveInfo liveInfo; // 活动信息
  /**
   * Pixel sizes from dimension resources, truncated to int. They stay zero until initData fills
   * them and are then passed to setSplitLayout as the small and full sizes.
   */
  public int miniWidth = 0;
  public int miniHeight = 0;
  public int fullWidth = 0;
  public int fullHeight = 0;

  @Override
  public int getLayoutId() {
    return R.layout.activity_roadshow_video;
  }

  @Override
  public void initView() {
    liveRoomPresenter = new RoadShowApi();
  }

  @Override
  public void initData() {
    // 保持屏幕常亮
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    // Paired with the unregister(this) call in onDestroy, so the two must stay balanced.
    org.greenrobot.eventbus.EventBus.getDefault().register(this);

    // 状态栏黑色
    getContext();
    StatusBarUtils.setStatusBarColor(this, androidx.core.content.ContextCompat.getColor(this, R.color.black));
    StatusBarUtils.setLightStatusBar(this, false);
    getContext();
    StatusBarUtils.setStatusBarPadding(this, llRoot);

    miniWidth = (int) getResources().getDimension(R.dimen.qb_px_240);
    miniHeight = (int) getResources().getDimension(R.dimen.qb_px_135);
    fullWidth = (int) getResources().getDimension(R.dimen.qb_px_394);
    fullHeight = (int) getResources().getDimension(R.dimen.qb_px_224);

    // An explicit extra takes priority, and the deep link is read only when the extra is null or
    // empty. The code has to be settled here because setupTabs hands it to the fragments when they
    // are created.
    roadShowCode = getIntent().getStringExtra("roadShowCode");
    if (TextUtils.isEmpty(roadShowCode)){
      parseDeepLink();
    }
    else {
      roadShowName = getIntent().getStringExtra("roadShowName");
    }

    // 初始化TAB
    setupTabs();

    // 信息、公告
    liveRoomPresenter.loadLiveInfo(roadShowCode, this);
    // Both requests report back through this activity's RoadShowLiveView methods, using the code
    // chosen above.
    liveRoomPresenter.loadAnnouncement(roadShowCode, this);

    liveRoomPresenter.removeRoadShowRecord(roadShowCode, this);

    // A tap on the short tip shows the scroll panel with the full announcement, and a tap on the
    // down bar hides it again.
    tvTips.setOnClickListener(v -> scrollView.setVisibility(View.VISIBLE));
    llTipsDown.setOnClickListener(v -> scrollView.setVisibility(View.GONE));

    // Runs after the four dimensions are read. The title is null when neither the extra nor the
    // deep link supplied a name.
    playerView.setSplitLayout(true, miniWidth, miniHeight, fullWidth, fullHeight);
    playerView.setTitle(roadShowName);
  }

  /**
   * Leaves the code and name unchanged unless the intent carries a data URI whose "type" parameter
   * equals "roadShowVideo". In that case both come from the "code" and "name" query parameters,
   * and either one may be null.
   */
  public final void parseDeepLink() {
    Uri uri = getIntent().getData();
    if (uri == null) return;

    String type = uri.getQueryParameter("type");
    if ("roadShowVideo".equals(type)) {
      roadShowCode = uri.getQueryParameter("code");
      roadShowName = uri.getQueryParameter("name");
    }
  }

  /**
   * The order of titles and fragments must match: index 0 is chat and index 1 is Q&A.
   */
  public final void setupTabs() {
    // 初始化TAB
    List<String> tabList = new ArrayList<>();
    tabList.add("聊天");
    tabList.add("问答");

    //ViewPager内容
    List<Fragment> fragments = new ArrayList<>();
    fragments.add(RoadShowLiveChatFragment.newInstance(roadShowCode));
    fragments.add(RoadShowLiveQAFragment.newInstance(roadShowCode));

    TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager());
    adapter.setFragments(fragments);
    adapter.setTitles(tabList);

    // 设置Tab和ViewPager
    viewPager.setOffscreenPageLimit(fragments.size());
    // The offscreen limit equals the fragment count (2), so both tabs stay alive when the user
    // switches between them.
    viewPager.setAdapter(adapter);
    tabLayout.setViewPager(viewPager);

    // 键盘监听
    llRoot.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardHeightListener(llRoot, new KeyboardListener() {
      @Override
      public void onKeyboardChanged(boolean isShowing, int keyboardHeight, int screenHeight, int calculatedKeyboardHeight) {
        // Keyboard changes are not handled here. They are wrapped and posted as
        // ROAD_SHOW_LIVE_KEYBORD so subscribers such as the tab fragments can react.
        RoadShowKeyBord keyBord = new RoadShowKeyBord(isShowing
            , keyboardHeight, screenHeight, calculatedKeyboardHeight);
        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("ROAD_SHOW_LIVE_KEYBORD", keyBord));
      }
    }));
  }

  @Override
  public void showAnnouncement(RoadShowAnnouncement announcement) {
    // The same text fills the short tip and the expanded panel.
    tvTips.setText(announcement.getContent());
    tvLiveTipsMore.setText(announcement.getContent());
  }

  @Override
  public void showLiveInfo(RoadShowLiveInfo info) {
    // The participation flag is posted so EventBus subscribers can refresh how they show sign-up
    // status.
    this.liveInfo = info;
    // 是否已报名
    org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("ROAD_SHOW_LIVE_INFO_REFRESH", liveInfo.getParticipateFlag()));

    String replayUrl1 = info.getMainReplayUrl();
    String replayUrl2 = info.getHeadReplayUrl();
    info.getAppReplayUrl();

    // The main replay URL feeds the primary stream and the head replay URL feeds the secondary
    // one.
    playerView.setPrimaryVideoUrl(replayUrl1);
    playerView.setSecondaryVideoUrl(replayUrl2);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleData(MessageEvent<List<MyTransferProject>> data) {
  }

  @Override
  public void showLiveUrl(String url) {
    // Do nothing...
  }

  @Override
  public void setLiveState(boolean showing) {
    // Do nothing...
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    playerView.handleConfigChange(newConfig);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Undoes initData's setup: the keep-screen-on flag is cleared, EventBus is unregistered, and
    // the player's resources are released.
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    playerView.release();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The player gets the key first, and the default handling runs only when the player returns
    // false.
    if (playerView.handleKey(keyCode)) return true;
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Playback pauses and resumes with the activity's visibility.
    playerView.pausePlayback();
  }

  @Override
  public void onResume() {
    super.onResume();
    playerView.resumePlayback();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Only on ACTION_DOWN, outside the focused EditText, while the soft keyboard is showing, is
    // the keyboard closed. The event is always passed on afterwards.
    if (ev.getAction() == MotionEvent.ACTION_DOWN &&
        isTouchOutside(getCurrentFocus(), ev) && com.blankj.utilcode.util.KeyboardUtils.isSoftInputVisible(this)) {

      razerdp.util.KeyboardUtils.close(this);
    }

    return super.dispatchTouchEvent(ev);
  }

  /**
   * 判断触摸点是否在输入框之外
   */
  public final boolean isTouchOutside(View view, MotionEvent event) {
    // Returns false when nothing has focus or the focused view is not an EditText. Example: an
    // EditText at window position (100, 800) with size 500×120 covers 100<x<600 and 800<y<920, so
    // a touch at (50, 850) is outside. The comparisons are strict, so a touch exactly on an edge
    // also counts as outside.
    if (view != null && (view instanceof EditText)) {
      int[] l = {0, 0};
      view.getLocationInWindow(l);
      int left = l[0],
          top = l[1],
          bottom = top + view.getHeight(),
          right = left + view.getWidth();
      return !((event.getX() > left && event.getX() < right)
          && (event.getY() > top && event.getY() < bottom));
    }
    return false;
  }
}
