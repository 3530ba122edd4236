package app.api2;

import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.User;

import k.h0;
import retrofit2.http.Body;
import retrofit2.http.POST;
import f.b.f_2;

/**
 * Every login variant returns the same User payload; only the body each one sends differs.
 */
public interface AuthApi2 {

    @POST("auth/register")
    f_2<JsonResponse<User>> register(@Body h0 body);

    @POST("auth/mobile/identification/update")
    f_2<JsonResponse<User>> updateMobileIdentification(@Body h0 body);

    @POST("auth/smslogin")
    f_2<JsonResponse<User>> loginBySms(@Body h0 body);

    @POST("auth/login")
    f_2<JsonResponse<User>> login(@Body h0 body);

    @POST("auth/wxlogin")
    f_2<JsonResponse<User>> loginByWechat(@Body h0 body);
}
