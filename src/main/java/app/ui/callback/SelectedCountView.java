/*
 * Callback carrying an int count of selected items to display.
 */
package app.ui.callback;

import app.ui.base.BaseView;

/**
 * 选择数量视图
 *
 */

public interface SelectedCountView extends BaseView {

    void showSelectedCount(int count);

}
