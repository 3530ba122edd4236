/*
 * Callback receiving a single DrugMarketInfo object rather than a list.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.DrugMarketInfo;

import app.ui.base.BaseView;

/**
 * 药品市场信息视图
 *
 */
public interface DrugMarketInfoView extends BaseView {

    void showMarketInfo(DrugMarketInfo marketInfo);

}
