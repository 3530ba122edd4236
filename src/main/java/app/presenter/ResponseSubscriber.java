/*
 * Splits each JsonResponse by its success flag. Successful ones go to the subclass's onData, and
 * failed ones are wrapped in an ApiException and sent through BaseSubscriber.onError, whose
 * onResponse hook is a no-op here.
 */
package app.presenter;

import app.exception.ApiException;
import app.ui.base.BaseView;

import com.rendanex.ztl.vo.JsonResponse;

import com.orhanobut.logger.Logger;

public abstract class ResponseSubscriber<T> extends BaseSubscriber<T> {
    public ResponseSubscriber(BaseView baseView) {
        super(baseView);
    }

    public ResponseSubscriber(BaseView baseView, boolean showLoading) {
        super(baseView, showLoading);
    }

    @Override
    public void onResponse(JsonResponse response) {}

    @Override
    public void onNext(T t) {
        Logger.d(t.toString(), new Object[0]);
        // Items that are not a JsonResponse are logged and then dropped, reaching neither onData
        // nor onError.
        if (t instanceof JsonResponse) {
            JsonResponse response = (JsonResponse) t;
            if (response.isSuccess()) {
                Logger.d("onSuccess", new Object[0]);
                onData(t);
            } else {
                Logger.d("onError: " + response.getStatus(), new Object[0]);
                onError(new ApiException(response));
            }
        }
    }

    public abstract void onData(T data);
}
