/*
 * Callbacks for a displayed project: the project info with a success flag, a follow result
 * message, and an error string.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.DisplayProjectInfo;

import app.ui.base.BaseView;

public interface ProjectDisplayView extends BaseView {
    void showProjectInfo(boolean isSuccess, DisplayProjectInfo displayProjectInfo);

    void showProjectFollowResult(boolean isSuccess, String msg);

    void showProjectError(String error);

}
