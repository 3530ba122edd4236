/*
 * Extends BaseView with one callback taking a plain, unpaged list of DrugCureSphereCompany items.
 */
package app.ui.callback;

import app.ui.base.BaseView;
import com.rendanex.ztl.vo.DrugCureSphereCompany;

import java.util.List;

public interface DrugCureSphereCompanyView extends BaseView {
    void showCureSphereCompanies(List<DrugCureSphereCompany> companyList);
}
