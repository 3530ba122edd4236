/*
 * Callbacks reporting an error string separately for the title and for the content.
 */
package app.ui.callback;

import app.ui.base.BaseView;

/**
 * 输入错误视图
 *
 */
public interface InputErrorView extends BaseView {

    void showTitleError(String titleError);

    void showContentError(String contentError);

}
