/*
 * Callback receiving provinces as an unpaged list of Province entries.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.Province;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 省视图
 *
 */
public interface ProvinceView extends BaseView {

    void showProvinces(List<Province> provinces);

}
