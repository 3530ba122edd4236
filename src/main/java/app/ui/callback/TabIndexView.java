/*
 * Callback carrying an int that selects which tab index to show.
 */
package app.ui.callback;

import app.ui.base.BaseView;

/**
 * 标签页索引视图
 *
 */
public interface TabIndexView extends BaseView {

    void showTabIndex(int type);

}
