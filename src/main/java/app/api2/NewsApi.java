/*
 * Declares Retrofit calls for news content: banners, flash items, policy and research report
 * lists, ordinary news lists, comment lists and detail by code, plus one post that adds a comment.
 * The paged lists each take a query map and parse into Page-wrapped lists, while banners come back
 * unpaged.
 */
package app.api2;

import com.rendanex.ztl.vo.EmptyData;
import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.NewsBanner;
import com.rendanex.ztl.vo.NewsComment;
import com.rendanex.ztl.vo.NewsDetail;
import com.rendanex.ztl.vo.NewsHot;
import com.rendanex.ztl.vo.NewsNormal;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.PolicyList;
import com.rendanex.ztl.vo.ResearchReportList;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import io.reactivex.Observable;

public interface NewsApi {

    /**
     * Takes no parameters; the banner list arrives whole, not wrapped in Page.
     */
    @GET("news/recommend/banner/main")
    Observable<JsonResponse<List<NewsBanner>>> getNewsBanners();

    @GET("news/detail/{newsCode}")
    Observable<JsonResponse<NewsDetail>> getNewsDetail(@Path("newsCode") String newsCode);

    @GET("news/newsflash/list")
    Observable<JsonResponse<Page<List<NewsHot>>>> getNewsFlashes(@QueryMap Map<String, String> params);

    /**
     * Comments are added with a caller-built body and read back through getNewsComments using its
     * own query map.
     */
    @POST("news/comment")
    Observable<JsonResponse<EmptyData>> addNewsComment(@Body RequestBody body);

    /**
     * The code fills the path segment, and the reply is a bare Integer count rather than a list.
     */
    @GET("news/newsflash/unread/count/{code}")
    Observable<JsonResponse<Integer>> getUnreadNewsFlashCount(@Path("code") String code);

    @GET("news/policy/list")
    Observable<JsonResponse<Page<List<PolicyList>>>> getPolicyList(@QueryMap Map<String, String> params);

    @GET("news/researchreport/list")
    Observable<JsonResponse<Page<List<ResearchReportList>>>> getResearchReports(@QueryMap Map<String, String> params);

    @GET("news/comment/list")
    Observable<JsonResponse<Page<List<NewsComment>>>> getNewsComments(@QueryMap Map<String, String> params);

    @GET("news/list")
    Observable<JsonResponse<Page<List<NewsNormal>>>> getNewsList(@QueryMap Map<String, String> params);
}
