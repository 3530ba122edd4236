/*
 * Collects a real name, an identity field and a photo of a personal card, uploads the photo, then
 * submits all three as account info. Tapping the card image opens a camera popup whose items
 * request runtime permissions and launch either the camera (request 11, writing to cameraImageUri)
 * or the gallery picker (request 10). onActivityResult passes the returned Uri to handleImageUri,
 * which writes a rotated, size-capped JPEG to the external cache and stores its path in
 * businessCardPath. submit checks that path and both text fields, then uploads the file with this
 * activity as the callback; showUploadResult feeds the returned URL into submitRealName, which
 * checks again and sends the three values.
 */
package com.rendanex.ztl.ui.activity.login;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseEditText;
import com.rendanex.ztl.ui.widget.popup.CameraPopup;
import com.rendanex.ztl.vo.UploadVO;

import app.data.UserSession;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.api.UploadApi;
import app.api.UserRepository;
import app.ui.callback.UploadStatusView;
import app.util.ImageLoader;
import app.util.KeyboardUtils;
import app.util.StatusBarUtils;
import app.util.StorageUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Passes itself as the callback to both uploadFile and updateAccountInfo, so results come back
 * through the UploadStatusView methods below.
 */
public class RealNameCheckActivity extends BaseActivity implements UploadStatusView {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.et_real_name)
    public BaseEditText etRealName;
    @BindView(R.id.et_id_num)
    public BaseEditText etIdNum;
    @BindView(R.id.iv_id_card)
    public ShapeImageView ivIdCard;

    public UploadApi uploadPresenter;
    public UserRepository realNamePresenter;
    /**
     * Assigned in initData after the card-image click listener that uses it; that listener only
     * runs on a later tap, so the popup exists by then.
     */
    public CameraPopup cameraPopup;
    /**
     * Local path of the last processed JPEG. It is empty until handleImageUri or the 203 result
     * sets it, and submit refuses to upload while it is empty.
     */
    public String businessCardPath = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_realname_check;
    }

    @Override
    public void initView() {
        uploadPresenter = new UploadApi();
        realNamePresenter = new UserRepository();
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("实名认证");
        LayoutInflater inflater = LayoutInflater.from(getContext());
        TextView tvRight = (TextView) inflater.inflate(R.layout.common_header_right_text, titleBar, false);
        tvRight.setText("提交");
        titleBar.setRightView(tvRight);
        tvRight.setOnClickListener(new DebounceClickListener(v -> {
            submit();
        }));
        ClickImageView ivLeft = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
        ivLeft.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(ivLeft);
        ivLeft.setOnClickListener(new DebounceClickListener(v -> {
            close();
        }));

        ivIdCard.setOnClickListener(new DebounceClickListener(v -> {
            KeyboardUtils.hideKeyboard(this);
            cameraPopup.showPopupWindow();
        }));
        cameraPopup = new CameraPopup(getContext());
        // One RxPermissions instance bound to this activity serves both popup items.
        RxPermissions rxPermissions = new RxPermissions(this);
        cameraPopup.setOnItemClickListener(v -> {
            switch (v.getId()) {
                case R.id.tv_camera:
                    // Camera capture asks for CAMERA plus both storage permissions; the single
                    // Boolean is true only when every listed permission is granted, and only then
                    // are the app dirs created, the camera opened and the popup closed.
                    rxPermissions.request(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE).subscribe((Consumer<Boolean>) aBoolean -> {
                        if (aBoolean) {
                            StorageUtils.createAppDirs();
                            openCamera();
                            cameraPopup.dismiss();
                        } else {
                            // On denial the popup stays open, so the user can pick the other
                            // source.
                            showToastRes(R.string.no_permission);
                        }
                    });
                    break;
                case R.id.tv_photo:
                    // The gallery path asks only for the two storage permissions.
                    rxPermissions.request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE).subscribe((Consumer<Boolean>) aBoolean -> {
                        if (aBoolean) {
                            StorageUtils.createAppDirs();
                            openAlbum();
                            cameraPopup.dismiss();
                        } else {
                            showToastRes(R.string.no_permission);
                        }
                    });
                    break;
                // Any other view id from the popup only closes it.
                default:
                    cameraPopup.dismiss();
                    break;
            }
        });
    }

    public final void openAlbum() {
        // Request code 10 routes the picked image's Uri to the gallery branch of onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 10);
    }

    /**
     * Output target handed to the camera; request 11 reads it here because the camera writes the
     * image to this Uri rather than returning it in the result Intent.
     */
    public Uri cameraImageUri;

    public final void openCamera() {

        Intent intentCamera;
        // On API 24 and above the intent also grants read and write access to the output Uri so
        // the camera app can write into it; otherwise both branches build the same intent.
        if (Build.VERSION.SDK_INT >= 24) {
            intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intentCamera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        // A new Uri is made for each capture and stored before launching, so the result handler
        // can find the file.
        cameraImageUri = StorageUtils.createImageUri(getContext());
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        startActivityWithAnim(intentCamera, 11);
    }

    public final void submit() {

        // Checks run in order: card image, name, then the second text field; the first empty one
        // shows its toast and stops the submit.
        if (TextUtils.isEmpty(businessCardPath)) {
            showToast("个人名片不能为空");
            return;
        }

        if (TextUtils.isEmpty(etRealName.getText().toString())) {
            showToast("请输入真实姓名");
            return;
        }

        if (TextUtils.isEmpty(etIdNum.getText().toString())) {
            showToast("请输入微信号");
            return;
        }

        // Uploads only the local image, with type "other" and the current user's code; the text
        // fields are sent later by submitRealName once showUploadResult receives the URL.
        uploadPresenter.uploadFile(businessCardPath, "other", UserSession.getInstance().getUser().getCode(), this);
    }

    /**
     * Name of the last JPEG written by handleImageUri; the 203 result rebuilds businessCardPath
     * from it.
     */
    public String cropFileName;

    /**
     * Decodes the picked image, applies its EXIF rotation, re-encodes it as JPEG into the external
     * cache dir and records that path. Any exception is printed, reported with a toast, and leaves
     * businessCardPath as it was.
     */
    public final void handleImageUri(Uri originalUri) {
        try {
            // Full-size decode through the content resolver; EXIF is read separately because this
            // decode does not apply the stored orientation.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), originalUri);
            ExifInterface exif;
            // API 24 and above can read EXIF from a stream, so the content Uri is opened directly;
            // older levels need a file path resolved from the Uri.
            if (Build.VERSION.SDK_INT >= 24) {
                try (InputStream inputStream = getContentResolver().openInputStream(originalUri)) {
                    exif = new ExifInterface(inputStream);
                }
            } else {
                String realPath = StorageUtils.getPathFromUri(getContext(), originalUri);
                exif = new ExifInterface(realPath);
            }

            // A missing tag counts as normal; mirrored and transposed values also fall through the
            // switch with 0 degrees, so only plain 90, 180 and 270 rotations are applied.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            int degrees = 0;
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
            }
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                matrix.setRotate(degrees);
                // Builds a rotated, filtered copy; at 90 or 270 degrees width and height swap,
                // e.g. a 4000x3000 bitmap becomes 3000x4000.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 80;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            // Caps the JPEG at 5 MB (5,242,880 bytes). The loop re-encodes before lowering
            // quality: if the first pass at 80 gives 6 MB, it encodes at 80 again, drops to 70,
            // and the next pass uses 70.
            while (baos.toByteArray().length > 1024 * 1024 * 5) {
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                quality -= 10;
            }

            // The name has one-second resolution, so two images processed within the same second
            // share a name and the later one replaces the earlier.
            cropFileName = "crop_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + ".jpg";
            File tempFile = new File(StorageUtils.getExternalCacheDirPath(getContext()), cropFileName);
            // Clears any same-named file before the new bytes are written.
            if (tempFile.exists()) {
                tempFile.delete();
            }
            try (FileOutputStream fos = new FileOutputStream(tempFile)) {
                fos.write(baos.toByteArray());
            }
            ivIdCard.setVisibility(View.VISIBLE);
            businessCardPath = StorageUtils.getExternalCacheDirPath(getContext()) + File.separator + cropFileName;
            // The preview is loaded from the original Uri, not from the re-encoded file that
            // businessCardPath now points to.
            ImageLoader.loadImage(getContext(), originalUri, ivIdCard);

        } catch (Exception e) {
            e.printStackTrace();
            showToast("图片处理失败");
        }
    }

    @Override
    public void showUploadResult(UploadVO data) {
        // Hands the server URL of the uploaded image to the account update.
        submitRealName(data.getUrl());
    }

    @Override
    public void showUploadStatus(boolean success, String msg) {
        // On success this screen closes and the success screen opens; otherwise the message is
        // shown and the inputs stay for a retry.
        if (success) {
            close();
            openActivity(RealNameCheckSuccessActivity.class);
        } else {
            showToast(msg);
        }
    }

    public final void submitRealName(String url) {
        com.orhanobut.logger.Logger.d("url: " + url, new Object[0]);
        // Repeats submit's checks because the fields may have changed while the upload ran, and
        // also rejects an empty URL from the upload.
        if (TextUtils.isEmpty(etRealName.getText().toString())) {
            showToast("请输入真实姓名");
            return;
        }

        if (TextUtils.isEmpty(etIdNum.getText().toString())) {
            showToast("请输入微信号");
            return;
        }

        if (TextUtils.isEmpty(url)) {
            showToast("个人名片不能为空");
            return;
        }
        // Field values are read again here, so the request carries their contents as of when the
        // upload finished.
        Map<String, String> params = new HashMap<>();
        params.put("idcardNum", etIdNum.getText().toString());
        params.put("businessCardUrl", url);
        params.put("realname", etRealName.getText().toString());
        realNamePresenter.updateAccountInfo(params, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving any earlier image and path in place.
        if (resultCode == RESULT_OK) {
            Uri resultUri;
            switch (requestCode) {
                // Loading is shown and hidden around a synchronous handleImageUri call, so
                // decoding and compressing run on the main thread before the dialog closes.
                case 10:
                    //相册
                    showLoading("");
                    resultUri = data.getData();
                    handleImageUri(resultUri);
                    dismissProgressDialog();
                    break;
                // The camera result uses the stored cameraImageUri because the camera wrote the
                // image there.
                case 11:
                    //相机
                    showLoading("");
                    resultUri = cameraImageUri;
                    handleImageUri(resultUri);
                    dismissProgressDialog();
                    break;
                // Request 203 skips re-encoding: it reuses cropFileName from the last
                // handleImageUri run to point businessCardPath at that cache file and shows it.
                case 203:
                    ivIdCard.setVisibility(View.VISIBLE);
                    businessCardPath = StorageUtils.getExternalCacheDirPath(getContext()) + File.separator + cropFileName;
                    ImageLoader.loadDefaultImage(getContext(), businessCardPath, ivIdCard);
                    break;
            }
        }
    }
}
