/*
 * Shows a set of images full screen in a swipeable ViewPager, with a 1-based position label and an
 * optional caption per page. initData reads the image URLs, the URL to open at and the captions
 * from the launching Intent, then calls setupViewPager. setupViewPager picks the start page and
 * keeps currentIndex, the label and the caption in step as pages change. Tapping save asks for
 * storage permissions, loads the image at currentIndex with Glide, draws it into a Bitmap and
 * writes it to the gallery, reporting the result with a toast.
 */
package com.rendanex.ztl.ui.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.rendanex.ztl.R;

import app.ui.base.BaseActivity;
import app.ui.adapter.ImagePagerAdapter;
import app.util.MediaSaveUtils;
import app.util.StorageUtils;

import com.bumptech.glide.request.transition.Transition;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.Arrays;

/**
 * 大图浏览界面
 */
public class PhotoViewActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.crossIv)
    public ImageView crossIv;		//叉号按钮
    @BindView(R.id.pager)
    public ViewPager mPager;
    @BindView(R.id.photoOrderTv)
    public TextView photoOrderTv;
    @BindView(R.id.saveTv)
    public TextView saveTv;
    @BindView(R.id.tv_imgDesc)
    public TextView tvImgDesc;

    /**
     * Matched against imageUrls with equals in findCurrentIndex; a null or unmatched value makes
     * the viewer start at the first image.
     */
    public String currentImageUrl = "";    //当前展示的图片url
    public String[] imageUrls = new String[0];     //全部的图片url
    /**
     * Caption per page, indexed like imageUrls; it may be null or shorter than imageUrls, and
     * pages without an entry hide the caption view.
     */
    public String[] descUrls = new String[0];

    /**
     * Holds the selected page index once setupViewPager has run, and is the index saveImage loads.
     */
    public int currentIndex = -1; //当前指定显示图片索引，如果该值等于-1，则表示不制定，只显示当前第一张
    /**
     * One slot per image URL, each set to -1 in initData.
     */
    public int[] pageStates = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_view;
    }


    @Override
    public void initView() {

    }


    @Override
    public void initData() {
        // All three arrays are read before setupViewPager runs, because it sizes the adapter, the
        // label and the caption lookup from them.
        imageUrls = getIntent().getStringArrayExtra("imageUrls");
        currentImageUrl = getIntent().getStringExtra("curImageUrl");
        descUrls = getIntent().getStringArrayExtra("descUrls");
        //记录图片展示状态
        pageStates = new int[imageUrls.length];

        for (int i = 0; i < pageStates.length; i++) {
            pageStates[i] = -1;
        }

        setupViewPager();
        saveTv.setOnClickListener(this);
        crossIv.setOnClickListener(this);
    }

    public final void setupViewPager() {
        // The 15dp gap between pages is converted to pixels; for example, density 2.0 gives a 30px
        // margin.
        mPager.setPageMargin((int)(15 * getResources().getDisplayMetrics().density));
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(this, Arrays.asList(imageUrls));
        mPager.setAdapter(mAdapter);

        // A miss falls back to page 0; for example, with three URLs and curImageUrl equal to the
        // third, the index is 2, otherwise it is 0.
        currentIndex = findCurrentIndex() == -1 ? 0 :findCurrentIndex();
        // The caption shows only when descUrls has an entry at this index; for example, two
        // captions and index 2 hide the view.
        if (null!=descUrls&& descUrls.length>currentIndex){
            tvImgDesc.setText(descUrls[currentIndex]);
            tvImgDesc.setVisibility(View.VISIBLE);
        }else {
            tvImgDesc.setVisibility(View.GONE);

        }

        // The start page is set before the listener is added below, so this first selection is
        // drawn by the code above rather than by onPageSelected.
        mPager.setCurrentItem(currentIndex);
        mPager.setTag(currentIndex);

        // Label is 1-based; for example, index 0 of 5 images reads 1/5.
        photoOrderTv.setText((currentIndex + 1) + "/" + imageUrls.length);


        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
                // Updating currentIndex here makes a later save use the page now on screen; the
                // label, caption and tag logic repeats setupViewPager's.
                currentIndex = arg0;

                photoOrderTv.setText((currentIndex + 1) + "/" + imageUrls.length);
                if (null!=descUrls&& descUrls.length>currentIndex){
                    tvImgDesc.setText(descUrls[currentIndex]);
                    tvImgDesc.setVisibility(View.VISIBLE);
                }else {
                    tvImgDesc.setVisibility(View.GONE);

                }
                mPager.setTag(arg0);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {


            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });


    }

    /**
     * 取得当前图片弹出所在位置，查找当前图片位于多少张图片之中
     */
    public final int findCurrentIndex() {
        // Returns -1 when either input is null or no entry matches; with duplicate URLs, the first
        // match wins.
        if (imageUrls == null || currentImageUrl == null) {
            return -1;
        }
        for (int i = 0; i < imageUrls.length; i++) {
            if (currentImageUrl.equals(imageUrls[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 保存图片
     */
    public final void saveImage() {
        // Saving works from the drawable Glide delivers for the URL at currentIndex, not from the
        // view's current image.
        com.bumptech.glide.Glide.with(this)
                .load(imageUrls[currentIndex])
                .into(new com.bumptech.glide.request.target.CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        //convert drawable to bitmap
                        Bitmap bitmap = Bitmap.createBitmap(resource.getIntrinsicWidth(), resource.getIntrinsicHeight(),
                                resource.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888: Bitmap.Config.RGB_565);
                        // The bitmap takes the drawable's intrinsic size; a non-opaque drawable
                        // gets ARGB_8888 to keep alpha, and an opaque one gets RGB_565. The bounds
                        // are set to that same size before draw, so the image fills the bitmap.
                        Canvas canvas = new Canvas(bitmap);
                        resource.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                        resource.draw(canvas);

                        // The loading dialog opens only once the image is ready, so onLoadFailed
                        // has no dialog to close and only shows a toast.
                        showLoading("");
                        // The gallery write runs inside the Observable's emitter; its Uri is
                        // emitted once, then the stream completes.
                        subscribe(Observable.create(
                                emitter -> {
                                    //save bitmap to the gallery
                                    emitter.onNext(MediaSaveUtils.saveBitmapToGallery(getContext(), bitmap, null));
                                    emitter.onComplete();
                                }),
                                new Observer<Uri>(){
                                    @Override
                                    public void onComplete() {
                                    }

                                    @Override
                                    public void onNext(Uri uri) {
                                            // A null Uri counts as failure; in both branches the
                                            // dialog is then dismissed.
                                            if (null == uri) {
                                                showToast("保存失败");
                                            } else {

                                                showToast("保存成功");
                                            }
                                            dismissProgressDialog();
                                    }

                                    @Override
                                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // The error path closes the dialog and reports failure.
                                        showToast("保存失败");
                                        dismissProgressDialog();
                                    }
                                });

                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        showToast("保存失败");
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only the two views given this listener in initData reach here.
        switch (v.getId()) {
            case R.id.crossIv:
                close();
                break;

            case R.id.saveTv:
                // Both storage permissions are requested together; RxPermissions emits true only
                // when all of them are granted.
                com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                // App directories are created before saveImage, on each granted
                                // request.
                                StorageUtils.createAppDirs();
                                saveImage();
                            } else {
                                showToastRes(R.string.no_permission);
                            }

                        });
                break;
            default:
                break;

        }

    }
}
