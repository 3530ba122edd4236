/*
 * Lets the user pick or shoot a photo, crop it, name it and upload it, then returns the name and
 * the uploaded URL to the caller. Tapping the image shows a popup; once permissions are granted,
 * the gallery result (request 10) or the camera result (request 11) is passed to cropImage, whose
 * cropper writes into the external cache directory. Only a finished crop sets cropFileName and
 * shows the preview. Confirm validates the name and the crop and uploads the cropped file, then
 * showUploadResult stores the URL and finishes with imageTitle and imageUrl as the result.
 */
package com.rendanex.ztl.ui.activity.manager;

import android.Manifest;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.popup.CameraPopup;
import com.rendanex.ztl.vo.UploadVO;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.api.UploadApi;
import app.ui.callback.UploadView;
import app.util.KeyboardUtils;
import app.util.ImageLoader;
import app.util.StatusBarUtils;
import app.util.StorageUtils;
import com.theartofdev.edmodo.cropper.CropImage;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @Description 项目管理-添加图片信息
 */
public class UpdateProjectImageActivity extends BaseActivity implements UploadView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.tv_text_num)
    public TextView tvTextNum;

    @BindView(R.id.et_img_name)
    public EditText etImgName;

    @BindView(R.id.iv_img)
    public ImageView ivImg;

    /**
     * Camera output target, kept in a field because the request 11 result reads it from here
     * instead of from the returned intent.
     */
    public Uri imageUri;
    /**
     * Created at the end of initData and shown when the image is tapped.
     */
    public CameraPopup cameraPopup;
    /**
     * Created in initView and used by submit; upload results come back through showUploadResult.
     */
    public UploadApi presenter;

    /**
     * 裁剪后的文件名称
     */
    public String cropFileName;

    /**
     * 正在裁剪的文件名称
     */
    private String pendingCropFileName;

    /**
     * 项目code
     */
    public String projectCode6 = "";
    /**
     * 上传后的图片 url
     */
    public String imageUrl = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_project_image;
    }

    @Override
    public void initView() {
        presenter = new UploadApi();
    }

    @Override
    public void initData() {
        //1状态栏适配
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);

        //2.title 处理
        titleBar.setTitle("项目图片");
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        TextView closeBtn = (TextView) layoutInflater.inflate(R.layout.common_header_right_text, titleBar, false);
        closeBtn.setText("取消");
        ColorStateList csl = getResources().getColorStateList(R.color.item_textview_update);
        closeBtn.setTextColor(csl);
        titleBar.setLeft30View(closeBtn);

        closeBtn.setOnClickListener(new DebounceClickListener(v -> {
            close();
        }));

        TextView saveBtn = (TextView) layoutInflater.inflate(R.layout.common_header_right_text, titleBar, false);
        saveBtn.setText("确定");
        saveBtn.setTextColor(csl);
        titleBar.setRightView(saveBtn);

        saveBtn.setOnClickListener(new DebounceClickListener(v -> {
            submit();
        }));

        ivImg.setOnClickListener(new DebounceClickListener(v -> {
            KeyboardUtils.hideKeyboard(UpdateProjectImageActivity.this);
            cameraPopup.showPopupWindow();
        }));

        // Supplied by the caller as the projectCode extra and sent with the upload; if the extra
        // is missing, the empty default is replaced with null.
        projectCode6 = getIntent().getStringExtra("projectCode");

        etImgName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over the limit, so three characters display 3/30;
                // afterTextChanged repeats the same update.
                tvTextNum.setText(etImgName.getText().length() + "/30");
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvTextNum.setText(etImgName.getText().length() + "/30");
            }
        });

        // This creates the popup that the image click handler shows.
        showCameraPopup();

    }

    // 初始化拍照/相册选择弹窗
    public final void showCameraPopup() {
        cameraPopup = new CameraPopup(getContext());
        RxPermissions rxPermissions = new RxPermissions(this);
        cameraPopup.setOnItemClickListener(v -> {
            switch (v.getId()) {
                case R.id.tv_camera:
                    // RxPermissions emits a single true only when every requested permission is
                    // granted; on denial the popup stays open and a toast is shown.
                    rxPermissions.request(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {
                                    // 用户已经同意该权限
                                    StorageUtils.createAppDirs();
                                    openCamera();
                                    cameraPopup.dismiss();
                                } else {
                                    // 用户拒绝了该权限
                                    showToastRes(R.string.no_permission);
                                }
                            });
                    break;
                case R.id.tv_photo:
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {
                                    // 用户已经同意该权限
                                    StorageUtils.createAppDirs();
                                    openGallery();
                                    cameraPopup.dismiss();
                                } else {
                                    // 用户拒绝了该权限
                                    showToastRes(R.string.no_permission);
                                }
                            });
                    break;
                default:
                    // Any other view id in the popup just closes it.
                    cameraPopup.dismiss();
            }
        });
    }

    // 打开相册
    public final void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 10 sends the picked image's URI to cropImage in onActivityResult.
        startActivityForResult(intent, 10);
    }

    // 打开相机
    public final void openCamera() {
        Intent intent;
        // Both branches open the capture action; on Android N and later the intent also grants
        // read and write access to the output URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        imageUri = StorageUtils.createImageUri(getContext());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Request code 11 makes onActivityResult crop the photo stored at imageUri.
        startActivityWithAnim(intent, 11);
    }

    /**
     * 保存最新图片名称后退出当前页面
     */
    public final void finishWithResult() {
        KeyboardUtils.hideKeyboard(UpdateProjectImageActivity.this);
        Intent intent = new Intent();
        // UpdateProjectInfoActivity reads these two extras to build a new project image entry.
        intent.putExtra("imageTitle", etImgName.getText().toString());
        intent.putExtra("imageUrl", imageUrl);
        setResult(RESULT_OK, intent);
        this.close();
    }

    /**
     * 上传图片
     */
    public final void submit() {
        // validate
        if (TextUtils.isEmpty(etImgName.getText())) {
            // The checks stop at the first failure, so each tap shows at most one toast.
            showToast("图片名称必填");
            return;
        }
        // A name of 31 or more characters is rejected, while exactly 30 passes.
        if (etImgName.getText().length() > 30) {
            showToast("图片字数小于30字");
            return;
        }
        // cropFileName is set only when a crop completes.
        if (TextUtils.isEmpty(cropFileName)) {
            showToast("项目图片必传");
            return;
        }
        // 上传图片
        presenter.uploadFile(StorageUtils.getExternalCacheDirPath(getContext()) + File.separator + cropFileName, "project_logo", projectCode6, this);
    }

    /**
     * 裁剪图片
     *
     * @param sourceUri
     */
    public final void cropImage(Uri sourceUri) {

        // A null URI, such as a gallery result without data, starts no crop.
        if (sourceUri == null) {
            return;
        }
        // The name is crop_ plus a 14-digit local timestamp to the second plus .jpg; it becomes
        // cropFileName only when the cropper reports success, so a cancelled crop keeps the
        // previous one.
        pendingCropFileName = "crop_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + ".jpg";
        // 裁剪后保存到文件中
        File cropFile = new File(StorageUtils.getExternalCacheDirPath(getContext()), pendingCropFileName);
        // The cropper writes its output to this URI, which points at the cache file named above.
        Uri cropUri = StorageUtils.getFileUri(getContext(), cropFile);
        CropImage.ActivityBuilder cropperBuilder = CropImage.activity(sourceUri);
        //output image uri
        cropperBuilder.setOutputUri(cropUri);
        //aspect ratio
        cropperBuilder.setFixAspectRatio(false);
        //rotation enabled
        cropperBuilder.setAllowRotation(false);
        //show grid
        cropperBuilder.setShowCropGrid(false);
        // The cropper's result arrives in onActivityResult under
        // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        cropperBuilder.start(this);
    }

    @Override
    public void showUploadResult(UploadVO uploadVO) {
        // Receives the upload result from UploadApi, and its URL goes back to the caller through
        // finishWithResult.
        imageUrl = uploadVO.getUrl();
        finishWithResult();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, including cancelled picks, captures and crops, are
        // ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10:
                    Uri uri = data.getData();
                    cropImage(uri);
                    break;
                case 11:
                    cropImage(imageUri);
                    break;
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    // Promoting the pending name here is what submit checks, and the preview loads
                    // the same cache path that will be uploaded.
                    cropFileName = pendingCropFileName;
                    String cropImagePath = StorageUtils.getExternalCacheDirPath(getContext()) + File.separator + cropFileName;
                    ImageLoader.loadDefaultImage(getContext(), cropImagePath, ivImg);
                    break;
            }
        }
    }
}
