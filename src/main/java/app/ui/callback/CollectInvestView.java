/*
 * Callback receiving collected investments as one Page that wraps a list of CollectInvest items.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.CollectInvest;
import com.rendanex.ztl.vo.Page;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 投资收藏列表视图
 *
 */
public interface CollectInvestView extends BaseView {

    void showCollectedInvests(Page<List<CollectInvest>> data);

}
