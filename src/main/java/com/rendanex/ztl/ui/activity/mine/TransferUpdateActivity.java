/*
 * Lets the user edit a transfer project's equity ratio, price and amount, optionally replace its
 * stockholder-resolution picture, and then submit the change. The project arrives as a sticky
 * EventBus message once initData registers, and it fills the form. Tapping the picture frame opens
 * a popup. After permissions are granted, a gallery pick or camera shot is cropped into the
 * external cache dir and its path is kept in resolutionUrl. Submitting validates the fields,
 * uploads that file first when one exists, then sends the update map; a true setAllowShare closes
 * the screen and posts a success event.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.popup.CameraPopup;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.MyTransferProject;
import com.rendanex.ztl.vo.UploadVO;

import app.api.ProjectPresenter;
import app.api.UploadApi;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.InputErrorView;
import app.ui.callback.ToggleView2;
import app.ui.callback.UploadView;
import app.util.ImageLoader;
import app.util.KeyboardUtils;
import app.util.NumberUtils;
import app.util.StatusBarUtils;
import app.util.StorageUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 转让项目更新
 */
public class TransferUpdateActivity extends BaseActivity implements ToggleView2, UploadView, InputErrorView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.iv_radio)
    public ImageView ivRadio;
    @BindView((R.id.tv_radio))
    public TextView tvRadio;
    @BindView(R.id.tv_company_name)
    public TextView tvCompanyName;
    @BindView(R.id.et_radio)
    public EditText etRadio;

    @BindView(R.id.et_price)
    public EditText etPrice;
    @BindView(R.id.et_amount)
    public EditText etAmount;

    @BindView(R.id.iv_id_card)
    public ImageView ivIdCard;
    @BindView(R.id.fl_head)
    public FrameLayout flHead;
    /**
     * Created in initCameraPopup at the end of initData; the frame's click listener reads this
     * field only when tapped, so the popup exists by then.
     */
    public CameraPopup cameraPopup;
    public ProjectPresenter updatePresenter;
    /**
     * Set only by handleData from the sticky event; fillProjectInfo skips while it is null, and
     * the submit path reads its code.
     */
    public MyTransferProject project;
    /**
     * Output location handed to the camera; kept here because the request 11 result is cropped
     * from this field, not from the returned intent.
     */
    public Uri cameraImageUri;
    /**
     * Local path of the latest cropped picture, not a server URL; empty means no new picture, so
     * submit skips the upload.
     */
    public String resolutionUrl = "";
    /**
     * Set by cropImage and read back when the crop result arrives, to rebuild the output file
     * path.
     */
    public String cropFileName;
    public UploadApi transferPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_update;
    }

    @Override
    public void initView() {
        transferPresenter = new UploadApi();
        updatePresenter = new ProjectPresenter();
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("更新转让项目");

        LayoutInflater inflater = LayoutInflater.from(getContext());
        ClickImageView btnLeft = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
        btnLeft.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(btnLeft);
        btnLeft.setOnClickListener(new DebounceClickListener(view -> close()));

        TextView tvRight = (TextView) inflater.inflate(R.layout.common_header_right_text, titleBar, false);
        tvRight.setText("提交");
        titleBar.setRightView(tvRight);
        tvRight.setOnClickListener(new DebounceClickListener(view -> submit()));

        flHead.setOnClickListener(new DebounceClickListener(view -> {
            KeyboardUtils.hideKeyboard(TransferUpdateActivity.this);
            cameraPopup.showPopupWindow();
        }));
        initCameraPopup();
    }

    /**
     * Checks ratio, then price, then amount, stopping at the first failure with a toast and
     * returning false. The ratio must lie in (0, 100]; price and amount must be above 0. Example:
     * ratio "150" passes the empty and <=0 checks, then shows the not-greater-than-100 toast, and
     * price is never checked.
     */
    public final boolean checkInput() {
        if (TextUtils.isEmpty(etRadio.getText())) {
            showToast("请填写拟转让股权比例");
        } else if (NumberUtils.parseDoubleRounded(etRadio.getText().toString()) <= 0) {
            showToast("转让股权比例必须大于0");
        } else if (NumberUtils.parseDoubleRounded(etRadio.getText().toString()) > 100) {
            showToast("转让股权比例必须不大于100");
        } else if (TextUtils.isEmpty(etPrice.getText())) {
            showToast("请填写拟转让股权价格");
        } else if (NumberUtils.parseDoubleRounded(etPrice.getText().toString()) <= 0) {
            showToast("拟转让股权价格必须大于0");
        } else if (TextUtils.isEmpty(etAmount.getText())) {
            showToast("请填写拟转让股权数额");
        } else if (NumberUtils.parseDoubleRounded(etAmount.getText().toString()) <= 0) {
            showToast("拟转让股权数额必须大于0");
        } else {
            return true;
        }
        return false;
    }

    /**
     * Copies the project into the form; ratio and price go through formatDouble, while the amount
     * is shown in its plain string form. The preview is made visible and loaded from the stored
     * resolution URL.
     */
    public final void fillProjectInfo() {
        if (project == null) {
            return;
        }
        tvCompanyName.setText(project.getCompanyName());
        // Type 1 shows the institutional-shares label; any other value shows the personal-shares
        // label.
        tvRadio.setText(project.getTransferType() == 1 ? "转让机构投资股份" : "转让个人投资股份");
        etRadio.setText(NumberUtils.formatDouble(project.getProposedTransferRatio()));
        etPrice.setText(NumberUtils.formatDouble(project.getProposedPrice()));
        etAmount.setText(project.getProposedTransferAmount() + "");
        ivIdCard.setVisibility(View.VISIBLE);
        ImageLoader.loadDefaultImage(getContext(), project.getStockholderResolutionUrl(), ivIdCard);
    }

    /**
     * Builds the bottom popup and routes its three items. Cancel dismisses. Photo requests both
     * storage permissions, and camera requests those plus CAMERA; each opens its picker and
     * dismisses only when the request reports granted. Otherwise a no-permission toast shows and
     * the popup stays open.
     */
    public final void initCameraPopup() {
        RxPermissions rxPermissions = new RxPermissions(this);
        cameraPopup = new CameraPopup(getContext());
        cameraPopup.setPopupGravity(Gravity.BOTTOM);
        cameraPopup.setOnItemClickListener(v -> {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    cameraPopup.dismiss();
                    break;

                case R.id.tv_photo:
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                        if (granted) {
                            // App directories are created before the picker and the later crop use
                            // storage.
                            StorageUtils.createAppDirs();
                            openGallery();
                            cameraPopup.dismiss();
                        } else {
                            showToastRes(R.string.no_permission);
                        }
                    });
                    break;

                case R.id.tv_camera:
                    rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                        if (granted) {
                            StorageUtils.createAppDirs();
                            openCamera();
                            cameraPopup.dismiss();
                        } else {
                            showToastRes(R.string.no_permission);
                        }
                    });
                    break;
            }
        });
    }

    public final void openGallery() {
        // 跳转到系统的图库
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 10 is matched in onActivityResult to crop the picked image.
        startActivityForResult(intent, 10);
    }

    public final void openCamera() {
        Intent intent;
        // Both branches use the same capture action; from Android N on, the intent also grants
        // read and write access to the output URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        cameraImageUri = StorageUtils.createImageUri(getContext());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        // Request code 11 sends the shot to cropping through cameraImageUri.
        startActivityWithAnim(intent, 11);
    }

    /**
     * Without a new picture, the update goes out at once with an empty URL. Otherwise the cropped
     * file is uploaded first with type "other" and the project's code, and this activity is passed
     * as the UploadView whose showUploadResult continues with the returned URL.
     */
    public final void submit() {
        if (!checkInput()) {
            return;
        }
        if (TextUtils.isEmpty(resolutionUrl)) {
            submitWithUrl("");
        } else {
            transferPresenter.uploadFile(resolutionUrl, "other", project.getCode(), this);
        }
    }

    /**
     * Names the output crop_ plus a 14-digit yyyyMMddHHmmss timestamp and .jpg in the external
     * cache dir, then starts the cropper with a free aspect ratio and no rotation or flipping. A
     * null source returns without starting anything.
     */
    public final void cropImage(Uri sourceUri) {
        if (sourceUri == null) {
            return;
        }
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        cropFileName = "crop_" + timeStamp + ".jpg";
        File file = new File(StorageUtils.getExternalCacheDirPath(getContext()), cropFileName);
        Uri destinationUri = StorageUtils.getFileUri(getContext(), file);
        CropImage.ActivityBuilder builder = CropImage.activity(sourceUri);
        builder.setOutputUri(destinationUri);
        builder.setFixAspectRatio(false);
        builder.setAllowRotation(false);
        builder.setAllowFlipping(false);
        builder.start(this);
    }

    @Override
    public void showUploadResult(UploadVO data) {
        // Continues the submission with the server URL of the uploaded picture.
        submitWithUrl(data.getUrl());
    }

    /**
     * These toggle callbacks have no effect on this screen.
     */
    @Override
    public void setAllowComments(boolean allow) {

    }

    @Override
    public void setAllowFollow(boolean allow) {

    }

    /**
     * A true flag ends the update: the screen closes and the success command is posted for other
     * subscribers; false does nothing.
     */
    @Override
    public void setAllowShare(boolean allow) {
        if (allow) {
            close();
            //发送通知
            EventBus.getDefault().post(new MessageEvent("TRANSFER_PROJECT_UPDATE_SUCCESS"));
        }
    }

    @Override
    public void setAllowSubscribe(boolean allow) {

    }

    /**
     * The sticky subscription also delivers a matching event posted before registration in
     * initData, on the main thread so the views can be filled. Only the TRANSFER_LIST_TO_UPDATE
     * command is handled, and its data is cast to MyTransferProject.
     */
    @Subscribe(priority = 0, sticky = true, threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        if (event.getCmd().equals("TRANSFER_LIST_TO_UPDATE")) {
            project = (MyTransferProject) event.getData();
            fillProjectInfo();
        }
    }

    /**
     * Input errors are reported by the toasts in checkInput, so these callbacks are empty.
     */
    @Override
    public void showTitleError(String error) {

    }

    @Override
    public void showContentError(String error) {

    }

    /**
     * Re-validates because it also runs after an upload returns, when the fields may have changed.
     * Price and ratio are sent through roundDoubleString, while the amount is sent as typed; the
     * resolution URL key is added only for a non-empty url.
     */
    public final void submitWithUrl(String url) {
        if (!checkInput()) {
            return;
        }
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("code", project.getCode());
        requestBody.put("proposedPrice", NumberUtils.roundDoubleString(etPrice.getText().toString()));
        requestBody.put("proposedTransferAmount", etAmount.getText().toString());
        requestBody.put("proposedTransferRatio", NumberUtils.roundDoubleString(etRadio.getText().toString()));
        if (!TextUtils.isEmpty(url)) {
            requestBody.put("stockholderResolutionUrl", url);
        }
        updatePresenter.updateProjectOwner(requestBody, this);
    }

    /**
     * Routes gallery (10), camera (11) and cropper results; any result other than RESULT_OK leaves
     * the state unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10:
                if (resultCode == Activity.RESULT_OK) {
                    cropImage(data.getData());
                }
                break;

            case 11:
                if (resultCode == Activity.RESULT_OK) {
                    cropImage(cameraImageUri);
                }
                break;

            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    ivIdCard.setVisibility(View.VISIBLE);
                    // Rebuilds the same path cropImage wrote to, which marks a new picture for
                    // submit to upload and shows it as a preview.
                    resolutionUrl = StorageUtils.getExternalCacheDirPath(getContext()) + File.separator + cropFileName;
                    ImageLoader.loadDefaultImage(getContext(), resolutionUrl, ivIdCard);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this);
    }
}
