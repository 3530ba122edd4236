package app.ui.base;

import com.alibaba.fastjson.JSON;
import com.rendanex.ztl.R;

import app.data.ApiClient;
import app.util.TextFormatUtils;

import f.b.n.b.a_2;

import java.util.Map;

import k.b0;
import k.h0;

/**
 * init() is called from this constructor before subclass field initializers run, so it must not
 * depend on them.
 */
public abstract class BaseRepository {


    public BaseRepository(){
        init();
    }

    public <T> T createService(Class<T> clazz) {
        return ApiClient.getInstance().createService(clazz);
    }


    public <T> T createNamedService(String baseUrl, Class<T> clazz) {
        return ApiClient.getInstance().createService(baseUrl, clazz);
    }

    public abstract void init();

    public <T> void subscribeRequest(BaseView baseView, f.b.f_2<T> observable, f.b.k_2<T> observer) {
        observable.b(f.b.u.a_2.a()).c(f.b.u.a_2.a()).a(a_2.a()).a(baseView.lifecycleUntilDestroy()).a(observer);
    }

    public h0 buildJsonBody(Map<String, String> params) {
        // The params map is sent as one JSON object with content type
        // application/json;charset=UTF-8.
        return h0.a(b0.b("application/json;charset=UTF-8"), JSON.toJSONString(params));
    }

    /**
     * Same check as isMobileValid, but on failure it also shows the mobile_valid toast.
     */
    public boolean checkMobile(BaseView  baseView, String mobile) {
        if (!TextFormatUtils.isPhoneNumber(mobile)) {

            baseView.showToastRes(R.string.mobile_valid);
            return false;
        }
        return true;
    }

    public boolean isMobileValid(String mobile){
        if (!TextFormatUtils.isPhoneNumber(mobile)) {

            return false;
        }
        return true;
    }
}
