/*
 * Extends BaseView with one callback taking a plain, unpaged list of DrugCureSphereProject items.
 */
package app.ui.callback;

import app.ui.base.BaseView;
import com.rendanex.ztl.vo.DrugCureSphereProject;

import java.util.List;

public interface DrugCureSphereProjectView extends BaseView {
    void showCureSphereProjects(List<DrugCureSphereProject> projectList);
}
