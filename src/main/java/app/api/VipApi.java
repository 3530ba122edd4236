/*
 * Wraps a member service for VIP cards, VIP status, invite codes, score status, sign-in and VIP
 * exchange, passing each result to a view callback. init creates vipService, which every method
 * dereferences, so it must run first. Each method hands its request and a ResponseSubscriber to
 * subscribeRequest, and only onData reaches the view. The VIP status response is also written into
 * the logged-in user held by UserSession before the view sees it.
 */
package app.api;

import com.rendanex.ztl.vo.EmptyData;
import com.rendanex.ztl.vo.InviteCode;
import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.ScoreStatus;
import com.rendanex.ztl.vo.VIPCard;
import com.rendanex.ztl.vo.VIPStatus;

import app.ui.base.BaseRepository;
import app.data.UserSession;
import app.presenter.ResponseSubscriber;
import app.api2.MemberApi2;
import app.ui.callback.ActionResultView;
import app.ui.callback.InviteCodeView;
import app.ui.callback.ScoreStatusView;
import app.ui.callback.VipView;

import java.util.List;
import java.util.Map;

public class VipApi extends BaseRepository {
    public MemberApi2 vipService;

    @Override
    public void init() {
        vipService = createService(MemberApi2.class);
    }

    /**
     * 获取VIP卡片列表
     */
    public void loadVipCards(final VipView view) {
        subscribeRequest(view, vipService.getVipCards(), new ResponseSubscriber<JsonResponse<List<VIPCard>>>(view) {
            @Override
            public void onData(JsonResponse<List<VIPCard>> response) {
                view.showVipCards(response.getData());
            }
        });
    }

    /**
     * Calls signIn; success reports true with an empty message, and the EmptyData payload is not
     * read.
     */
    public void loadVipPlans(final ActionResultView view) {
        subscribeRequest(view, vipService.signIn(), new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
            @Override
            public void onData(JsonResponse<EmptyData> response) {
                view.showActionResult(true, "");
            }
        });
    }

    /**
     * 获取邀请码
     */
    public void loadInviteCode(final InviteCodeView view) {
        subscribeRequest(view, vipService.getInviteCode(), new ResponseSubscriber<JsonResponse<InviteCode>>(view) {
            @Override
            public void onData(JsonResponse<InviteCode> response) {
                view.showInviteCode(response.getData());
            }
        });
    }

    /**
     * 获取积分信息
     */
    public void loadScoreStatus(final ScoreStatusView view) {
        // Uses true for the showMessage flag; callers wanting false use the two-argument form
        // below.
        loadScoreStatus(view, true);
    }

    public void loadScoreStatus(final ScoreStatusView view, boolean showMessage) {
        subscribeRequest(view, vipService.getScoreStatus(),
                new ResponseSubscriber<JsonResponse<ScoreStatus>>(view, showMessage) {
                    @Override
                    public void onData(JsonResponse<ScoreStatus> response) {
                        view.showScoreStatus(response.getData());
                    }
                });
    }

    public void submitVipForm(Map<String, String> params, final ActionResultView view) {
        // Params go to exchangeVip as a JSON body; success reports true with an empty message.
        subscribeRequest(view, vipService.exchangeVip(buildJsonBody(params)), new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
            @Override
            public void onData(JsonResponse<EmptyData> response) {
                view.showActionResult(true, "");
            }
        });
    }

    /**
     * 获取vip状态，已登录时同步更新当前用户的VIP标记
     */
    public void loadVipStatus(final VipView view) {
        subscribeRequest(view, vipService.getVipStatus(), new ResponseSubscriber<JsonResponse<VIPStatus>>(view) {
            @Override
            public void onData(JsonResponse<VIPStatus> response) {
                // When nobody is logged in the session is left alone and only the view is updated.
                // Example: a response with vipStatus 1 sets the current user's vipFlag to 1, then
                // showVipStatus receives the same response data.
                if (UserSession.getInstance().isLoggedIn()) {
                    int vipFlag = response.getData().getVipStatus();
                    UserSession.getInstance().getUser().setVipFlag(vipFlag);
                }
                view.showVipStatus(response.getData());
            }
        });
    }
}
