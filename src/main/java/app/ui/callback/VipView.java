/*
 * Callbacks for VIP data: a single VIPStatus object and separately an unpaged list of VIPCard
 * entries.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.VIPCard;
import com.rendanex.ztl.vo.VIPStatus;

import java.util.List;

import app.ui.base.BaseView;

/**
 * VIP视图
 *
 */
public interface VipView extends BaseView {

    void showVipStatus(VIPStatus vipStatus);

    void showVipCards(List<VIPCard> vipCards);
}
