/*
 * Callback receiving transfer update details as a single TransferUpdateInfo object.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.TransferUpdateInfo;

import app.ui.base.BaseView;

/**
 * 转让更新信息视图
 *
 */
public interface TransferUpdateInfoView extends BaseView {

    void showTransferUpdate(TransferUpdateInfo transferUpdateInfo);

}
