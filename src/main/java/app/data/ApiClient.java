/*
 * Builds Retrofit service proxies for the app's HTTP API. Each createService call assembles a new
 * OkHttp client. Its interceptors log traffic in debuggable builds, attach the auth token and
 * fixed client headers, and fail early when the device is offline. TLS 1.2 support is added on
 * older Android releases, and the client is wrapped in Retrofit with the app's converter and an
 * RxJava 2 call adapter. The token is read from UserSession on every request, so a login or logout
 * also applies to services that were created earlier.
 */
package app.data;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;

import com.rendanex.ztl.app.BaseApplication;
import com.rendanex.ztl.vo.JsonResponse;

import app.api2.AuthApi2;
import app.converter.ConverterFactory;
import app.exception.ApiException;
import app.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;
import okhttp3.ConnectionSpec;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class ApiClient {

    public static ApiClient instance;

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /** The API server's address; a run may point it at another server before the first call. */
    public static String baseUrl = "https://api.example/app/";

    /**
     * Uses the static baseUrl as it stands at call time; services created earlier keep the address
     * they were built with.
     */
    public <T> T createService(final Class<T> service) {
        return createService(baseUrl, service);
    }

    /**
     * Nothing is cached here: every call builds a new client, interceptor chain and Retrofit
     * instance. Retrofit requires baseUrl to end with a slash.
     */
    public <T> T createService(final String baseUrl, final Class<T> service) {
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        boolean debuggable = (BaseApplication.getAppContext().getApplicationInfo().flags
                & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // BODY logs full request and response bodies only when the app is built debuggable;
        // otherwise nothing is logged.
        logInterceptor.setLevel(debuggable
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // This interceptor is added first, so it sees each request before the next interceptor
        // adds its headers.
        httpClient.addInterceptor(logInterceptor);
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
                String authToken = UserSession.getInstance().getAccessToken2();
                String token = "";
                // Services of type AuthApi2 always send an empty Authorization value. Every other
                // service sends the stored token, which is itself empty when no user is logged in.
                if (service == AuthApi2.class) {
                    token = "";
                } else {
                    token = authToken;
                }
                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder()
                        .addHeader("Authorization", token)
                        .addHeader("Connection", "keep-alive")
                        .addHeader("Content-type", "application/json;charset=UTF-8")
                        .addHeader("ztlMobile", "1")
                        .addHeader("mobileIdentification", CategoryNames.defaultValue);

                Request request = requestBuilder.build();

                return chain.proceed(request);
            }
        });
        // 无网络时直接以错误码 10086 失败
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
                Context context = BaseApplication.getAppContext().getApplicationContext();
                // The check runs before chain.proceed, so an offline request throws ApiException
                // without touching the network.
                if (!NetworkUtils.isNetworkConnected(context)) {
                    JsonResponse<Object> response = new JsonResponse<>();
                    response.setCode(10086);
                    throw new ApiException(response);
                }

                return chain.proceed(chain.request());
            }
        });
        httpClient.connectTimeout(10, TimeUnit.SECONDS);
        httpClient.readTimeout(30, TimeUnit.SECONDS);

        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl);
        // This must run before httpClient.build() builds the client so that the TLS settings are
        // included.
        httpClient = enableTls12(httpClient);
        builder.client(httpClient.build());
        builder.addConverterFactory(ConverterFactory.create());
        // Lets service methods return RxJava 2 types such as Observable.
        builder.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());

        Retrofit retrofit = builder.build();

        return (T) retrofit.create(service);
    }

    // API 16–21 默认未启用 TLS 1.2
    public static OkHttpClient.Builder enableTls12(OkHttpClient.Builder builder) {
        // Runs only for SDK levels 16 through 21, since LOLLIPOP_MR1 is 22; on any other level the
        // builder comes back untouched.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                SSLContext sc = SSLContext.getInstance("TLSv1.2");
                sc.init(null, null, null);
                // Wraps the platform factory so that every socket it creates has only TLSv1.2
                // enabled.
                builder.sslSocketFactory(new TlsSocketFactory(sc.getSocketFactory()));

                ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(new TlsVersion[]{TlsVersion.TLS_1_2}).build();

                List<ConnectionSpec> specs = new ArrayList<>();
                specs.add(cs);
                // OkHttp starts with the first TLS spec in the list and can fall back to later
                // ones, so the TLS-1.2-only spec is tried before COMPATIBLE_TLS. CLEARTEXT keeps
                // plain http URLs usable.
                specs.add(ConnectionSpec.COMPATIBLE_TLS);
                specs.add(ConnectionSpec.CLEARTEXT);

                builder.connectionSpecs(specs);
            } catch (Exception exc) {
                // On failure the steps already applied stay and the rest are skipped; the builder
                // is still returned and used.
                Log.e("OkHttpTLSCompat", "Error while setting TLS 1.2", exc);
            }
        }

        return builder;
    }

}
