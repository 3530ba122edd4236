/*
 * Extends BaseView with one callback taking a plain, unpaged list of DrugCureSphereCount items.
 */
package app.ui.callback;

import app.ui.base.BaseView;
import com.rendanex.ztl.vo.DrugCureSphereCount;

import java.util.List;

public interface DrugCureSphereCountView extends BaseView {
    void showCureSphereCounts(List<DrugCureSphereCount> countList);
}
