/*
 * Declares the Retrofit endpoints for access applications. Two paged lists of history records are
 * filtered by a query-parameter map, and a review call posts a request body built by the caller.
 * Each call returns an RxJava Observable of the server's JSON wrapper.
 */
package app.api2;

import com.rendanex.ztl.vo.EmptyData;
import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.MyHistory;
import com.rendanex.ztl.vo.Page;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface AccessApi {
    // 准入申请审核列表
    @GET("member/accessapply/list")
    Observable<JsonResponse<Page<List<MyHistory>>>> getAccessApplyList(@QueryMap Map<String, String> params);

    // 准入申请我的列表
    @GET("member/accessapply/mylist")
    Observable<JsonResponse<Page<List<MyHistory>>>> getMyAccessHistory(@QueryMap Map<String, String> params);

    // 审核准入申请
    @POST("member/accessapply/review")
    Observable<JsonResponse<EmptyData>> reviewAccessApply(@Body RequestBody body);
}
