/*
 * Callback pair for combine events: showCombineEvents takes a Page wrapping a list of
 * CombineEvent, and showCombineEventInfo takes one CombineEventInfo detail.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.CombineEvent;
import com.rendanex.ztl.vo.CombineEventInfo;
import com.rendanex.ztl.vo.Page;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 合并事件视图
 *
 */
public interface CombineEventView extends BaseView {

    void showCombineEventInfo(CombineEventInfo combineEventInfo);

    void showCombineEvents(Page<List<CombineEvent>> combineEvents);

}
