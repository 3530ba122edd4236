package app.api2;

import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.SearchGlobalCount;

import f.b.f_2;
import o.a0.e_2;
import o.a0.q;

public interface GlobalSearchApi {

    /**
     * Sends keyword, page and limit under those exact names; renaming the Java parameters does not
     * change them.
     */
    @e_2("home/global/search")
    f_2<JsonResponse<SearchGlobalCount>> searchGlobal(@q("keyword")String keyword,@q("page")
            int page,@q("limit")int limit);

}
