/*
 * Callback receiving company stocks as a plain, unpaged list of DrugCompanyStock entries.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.DrugCompanyStock;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 公司股权视图
 *
 */
public interface CompanyStockView extends BaseView {

    void showCompanyStocks(List<DrugCompanyStock> companyStocks);

}
