/*
 * Extends BaseView with one callback receiving a Page wrapping a list of ResearchReportList items.
 */
package app.ui.callback;

import app.ui.base.BaseView;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.ResearchReportList;

import java.util.List;

public interface ResearchReportListView extends BaseView {
    void showResearchReports(Page<List<ResearchReportList>> researchList);
}
