/*
 * Callback receiving registration detail in one call, pairing a DrugRegistrationInfo object with a
 * DrugRegistrationTimeline.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.DrugRegistrationInfo;
import com.rendanex.ztl.vo.DrugRegistrationTimeline;

import app.ui.base.BaseView;

/**
 * 药品注册时间线视图
 *
 */
public interface RegistrationTimelineView extends BaseView {

    void showRegistrationDetail(DrugRegistrationInfo registrationInfo, DrugRegistrationTimeline registrationTimeline);

}
