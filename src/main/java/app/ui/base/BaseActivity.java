/*
 * Base for the app's screens. onCreate sets the layout, styles the status bar, binds ButterKnife
 * views, runs initView and then initData, and finally registers the activity in ActivityStack;
 * onDestroy removes it again. For the InvestmentDetailView callbacks, a load method records the
 * requested code and asks ProjectApi. The matching show method then drops replies for any other
 * code, stores the reply as JSON in CacheRepository and opens the detail screen with only the
 * cache key. One lazily built progress dialog and one reused toast serve all messages, and Rx work
 * ends at the DESTROY event.
 */
package app.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.CallSuper;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.MainActivity;
import com.rendanex.ztl.ui.activity.equity.EquityInfoActivity;
import com.rendanex.ztl.ui.activity.investor.InvestmentShowInfoActivity;
import com.rendanex.ztl.ui.activity.investor.InvestorInfoActivity;
import com.rendanex.ztl.ui.activity.login.BindWXActivity;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.vo.CacheInfoVo;
import com.rendanex.ztl.vo.DisplayProjectInfo;
import com.rendanex.ztl.vo.InvestmentShowInfo;
import com.rendanex.ztl.vo.InvestorInfo;
import com.rendanex.ztl.vo.MessageEvent;

import app.api.ProjectApi;
import app.api.UserRepository;
import app.data.ActivityStack;
import app.data.CacheRepository;
import app.data.PrefsHelper;
import app.data.UserSession;
import app.ui.callback.InvestmentDetailView;
import app.ui.home.LoadingDialog;
import app.util.StatusBarUtils;

public abstract class BaseActivity extends com.trello.rxlifecycle3.components.support.RxAppCompatActivity implements InvestmentDetailView {
    /**
     * Created on the first showProgressDialog call and reused afterwards; it stays null until
     * then, which dismissProgressDialog checks for.
     */
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it; initView therefore sees bound views, and initData runs after both.
        setContentView(getLayoutId());
        initStatusBar();
        ButterKnife.bind(this);
        initView();
        initData();
        // Registration is skipped only when the starting intent sets is_not_add_activity_list to
        // true; without an intent the activity is always registered.
        if(getIntent() != null) {
            if(!getIntent().getBooleanExtra("is_not_add_activity_list", false)) {
                ActivityStack.getInstance().pushActivity(this);
            }
        } else{
            ActivityStack.getInstance().pushActivity(this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().popActivity2(this);
    }

    public void initStatusBar() {
        StatusBarUtils.setDefaultStatusBar(this);
        StatusBarUtils.setLightStatusBar(this, true);
    }

    public abstract int getLayoutId();
    //在ButterKnife.bind 之后，initData 之前调用
    public abstract void initView();

    public abstract void initData();

    /**
     * Code of the last project asked for by loadProjectInfo; showDisplayProject ignores replies
     * whose code differs.
     */
    public String projectCode = "";

    public void startActivityWithAnim(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void refreshUserInfo() {
        // Only a logged-in session is refreshed; a new UserRepository is built for each call and
        // receives this view for its callbacks.
        if (UserSession.getInstance().isLoggedIn()) {
            UserRepository userRepository = new UserRepository();
            userRepository.refreshToken(false,this);
        }
    }
    @Override
    public void logout2() {
        // A second logout does nothing, because the session is no longer logged in. The user is
        // cleared before the events are posted, so listeners see the logged-out state; then the
        // saved password is blanked and the login screen is opened.
        if(UserSession.getInstance().isLoggedIn()) {
            UserSession.getInstance().clearUser();
            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("LOGIN_OUT_SUCCESS"));
            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("RED_NUM_FOR_UNREAD_MSG", 0));
            new PrefsHelper(this, getPackageName()).putString("password", "");

            openActivity(LoginActivity.class);
        }

    }

    @Override
    public void showInvestment(InvestmentShowInfo investmentShowInfo) {
        // Stale replies are dropped: after loadInvestmentInfo("A") then loadInvestmentInfo("B"), a
        // late reply for A fails this check and only B opens a screen.
        if (!investmentCode.equals(investmentShowInfo.getInvestmentCode())) return;
        Intent intent = new Intent(this, InvestmentShowInfoActivity.class);
        // The full object goes to CacheRepository as JSON under investment_<code>; only that key
        // travels in the intent.
        String key = "investment_" + investmentShowInfo.getInvestmentCode();
        CacheInfoVo cacheInfoVo = new CacheInfoVo("investment_" + investmentShowInfo.getInvestmentCode(), JSON.toJSONString(investmentShowInfo));
        CacheRepository.getInstance().saveCacheInfo(cacheInfoVo);
        intent.putExtra("key", key);
        startIntentWithAnim(intent);
    }

