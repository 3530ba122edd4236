/*
 * Callback receiving a single IndustryInfo object rather than a list.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.IndustryInfo;

import app.ui.base.BaseView;

/**
 * 行业介绍视图
 *
 */
public interface IndustryInfoView extends BaseView {

    void showIndustryInfo(IndustryInfo industryInfos);

}
