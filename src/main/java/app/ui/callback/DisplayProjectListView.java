/*
 * Callbacks for a display project list: a Page wrapping DisplayProject items, and separately an
 * unpaged ProjectCategory list.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.DisplayProject;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.ProjectCategory;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 展示项目列表视图
 *
 */
public interface DisplayProjectListView extends BaseView {

    void showDisplayProjects(Page<List<DisplayProject>> displayProjectPage);

    void showCategories(List<ProjectCategory> categories);

}
