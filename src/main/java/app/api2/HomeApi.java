/*
 * Declares the Retrofit endpoints for the home screen: the current road-show poster, banners, news
 * and research, projects raising funds, latest investments, investment and acquisition events, and
 * the recommended projects and investments.
 */
package app.api2;

import com.rendanex.ztl.vo.AcquisitionEvent;
import com.rendanex.ztl.vo.DisplayProject;
import com.rendanex.ztl.vo.HomeBanner;
import com.rendanex.ztl.vo.InvestEvent;
import com.rendanex.ztl.vo.InvestLatestProject;
import com.rendanex.ztl.vo.InvestingProject;
import com.rendanex.ztl.vo.Investment;
import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.NewsNormal;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.RoadShowLivePoster;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * getHomeBanners fixes its type query inside the path string, so it takes no arguments. The two
 * event lists repeat EventApi's paths and result types. The recommended lists return bare lists
 * without paging.
 */
public interface HomeApi {
    // 路演脚本
    @GET("home/current/poster")
    Observable<JsonResponse<RoadShowLivePoster>> getCurrentPoster();

    // 海报信息
    @GET("home/platform/activity?type=2")
    Observable<JsonResponse<List<HomeBanner>>> getHomeBanners();

    // 专家观点/研报
    @GET("news/list")
    Observable<JsonResponse<Page<List<NewsNormal>>>> getNewsList(@QueryMap Map<String, String> params);

    // 正在融资
    @GET("home/investingprj")
    Observable<JsonResponse<Page<List<InvestingProject>>>> getInvestingProjects(@QueryMap Map<String, String> params);

    // 最新投资
    @GET("home/investedprj/latest")
    Observable<JsonResponse<Page<List<InvestLatestProject>>>> getInvestedLatestProjects(@QueryMap Map<String, String> params);

    // 投资动态/私募融资列表
    @GET("event/invest/list")
    Observable<JsonResponse<Page<List<InvestEvent>>>> getInvestEventList(@QueryMap Map<String, String> params);

    // 投资动态/并购事件列表
    @GET("event/acquisition/list")
    Observable<JsonResponse<Page<List<AcquisitionEvent>>>> getAcquisitionEventList(@QueryMap Map<String, String> params);

    // 精选项目
    @GET("home/recommend/displayprj")
    Observable<JsonResponse<List<DisplayProject>>> getRecommendedDisplayProjects();

    // 精选投资
    @GET("home/recommend/investment")
    Observable<JsonResponse<List<Investment>>> getRecommendedInvestments();
}
