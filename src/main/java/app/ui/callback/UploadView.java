/*
 * Callback receiving the outcome of an upload as one UploadVO object.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.UploadVO;

import app.ui.base.BaseView;

/**
 * 上传视图
 *
 */
public interface UploadView extends BaseView {

    void showUploadResult(UploadVO uploadVO);

}
