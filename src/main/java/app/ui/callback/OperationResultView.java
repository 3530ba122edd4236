/*
 * Callback reporting an operation's outcome as a success flag plus a message.
 */
package app.ui.callback;

import app.ui.base.BaseView;

/**
 * 操作结果视图
 *
 */
public interface OperationResultView extends BaseView {

    void showOperationResult(boolean isSuccess, String msg);
}
