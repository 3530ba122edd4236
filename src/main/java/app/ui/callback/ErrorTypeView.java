/*
 * Callback receiving error types as one unpaged list of ErrorType values.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.ErrorType;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 错误类型列表视图
 * @see ErrorType
 *
 *
 */
public interface ErrorTypeView extends BaseView {

    void showErrorTypes(List<ErrorType> errorTypes);

}
