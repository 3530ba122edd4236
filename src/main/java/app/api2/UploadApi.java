package app.api2;

import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.UploadVO;

import java.util.Map;

import f.b.f_2;
import k.h0;
import o.a0.a_2;
import o.a0.l_2;
import o.a0.r;

public interface UploadApi {

    /**
     * 文件上传
     */
    @l_2("sys/oss/upload")
    f_2<JsonResponse<UploadVO>> uploadFile(@r Map<String, String> params, @a_2 h0 file);
}
