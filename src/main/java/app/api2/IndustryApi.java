/*
 * Declares read-only Retrofit GET calls for industry data: an unpaged list per category code, plus
 * statistics, investments and investment events filtered through caller-supplied query maps. Only
 * investments and events come wrapped in Page.
 */
package app.api2;

import com.rendanex.ztl.vo.Industry;
import com.rendanex.ztl.vo.IndustryEvent;
import com.rendanex.ztl.vo.IndustryInfo;
import com.rendanex.ztl.vo.IndustryInvestment;
import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.Page;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import io.reactivex.Observable;

public interface IndustryApi {

    /**
     * The category code fills the {id} segment, URL-encoded by Retrofit, and the reply is a bare
     * List with no paging.
     */
    @GET("displayprj/industry/list/{id}")
    Observable<JsonResponse<List<Industry>>> getIndustryList(@Path("id") String industryCategoryCode);

    @GET("displayprj/industry/service/statistic")
    Observable<JsonResponse<IndustryInfo>> getIndustryStatistic(@QueryMap Map<String, String> params);

    @GET("displayprj/industry/service/investment")
    Observable<JsonResponse<Page<List<IndustryInvestment>>>> getIndustryInvestments(@QueryMap Map<String, String> params);

    @GET("displayprj/industry/service/investevent")
    Observable<JsonResponse<Page<List<IndustryEvent>>>> getIndustryInvestEvents(@QueryMap Map<String, String> params);

}
