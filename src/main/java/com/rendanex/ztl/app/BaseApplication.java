/*
 * Configures process-wide services when the app starts: logging and the RxJava error handler,
 * push, analytics, the HTTP client, the WeChat API, the IM SDK, the HTTPS default, fonts and, on
 * two device models, the finalizer watchdog. instance is published early in onCreate because later
 * steps read resources through getAppContext. The SmartRefreshLayout header and footer creators
 * capture sizes computed once at startup. The IM SDK itself is initialized only in the main
 * process, while its user config is set in every process.
 */
package com.rendanex.ztl.app;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ZTLAppHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMGroupEventListener;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.session.SessionWrapper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.data.CategoryNames;
import app.util.DensityUtils;
import app.util.StatusBarUtils;
import app.util.WeChatUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import io.reactivex.functions.Consumer;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * 项目自定义的Application
 */
public class BaseApplication extends Application {
    //全局Context
    public static BaseApplication instance;
    /**
     * Returns the static instance, which stays null until onCreate assigns it.
     */
    public static Context getAppContext() {
        return instance;
    }

    /**
     * Initializing the factory with a null KeyStore makes it use the platform's default trust
     * store; the resulting TLS context becomes the default socket factory for later
     * HttpsURLConnection instances. Any exception is swallowed and the previous default remains.
     */
    public static void trustAllCertificates() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, factory.getTrustManagers(), new SecureRandom());

            HttpsURLConnection.setDefaultSSLSocketFactory(sc
                    .getSocketFactory());

        } catch (Exception ignored) {
        }
    }

    /**
     * 在部分OPPO机型上通过反射停止FinalizerWatchdogDaemon
     */
    public final void disableFinalizerWatchdog() {
        // Acts only when Build.MODEL is non-empty and contains one of the two model strings; on
        // other devices the method does nothing.
        String deviceInfo = Build.MODEL;
        if (!TextUtils.isEmpty(deviceInfo) && (deviceInfo.contains("OPPO R9") || deviceInfo.contains("OPPO A5"))) {
            try {
                Class<?> aClass = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");

                // stop is looked up on the superclass of the watchdog class and made accessible;
                // INSTANCE is a static field, so field.get(null) reads it and stop is invoked on
                // that object.
                Method method = aClass.getSuperclass().getDeclaredMethod("stop");
                method.setAccessible(true);
                Field field = aClass.getDeclaredField("INSTANCE");

                field.setAccessible(true);
                method.invoke(field.get(null));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Set by registerWxApp and used again by its broadcast receiver.
     */
    public IWXAPI wxApi;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
    /**
     * Only init sits under the main-process check; the user config and its listeners below are
     * built and passed to TIMManager in every process that creates this Application.
     */
    public final void initImSdk() {
        // 判断是主进程再进行tencent imsdk初始化
        if (SessionWrapper.isMainProcess(getApplicationContext())) {
            // 腾讯云IM的SDKAppID
            final int sdkAppId = 0;
            // Log printing is enabled, with the log path set to a ztl folder in external storage.
            TIMSdkConfig config = new TIMSdkConfig(sdkAppId)
                    .enableLogPrint(true)
                    .setLogLevel(3)
                    .setLogPath(Environment.getExternalStorageDirectory().getPath() + "/ztl/");
            TIMManager.getInstance().init(getApplicationContext(), config);
        }
        TIMUserConfig userConfig = new TIMUserConfig()
                // 设置用户状态变更事件监听器
                .setUserStatusListener(new TIMUserStatusListener() {
                    @Override
                    public void onForceOffline() {

                        // 被其他终端踢下线
                    }

                    @Override
                    public void onUserSigExpired() {
                        //票据过期，需要重新登录
                    }
                })
                //设置连接状态事件监听器
                .setConnectionListener(new TIMConnListener() {
                    @Override
                    public void onConnected() {

                    }

                    @Override
                    public void onDisconnected(int code, String desc) {

                    }

                    @Override
                    public void onWifiNeedAuth(String name) {

                    }
                })
                //设置群组事件监听器
                .setGroupEventListener(new TIMGroupEventListener() {
                    @Override
                    public void onGroupTipsEvent(TIMGroupTipsElem elem) {

                    }
                })
                //设置会话刷新监听器
                .setRefreshListener(new TIMRefreshListener() {
                    @Override
                    public void onRefresh() {

                    }

                    @Override
                    public void onRefreshConversation(List<TIMConversation> conversations) {

                    }
                });
        userConfig.disableAutoReport(true);
        userConfig.disableStorage();
        userConfig.enableReadReceipt(true);
        TIMManager.getInstance().setUserConfig(userConfig);
    }
    public final void registerWxApp() {
        // The third argument, true, asks the SDK to check the app signature; the same id is passed
        // to createWXAPI and to every registerApp call.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");

        //将该app注册到微信
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                wxApi.registerApp("YOUR_WX_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // This adapter returns false for every priority and tag, so nothing is printed through it,
        // including the RxJava error message below.
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });

        // With a handler installed, RxJava passes errors it cannot deliver here instead of to the
        // thread's uncaught exception handler, so they do not crash the process.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                Logger.d("RxJava catch global exception: " + throwable, new Object[0]);
            }
        });

        // Must come before the getAppContext calls below, which would otherwise get null and fail.
        instance = this;
        CategoryNames.defaultValue = WeChatUtils.get(getApplicationContext());

        // 关闭调试模式
        JPushInterface.setDebugMode(false);
        // 初始化极光推送
        JPushInterface.init(this);
        com.uuzuche.lib_zxing.activity.ZXingLibrary.initDisplayOpinion(this);
        // Pixel dimensions are converted to dp or sp once here and captured by both creator
        // lambdas.
        float footerHeight = DensityUtils.pxToDp(getAppContext().
                getResources().getDimension(R.dimen.qb_px_70));
        float footerPadding = DensityUtils.pxToDp(getAppContext().
                getResources().getDimension(R.dimen.qb_px_25));
        float textSize = DensityUtils.pxToSp(getAppContext().
                getResources().getDimension(R.dimen.qb_px_24));
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(getAppContext());
        // The status bar height is used as both the top and the bottom padding of each created
        // header.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            ZTLAppHeader zTLAppHeader = new ZTLAppHeader(context);
            zTLAppHeader.setPrimaryColor(androidx.core.content.ContextCompat.getColor(context, R.color.white));
            zTLAppHeader.setTitleTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.text_gray_1));
            zTLAppHeader.setTitleTextSize(textSize);
            zTLAppHeader.setTopPadding(statusBarHeight);
            zTLAppHeader.setBottomPadding(statusBarHeight);
            return zTLAppHeader;
        });
        // Besides building the footer, this sets the layout's primary colors and footer height
        // each time a footer is created; footerPadding serves as the drawable size.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            layout.setPrimaryColorsId(R.color.white , R.color.text_gray_1 ).setFooterHeight(footerHeight);
            ClassicsFooter footer = new ClassicsFooter(context);
            footer.setDrawableSize(footerPadding);
            footer.setTextSizeTitle(textSize);
            return footer;
        });

        // 友盟埋点
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(getApplicationContext(), 1, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // OkHttpUtils is a singleton, so init, debug and timeout configure the one instance that
        // every later caller shares.
        com.zhy.http.okhttp.OkHttpUtils httpUtils = com.zhy.http.okhttp.OkHttpUtils.getInstance();
        httpUtils.init(this);
        httpUtils.debug("okHttp", false);
        httpUtils.timeout(20000L);
        registerWxApp();

        // 初始化腾讯IM SDK
        initImSdk();

        // Changes only HttpsURLConnection's default socket factory, and runs after the OkHttpUtils
        // setup above.
        trustAllCertificates();

        // Once ViewPump is initialized with this interceptor, Calligraphy reads a font path from
        // the fontPath attribute of inflated views.
        io.github.inflationx.viewpump.ViewPump.Builder builder = io.github.inflationx.viewpump.ViewPump.builder();
        builder.addInterceptor(new CalligraphyInterceptor(
                new CalligraphyConfig.Builder()
                        .setFontAttrId(R.attr.fontPath)
                        .build()
        ));
        io.github.inflationx.viewpump.ViewPump.init(builder.build());
        // Last startup step; it does nothing except on the matched models.
        disableFinalizerWatchdog();
    }



}
