/*
 * Extends BaseView with one callback taking a single DrugClinicInfo object.
 */
package app.ui.callback;

import app.ui.base.BaseView;
import com.rendanex.ztl.vo.DrugClinicInfo;

public interface DrugClinicView extends BaseView {
    void showDrugClinic(DrugClinicInfo drugClinic);
}
