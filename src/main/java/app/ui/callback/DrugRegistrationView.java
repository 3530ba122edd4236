/*
 * Extends BaseView with one callback taking an unpaged list of DrugRegistrationInfo records.
 */
package app.ui.callback;

import app.ui.base.BaseView;
import com.rendanex.ztl.vo.DrugRegistrationInfo;

import java.util.List;

public interface DrugRegistrationView extends BaseView {
    void showRegistrations(List<DrugRegistrationInfo> registrationList);
}
