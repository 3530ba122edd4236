package app.ui.callback;

import app.ui.base.BaseView;

/**
 * 页面状态视图
 *
 */
public interface ToggleView extends BaseView {

    /**
     * 显示空页面
     */
    void showEmpty();

    /**
     * 显示内容页面
     */
    void showContent();

    /**
     * 刷新状态
     */
    void setRefreshing(boolean isRefreshing);

}
