/*
 * Implements the update_app library's HttpManager on top of OkHttpUtils. download streams a GET
 * response into a file, while asyncPost and asyncGet send string parameters and return the body as
 * a String. In each case the OkHttpUtils callbacks map directly onto the HttpManager callback,
 * with errors converted by validateError before they are passed on.
 */
package app.ui.base;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class HttpRequestImpl implements HttpManager {

    @Override
    public void download(String url, String filePath, String name, final HttpManager.FileCallback httpCallBack) {
        com.zhy.http.okhttp.builder.OkHttpRequestBuilder builder = com.zhy.http.okhttp.OkHttpUtils.get();
        // No params are added: the file comes from the url alone, and FileCallBack writes it under
        // the given name inside the filePath directory.
        builder.url(url);
        ((com.zhy.http.okhttp.builder.GetBuilder) builder).build().execute(new com.zhy.http.okhttp.callback.FileCallBack(filePath, name) {
            @Override
            public void inProgress(float progress, long total, int id) {
                httpCallBack.onProgress(progress, total);
            }

            @Override
            public void onResponse(File response, int id) {
                // The File handed on is the one FileCallBack wrote to disk.
                httpCallBack.onResponse(response);
            }

            @Override
            public void onBefore(Request request, int id) {
                // super.onBefore runs before the update library is told that the download is
                // starting.
                super.onBefore(request, id);
                httpCallBack.onBefore();
            }

            @Override
            public void onError(okhttp3.Call call, Response response, Exception e, int id) {
                // Errors go through validateError(e, response) before reaching the callback.
                httpCallBack.onError(validateError(e, response));
            }
        });
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, final HttpManager.Callback httpCallBack) {
        com.zhy.http.okhttp.builder.OkHttpRequestBuilder builder = com.zhy.http.okhttp.OkHttpUtils.post();
        builder.url(url);
        com.zhy.http.okhttp.builder.PostFormBuilder postFormBuilder = (com.zhy.http.okhttp.builder.PostFormBuilder) builder;
        // For POST, params are sent as form fields in the request body.
        postFormBuilder.params(params);
        postFormBuilder.build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                httpCallBack.onResponse(response);
            }

            @Override
            public void onError(okhttp3.Call call, Response response, Exception e, int id) {
                httpCallBack.onError(validateError(e, response));
            }
        });
    }

    @Override
    public void asyncGet(String url, Map<String, String> params, final HttpManager.Callback httpCallBack) {
        com.zhy.http.okhttp.builder.OkHttpRequestBuilder builder = com.zhy.http.okhttp.OkHttpUtils.get();
        builder.url(url);
        com.zhy.http.okhttp.builder.GetBuilder getBuilder = (com.zhy.http.okhttp.builder.GetBuilder) builder;
        // For GET, params are appended to the url as query parameters.
        getBuilder.params(params);
        getBuilder.build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                httpCallBack.onResponse(response);
            }

            @Override
            public void onError(okhttp3.Call call, Response response, Exception e, int id) {
                httpCallBack.onError(validateError(e, response));
            }
        });
    }
}
