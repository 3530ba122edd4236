/*
 * Callback pair for exit events: a Page wrapping ExitEvent items for the list, and one
 * ExitEventInfo for the detail.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.ExitEvent;
import com.rendanex.ztl.vo.ExitEventInfo;
import com.rendanex.ztl.vo.Page;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 退出事件视图
 *
 */
public interface ExitEventView extends BaseView {

    void showExitEvents(Page<List<ExitEvent>> exitEvents);

    void showExitEventInfo(ExitEventInfo exitEventInfo);

}
