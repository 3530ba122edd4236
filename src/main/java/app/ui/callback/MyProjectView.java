/*
 * Extends BaseView with four callbacks covering MyIncreaseProject items, MyTransferProject items
 * and a double balance.
 */
package app.ui.callback;

import app.ui.base.BaseView;
import com.rendanex.ztl.vo.MyIncreaseProject;
import com.rendanex.ztl.vo.MyTransferProject;
import com.rendanex.ztl.vo.Page;

import java.util.List;

public interface MyProjectView extends BaseView {
    void showIncreaseProjects(List<MyIncreaseProject> increaseProject);

    void showTransferProjects(List<MyTransferProject> data);

    void showBalance(double data);

    /**
     * Takes the same MyTransferProject items as showTransferProjects, but wrapped in a Page.
     */
    void showTransferPage(Page<List<MyTransferProject>> data);
}
