/*
 * Callback carrying a single int index for the implementer to show.
 */
package app.ui.callback;

import app.ui.base.BaseView;

/**
 * 索引视图
 *
 */
public interface IndexView extends BaseView {

    void showIndex(int index);

}
