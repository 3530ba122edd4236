/*
 * Base for API repositories. Services come from the ApiClient singleton, and subscribeRequest runs
 * a request on the io scheduler, delivers results on the main thread and stops at the view's
 * lifecycleUntilDestroy point.
 */
package app.ui.base;

import com.alibaba.fastjson.JSON;
import com.rendanex.ztl.R;

import app.data.ApiClient;
import app.util.TextFormatUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class BaseRepository {


    public BaseRepository(){
        // init runs inside this constructor, before a subclass's own field initializers, so any
        // field set in init that also has an initializer is overwritten afterwards.
        init();
    }

    public <T> T createService(Class<T> clazz) {
        return ApiClient.getInstance().createService(clazz);
    }


    public <T> T createNamedService(String baseUrl, Class<T> clazz) {
        return ApiClient.getInstance().createService(baseUrl, clazz);
    }

    public abstract void init();

    public <T> void subscribeRequest(BaseView baseView, io.reactivex.Observable<T> observable, io.reactivex.Observer<T> observer) {
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(baseView.lifecycleUntilDestroy()).subscribe(observer);
    }

    public RequestBody buildJsonBody(Map<String, String> params) {
        // Serializes the map as one JSON object: {phone=123} becomes {"phone":"123"}, sent with a
        // UTF-8 JSON content type.
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(params));
    }

    public boolean checkMobile(BaseView  baseView, String mobile) {
        // checkMobile also shows the mobile_valid message on the view; isMobileValid only returns
        // the answer.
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
