/*
 * Declares the Retrofit endpoints for the member's favorites. There are three typed reads of one
 * listing, an add that posts a body built by the caller, and delete and check calls keyed by a
 * relation code in the path.
 */
package app.api2;

import com.rendanex.ztl.vo.CollectInvest;
import com.rendanex.ztl.vo.CollectNewsNormal;
import com.rendanex.ztl.vo.CollectProject;
import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.Page;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * The three list methods share favorites/myfavorites/new and differ only in the item type the
 * response is parsed into, so the query map must select records of that type. Add and delete
 * return a raw JsonResponse with no typed payload.
 */
public interface FavoriteApi {
    // 推荐的投融资
    @GET("favorites/myfavorites/new")
    Observable<JsonResponse<Page<List<CollectInvest>>>> getMyInvestFavorites(@QueryMap Map<String, String> params);

    // 我的收藏之项目推荐
    @GET("favorites/myfavorites/new")
    Observable<JsonResponse<Page<List<CollectProject>>>> getMyProjectFavorites(@QueryMap Map<String, String> params);

    // 我的收藏之专家观点/研报推荐
    @GET("favorites/myfavorites/new")
    Observable<JsonResponse<Page<List<CollectNewsNormal>>>> getMyNewsFavorites(@QueryMap Map<String, String> params);

    // 增加收藏
    @POST("favorites/add")
    Observable<JsonResponse> addFavorite(@Body RequestBody body);

    // 删除收藏
    @POST("favorites/delete/{relationCode}")
    Observable<JsonResponse> deleteFavorite(@Path("relationCode") String relationCode);

    // 查看是否收藏
    @POST("favorites/check/{relationCode}")
    Observable<JsonResponse<Boolean>> checkFavorite(@Path("relationCode") String relationCode);
}
