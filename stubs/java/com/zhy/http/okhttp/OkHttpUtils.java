// Stand-in for okhttp-utils' OkHttpUtils (the fork with init/debug/timeout used by UpdateApp):
// entry point for request builders over one shared OkHttp client; results are delivered on the
// main thread.
package com.zhy.http.okhttp;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpUtils {

    private static final OkHttpUtils INSTANCE = new OkHttpUtils();

    private final Handler delivery = new Handler(Looper.getMainLooper());
    private volatile OkHttpClient client = new OkHttpClient();
    private Application application;
    private HttpLoggingInterceptor logging;

    public static OkHttpUtils getInstance() {
        return INSTANCE;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public OkHttpUtils init(Application application) {
        this.application = application;
        return this;
    }

    /** enabled: requests and responses are logged to logcat under tag. */
    public synchronized OkHttpUtils debug(String tag, boolean enabled) {
        OkHttpClient.Builder builder = client.newBuilder();
        if (logging != null) {
            builder.interceptors().remove(logging);
            logging = null;
        }
        if (enabled) {
            logging = new HttpLoggingInterceptor(message -> Log.d(tag, message));
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }
        client = builder.build();
        return this;
    }

    /** Connect, read and write timeout in ms. */
    public synchronized OkHttpUtils timeout(long millis) {
        client = client.newBuilder()
                .connectTimeout(millis, TimeUnit.MILLISECONDS)
                .readTimeout(millis, TimeUnit.MILLISECONDS)
                .writeTimeout(millis, TimeUnit.MILLISECONDS)
                .build();
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** Main-thread handler the callbacks are posted to. */
    public Handler getDelivery() {
        return delivery;
    }
}
