/*
 * Lets the user claim a project by entering name, position, phone, an optional email and WeChat
 * ID, and attaching a cropped business-card image. The image comes from the gallery or the camera
 * via CameraPopup once runtime permissions are granted. It is cropped into a timestamped file in
 * the external cache directory and previewed in ivHead. Submitting is two-step: submitClaim
 * uploads that file, and showUploadResult passes the returned URL to submitWithCardUrl, which
 * sends the form through ProjectPresenter. The current manager's name comes from the intent or,
 * when absent, from a project detail load shown in showProjectDetail.
 */
package com.rendanex.ztl.ui.activity.manager;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.popup.CameraPopup;
import com.rendanex.ztl.ui.widget.popup.ReportTipsPopup;
import com.rendanex.ztl.vo.DisplayProjectInfo;
import com.rendanex.ztl.vo.EquityInfoVO;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.UploadVO;

import app.api.ProjectPresenter;
import app.api.UploadApi;
import app.data.UserSession;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.ActionResultView;
import app.ui.callback.EquityView;
import app.ui.callback.UploadView;
import app.util.KeyboardUtils;
import app.util.ImageLoader;
import app.util.StatusBarUtils;
import app.util.StorageUtils;
import app.util.TextFormatUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.theartofdev.edmodo.cropper.CropImage;
import io.reactivex.Observable;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CatchProjectActivity extends BaseActivity implements UploadView, ActionResultView, EquityView {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.tv_main_manager)
    public TextView tvMainManager;
    @BindView(R.id.tv_wrong)
    public TextView tvWrong;
    @BindView(R.id.et_real_name)
    public EditText etRealName;
    @BindView(R.id.et_job)
    public EditText etJob;
    @BindView(R.id.et_phone_num)
    public EditText etPhoneNum;
    @BindView(R.id.et_email)
    public EditText etEmail;
    @BindView(R.id.et_person_wechat)
    public EditText etPersonWechat;
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.fl_head)
    public FrameLayout flHead;

    /**
     * Both presenters are created in initView, and initData and the submit path rely on them being
     * set.
     */
    public ProjectPresenter projectPresenter;
    public UploadApi uploadPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_catch_project;
    }

    @Override
    public void initView() {
        projectPresenter = new ProjectPresenter();
        uploadPresenter = new UploadApi();
    }

    /**
     * Overwritten in initData with the projectCode extra, which may be null; it is used for the
     * detail load and sent as displayProjectCode.
     */
    public String projectCode3 = "";

    @Override
    public void initData() {
        //title
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle(R.string.catch_project_title);

        TextView textButton = (TextView) LayoutInflater.from(this).inflate(R.layout.common_header_right_text, titleBar, false);
        textButton.setText(R.string.catch_project_post);
        titleBar.setRightView(textButton);
        // The right-hand title button starts the claim, beginning with the upload.
        textButton.setOnClickListener(new DebounceClickListener(view -> submitClaim()));
        //左边
        ClickImageView imageButton = (ClickImageView) LayoutInflater.from(this).inflate(R.layout.common_header_left_image, titleBar, false);
        imageButton.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(imageButton);
        imageButton.setOnClickListener(new DebounceClickListener(view -> close()));


        String mainManager = getIntent().getStringExtra("mainManager");
        projectCode3 = getIntent().getStringExtra("projectCode");

        // When no manager name was passed, both labels stay hidden until showProjectDetail decides
        // from the loaded data.
        tvMainManager.setText("");
        if (TextUtils.isEmpty(mainManager)) {
            tvWrong.setVisibility(View.INVISIBLE);
            tvMainManager.setVisibility(View.INVISIBLE);
            // The cast passes this activity in its EquityView role as the callback for the detail
            // load.
            projectPresenter.loadProjectDetailsWithDevice(projectCode3, (EquityView) this);
        } else {
            tvWrong.setVisibility(View.VISIBLE);
            tvMainManager.setVisibility(View.VISIBLE);
            tvMainManager.setText(String.format(getResources().getString(R.string.catch_project_manager), mainManager));
        }

        tvWrong.setOnClickListener(new DebounceClickListener(view -> {
            KeyboardUtils.hideKeyboard(this);
            reportTipsPopup.showPopupWindow();
        }));

        flHead.setOnClickListener(new DebounceClickListener(view -> {
            KeyboardUtils.hideKeyboard(this);
            cameraPopup.showPopupWindow();
        }));

        // Runs after the click listeners are set; this works because the listeners read
        // reportTipsPopup and cameraPopup only when clicked.
        initPopups();
    }

    /**
     * Checks the fields in order and stops at the first failure; email is optional, so an empty
     * one passes and only a non-empty value must satisfy isEmail.
     */
    public final boolean checkInput() {
        if (TextUtils.isEmpty(etRealName.getText().toString())) {
            showLoadingRes(R.string.catch_project_real_name_empty);
            return false;
        } else if (TextUtils.isEmpty(etJob.getText().toString())) {
            showLoadingRes(R.string.catch_project_job_empty);
            return false;
        } else if (!projectPresenter.checkMobile(this, etPhoneNum.getText().toString())) {
            return false;
        } else if (!TextUtils.isEmpty(etEmail.getText()) && !TextFormatUtils.isEmail(etEmail.getText().toString())) {
            showToast("请输入正确的邮箱地址");
            return false;
        }
        return true;
    }

    public CameraPopup cameraPopup;
    public ReportTipsPopup reportTipsPopup;

    /**
     * Set only when a crop finishes with RESULT_OK; submitClaim treats an empty value as no card
     * chosen.
     */
    public String cardFileName;

    /**
     * Name given to the crop output when the crop is started, and copied into cardFileName only on
     * a successful crop, so a cancelled crop keeps the previous card.
     */
    private String pendingCardFileName;

    @Override
    public void showProjectDetail(DisplayProjectInfo displayProjectInfo) {
        if (TextUtils.isEmpty(displayProjectInfo.getMemberName())) {
            tvWrong.setVisibility(View.INVISIBLE);
            tvMainManager.setVisibility(View.INVISIBLE);
        } else {
            tvWrong.setVisibility(View.VISIBLE);
            tvMainManager.setVisibility(View.VISIBLE);
            tvMainManager.setText(String.format(getResources().getString(R.string.catch_project_manager), displayProjectInfo.getMemberName()));
        }
    }

    @Override
    public void showEquityList(List<EquityInfoVO> equityInfoVOS) {

    }

    @Override
    public void showEquityError(String msg) {

    }

    public final void initPopups() {
        cameraPopup = new CameraPopup(this);
        RxPermissions rxPermission = new RxPermissions(this);
        // With RxPermissions, request emits true only if every listed permission is granted; the
        // popup closes on success but stays open with a toast on denial, and any other view id
        // just dismisses it.
        cameraPopup.setOnItemClickListener(view -> {
            Observable<Boolean> observable;
            switch (view.getId()) {
                case R.id.tv_photo:
                    observable = rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                    observable.subscribe((io.reactivex.functions.Consumer<Boolean>) granted -> {
                        if (granted) {
                            StorageUtils.createAppDirs();
                            pickImage();
                            cameraPopup.dismiss();
                        } else {
                            showToastRes(R.string.no_permission);
                        }
                    });
                    break;
                case R.id.tv_camera:
                    observable = rxPermission.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                    observable.subscribe((io.reactivex.functions.Consumer<Boolean>) granted -> {
                        if (granted) {
                            StorageUtils.createAppDirs();
                            takePhoto();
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
        reportTipsPopup = new ReportTipsPopup(this);
    }

    public final void pickImage() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 10 is matched in onActivityResult, which crops the returned content URI.
        startActivityForResult(galleryIntent, 10);
    }

    public Uri imageUri;

    /**
     * The camera writes into imageUri, so the result handler for code 11 crops that stored field
     * instead of reading the returned intent; on Android N and later the intent also carries read
     * and write URI grant flags.
     */
    public final void takePhoto() {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        imageUri = StorageUtils.createImageUri(this);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Request code 11 is matched in onActivityResult.
        startActivityWithAnim(intent, 11);
    }

    /**
     * Sends only the cropped card file here, as type investor_avatar under the current user's
     * code; the form itself follows in showUploadResult once the URL is known.
     */
    public final void submitClaim() {
        //校验输入项目
        if (!checkInput()) {
            return;
        }
        if (TextUtils.isEmpty(cardFileName)) {
            showLoadingRes(R.string.catch_project_card_empty);
        } else {
            uploadPresenter.uploadFile(StorageUtils.getExternalCacheDirPath(this) + File.separator + cardFileName, "investor_avatar", UserSession.getInstance().getUser().getCode(), this);
        }
    }

    /**
     * Names the output crop_ plus the 14-digit yyyyMMddHHmmss time plus .jpg in the external cache
     * directory, so two crops within one second get the same name; cropping has a free aspect
     * ratio with no rotation or flipping, and the result returns with
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    public final void cropImage(Uri uri) {
        if (uri == null) {
            return;
        }
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        pendingCardFileName = "crop_" + dateFormat.format(new Date()) + ".jpg";
        File cacheFile = new File(StorageUtils.getExternalCacheDirPath(this), pendingCardFileName);
        Uri destinationUri = StorageUtils.getFileUri(this, cacheFile);

        CropImage.ActivityBuilder options = CropImage.activity(uri);

        options.setOutputUri(destinationUri);

        options.setFixAspectRatio(false);
        options.setAllowRotation(false);
        options.setAllowFlipping(false);

        options.start(this);
    }

    @Override
    public void showUploadResult(UploadVO vo) {
        submitWithCardUrl(vo.getUrl());
    }

    /**
     * Runs the input checks again because the fields can be edited while the upload is in
     * progress, and an empty URL shows the same missing-card message as a missing file.
     */
    public final void submitWithCardUrl(String cardUrl) {
        //校验输入项目
        if (!checkInput()) {
            return;
        }
        if (TextUtils.isEmpty(cardUrl)) {
            showLoadingRes(R.string.catch_project_card_empty);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("businessCardUrl", cardUrl);
            map.put("companyEmail", etEmail.getText().toString());
            map.put("companyPosition", etJob.getText().toString());
            map.put("displayProjectCode", projectCode3);
            map.put("realname", etRealName.getText().toString());
            map.put("telephone", etPhoneNum.getText().toString());
            map.put("wechatNum", etPersonWechat.getText().toString());
            projectPresenter.submitFormWithResult(map,this);
        }
    }

    /**
     * On success the event is posted and the success screen opened before this one closes; on
     * failure nothing happens here.
     */
    @Override
    public void showActionResult(boolean success, String msg) {
        if (success) {
            EventBus.getDefault().post(new MessageEvent("PROJECT_CLAIM_SUCCESS"));
            openActivity(CatchProjectSuccessActivity.class);
            close();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results skip the switch, so cardFileName and the preview stay as
        // they were; super is called in every case.
        if (resultCode == RESULT_OK) {
            Uri uri;
            switch (requestCode) {
                case 10:
                    uri = data.getData();
                    cropImage(uri);
                    break;
                case 11:
                    uri = imageUri;
                    cropImage(uri);
                    break;
                // result of the crop screen
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    // The crop is confirmed only now, so the pending name becomes the file that
                    // submitClaim will upload.
                    cardFileName = pendingCardFileName;
                    ivHead.setVisibility(View.VISIBLE);
                    String path = StorageUtils.getExternalCacheDirPath(this) + File.separator + cardFileName;
                    ImageLoader.loadDefaultImage(this, path, ivHead);
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
