/*
 * Declares the Retrofit endpoints for account and authentication actions. Apart from the user-info
 * fetch, which takes no arguments, each method posts an okhttp RequestBody built by the caller, so
 * the caller sets each body's JSON shape.
 */
package app.api2;

import com.rendanex.ztl.vo.EmptyData;
import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.Token;
import com.rendanex.ztl.vo.User;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface AuthApi {
    @GET("auth/info")
    Observable<JsonResponse<User>> getAuthInfo();

    /**
     * Unlike the other posts here, this returns a Token inside the wrapper. The others return
     * EmptyData, or a String for the SMS code.
     */
    @POST("auth/refresh")
    Observable<JsonResponse<Token>> refreshToken(@Body RequestBody body);

    @POST("auth/wxbind")
    Observable<JsonResponse<EmptyData>> bindWechat(@Body RequestBody body);

    @POST("member/smscode/send")
    Observable<JsonResponse<String>> sendSmsCode(@Body RequestBody body);

    @POST("member/password/reset")
    Observable<JsonResponse<EmptyData>> resetPassword(@Body RequestBody body);

    @POST("member/paypassword/reset")
    Observable<JsonResponse<EmptyData>> resetPayPassword(@Body RequestBody body);

    @POST("member/password/update")
    Observable<JsonResponse<EmptyData>> updatePassword(@Body RequestBody body);

    @POST("member/paypassword/update")
    Observable<JsonResponse<EmptyData>> updatePayPassword(@Body RequestBody body);

    @POST("member/realname/auth/apply")
    Observable<JsonResponse<EmptyData>> applyRealNameAuth(@Body RequestBody body);

    @POST("member/update")
    Observable<JsonResponse<EmptyData>> updateMember(@Body RequestBody body);
}
