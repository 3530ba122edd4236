/*
 * Declares a Retrofit GET for global search. keyword, page and limit become query parameters, and
 * the parsed reply comes through an RxJava Observable.
 */
package app.api2;

import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.SearchGlobalCount;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GlobalSearchApi {

    @GET("home/global/search")
    Observable<JsonResponse<SearchGlobalCount>> searchGlobal(@Query("keyword")String keyword,@Query("page")
            int page,@Query("limit")int limit);

}
