/*
 * Extends BaseView with separate callbacks for a list of tag strings and a list of
 * DrugListedCompany items.
 */
package app.ui.callback;

import app.ui.base.BaseView;
import com.rendanex.ztl.vo.DrugListedCompany;

import java.util.List;

public interface DrugListedCompanyView extends BaseView {
    void showDrugTags(List<String> data);

    void showListedCompanies(List<DrugListedCompany> listedCompanyList);
}
