/*
 * Declares Retrofit calls for member data: invitation code, VIP status, VIP card list, VIP
 * exchange, sign-in and score status. Each returns an RxJava Observable of a JsonResponse, with
 * EmptyData as the payload type where nothing is read back.
 */
package app.api2;

import com.rendanex.ztl.vo.EmptyData;
import com.rendanex.ztl.vo.InviteCode;
import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.ScoreStatus;
import com.rendanex.ztl.vo.VIPCard;
import com.rendanex.ztl.vo.VIPStatus;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface MemberApi2 {

    /**
     * 获取用户的邀请码
     */
    @GET("member/invitationcode/query")
    Observable<JsonResponse<InviteCode>> getInviteCode();

    @GET("member/vip/status")
    Observable<JsonResponse<VIPStatus>> getVipStatus();

    @GET("member/vipcard/list")
    Observable<JsonResponse<List<VIPCard>>> getVipCards();

    /**
     * The caller builds the whole RequestBody, media type included, and Retrofit sends it
     * unchanged.
     */
    @POST("member/vip/exchange")
    Observable<JsonResponse<EmptyData>> exchangeVip(@Body RequestBody requestBody);

    @POST("member/signin")
    Observable<JsonResponse<EmptyData>> signIn();

    @GET("member/mystatus")
    Observable<JsonResponse<ScoreStatus>> getScoreStatus();
}
