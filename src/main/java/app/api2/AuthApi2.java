/*
 * Declares Retrofit calls for registration, password, SMS and third-party login, and mobile
 * identification update. Each posts a caller-built RequestBody and emits a JsonResponse wrapping a
 * User; the request is sent only when the returned Observable is subscribed.
 */
package app.api2;

import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.User;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import io.reactivex.Observable;

public interface AuthApi2 {

    @POST("auth/register")
    Observable<JsonResponse<User>> register(@Body RequestBody body);

    @POST("auth/mobile/identification/update")
    Observable<JsonResponse<User>> updateMobileIdentification(@Body RequestBody body);

    @POST("auth/smslogin")
    Observable<JsonResponse<User>> loginBySms(@Body RequestBody body);

    @POST("auth/login")
    Observable<JsonResponse<User>> login(@Body RequestBody body);

    @POST("auth/wxlogin")
    Observable<JsonResponse<User>> loginByWechat(@Body RequestBody body);
}
