/*
 * Declares Retrofit calls for the area tree, single setting values and error-correction requests,
 * each emitting a JsonResponse through an RxJava Observable.
 */
package app.api2;

import com.rendanex.ztl.vo.EmptyData;
import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.Province;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SettingsApi {
    @GET("syssetting/areatree")
    Observable<JsonResponse<List<Province>>> getAreaTree();

    /**
     * key fills the path segment and is URL-encoded by Retrofit, so this one method reads any
     * setting as a String.
     */
    @GET("syssetting/{key}")
    Observable<JsonResponse<String>> getSettingValue(@Path("key") String key);

    /**
     * 纠错申请
     */
    @POST("error/correction/apply")
    Observable<JsonResponse<EmptyData>> applyErrorCorrection(@Body RequestBody requestBody);
}
