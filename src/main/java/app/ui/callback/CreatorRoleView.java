/*
 * Callbacks delivering a CreatorRole list and three ProjectCategory lists, one for each category
 * level from primary through secondary to tertiary, each through its own method.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.CreatorRole;
import com.rendanex.ztl.vo.ProjectCategory;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 用户角色类型视图
 *
 */
public interface CreatorRoleView extends BaseView {

    void showCreatorRoles(List<CreatorRole> creatorRoles);

    void showPrimaryCategories(List<ProjectCategory> primaryCategories);

    void showSecondaryCategories(List<ProjectCategory> secondaryCategories);

    void showTertiaryCategories(List<ProjectCategory> tertiaryCategories);

}
