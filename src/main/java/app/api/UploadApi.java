/*
 * Uploads one local file as a multipart form request and passes the returned UploadVO to an
 * UploadView. The file is checked for existence first, then placed in a single form part, while
 * type and code travel separately as a params map beside the body. init must run before uploadFile
 * to create the service.
 */
package app.api;

import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.UploadVO;

import app.ui.base.BaseRepository;
import app.presenter.ResponseSubscriber;
import app.ui.callback.UploadView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadApi extends BaseRepository {
    public app.api2.UploadApi uploadService;

    @Override
    public void init() {
        uploadService = createService(app.api2.UploadApi.class);
    }

    /**
     * 关键：使用multipart/form-data上传文件，不是JSON！
     *
     * @param filePath 本地文件路径
     * @param type     上传类型
     * @param view     回调View
     */
    public void uploadFile(String filePath, String type, String code, final UploadView view) {
        File file = new File(filePath);

        // A missing file ends the call here with showToast, and no request is sent.
        if (!file.exists()) {
            view.showToast("文件不存在");
            return;
        }

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        // The part named "file" carries the file's bytes with the file's own name as the filename;
        // no other parts are added to the body.
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), fileBody);

        MultipartBody body = builder.build();

        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("code", code);

        // The type and code map is handed to uploadFile alongside the multipart body, not added as
        // form parts, and true is the flag given to ResponseSubscriber.
        subscribeRequest(view, uploadService.uploadFile(params, body),
                new ResponseSubscriber<JsonResponse<UploadVO>>(view, true) {
                    @Override
                    public void onData(JsonResponse<UploadVO> response) {
                        view.showUploadResult(response.getData());
                    }
                });
    }
}
