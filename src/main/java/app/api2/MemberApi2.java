package app.api2;

import com.rendanex.ztl.vo.EmptyData;
import com.rendanex.ztl.vo.InviteCode;
import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.ScoreStatus;
import com.rendanex.ztl.vo.VIPCard;
import com.rendanex.ztl.vo.VIPStatus;

import java.util.List;

import f.b.f_2;
import k.h0;
import o.a0.a_2;
import o.a0.e_2;
import o.a0.l_2;

public interface MemberApi2 {

    /**
     * 获取用户的邀请码
     */
    @e_2("member/invitationcode/query")
    f_2<JsonResponse<InviteCode>> getInviteCode();

    @e_2("member/vip/status")
    f_2<JsonResponse<VIPStatus>> getVipStatus();

    @e_2("member/vipcard/list")
    f_2<JsonResponse<List<VIPCard>>> getVipCards();

    /**
     * Callers build the requestBody themselves; this interface fixes no field names or encoding
     * for it.
     */
    @l_2("member/vip/exchange")
    f_2<JsonResponse<EmptyData>> exchangeVip(@a_2 h0 requestBody);

    /**
     * Takes no arguments, so nothing in this call says which member signs in.
     */
    @l_2("member/signin")
    f_2<JsonResponse<EmptyData>> signIn();

    /**
     * Not the same path as member/vip/status; one reads ScoreStatus, the other VIPStatus.
     */
    @e_2("member/mystatus")
    f_2<JsonResponse<ScoreStatus>> getScoreStatus();
}
