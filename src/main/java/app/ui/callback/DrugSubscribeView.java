/*
 * Callback receiving the subscription settings as a single DrugSubscribe object.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.DrugSubscribe;

import app.ui.base.BaseView;

/**
 * 订阅设置视图
 *
 */
public interface DrugSubscribeView extends BaseView {

    void showDrugSubscribe(DrugSubscribe drugSubscribe);

}
