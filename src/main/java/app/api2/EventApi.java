/*
 * Declares the Retrofit endpoints for five kinds of deal event: private financing, acquisitions,
 * listings, exits and mergers. Each kind has a paged list filtered by a query map and a detail
 * call keyed by an id in the path. Only private financing also has a tracking chart, which comes
 * back as a list of string-to-integer maps.
 */
package app.api2;

import com.rendanex.ztl.vo.AcquisitionEvent;
import com.rendanex.ztl.vo.AcquisitionEventInfo;
import com.rendanex.ztl.vo.CombineEvent;
import com.rendanex.ztl.vo.CombineEventInfo;
import com.rendanex.ztl.vo.ExitEvent;
import com.rendanex.ztl.vo.ExitEventInfo;
import com.rendanex.ztl.vo.InvestEvent;
import com.rendanex.ztl.vo.InvestEventInfo;
import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.ListingEvent;
import com.rendanex.ztl.vo.ListingEventInfo;
import com.rendanex.ztl.vo.Page;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * HomeApi also declares event/invest/list and event/acquisition/list with the same result types. A
 * change to the response shape of either endpoint must therefore be made in both interfaces, or
 * one of them will parse the payload into the wrong shape.
 */
public interface EventApi {
    //私募融资列表
    @GET("event/invest/list")
    Observable<JsonResponse<Page<List<InvestEvent>>>> getInvestEvents(@QueryMap Map<String, String> params);

    //私募融资详情
    @GET("event/invest/detail/{id}")
    Observable<JsonResponse<InvestEventInfo>> getInvestEventDetail(@Path("id") String id);

    //私募融资跟踪图表
    @GET("event/invest/detail/trackchart/{id}")
    Observable<JsonResponse<List<Map<String, Integer>>>> getInvestTrackChart(@Path("id") String id);

    //并购案列表
    @GET("event/acquisition/list")
    Observable<JsonResponse<Page<List<AcquisitionEvent>>>> getAcquisitionEvents(@QueryMap Map<String, String> params);

    //并购案详情
    @GET("event/acquisition/detail/{id}")
    Observable<JsonResponse<AcquisitionEventInfo>> getAcquisitionEventDetail(@Path("id") String id);

    //上市案例列表
    @GET("event/listing/list")
    Observable<JsonResponse<Page<List<ListingEvent>>>> getListingEvents(@QueryMap Map<String, String> params);

    //上市案例详情
    @GET("event/listing/detail/{id}")
    Observable<JsonResponse<ListingEventInfo>> getListingEventDetail(@Path("id") String id);

    //退出案例列表
    @GET("event/exit/list")
    Observable<JsonResponse<Page<List<ExitEvent>>>> getExitEvents(@QueryMap Map<String, String> params);

    //退出案例详情
    @GET("event/exit/detail/{id}")
    Observable<JsonResponse<ExitEventInfo>> getExitEventDetail(@Path("id") String id);

    //合并重组列表
    @GET("event/combine/list")
    Observable<JsonResponse<Page<List<CombineEvent>>>> getCombineEvents(@QueryMap Map<String, String> params);

    //合并重组详情
    @GET("event/combine/detail/{id}")
    Observable<JsonResponse<CombineEventInfo>> getCombineEventDetail(@Path("id") String id);
}
