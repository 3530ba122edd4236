/*
 * Base RxJava observer for API calls that ties a request's life cycle to a BaseView. It shows a
 * loading message on subscribe and hides the progress dialog on completion or error. Errors that
 * carry a server response, either an ApiException or an HTTP error whose body parses as JSON, are
 * routed by token state and code, then handed to the subclass's onResponse. Other errors only show
 * a message. Each callback returns early when the view is null.
 */
package app.presenter;

import app.exception.ApiException;
import app.ui.base.BaseView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.JsonResponse;

import com.orhanobut.logger.Logger;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import java.io.IOException;

public abstract class BaseSubscriber<T> implements Observer<T> {
    /**
     * When false, onSubscribe, onComplete and onError leave the loading message and the progress
     * dialog alone.
     */
    public boolean showLoading = true;
    public BaseView baseView;

    public BaseSubscriber(BaseView baseView) {
        this.baseView = baseView;
    }

    public BaseSubscriber(BaseView baseView, boolean showLoading) {
        this.baseView = baseView;
        this.showLoading = showLoading;
    }

    @Override
    public void onComplete() {
        if (baseView == null) {
            return;
        }
        if (showLoading) {
            baseView.dismissProgressDialog();
        }
    }

    public abstract void onResponse(JsonResponse response);

    @Override
    public void onSubscribe(Disposable d) {
        if (baseView == null) {
            return;
        }
        if (showLoading) {
            baseView.showToastRes(R.string.loading);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (baseView == null) {
            Logger.d("onError with baseView Null", new Object[0]);
            return;
        }
        if (showLoading) {
            baseView.dismissProgressDialog();
        }

        // Runs for every error that reaches a non-null view, before the error is classified.
        baseView.onRefresh();
        JsonResponse response = null;
        if (e instanceof ApiException) {
            response = ((ApiException) e).getResponse();

            if (response.isTokenValid()) {
                baseView.refreshUserInfo();
            } else if (response.getCode() != 10086) {
                baseView.onRequestError(response.getMessage());
            } else {
                baseView.onNetworkRetry();
                baseView.showLoadingRes(R.string.error_network);
            }
        } else if (e instanceof HttpException) {
            ResponseBody body = ((HttpException) e).response().errorBody();
            if (body != null) {
                // body.string() can throw IOException. A body that does not parse, or that parses
                // to null, lands in the generic catch. Either way the system error text is shown.
                try {
                    response = JSON.parseObject(body.string(), JsonResponse.class);
                    if (response.isTokenValid()) {
                        baseView.refreshUserInfo();
                    } else {
                        baseView.onRequestError(response.getMessage());
                    }
                } catch (IOException e1) {
                    e1.printStackTrace();
                    baseView.showLoadingRes(R.string.system_error);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    baseView.showLoadingRes(R.string.system_error);
                }
            }
        } else {
            if (e instanceof JSONException) {
                Logger.d("JSONException: " + e.toString(), new Object[0]);
                baseView.showLoadingRes(R.string.json_error);
            } else {
                Logger.d("e: " + e.toString(), new Object[0]);
                baseView.showLoadingRes(R.string.system_error);
            }
        }
        // Only the ApiException path and the parsed HTTP-error path set response. onResponse is
        // therefore skipped for other errors and for HTTP errors without a body.
        if (response != null) {
            onResponse(response);
        }
    }
}
