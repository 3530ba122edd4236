package app.ui.base;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class HttpRequestImpl implements HttpManager {

    @Override
    public void a(String url, String filePath, String name, final HttpManager.FileCallback httpCallBack) {
        // Download call. Progress and the finished file are passed through, and the start hook
        // runs the parent's version first.
        com.zhy.http.okhttp.builder.OkHttpRequestBuilder builder = com.zhy.http.okhttp.OkHttpUtils.e();
        builder.a(url);
        ((com.zhy.http.okhttp.builder.GetBuilder) builder).a().b(new com.zhy.http.okhttp.callback.FileCallBack(filePath, name) {
            @Override
            public void a(float progress, long total, int id) {
                httpCallBack.a(progress, total);
            }

            @Override
            public void a(File response, int id) {
                httpCallBack.a(response);
            }

            @Override
            public void a(Request request, int id) {
                super.a(request, id);
                httpCallBack.a();
            }

            @Override
            public void a(okhttp3.Call call, Response response, Exception e, int id) {
                // Errors go through a(e, response) before reaching the callback.
                httpCallBack.a(a(e, response));
            }
        });
    }

    @Override
    public void a(String url, Map<String, String> params, final HttpManager.Callback httpCallBack) {
        // POST with params. The response text is forwarded on success.
        com.zhy.http.okhttp.builder.OkHttpRequestBuilder builder = com.zhy.http.okhttp.OkHttpUtils.g();
        builder.a(url);
        com.zhy.http.okhttp.builder.PostStringBuilder postStringBuilder = (com.zhy.http.okhttp.builder.PostStringBuilder) builder;
        postStringBuilder.a(params);
        postStringBuilder.a().b(new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void a(String response, int id) {
                httpCallBack.b(response);
            }

            @Override
            public void a(okhttp3.Call call, Response response, Exception e, int id) {
                httpCallBack.a(a(e, response));
            }
        });
    }

    @Override
    public void b(String url, Map<String, String> params, final HttpManager.Callback httpCallBack) {
        // GET with params, with the same forwarding as the POST call.
        com.zhy.http.okhttp.builder.OkHttpRequestBuilder builder = com.zhy.http.okhttp.OkHttpUtils.e();
        builder.a(url);
        com.zhy.http.okhttp.builder.GetBuilder getBuilder = (com.zhy.http.okhttp.builder.GetBuilder) builder;
        getBuilder.a(params);
        getBuilder.a().b(new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void a(String response, int id) {
                httpCallBack.b(response);
            }

            @Override
            public void a(okhttp3.Call call, Response response, Exception e, int id) {
                httpCallBack.a(a(e, response));
            }
        });
    }
}
