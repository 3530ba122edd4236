/*
 * Extends BaseView with one callback that receives a Page wrapping a list of DisplayProject items.
 */
package app.ui.callback;

import app.ui.base.BaseView;
import com.rendanex.ztl.vo.DisplayProject;
import com.rendanex.ztl.vo.Page;

import java.util.List;

public interface DisplayProjectListView2 extends BaseView {
    void showDisplayProjects(Page<List<DisplayProject>> data);
}
