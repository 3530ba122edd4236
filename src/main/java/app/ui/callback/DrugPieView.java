/*
 * Extends BaseView with one callback taking a list of DrugPieData entries.
 */
package app.ui.callback;

import app.ui.base.BaseView;
import com.rendanex.ztl.vo.DrugPieData;

import java.util.List;

public interface DrugPieView extends BaseView {
    void showPieData(List<DrugPieData> data);
}
