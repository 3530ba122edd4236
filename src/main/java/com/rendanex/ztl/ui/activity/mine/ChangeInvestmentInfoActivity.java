/*
 * Lets the user edit their investment institution, job title and business-card image, then saves
 * them. initData registers for events, wires the title bar and popups, and asks InvestApi for the
 * current record, which showInvestmentInfo writes into the form. A new card image comes from the
 * camera (request 11) or the gallery (request 10), is cropped, and is stored in the external cache
 * under cardImageName. Saving either uploads that file first and chains showUploadResult into
 * submitInfo, or goes straight to submitInfo. A successful submit posts a change event and closes
 * the screen.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.InvestmentSelectActivity;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.popup.CameraPopup;
import com.rendanex.ztl.vo.Investment;
import com.rendanex.ztl.vo.InvestmentInfo;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.UploadVO;

import app.api.InvestApi;
import app.api.UploadApi;
import app.data.UserSession;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.ActionResultView;
import app.ui.callback.InvestmentInfoView;
import app.ui.callback.UploadView;
import app.util.ImageLoader;
import app.util.KeyboardUtils;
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
 * @description 投资机构信息编辑页面
 */
public class ChangeInvestmentInfoActivity extends BaseActivity implements InvestmentInfoView,
        UploadView, ActionResultView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.tv_investment)
    public TextView tvInvestment;
    @BindView(R.id.et_job)
    public EditText etJob;
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.fl_head)
    public FrameLayout flHead;

    public InvestApi presenter;
    public UploadApi uploadPresenter;

    /**
     * Content URI that takePhoto hands the camera as its output; the request-11 result crops this
     * stored URI rather than anything in the result intent.
     */
    public Uri photoUri;
    public CameraPopup cameraPopup;
    /**
     * Set when a crop finishes successfully. If it is empty at save time, the existing card URL
     * is resent instead of uploading.
     */
    public String cardImageName;
    /**
     * Output name that startCrop gives the cropper; it becomes cardImageName only when the crop succeeds.
     */
    private String pendingCardImageName;

    /**
     * Stays null until a SELECT_INVESTMENT_BACK event arrives; while null, submitInfo falls back
     * to the loaded record's investment code.
     */
    public Investment selectedInvestment;
    public InvestmentInfo investmentInfo;
    /**
     * Card URL from the loaded record; submitInfo resends it when no new image was uploaded. It
     * starts as "" so that case sends no card field until the record loads.
     */
    public String businessCardUrl = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_investment_info;
    }

    @Override
    public void initView() {
        presenter = new InvestApi();
        uploadPresenter = new UploadApi();
    }

    @Override
    public void initData() {
        // Registration has to happen before the user can open the selection screen, or the
        // SELECT_INVESTMENT_BACK event would be missed; onDestroy undoes it.
        EventBus.getDefault().register(this);
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle(R.string.change_investment_info_title);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        ClickImageView leftView = (ClickImageView) inflater.inflate(R.layout.common_header_left_image,
                titleBar, false);
        leftView.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(leftView);
        leftView.setOnClickListener(new DebounceClickListener(v -> close()));

        TextView rightView = (TextView) inflater.inflate(R.layout.common_header_right_text,
                titleBar, false);
        rightView.setText(R.string.change_investment_info_save);
        titleBar.setRightView(rightView);
        // Save path: with no cropped image, submitInfo("") reuses the existing card URL; otherwise
        // the file is uploaded and the upload callback submits with the new URL.
        rightView.setOnClickListener(new DebounceClickListener(v -> {
            if (TextUtils.isEmpty(cardImageName)) {
                submitInfo("");
            } else {
                uploadBusinessCard();
            }
        }));

        tvInvestment.setOnClickListener(new DebounceClickListener(v -> {
            openActivity(InvestmentSelectActivity.class);
        }));

        flHead.setOnClickListener(new DebounceClickListener(v -> {
            KeyboardUtils.hideKeyboard(this);
            // cameraPopup is created by initCameraPopup further down in initData, before any click
            // can reach this listener.
            cameraPopup.showPopupWindow();
        }));

        initCameraPopup();

        // The result arrives in showInvestmentInfo, which overwrites the form fields and
        // businessCardUrl.
        presenter.loadInvestmentInfo(this);
    }

    /**
     * 检查输入
     */
    public final boolean checkInput() {
        // Both save paths run this check: uploadBusinessCard runs it before uploading, and
        // submitInfo runs it again before submitting. The company text is checked before the job
        // text, so only the first empty field is reported.
        if (TextUtils.isEmpty(tvInvestment.getText().toString())) {
            showToastRes(R.string.change_investment_info_my_investment_empty);
            return false;
        }
        if (TextUtils.isEmpty(etJob.getText().toString())) {
            showToastRes(R.string.change_investment_info_job_empty);
            return false;
        }
        return true;
    }

    /**
     * 弹出窗
     */
    public final void initCameraPopup() {
        cameraPopup = new CameraPopup(getContext());
        RxPermissions rxPermission = new RxPermissions(this);
        // Each source asks only for the permissions it needs. The popup is dismissed only once
        // they are granted; on denial a toast is shown and the popup stays open.
        cameraPopup.setOnItemClickListener(view -> {
            switch (view.getId()) {
                case R.id.tv_camera:
                    rxPermission.request(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {
                                    // App directories are created before launching, so the image
                                    // URI and cache paths used later point at existing folders.
                                    StorageUtils.createAppDirs();
                                    takePhoto();
                                    cameraPopup.dismiss();
                                } else {
                                    showToastRes(R.string.no_permission);
                                }
                            });
                    break;
                case R.id.tv_photo:
                    rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {
                                    StorageUtils.createAppDirs();
                                    pickPhotoFromGallery();
                                    cameraPopup.dismiss();
                                } else {
                                    showToastRes(R.string.no_permission);
                                }
                            });
                    break;
                default:
                    cameraPopup.dismiss();
                    break;
            }
        });
    }

    /**
     * 相册选择照片
     */
    public final void pickPhotoFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 10 is matched in onActivityResult, which crops the picked image's URI.
        startActivityForResult(intent, 10);
    }

    /**
     * 拍照
     */
    public final void takePhoto() {
        Intent intent;
        // Both branches build the same capture intent; on API 24 and later it also grants the
        // camera app read and write access to the output URI.
        if (Build.VERSION.SDK_INT >= 24) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        photoUri = StorageUtils.createImageUri(getContext());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Request code 11 sends the result to onActivityResult, which crops photoUri.
        startActivityWithAnim(intent, 11);
    }

    /**
     * 上传名片
     */
    public final void uploadBusinessCard() {
        if (!checkInput())
            return;
        if (TextUtils.isEmpty(cardImageName)) {
            showToastRes(R.string.change_investment_info_card_empty);
            return;
        }
        // The upload path is the cache directory joined with the name the crop produced. The same
        // directory is used in startCrop and onActivityResult, so the three must stay in step.
        uploadPresenter.uploadFile(StorageUtils.getExternalCacheDirPath(getContext()) + File.separator + cardImageName,
                "investor_avatar", UserSession.getInstance().getUser().getCode(), this);
    }

    /**
     * 裁剪
     */
    public final void startCrop(Uri uri) {
        if (uri == null)
            return;
        // The name is "crop_" followed by a timestamp down to the second, then ".jpg". It is held
        // as pending so that a cancelled crop leaves cardImageName untouched.
        pendingCardImageName = "crop_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + ".jpg";
        Uri outUri = StorageUtils.getFileUri(getContext(),
                new File(StorageUtils.getExternalCacheDirPath(getContext()), pendingCardImageName));

        CropImage.ActivityBuilder cropper = CropImage.activity(uri);
        cropper.setOutputUri(outUri);
        cropper.setFixAspectRatio(false);
        cropper.setAllowRotation(false);
        cropper.setAllowFlipping(false);
        cropper.setAspectRatio(1, 1);
        // The cropped output is requested at 512 by 512 pixels.
        cropper.setRequestedSize(512, 512);
        cropper.start(this);
    }

    @Override
    public void showInvestmentInfo(InvestmentInfo info) {
        this.investmentInfo = info;
        tvInvestment.setText(info.getCompanyName());
        etJob.setText(info.getInvestmentPosition());
        ImageLoader.loadDefaultImage(getContext(), info.getBusinessCardUrl(), ivHead);
        // Kept separately from the image view so that submitInfo can resend the old URL when the
        // user saves without picking a new card.
        businessCardUrl = info.getBusinessCardUrl();
    }

    @Override
    public void showUploadResult(UploadVO uploadVO) {
        // Second step of the upload path: the uploaded file's URL becomes the card URL that is
        // submitted.
        submitInfo(uploadVO.getUrl());
    }

    @Override
    public void showActionResult(boolean success, String message) {
        // On failure nothing happens and the message is ignored, so the screen stays open with its
        // input.
        if (success) {
            EventBus.getDefault().post(new MessageEvent("CHANGE_INVESTMENT_INFO_SUCCESS"));
            close();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        switch (event.getCmd()) {
            case "SELECT_INVESTMENT_BACK":
                selectedInvestment = (Investment) event.getData();
                // The chosen institution replaces the displayed name; its code takes priority over
                // the loaded record's code in submitInfo.
                tvInvestment.setText(selectedInvestment.getCompanyName());
                break;
        }
    }

    /**
     * 提交数据
     */
    public final void submitInfo(String imgUrl) {
        if (!checkInput())
            return;
        Map<String, String> param = new HashMap<>();

        // Card field choice: a non-empty imgUrl is sent as is; an empty one falls back to
        // businessCardUrl; if both are empty the key is left out of the request.
        if (TextUtils.isEmpty(imgUrl)) {
            if (!TextUtils.isEmpty(businessCardUrl)) {
                imgUrl = businessCardUrl;
                param.put("businessCardUrl", imgUrl);
            }
        } else {
            param.put("businessCardUrl", imgUrl);
        }

        // The investment code uses the user's new selection if there is one, otherwise the code
        // from the record loaded by showInvestmentInfo.
        param.put("investmentCode", selectedInvestment == null ? investmentInfo.getInvestmentCode() : selectedInvestment.getInvestmentCode());
        param.put("investmentPosition", etJob.getText().toString());

        presenter.submitInvestment(param, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so a cancelled crop keeps the previous
        // cardImageName.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10:
                    Uri pickedImage = data.getData();
                    startCrop(pickedImage);
                    break;
                case 11:
                    startCrop(photoUri);
                    break;
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    // Shows the file at the output path startCrop set; only now does that name
                    // become cardImageName.
                    cardImageName = pendingCardImageName;
                    ivHead.setVisibility(View.VISIBLE);
                    String filePath = StorageUtils.getExternalCacheDirPath(getContext()) + File.separator + cardImageName;
                    ImageLoader.loadDefaultImage(getContext(), filePath, ivHead);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
