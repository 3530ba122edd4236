/*
 * Callback receiving a stock ranking as a plain, unpaged list of DrugCompanyStock entries.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.DrugCompanyStock;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 公司股权列表视图
 *
 */
public interface CompanyStockListView extends BaseView {

    void showStockRanking(List<DrugCompanyStock> companyStocks);

}
