/*
 * Callbacks for equity data: an unpaged EquityInfoVO list, one DisplayProjectInfo detail, and a
 * separate error message string.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.DisplayProjectInfo;
import com.rendanex.ztl.vo.EquityInfoVO;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 股权信息视图
 *
 */
public interface EquityView extends BaseView {

    void showEquityList(List<EquityInfoVO> equityInfos);

    void showProjectDetail(DisplayProjectInfo display);

    void showEquityError(String msg);
}
