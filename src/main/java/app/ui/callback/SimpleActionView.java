/*
 * Two callbacks that take no arguments, one showing and one hiding a loading state.
 */
package app.ui.callback;

import app.ui.base.BaseView;

/**
 * 简单操作视图
 *
 */
public interface SimpleActionView extends BaseView {

    void showLoading();

    void hideLoading();

}