    /**
     * This activity is finished first, then ActivityStack is asked to finish every other activity
     * except MainActivity.
     */
    public void backToMain() {
        finish();
        ActivityStack.getInstance().finishAllExceptOne(MainActivity.class);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onNetworkRetry() {}

    public void close() {
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    public void openActivity(Class pClass) {
        Intent intent = new Intent(this, pClass);
        startIntentWithAnim(intent);
    }


    public void startIntentWithAnim(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public String investmentCode = "";


    @Override
    public void showDisplayProject(DisplayProjectInfo displayProjectInfo) {
        if (!projectCode.equals(displayProjectInfo.getProjectCode())) return;
        Intent intent = new Intent(this, EquityInfoActivity.class);
        String key = "project_" + displayProjectInfo.getProjectCode();
        CacheInfoVo cacheInfoVo = new CacheInfoVo("project_" + displayProjectInfo.getProjectCode(), JSON.toJSONString(displayProjectInfo));
        CacheRepository.getInstance().saveCacheInfo(cacheInfoVo);
        intent.putExtra("key", key);
        startIntentWithAnim(intent);
    }
    @Override
    @CallSuper
    public void finish() {
        super.finish();
    }



    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }

    public void showProgressDialog(boolean cancelable, String msg) {
        // Built once with the CustomProgressDialog style and never closed by a touch outside;
        // later calls only change its settings.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this, R.style.CustomProgressDialog);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setCancelable(cancelable);
        progressDialog.setMessage(msg);
        // The cancelable flag and message are updated even while finishing, but show is skipped
        // then, so no dialog window is opened for an activity that is going away.
        if (isFinishing()) return;

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public <T> com.trello.rxlifecycle3.LifecycleTransformer<T> lifecycleUntilDestroy() {
        return bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY);
    }

    public Toast toast;

    @Override
    public void showToast(String msg) {
        // One Toast is created and reused, so a new message replaces the text of the current toast
        // instead of queueing another.
        if (toast == null) {
            toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        }
        if (isFinishing()) return;
        toast.setText(msg);
        toast.show();
    }

    public void showLoading(String msg) {
        showProgress(true, msg);
    }

    public void showProgress(boolean cancelable, String msg) {
        showProgressDialog(cancelable, msg);
    }

    @Override
    public void showToastRes(int strRes) {
        showToast(getString(strRes));
    }

    @Override
    public void showLoadingRes(int strRes) {
        showLoading(getString(strRes));
    }

    @Override
    public void dismissProgressDialog() {
        if (progressDialog == null) return;
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public <T> void subscribe(io.reactivex.Observable<T> observable, io.reactivex.Observer<T> observer) {

        // Work is subscribed on the io scheduler and results come back on the main thread.
        // lifecycleUntilDestroy ends the stream when this activity is destroyed, so the observer
        // is not called on a dead screen.
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(lifecycleUntilDestroy()).subscribe(observer);
    }


    /**
     * The code is stored before the request so the showInvestment callback can match the reply
     * against it.
     */
    public void loadInvestmentInfo(String investmentCode) {
        this.investmentCode = investmentCode;
        new ProjectApi().loadInvestmentShowInfo(investmentCode, this);
    }




    public void loadProjectInfo(String projectCode) {
        this.projectCode = projectCode;
        new ProjectApi().loadProjectInfo(projectCode, this);
    }

    @Override
    public void showInvestor(InvestorInfo investor) {
        // Opens the investor screen for any reply that arrives, caching it under investor_<code>;
        // loadInfo here records no code to compare with.
        Intent intent = new Intent(this, InvestorInfoActivity.class);
        String key = "investor_" + investor.getInvestorCode();
        CacheInfoVo cacheInfoVo = new CacheInfoVo("investor_" + investor.getInvestorCode(), JSON.toJSONString(investor));
        CacheRepository.getInstance().saveCacheInfo(cacheInfoVo);
        intent.putExtra("key", key);
        startIntentWithAnim(intent);
    }

    public void loadInfo(String investorCode) {
        new ProjectApi().loadInvestorShowInfo(investorCode, this);
    }
    @Override
    public void openLogin() {
        openActivity(LoginActivity.class);
    }

    @Override
    public void openBindWechat(String wxLoginRecordId) {
        Intent intent = new Intent(this, BindWXActivity.class);
        intent.putExtra("wxLoginRecordId", wxLoginRecordId);
        startIntentWithAnim(intent);
    }
}
