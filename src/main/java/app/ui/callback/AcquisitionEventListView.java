/*
 * Callback receiving one Page that wraps a list of AcquisitionEvent records in a single call.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.AcquisitionEvent;
import com.rendanex.ztl.vo.Page;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 并购事件列表视图
 *
 */
public interface AcquisitionEventListView extends BaseView {

    void showAcquisitionEventsPage(Page<List<AcquisitionEvent>> page);

}
