/*
 * Declares Retrofit calls for user messaging: the session list, unread count, session code for a
 * counterpart, paged leave messages with add and mark-read posts, paged system messages, and an
 * Integer sendability value.
 */
package app.api2;

import com.rendanex.ztl.vo.EmptyData;
import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.MessageSys;
import com.rendanex.ztl.vo.MsgAll;
import com.rendanex.ztl.vo.MsgOne;
import com.rendanex.ztl.vo.Page;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import io.reactivex.Observable;

public interface SessionApi {

    @GET("session/sendability")
    Observable<JsonResponse<Integer>> getSendability();

    /**
     * The counterpart's code fills the path, and the String payload is the session code.
     */
    @GET("session/sessioncode/{oppositeCode}")
    Observable<JsonResponse<String>> getSessionCode(@Path("oppositeCode") String code);

    @GET("sysmsg/mymsg")
    Observable<JsonResponse<Page<List<MessageSys>>>> getSystemMessages(@QueryMap Map<String, String> params);

    /**
     * Adding a leave message returns a String payload, while marking messages read returns
     * EmptyData.
     */
    @POST("session/leavemsg/add")
    Observable<JsonResponse<String>> addLeaveMessage(@Body RequestBody body);

    /**
     * Takes no parameters and returns an unpaged List, unlike the paged leave-message and
     * system-message calls.
     */
    @GET("session")
    Observable<JsonResponse<List<MsgAll>>> getSessions();

    @GET("session/leavemsg/list")
    Observable<JsonResponse<Page<List<MsgOne>>>> getLeaveMessages(@QueryMap Map<String, String> params);

    @POST("session/leavemsg/read")
    Observable<JsonResponse<EmptyData>> markLeaveMessageRead(@Body RequestBody body);

    @GET("session/unreadcount")
    Observable<JsonResponse<Integer>> getUnreadCount();
}
