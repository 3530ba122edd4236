/*
 * Declares one Retrofit place-search call; all its parameters arrive in a query map, and the
 * matches come back as a list.
 */
package app.api2;

import com.rendanex.ztl.vo.BaiduLocation;
import com.rendanex.ztl.vo.JsonResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface PlaceApi {
    @GET("place/v2/search")
    Observable<JsonResponse<List<BaiduLocation>>> searchPlace(@QueryMap Map<String, String> params);
}
