package app.data;

import android.content.Context;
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

import k.a0;
import k.d0;
import k.g0;
import k.l0;
import k.p;
import k.p0.b_2;

import o.u;

public class ApiClient {

    public static ApiClient instance;

    /**
     * The instance is created lazily without locking. Every createService call still builds a new
     * client.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public <T> T createService(final Class<T> service) {
        return createService("https://api.example/app/", service);
    }

    /**
     * Each call builds a new client and a new service instance, so callers should keep and reuse
     * the result.
     */
    public <T> T createService(final String baseUrl, final Class<T> service) {
        b_2 logInterceptor = new b_2();
        logInterceptor.a(b_2.a_2.BODY);

        d0.b_2 httpClient = new d0.b_2();
        httpClient.a(logInterceptor);
        httpClient.a(new a0() {
            @Override
            public g0 a(a0.a_2 chain) throws java.io.IOException {
                // AuthApi2 requests are sent with an empty Authorization header. All other
                // requests carry the stored token, which is empty when no user is logged in.
                String authToken = UserSession.getInstance().getAccessToken2();
                String token = "";
                if (service == AuthApi2.class) {
                    token = "";
                } else {
                    token = authToken;
                }
                g0 original = chain.S();
                g0.a_2 requestBuilder = original.f()
                        .a("Authorization", token)
                        .a("Connection", "keep-alive")
                        .a("Content-type", "application/json;charset=UTF-8")
                        .a("ztlMobile", "1")
                        .a("mobileIdentification", CategoryNames.defaultValue);

                g0 request = requestBuilder.a();

                return chain.a(request);
            }
        });
        // 无网络时直接以错误码 10086 失败
        httpClient.a(new a0() {
            @Override
            public g0 a(a0.a_2 chain) throws java.io.IOException {
                Context context = BaseApplication.getAppContext().getApplicationContext();
                // The check runs on every request, so a request made while offline fails with
                // ApiException before it reaches the network.
                if (!NetworkUtils.isNetworkConnected(context)) {
                    JsonResponse<Object> response = new JsonResponse<>();
                    response.setCode(10086);
                    throw new ApiException(response);
                }

                return chain.a(chain.S());
            }
        });
        httpClient.a(10, TimeUnit.SECONDS);
        httpClient.b(30, TimeUnit.SECONDS);

        u.b_2 builder = new u.b_2().a(baseUrl);
        // This must run before httpClient.a() builds the client so that the TLS settings are
        // included.
        httpClient = enableTls12(httpClient);
        builder.a(httpClient.a());
        builder.a(ConverterFactory.create());
        builder.a(o.z.a.h_2.a());

        u retrofit = builder.a();

        return (T) retrofit.a(service);
    }

    // API 16–21 默认未启用 TLS 1.2
    public static d0.b_2 enableTls12(d0.b_2 builder) {
        // Applies from API 16 up to but not including 22. All other versions keep the default
        // setup.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                SSLContext sc = SSLContext.getInstance("TLSv1.2");
                // Null arguments select the default key managers, trust managers and random
                // source.
                sc.init(null, null, null);
                builder.a(new TlsSocketFactory(sc.getSocketFactory()));

                p cs = new p.a_2(p.g)
                        .a(new l0[]{l0.TLS_1_2}).a();

                List<p> specs = new ArrayList<>();
                specs.add(cs);
                specs.add(p.h);
                specs.add(p.i);

                builder.a(specs);
            } catch (Exception exc) {
                Log.e("OkHttpTLSCompat", "Error while setting TLS 1.2", exc);
            }
        }

        return builder;
    }

}
