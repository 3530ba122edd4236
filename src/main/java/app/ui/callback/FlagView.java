/*
 * Callback carrying a single boolean that says whether to show a flag.
 */
package app.ui.callback;

import app.ui.base.BaseView;

/**
 * 展示标记视图
 *
 */
public interface FlagView extends BaseView {

    void showFlag(boolean show);


}
