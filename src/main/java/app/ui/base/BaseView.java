package app.ui.base;

import android.content.Context;

import e.p.a.a_2;

/**
 * Callbacks shared by screens, implemented by BaseActivity and BaseFragment.
 */
public interface BaseView {
    void onRefresh();
    void onNetworkRetry();
    Context getContext();
    <T> a_2<T> lifecycleUntilDestroy();
    void showToast(String msg);
    void showToastRes(int strRes);
    void showLoadingRes(int strRes);
    void dismissProgressDialog();
    void refreshUserInfo();
    void logout2();
    void openLogin();
    void openBindWechat(String wxLoginRecordId);
}
