/*
 * Base for the app's fragments; most view actions are forwarded to the hosting BaseActivity
 * through getBaseActivity. The root view is inflated, bound and set up once, then reused each time
 * the view is recreated, and initData runs on the first onResume only. Toasts, loading and
 * dismissal of the activity's progress dialog happen only while the fragment is added and not
 * hidden. Detail loading follows the activity's pattern with separate project, investment and
 * investor codes, and Rx work ends when the view is destroyed.
 */
package app.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.equity.EquityInfoActivity;
import com.rendanex.ztl.ui.activity.investor.InvestmentShowInfoActivity;
import com.rendanex.ztl.ui.activity.investor.InvestorInfoActivity;
import com.rendanex.ztl.vo.CacheInfoVo;
import com.rendanex.ztl.vo.DisplayProjectInfo;
import com.rendanex.ztl.vo.InvestmentShowInfo;
import com.rendanex.ztl.vo.InvestorInfo;

import app.api.ProjectApi;
import app.data.CacheRepository;
import app.ui.callback.InvestmentDetailView;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.components.support.RxFragment;

public abstract class BaseFragment extends RxFragment implements InvestmentDetailView {

    @Override
    public void refreshUserInfo() {
        getBaseActivity().refreshUserInfo();
    }

    @Override
    public void logout2() {
        getBaseActivity().logout2();
    }

    @Override
    public void onNetworkRetry() {

    }

    public BaseActivity getBaseActivity() {
        // Whatever getActivity() returns must be a BaseActivity, or this cast throws ClassCastException.
        return (BaseActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle outState) {
        super.onCreate(outState);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the view is recreated, the kept rootView is returned, so ButterKnife.bind and
        // initView run only on the first call for this fragment instance.
        if (rootView == null) {
            rootView = inflateView(inflater, container);
            ButterKnife.bind(this, rootView);
            initView();
        } else {

            // The kept view may still sit in its old container. It is detached first, because
            // adding a view that already has a parent throws IllegalStateException.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    public abstract int getLayoutId();

    /**
     * attachToRoot is false: the framework adds the returned view to container itself.
     */
    public final View inflateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    public abstract void initView();

    /**
     * Gate for toasts and the progress dialog, so a hidden or detached fragment stays silent.
     */
    public final boolean isVisibleToUser() {
        return isAdded() && !isHidden();
    }

    public void showProgress(boolean cancelable, String msg) {
        getBaseActivity().showProgress(cancelable, msg);
    }

    public void showProgressIfVisible(boolean cancelable, String msg) {
        if (isVisibleToUser()) {
            showProgress(cancelable, msg);
        }
    }

    public void showLoading(String msg) {
        // Loading shown from a fragment is always cancelable and appears only while the fragment
        // is visible.
        showProgressIfVisible(true, msg);
    }

    public void openActivity(Class pClass) {
        getBaseActivity().openActivity(pClass);

    }

    public void startActivityWithAnim(Intent intent, int requestCode) {
        // startActivityForResult is called on the fragment so the result comes back to this
        // fragment's onActivityResult; only the animation is set on the activity.
        startActivityForResult(intent, requestCode);
        getBaseActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }


    public void startIntentWithAnim(Intent intent) {
        getBaseActivity().startIntentWithAnim(intent);
    }


    public String projectCode = "";

    public String investmentCode = "";

    /**
     * Recorded by loadInfo and checked by showInvestor, so a late reply for an earlier investor is
     * ignored.
     */
    public String investorCode = "";

    @Override
    public void openLogin() {
        getBaseActivity().openLogin();
    }

    @Override
    public void openBindWechat(String wxLoginRecordId) {
        getBaseActivity().openBindWechat(wxLoginRecordId);
    }

    @Override
    public void showInvestment(InvestmentShowInfo investmentShowInfo) {
        if (!investmentCode.equals(investmentShowInfo.getInvestmentCode())) return;
        Intent intent = new Intent(getBaseActivity(), InvestmentShowInfoActivity.class);
        String key = "investment_" + investmentShowInfo.getInvestmentCode();
        CacheInfoVo cacheInfoVo = new CacheInfoVo("investment_" + investmentShowInfo.getInvestmentCode(), JSON.toJSONString(investmentShowInfo));
        CacheRepository.getInstance().saveCacheInfo(cacheInfoVo);
        intent.putExtra("key", key);
        startIntentWithAnim(intent);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void showLoadingRes(int strRes) {
        showLoading(getString(strRes));
    }

    @Override
    public void showToastRes(int strRes) {
        showToast(getString(strRes));
    }

    @Override
    public void dismissProgressDialog() {
        // A hidden or detached fragment leaves the activity's dialog as it is.
        if (isVisibleToUser()) {
            getBaseActivity().dismissProgressDialog();
        }
    }
    @Override
    public void showDisplayProject(DisplayProjectInfo displayProjectInfo) {
        if (!projectCode.equals(displayProjectInfo.getProjectCode())) return;
        Intent intent = new Intent(getBaseActivity(), EquityInfoActivity.class);
        String key = "project_" + displayProjectInfo.getProjectCode();
        CacheInfoVo cacheInfoVo = new CacheInfoVo("project_" + displayProjectInfo.getProjectCode(), JSON.toJSONString(displayProjectInfo));
        CacheRepository.getInstance().saveCacheInfo(cacheInfoVo);
        intent.putExtra("key", key);
        startIntentWithAnim(intent);
    }

    @Override
    public void showInvestor(InvestorInfo investor) {
        if (!investorCode.equals(investor.getInvestorCode())) return;
        Intent intent = new Intent(getBaseActivity(), InvestorInfoActivity.class);
        String key = "investor_" + investor.getInvestorCode();
        CacheInfoVo cacheInfoVo = new CacheInfoVo("investor_" + investor.getInvestorCode(), JSON.toJSONString(investor));
        CacheRepository.getInstance().saveCacheInfo(cacheInfoVo);
        intent.putExtra("key", key);
        startIntentWithAnim(intent);
    }



    public void loadProjectInfo(String projectCode) {
        this.projectCode = projectCode;
        new ProjectApi().loadProjectInfo(projectCode, this);
    }
    public void loadInfo(String investorCode) {
        this.investorCode = investorCode;
        new ProjectApi().loadInvestorShowInfo(investorCode, this);
    }

    public void loadInvestmentInfo(String investmentCode) {
        this.investmentCode = investmentCode;
        new ProjectApi().loadInvestmentShowInfo(investmentCode, this);
    }

    @Override
    public void showToast(String msg) {
        if (isVisibleToUser()) {
            getBaseActivity().showToast(msg);
        }
    }

    public boolean firstLoad = true;

    // data is loaded on the first resume only
    @Override
    public void onResume() {
        super.onResume();
        // Cleared after the first initData, so later onResume calls do not reload; the kept
        // rootView keeps showing the earlier data.
        if (firstLoad) {
            initData();
            firstLoad = false;
        }
    }

    public abstract void initData();

    @Override
    public Context getContext() {
        // Needs an attached fragment: when detached, getActivity() is null and this call throws
        // NullPointerException.
        return getBaseActivity().getContext();
    }

    @Override
    public <T> LifecycleTransformer<T> lifecycleUntilDestroy() {
        // Streams end at DESTROY_VIEW rather than DESTROY, so requests stop when the view goes
        // even though the fragment and its rootView live on.
        return bindUntilEvent(com.trello.rxlifecycle3.android.FragmentEvent.DESTROY_VIEW);
    }

    /**
     * Kept across view recreation; null until the first onCreateView.
     */
    public View rootView;
}
