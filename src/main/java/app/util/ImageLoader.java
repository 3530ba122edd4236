/*
 * Wraps Glide to load a Uri or a String into an ImageView. Each load uses a shared placeholder, an
 * error drawable the caller picks, and a 300 ms cross-fade. Overloads without an error id pass a
 * default drawable, and the default differs by overload. loadCircleImage builds the same request
 * but also skips the memory cache and uses DiskCacheStrategy.ALL.
 */
package app.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.rendanex.ztl.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public class ImageLoader {



    public static void loadImage(Context context, Uri uri, int errorResId,
                                 ImageView imageView) {


        // The placeholder shows while the load runs; errorResId replaces it if the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.bg_placeholder)
                .error(errorResId);

        DrawableCrossFadeFactory.Builder crossFadeBuilder = new DrawableCrossFadeFactory.Builder(300);
        // With cross-fade enabled, the placeholder fades out while the image fades in, instead of
        // staying drawn underneath it.
        crossFadeBuilder.setCrossFadeEnabled(true);
        DrawableCrossFadeFactory drawableCrossFadeFactory = crossFadeBuilder.build();


        // Glide.with(context) ties the request to the lifecycle of that context.
        RequestBuilder builder = Glide.with(context)
                .load(uri)
                .apply(options);
        builder.transition(DrawableTransitionOptions.withCrossFade(drawableCrossFadeFactory));
        builder.into(imageView);

    }

    public static void loadImage(Context context, Uri uri, ImageView imageView) {
        // Uri loads fall back to the generic default image when they fail.
        loadImage(context, uri, R.drawable.icon_default_img, imageView);
    }

    public static void loadImage(Context context, String uri, int errorResId,
                                 ImageView imageView) {


        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.bg_placeholder)
                .error(errorResId);


        DrawableCrossFadeFactory.Builder crossFadeBuilder = new DrawableCrossFadeFactory.Builder(300);
        crossFadeBuilder.setCrossFadeEnabled(true);
        DrawableCrossFadeFactory drawableCrossFadeFactory = crossFadeBuilder.build();
        RequestBuilder builder = Glide.with(context)
                .load(uri)
                .apply(options);
        builder.transition(DrawableTransitionOptions.withCrossFade(drawableCrossFadeFactory));
        builder.into(imageView);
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
        // String loads through this overload fall back to the head default image, not the generic
        // one.
        loadImage(context, url, R.drawable.icon_head_default_img, imageView);
    }


    public static void loadCircleImage(Context context, Uri uri, int errorResId,
                                       ImageView imageView) {


        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.bg_placeholder)
                .error(errorResId);
        DrawableCrossFadeFactory.Builder crossFadeBuilder = new DrawableCrossFadeFactory.Builder(300);
        crossFadeBuilder.setCrossFadeEnabled(true);
        DrawableCrossFadeFactory drawableCrossFadeFactory = crossFadeBuilder.build();
        RequestBuilder builder = Glide.with(context)
                .load(uri)
                .apply(options);
        builder.transition(DrawableTransitionOptions.withCrossFade(drawableCrossFadeFactory));
        // skipMemoryCache makes every display decode again instead of reusing an in-memory bitmap.
        // DiskCacheStrategy.ALL stores both the source data and the transformed result on disk.
        RequestBuilder b = (RequestBuilder) ((RequestBuilder) builder.skipMemoryCache(true)).diskCacheStrategy(DiskCacheStrategy.ALL);
        b.into(imageView);
    }

    /**
     * 使用系统默认错误图（加载失败显示）
     *
     * @param context   上下文对象
     * @param uri       图片url地址
     * @param imageView 图片显示对象
     */
    public static void loadCircleImage(Context context, Uri uri, ImageView imageView) {
        // Uses the generic default image as the error drawable.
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
        // Same as the String overload, but with the generic default image as the error drawable.
        loadImage(context, url, R.drawable.icon_default_img, imageView);
    }

    /**
     * 加载项目默认图片
     */
    public static void loadProjectImage(Context context, String url, ImageView imageView){
        // A failed load shows the project default image.
        loadImage(context, url, R.drawable.icon_project_default_img, imageView);
    }

}
