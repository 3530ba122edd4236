package app.api2;

import com.rendanex.ztl.vo.EmptyData;
import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.Province;

import java.util.List;

import f.b.f_2;
import k.h0;
import o.a0.a_2;
import o.a0.e_2;
import o.a0.l_2;
import o.a0.p;

public interface SettingsApi {
    /**
     * Returns the whole area tree as a list of Province.
     */
    @e_2("syssetting/areatree")
    f_2<JsonResponse<List<Province>>> getAreaTree();

    @e_2("syssetting/{key}")
    f_2<JsonResponse<String>> getSettingValue(@p("key") String key);

    /**
     * 纠错申请
     */
    @l_2("error/correction/apply")
    f_2<JsonResponse<EmptyData>> applyErrorCorrection(@a_2 h0 requestBody);
}
