package app.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.rendanex.ztl.R;

import e.b.a.b_2;
import e.b.a.i_2;
import e.b.a.n.p.j_2;
import e.b.a.n.r.f.c_2;
import e.b.a.r.h_2;
import e.b.a.r.m.a_2;

public class ImageLoader {



    public static void loadImage(Context context, Uri uri, int errorResId,
                                 ImageView imageView) {


        h_2 options = new h_2()
                .c(R.drawable.bg_placeholder)
                .a(errorResId);

        a_2.a_3 crossFadeBuilder = new a_2.a_3(300);
        crossFadeBuilder.a(true);
        a_2 drawableCrossFadeFactory = crossFadeBuilder.a();


        i_2 builder = b_2.d(context)
                .a(uri)
                .a(options);
        builder.a(c_2.b(drawableCrossFadeFactory));
        builder.a(imageView);

    }

    public static void loadImage(Context context, Uri uri, ImageView imageView) {
        loadImage(context, uri, R.drawable.icon_default_img, imageView);
    }

    public static void loadImage(Context context, String uri, int errorResId,
                                 ImageView imageView) {


        h_2 options = new h_2()
                .c(R.drawable.bg_placeholder)
                .a(errorResId);


        a_2.a_3 crossFadeBuilder = new a_2.a_3(300);
        crossFadeBuilder.a(true);
        a_2 drawableCrossFadeFactory = crossFadeBuilder.a();
        i_2 builder = b_2.d(context)
                .a(uri)
                .a(options);
        builder.a(c_2.b(drawableCrossFadeFactory));
        builder.a(imageView);
    }

    /**
     * 使用系统默认错误图（加载失败显示）
     *
     * @param context   上下文对象
     * @param url       图片url地址
     * @param imageView 图片显示对象
     */
    public static void loadImage(Context context, String url,
                                 ImageView imageView) {
        loadImage(context, url, R.drawable.icon_head_default_img, imageView);
    }


    public static void loadCircleImage(Context context, Uri uri, int errorResId,
                                       ImageView imageView) {


        h_2 options = new h_2()
                .c(R.drawable.bg_placeholder)
                .a(errorResId);
        a_2.a_3 crossFadeBuilder = new a_2.a_3(300);
        crossFadeBuilder.a(true);
        a_2 drawableCrossFadeFactory = crossFadeBuilder.a();
        i_2 builder = b_2.d(context)
                .a(uri)
                .a(options);
        builder.a(c_2.b(drawableCrossFadeFactory));
        i_2 b = (i_2) ((i_2) builder.a(true)).a(j_2.a);
        b.a(imageView);
    }

    /**
     * 使用系统默认错误图（加载失败显示）
     *
     * @param context   上下文对象
     * @param uri       图片url地址
     * @param imageView 图片显示对象
     */
    public static void loadCircleImage(Context context, Uri uri, ImageView imageView) {
        loadCircleImage(context, uri, R.drawable.icon_default_img, imageView);
    }

    /**
     * 使用系统默认错误图（加载失败显示）
     *
     * @param context   上下文对象
     * @param url       图片url地址
     * @param imageView 图片显示对象
     */
    public static void loadDefaultImage(Context context, String url,
                                        ImageView imageView) {
        loadImage(context, url, R.drawable.icon_default_img, imageView);
    }

    /**
     * 加载项目默认图片
     */
    public static void loadProjectImage(Context context, String url, ImageView imageView){
        loadImage(context, url, R.drawable.icon_project_default_img, imageView);
    }

}
