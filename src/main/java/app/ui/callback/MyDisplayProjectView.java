/*
 * Extends BaseView with one callback receiving a Page that wraps a list of MyDisplayProject items.
 */
package app.ui.callback;

import app.ui.base.BaseView;
import com.rendanex.ztl.vo.MyDisplayProject;
import com.rendanex.ztl.vo.Page;

import java.util.List;

public interface MyDisplayProjectView extends BaseView {
    void showMyDisplayProjects(Page<List<MyDisplayProject>> myDisplayProjectList);
}
