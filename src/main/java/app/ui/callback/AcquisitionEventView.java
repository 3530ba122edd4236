/*
 * Callback pair for acquisition data: showAcquisitionEvents takes a Page wrapping a list of
 * events, while showAcquisitionEventInfo takes one AcquisitionEventInfo detail object.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.AcquisitionEvent;
import com.rendanex.ztl.vo.AcquisitionEventInfo;
import com.rendanex.ztl.vo.Page;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 并购数据视图
 *
 */
public interface AcquisitionEventView extends BaseView {

    void showAcquisitionEvents(Page<List<AcquisitionEvent>> events);

    void showAcquisitionEventInfo(AcquisitionEventInfo acquisitionEventInfo);

}
