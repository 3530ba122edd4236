/*
 * Declares Retrofit calls for interviews: paged interview and comment lists driven by query maps,
 * a detail fetch by interview code, and two posts that add a comment or a like from a caller-built
 * body. Each call's request goes out when its Observable is subscribed.
 */
package app.api2;

import com.rendanex.ztl.vo.EmptyData;
import com.rendanex.ztl.vo.Interview;
import com.rendanex.ztl.vo.InterviewComment;
import com.rendanex.ztl.vo.InterviewInfo;
import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.Page;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import io.reactivex.Observable;

public interface InterviewApi {

    @GET("displayprj/interview/detail/{id}")
    Observable<JsonResponse<InterviewInfo>> getInterviewDetail(@Path("id") String interviewCode);

    @GET("displayprj/interview/comment/list")
    Observable<JsonResponse<Page<List<InterviewComment>>>> getInterviewComments(@QueryMap Map<String, String> params);

    @POST("displayprj/interview/comment")
    Observable<JsonResponse<EmptyData>> addInterviewComment(@Body RequestBody body);

    @GET("displayprj/interview/list")
    Observable<JsonResponse<Page<List<Interview>>>> getInterviews(@QueryMap Map<String, String> params);

    /**
     * The path names no item, so whatever identifies the liked item travels in the body.
     */
    @POST("displayprj/like")
    Observable<JsonResponse<EmptyData>> submitLike(@Body RequestBody body);
}
