/*
 * Declares one Retrofit GET for the member integral endpoint, returning a paged ScoreInfo list;
 * the map's entries become query parameters.
 */
package app.api2;

import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.ScoreInfo;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import io.reactivex.Observable;

public interface MemberApi {

    @GET("member/integral")
    Observable<JsonResponse<Page<List<ScoreInfo>>>> getMemberIntegral(@QueryMap Map<String, String> params);

}
