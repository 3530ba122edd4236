/*
 * Declares the upload POST: each map pair becomes a query parameter, the file is sent as the raw
 * RequestBody, and the reply is parsed into UploadVO.
 */
package app.api2;

import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.UploadVO;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface UploadApi {

    /**
     * 文件上传
     */
    @POST("sys/oss/upload")
    Observable<JsonResponse<UploadVO>> uploadFile(@QueryMap Map<String, String> params, @Body RequestBody file);
}
