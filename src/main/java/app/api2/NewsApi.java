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

import k.h0;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import f.b.f_2;

public interface NewsApi {

    @GET("news/recommend/banner/main")
    f_2<JsonResponse<List<NewsBanner>>> getNewsBanners();

    @GET("news/detail/{newsCode}")
    f_2<JsonResponse<NewsDetail>> getNewsDetail(@Path("newsCode") String newsCode);

    /**
     * Every parameter goes through the map. Retrofit throws on a null key or value, so leave
     * absent entries out rather than storing null.
     */
    @GET("news/newsflash/list")
    f_2<JsonResponse<Page<List<NewsHot>>>> getNewsFlashes(@QueryMap Map<String, String> params);

    /**
     * The comment text travels in the body, not the query.
     */
    @POST("news/comment")
    f_2<JsonResponse<EmptyData>> addNewsComment(@Body h0 body);

    /**
     * The count comes back boxed, so unboxing a null data value throws NullPointerException.
     */
    @GET("news/newsflash/unread/count/{code}")
    f_2<JsonResponse<Integer>> getUnreadNewsFlashCount(@Path("code") String code);

    @GET("news/policy/list")
    f_2<JsonResponse<Page<List<PolicyList>>>> getPolicyList(@QueryMap Map<String, String> params);

    @GET("news/researchreport/list")
    f_2<JsonResponse<Page<List<ResearchReportList>>>> getResearchReports(@QueryMap Map<String, String> params);

    @GET("news/comment/list")
    f_2<JsonResponse<Page<List<NewsComment>>>> getNewsComments(@QueryMap Map<String, String> params);

    @GET("news/list")
    f_2<JsonResponse<Page<List<NewsNormal>>>> getNewsList(@QueryMap Map<String, String> params);
}
