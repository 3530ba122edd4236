/*
 * Extends BaseView with two callbacks, taking no arguments, to show and hide loading.
 */
package app.ui.callback;

import app.ui.base.BaseView;

public interface LoadingView extends BaseView {
    void showLoading();

    void hideLoading();
}
