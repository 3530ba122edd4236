/*
 * Callbacks for project admins: one delivers a Page wrapping ProjectAdmin items, the other a Page
 * wrapping ProjectAdminApply items, each through its own method.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.ProjectAdmin;
import com.rendanex.ztl.vo.ProjectAdminApply;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 项管列表视图
 *
 */
public interface ProjectAdminListView extends BaseView {

    void showProjectAdmins(Page<List<ProjectAdmin>> projectAdmins);

    void showProjectAdminApplies(Page<List<ProjectAdminApply>> projectAdminApplies);
}
