/*
 * Contract that each screen or fragment meets so repositories and API callbacks can show messages
 * and progress, start login flows and bind Rx streams to the screen's lifecycle.
 */
package app.ui.base;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;

public interface BaseView {
    void onRefresh();
    void onNetworkRetry();
    Context getContext();
    <T> LifecycleTransformer<T> lifecycleUntilDestroy();
    void showToast(String msg);
    void showToastRes(int strRes);
    void showLoadingRes(int strRes);
    void dismissProgressDialog();
    void refreshUserInfo();
    void logout2();
    void openLogin();
    void openBindWechat(String wxLoginRecordId);

    /** A request's error message from the server: shown as a toast. */
    default void onRequestError(String err) {
        showToast(err);
    }
}
