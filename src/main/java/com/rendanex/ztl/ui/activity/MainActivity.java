/*
 * Home screen with five tab buttons over a ViewPager of five fragments. Tab 5 opens the login
 * screen instead of switching while no user is logged in. At startup it requests storage
 * permission. If granted, it creates the app directories and checks for an update. When no update
 * is offered, the check fails or permission is denied, fetchPosterIfDue loads a road-show poster
 * at most once a day, keyed on the poster_show_time preference that showLivePoster writes.
 * EventBus commands from other screens switch tabs and forward follow-up commands, and login or
 * message-read events refresh the unread count, which onIndexChanged rebroadcasts.
 */
package com.rendanex.ztl.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.fragment.EquityFragment;
import com.rendanex.ztl.ui.fragment.IndexFragmentNew;
import com.rendanex.ztl.ui.fragment.InvestFragment;
import com.rendanex.ztl.ui.fragment.MineFragment;
import com.rendanex.ztl.ui.fragment.NewsFragment;
import com.rendanex.ztl.ui.widget.IndexViewPager;
import com.rendanex.ztl.ui.widget.TabBarButton;
import com.rendanex.ztl.ui.widget.popup.RoadShowLivePosterPopup;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.RoadShowLivePoster;

import app.api.HomePresenter;
import app.api.MessageApi;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.base.HttpRequestImpl;
import app.ui.base.TabFragmentAdapter;
import app.data.ActivityStack;
import app.data.PrefsHelper;
import app.data.UserSession;
import app.ui.callback.IndexView2;
import app.ui.callback.LivePosterView;
import app.util.AppVersionUtils;
import app.util.DateUtils;
import app.util.StatusBarUtils;
import app.util.StorageUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements IndexView2, LivePosterView {

  @BindView(R.id.tab_bar_btn_1)  public TabBarButton tabBarButton1;
  @BindView(R.id.tab_bar_btn_2)  public TabBarButton tabBarButton2;
  @BindView(R.id.tab_bar_btn_3)  public TabBarButton tabBarButton3;
  @BindView(R.id.tab_bar_btn_4)  public TabBarButton tabBarButton4;
  @BindView(R.id.tab_bar_btn_5)  public TabBarButton tabBarButton5;

  @BindView(R.id.index_view_pager)  public IndexViewPager viewPager;

  public TabFragmentAdapter pagerAdapter;
  public MessageApi presenter;
  public HomePresenter posterPresenter;
  public RoadShowLivePosterPopup posterPopup;

  /** Where the update check asks; a run may point it at another server. */
  public static String updateUrl = "https://updates.example/app/updateinfo";

  /**
   * This must match the number of buttons and fragments. selectTab treats position tabCount as the
   * login-only tab, and the logout handler checks page index tabCount - 1.
   */
  public int tabCount = 5;
  /**
   * 0 means no back press is waiting to be confirmed.
   */
  public long lastBackPressTime = 0;

  @Override
  public int getLayoutId() {
    return R.layout.activity_main;
  }

  @Override
  public void initView() {
    presenter = new MessageApi();
    posterPresenter = new HomePresenter();
  }

  @Override
  public void initData() {
    requestStoragePermission();
    // Paired with unregister in onDestroy, so handleData receives events only while this activity
    // exists.
    EventBus.getDefault().register(this);

    initTabBar();

    viewPager.setScanScroll(false);
    List<Fragment> fragmentList = new ArrayList<>();
    fragmentList.add(new IndexFragmentNew());
    fragmentList.add(new EquityFragment());
    fragmentList.add(new InvestFragment());
    fragmentList.add(new NewsFragment());
    fragmentList.add(new MineFragment());

    pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager());
    pagerAdapter.setFragments(fragmentList);
    // A ViewPager keeps this many pages on each side of the current one, so a limit of 5 keeps all
    // five fragments alive from any tab.
    viewPager.setOffscreenPageLimit(fragmentList.size());
    viewPager.setAdapter(pagerAdapter);
    // Tab positions are 1-based; selectTab converts them to page index position - 1.
    selectTab(1);

    initPosterPopup();

    if (UserSession.getInstance().isLoggedIn()) {
      presenter.loadUnreadCount(this);
    }

    handleIntentBundle();
  }

  public final void handleIntentBundle() {
    // A bundle whose type is "msg" is forwarded unchanged to MsgActivity; other bundles are
    // ignored.
    Bundle intentBundle = getIntent().getBundleExtra("EXTRA_BUNDLE");
    if (intentBundle != null) {
      String type = intentBundle.getString("type");
      if ("msg".equals(type)) {
        Intent intent = new Intent(this, MsgActivity.class);
        intent.putExtra("EXTRA_BUNDLE", intentBundle);
        startIntentWithAnim(intent);
      }
    }
  }

  public final void fetchPosterIfDue() {
    // poster_show_time holds the time of the last display. Any day other than today triggers a new
    // poster request.
    long showTime = new PrefsHelper(getContext(), getContext().getPackageName()).getLong("poster_show_time");
    if (!DateUtils.isToday(new Date(showTime))) {
      posterPresenter.loadRoadShowPoster(this);
    }
  }

  public final void checkAppUpdate() {
    String dstFileDirPath = StorageUtils.getExternalFilesDirPath(getContext(), "apk");
    UpdateAppManager.Builder uiData = new UpdateAppManager.Builder();
    uiData.setActivity(this);
    uiData.setHttpManager(new HttpRequestImpl());

    uiData.setUpdateUrl(updateUrl);
    // false makes the update check use a GET request rather than a POST.
    uiData.setPost(false);
    uiData.setThemeColor(getResources().getColor(R.color.tab_bar_selected));
    uiData.setTargetPath(dstFileDirPath);
    uiData.showIgnoreVersion();

    uiData.build().checkNewApp(new UpdateCallback() {
      @Override
      public void onAfter() {}

      @Override
      public void noNewApp(String error) {
        super.noNewApp(error);
      }

      @Override
      public UpdateAppBean parseJson(String jsonString){
        final UpdateAppBean appData =
            new UpdateAppBean();
        try {
          JSONObject result = JSON.parseObject(jsonString);
          JSONObject json = result.getJSONObject("data");
          // A response without data returns an empty result after the poster check.
          if (json == null) {
            fetchPosterIfDue();
            return appData;
          }

          int newVersionCode = json.getIntValue("versionCode");
          // The server's version code is stored before any checks, whether or not an update is
          // then offered.
          new PrefsHelper(getContext(), getContext().getPackageName()).putInt("APP_NEW_VERSION_CODE", newVersionCode);

          String newVersionName = json.getString("versionName");
          String updateLog = json.getString("versionInfo");
          int isforce = json.getIntValue("androidUpdateFlag");
          String url = json.getString("apkUrl");
          int enabled = json.getIntValue("enabled");
          int homepageFlag = json.getIntValue("homepageFlag");

          // An update is offered only when all three conditions hold. For example, server version
          // 12, installed version 11, enabled 1 and homepageFlag 0 gives "No", and the poster is
          // fetched instead. The poster is never fetched on the update path.
          if (enabled == 1 && newVersionCode > AppVersionUtils.getVersionCode() && homepageFlag == 1) {
            appData.setUpdate("Yes");
          } else {
            appData.setUpdate("No");
            fetchPosterIfDue();
          }
          appData.setNewVersion(newVersionName);
          appData.setApkFileUrl(url);
          appData.setUpdateLog(updateLog);
          // An androidUpdateFlag of 1 makes the update mandatory; any other value leaves it
          // optional.
          if (isforce == 1) {
            appData.setConstraint(true);
          } else {
            appData.setConstraint(false);
          }
        } catch (Exception e) {
          // Any parse failure still falls back to the poster and returns whatever fields were set
          // before the exception.
          e.printStackTrace();
          fetchPosterIfDue();
        }
        return appData;
      }

      @Override
      public void onBefore() {}
    });
  }

  public final void requestStoragePermission() {
    new RxPermissions(this)
        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        .subscribe((io.reactivex.functions.Consumer<Boolean>) granted -> {
          if (granted) {
            StorageUtils.createAppDirs();
            checkAppUpdate();
          } else {
            showToast("权限未开启");
            fetchPosterIfDue();
          }
        });
  }

  public final void initPosterPopup() {
    posterPopup = new RoadShowLivePosterPopup(getContext());
  }

  public final void initTabBar() {
    tabBarButton4.setPaddingTop((int) getResources().getDimension(R.dimen.qb_px_14));
    tabBarButton1.setImg(R.drawable.tabbar_gray_1);
    tabBarButton2.setImg(R.drawable.tabbar_gray_2);
    tabBarButton3.setImg(R.drawable.tabbar_gray_3);
    tabBarButton4.setImg(R.drawable.tabbar_gray_4);
    tabBarButton5.setImg(R.drawable.tabbar_gray_5);

    tabBarButton1.setText(R.string.app_index_tabbar_1);
    tabBarButton2.setText(R.string.app_index_tabbar_2);
    tabBarButton3.setText(R.string.app_index_tabbar_3);
    tabBarButton4.setText(R.string.app_index_tabbar_4);
    tabBarButton5.setText(R.string.app_index_tabbar_5);

    tabBarButton1.setOnClickListener(new DebounceClickListener(view -> selectTab(1)));
    tabBarButton2.setOnClickListener(new DebounceClickListener(view -> {
      // A tap on tab 2 posts INIT_CHECK_INCREASE_PROJECT, whereas the event-driven switches below
      // post other commands.
      selectTab(2);
      EventBus.getDefault().post(new MessageEvent("INIT_CHECK_INCREASE_PROJECT"));
    }));
    tabBarButton3.setOnClickListener(new DebounceClickListener(view -> selectTab(3)));
    tabBarButton4.setOnClickListener(new DebounceClickListener(view -> selectTab(4)));
    tabBarButton5.setOnClickListener(new DebounceClickListener(view -> selectTab(5)));
  }

  @Override
  public void showLivePoster(RoadShowLivePoster livePoster) {
    if (livePoster != null) {
      PrefsHelper prefs = new PrefsHelper(getContext(), getContext().getPackageName());
      long showTime = prefs.getLong("poster_show_time");
      // The day is checked again before showing, and the time is written only after the popup
      // opens, so the poster appears at most once per day.
      if (!DateUtils.isToday(new Date(showTime))) {
        posterPopup.bindPoster(livePoster);
        posterPopup.showPopupWindow();
        prefs.putLong("poster_show_time", new Date().getTime());
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleData(MessageEvent event) {
    // Each OPEN_INDEX_TAB command switches tabs first, then posts its follow-up command for the
    // page that is now showing.
    if (event.getCmd().equals("OPEN_INDEX_TAB_2")) {
      selectTab(2);
      EventBus.getDefault().post(new MessageEvent("NO_CHECK_INCREASE_PROJECT"));
    } else if (event.getCmd().equals("OPEN_INDEX_TAB_2_INCREASE")) {
      selectTab(2);
      EventBus.getDefault().post(new MessageEvent("CHECK_INCREASE_PROJECT"));
    } else if (event.getCmd().equals("OPEN_INDEX_TAB_3")) {
      selectTab(3);
    } else if (event.getCmd().equals("OPEN_INDEX_TAB_3.1")) {
      selectTab(3);
      EventBus.getDefault().post(new MessageEvent("OPEN_INVESTOR"));
    } else if (event.getCmd().equals("OPEN_INDEX_TAB_3.2")) {
      selectTab(3);
      EventBus.getDefault().post(new MessageEvent("OPEN_INVESTMENT"));
    } else if (event.getCmd().equals("OPEN_INDEX_TAB_4")) {
      selectTab(4);
    } else if (event.getCmd().equals("LOGIN_SUCCESS")) {
      if(UserSession.getInstance().isLoggedIn()) {
        presenter.loadUnreadCount(this);
      }
    } else if (event.getCmd().equals("LOGIN_OUT_SUCCESS")) {
      // If logout happens while the login-only tab 5 (page index 4) is showing, the screen falls
      // back to the home tab.
      if(viewPager.getCurrentItem() == tabCount - 1) {
        selectTab(1);
      }
    } else if (event.getCmd().equals("MSG_READ_SUCCESS")) {
      if (UserSession.getInstance().isLoggedIn()) {
        presenter.loadUnreadCount(this);
      }
    }
  }

  @Override
  public void onIndexChanged(int counter) {
    // The unread count is rebroadcast so the pages that show the red badge can update it.
    EventBus.getDefault().post(new MessageEvent("RED_NUM_FOR_UNREAD_MSG", counter));
  }

  public final void selectTab(int position) {
    // While logged out, tab 5 opens the login screen and leaves the current tab and highlight as
    // they are.
    if (position == tabCount && !UserSession.getInstance().isLoggedIn()) {
      openActivity(LoginActivity.class);
      return;
    }

    // Every button is reset to its unselected look first, so only the case below highlights one.
    tabBarButton1.setTextColor(R.color.tab_bar_unselected);
    tabBarButton2.setTextColor(R.color.tab_bar_unselected);
    tabBarButton3.setTextColor(R.color.tab_bar_unselected);
    tabBarButton4.setTextColor(R.color.tab_bar_unselected);
    tabBarButton5.setTextColor(R.color.tab_bar_unselected);

    tabBarButton1.setImg(R.drawable.tabbar_gray_1);
    tabBarButton2.setImg(R.drawable.tabbar_gray_2);
    tabBarButton3.setImg(R.drawable.tabbar_gray_3);
    tabBarButton4.setImg(R.drawable.tabbar_gray_4);
    tabBarButton5.setImg(R.drawable.tabbar_gray_5);

    // Every tab uses a light status bar except tab 5, whose case sets it back to false.
    StatusBarUtils.setLightStatusBar(MainActivity.this, true);

    AnimationDrawable animationDrawable;
    switch (position) {
      case 1:
        tabBarButton1.setTextColor(R.color.tab_bar_selected);
        tabBarButton1.setImg(R.drawable.frame_tab_1);
        // The selected icon is a frame animation, played once on each selection.
        animationDrawable = (AnimationDrawable) tabBarButton1.getImgBackground();
        if(animationDrawable != null) {
          animationDrawable.setOneShot(true);
          animationDrawable.start();
        }
        break;
      case 2:
        tabBarButton2.setTextColor(R.color.tab_bar_selected);
        tabBarButton2.setImg(R.drawable.frame_tab_2);
        animationDrawable = (AnimationDrawable) tabBarButton2.getImgBackground();
        if(animationDrawable != null) {
          animationDrawable.setOneShot(true);
          animationDrawable.start();
        }
        break;
      case 3:
        tabBarButton3.setTextColor(R.color.tab_bar_selected);
        tabBarButton3.setImg(R.drawable.frame_tab_3);
        animationDrawable = (AnimationDrawable) tabBarButton3.getImgBackground();
        if(animationDrawable != null) {
          animationDrawable.setOneShot(true);
          animationDrawable.start();
        }
        break;
      case 4:
        tabBarButton4.setTextColor(R.color.tab_bar_selected);
        tabBarButton4.setImg(R.drawable.frame_tab_4);
        animationDrawable = (AnimationDrawable) tabBarButton4.getImgBackground();
        if(animationDrawable != null) {
          animationDrawable.setOneShot(true);
          animationDrawable.start();
        }
        break;
      case 5:
        StatusBarUtils.setLightStatusBar(MainActivity.this, false);
        tabBarButton5.setTextColor(R.color.tab_bar_selected);
        tabBarButton5.setImg(R.drawable.frame_tab_5);
        animationDrawable = (AnimationDrawable) tabBarButton5.getImgBackground();
        if(animationDrawable != null) {
          animationDrawable.setOneShot(true);
          animationDrawable.start();
        }
        break;
      default:
        // Any position outside 1 to 5 shows page 0 with no button highlighted; for example,
        // selectTab(7) turns to the first page.
        position = 1;
    }

    // false switches pages without the smooth scroll animation.
    viewPager.setCurrentItem(position - 1, false);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // A second back press within two seconds closes the app
      if ( 0 == lastBackPressTime || System.currentTimeMillis() - lastBackPressTime > 2000) {
        lastBackPressTime = System.currentTimeMillis();
        showToast(getResources().getString(R.string.exit_hint));
        return true;
      } else {
        lastBackPressTime = 0;
        ActivityStack.getInstance().finishAll();
        return true;
      }
    }
    return super.onKeyDown(keyCode, event);
  }

}
