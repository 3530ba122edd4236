/*
 * Settings screen that shows the cache size and app version, and marks the update row when a newer
 * version code is stored. initData attaches this activity as the click listener for every row, so
 * each tap goes through onClick. The cache row opens a confirm dialog whose positive button
 * reaches clearCache through startClearCache; clearCache then re-reads the cache size. The update
 * row asks for storage permissions and then runs checkUpdate. The logout row clears the session
 * and opens LoginActivity, and the other rows each open one screen. initData and the logout branch
 * both use the preferences file named after the package.
 */
package com.rendanex.ztl.ui.activity;

import android.Manifest;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.activity.mine.ChangePayPsdActivity;
import com.rendanex.ztl.ui.activity.mine.ChangePsdActivity;
import com.rendanex.ztl.ui.activity.mine.ResetPayPsdActivity;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.tablayout.widget.MsgView;
import com.rendanex.ztl.vo.MessageEvent;

import app.data.PrefsHelper;
import app.data.UserSession;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.base.HttpRequestImpl;
import app.util.AppVersionUtils;
import app.util.CacheUtils;
import app.util.StatusBarUtils;
import app.util.StorageUtils;
import com.mylhyl.circledialog.CircleDialog;
import com.vector.update_app.UpdateCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.rl_safe)
    public RelativeLayout rl_safe;
    @BindView(R.id.rl_cache)
    public RelativeLayout rl_cache;
    @BindView(R.id.rl_change_psd)
    public RelativeLayout rl_change_psd;
    @BindView(R.id.rl_chage_paypsd)
    public RelativeLayout rl_chage_paypsd;
    @BindView(R.id.rl_reset_paypsd)
    public RelativeLayout rl_reset_paypsd;
    @BindView(R.id.rl_update)
    public RelativeLayout rl_update;
    @BindView(R.id.tv_app_version)
    public TextView tvAppVersion;
    @BindView(R.id.rl_aboutus)
    public RelativeLayout rl_aboutus;
    @BindView(R.id.rl_logout)
    public RelativeLayout rl_logout;
    @BindView(R.id.rl_user)
    public RelativeLayout rl_user;
    @BindView(R.id.rl_yinsi)
    public RelativeLayout rl_yinsi;
    @BindView(R.id.tv_cache)
    public TextView tvCache;

    /**
     * Badge on the update row; initData decides whether it is visible.
     */
    @BindView(R.id.msg_view)
    public MsgView msgView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarColor(this, androidx.core.content.ContextCompat.getColor(getContext(), R.color.white));
        StatusBarUtils.setStatusBarPadding(getContext(),titleBar);
        titleBar.setTitle("设置");
        // Passing titleBar as the parent with attachToRoot false gives the image its layout params
        // without adding it; setLeftView places it afterwards.
        ClickImageView left = (ClickImageView) LayoutInflater.from(getContext()).inflate(
                R.layout.common_header_left_image, titleBar, false);
        left.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(left);
        // The back button goes through DebounceClickListener and calls close() to leave this
        // screen.
        left.setOnClickListener(new DebounceClickListener(v -> close()));
        rl_safe.setOnClickListener(this);
        rl_cache.setOnClickListener(this);
        rl_change_psd.setOnClickListener(this);
        rl_chage_paypsd.setOnClickListener(this);
        rl_reset_paypsd.setOnClickListener(this);
        rl_update.setOnClickListener(this);
        rl_aboutus.setOnClickListener(this);
        rl_logout.setOnClickListener(this);
        rl_user.setOnClickListener(this);
        rl_yinsi.setOnClickListener(this);
        // The cache size is read once here, and clearCache reads it again after either outcome.
        tvCache.setText(CacheUtils.getCacheSize(getContext()));
        tvAppVersion.setText(AppVersionUtils.getVersionName());


        // APP_NEW_VERSION_CODE is read as an int and widened to long to compare with the installed
        // code; for example, stored 12 against installed 11 shows the badge, while 11 or lower
        // hides it.
        PrefsHelper sp = new PrefsHelper(getContext(), getContext().getPackageName());
        long versionCode = sp.getInt("APP_NEW_VERSION_CODE");
        long localCode = AppVersionUtils.getVersionCode();
        if (versionCode > localCode) {
            msgView.setVisibility(View.VISIBLE);
        } else {
            msgView.setVisibility(View.GONE);
        }
    }

    /**
     * Configures an UpdateAppManager to fetch MainActivity.updateUrl with GET and save downloads
     * into the external "apk" directory. The callback brackets the request with a loading dialog
     * and turns the server JSON into an UpdateAppBean.
     */
    public final void checkUpdate() {//检查版本
        String appFileDir  = StorageUtils.getExternalFilesDirPath(getContext(), "apk");
        com.vector.update_app.UpdateAppManager.Builder dbConfig = new com.vector.update_app.UpdateAppManager.Builder();
        dbConfig.setActivity(this);
        dbConfig.setHttpManager(new HttpRequestImpl());
        dbConfig.setUpdateUrl(MainActivity.updateUrl);
        dbConfig.setPost(false);
        dbConfig.setThemeColor(getResources().getColor(R.color.tab_bar_selected));
        // The target directory comes from StorageUtils; checkPermissionThenUpdate calls
        // createAppDirs before this method runs.
        dbConfig.setTargetPath(appFileDir);
        dbConfig.build().checkNewApp(new UpdateCallback() {
            @Override
            public void onBefore() {
                showLoading("正在检查更新");
            }

            @Override
            public void onAfter() {
                dismissProgressDialog();
            }

            @Override
            public com.vector.update_app.UpdateAppBean parseJson(String json) {
                com.vector.update_app.UpdateAppBean update = new com.vector.update_app.UpdateAppBean();
                try {
                    JSONObject object = JSON.parseObject(json);
                    object = object.getJSONObject("data");
                    if (object == null) {
                        return update;
                    }
                    int versionCode = object.getIntValue("versionCode");
                    String versionName = object.getString("versionName");
                    String versionInfo = object.getString("versionInfo");
                    int isForce = object.getIntValue("androidUpdateFlag");
                    String url = object.getString("apkUrl");
                    // The "Yes"/"No" string is the flag the update library reads: enabled 1 with
                    // server versionCode 25 against installed 24 gives "Yes", while enabled 0, or
                    // versionCode 24 or lower, gives "No".
                    String enabled = object.getIntValue("enabled") == 1 && versionCode > AppVersionUtils.getVersionCode() ? "Yes" : "No";
                    update.setUpdate(enabled);
                    update.setNewVersion(versionName);
                    update.setApkFileUrl(url);
                    update.setUpdateLog(versionInfo);
                    // androidUpdateFlag 1 marks the update as forced; any other value, including a
                    // missing key (getIntValue gives 0), leaves it optional.
                    if(isForce==1){
                        update.setConstraint(true);
                    }else{
                        update.setConstraint(false);
                    }
                    return update;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return update;
            }

            @Override
            public void noNewApp(String json) {
                super.noNewApp(json);
                showToast("当前已是最新版本！");
            }
        });
    }

    /**
     * RxPermissions emits a single Boolean that is true only when both storage permissions are
     * granted; the app directories are created before checkUpdate so the download path exists.
     */
    public final void checkPermissionThenUpdate() {//检查下载权限
        com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE).subscribe((io.reactivex.functions.Consumer<Boolean>) granted -> {
            if (granted) {
                StorageUtils.createAppDirs();
                checkUpdate();
            } else {
                showToast("权限未开启");
            }
        });
    }

    /**
     * Shows a loading dialog, then emits the result of CacheUtils.clearCache through the base
     * class's subscribe. Both the success and error callbacks dismiss the dialog and refresh
     * tvCache.
     */
    public final void clearCache() {
        showLoading("正在清楚缓存");
        Observable observable = Observable.create((ObservableOnSubscribe<Object>) e -> {
            // The emitted value is the Boolean from CacheUtils.clearCache, which reaches onNext as
            // data.
            e.onNext(CacheUtils.clearCache(getContext()));
            e.onComplete();
        });
        subscribe(observable, new Observer<Boolean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(Boolean data) {
                showToast("缓存清除成功！");
                dismissProgressDialog();
                tvCache.setText(CacheUtils.getCacheSize(getContext()));
                com.orhanobut.logger.Logger.d("isAllDelete: " + data);

            }

            @Override
            public void onError(Throwable e) {
                showToast("缓存清除失败！");
                dismissProgressDialog();
                tvCache.setText(CacheUtils.getCacheSize(getContext()));
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Rows that navigate set pendingActivity and break to the shared openActivity call at the end.
     * The cache and update rows return early because they only show a dialog or start a check, and
     * unknown IDs leave pendingActivity null.
     */
    @Override
    public void onClick(View v) {
        Class pendingActivity = null;
        switch (v.getId()) {
            case R.id.rl_safe:

                break;
            case R.id.rl_cache:
                CircleDialog.Builder builder = new CircleDialog.Builder();
                builder.setTitle(getString(R.string.dlg_tip));
                builder.setWidth(0.5f);
                builder.setText(getString(R.string.dlg_clear_cache));
                builder.setCancelable(false);
                builder.configDialog(params -> {
                    // -1 is the ARGB int 0xFFFFFFFF, an opaque white background.
                    params.backgroundColor = -1;
                    params.width = 0.7f;
                });
                builder.setNegative(getString(R.string.cancel_button), null);
                builder.setPositive(getString(R.string.confirm_button), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog's listener reaches clearCache through the static
                        // startClearCache helper.
                        startClearCache(SettingActivity.this);
                    }
                });
                builder.setCancelable(true);
                builder.show(getSupportFragmentManager());
                return;
            case R.id.rl_change_psd:
                pendingActivity = ChangePsdActivity.class;
                break;
            case R.id.rl_chage_paypsd:
                pendingActivity = ChangePayPsdActivity.class;
                break;
            case R.id.rl_reset_paypsd:
                pendingActivity = ResetPayPsdActivity.class;
                break;
            case R.id.rl_update:
                checkPermissionThenUpdate();
                return;
            case R.id.rl_aboutus:
                pendingActivity = AboutUsActivity.class;
                break;
            case R.id.rl_user:
                pendingActivity = UserRuleActivity.class;
                break;
            case R.id.rl_yinsi:
                pendingActivity = UserYinsiActivity.class;
                break;
            // Logout first posts a zero unread count and a LOGIN_OUT_SUCCESS event, removes the
            // JPush alias with sequence 0, clears the user session and blanks the saved password,
            // and only then opens LoginActivity. SplashActivity.logout2 performs the same session,
            // event and password steps.
            case R.id.rl_logout:
                org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("RED_NUM_FOR_UNREAD_MSG", 0));
                org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("LOGIN_OUT_SUCCESS"));
                JPushInterface.deleteAlias(getContext(), 0);
                UserSession.getInstance().clearUser();
                PrefsHelper sp = new PrefsHelper(getContext(), getContext().getPackageName());
                sp.putString("password", "");
                pendingActivity = LoginActivity.class;
                break;
            default:
                pendingActivity = null;
        }
        if (pendingActivity != null) {
            openActivity(pendingActivity);
        }
    }

    /**
     * Static entry point that delegates to the instance method clearCache on the given activity.
     */
    public static void startClearCache(SettingActivity target) {
        target.clearCache();
    }
}
