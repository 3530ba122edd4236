/*
 * Runs the screen where a user creates a share-transfer listing and sends it to the server.
 * initData wires the title bar, the share-type choice, company selection and the photo picker, and
 * starts two ConfigApi loads that later fill payAmount and depositAmount through showTitleError
 * and showContentError. A company chosen elsewhere comes back as an EventBus event and sets
 * displayProjectCode. A photo or gallery image is cropped, and the crop's local path becomes
 * resolutionPath. Submitting checks the inputs, asks for a fingerprint or the pay password,
 * uploads the crop, and submitTransferRequest then posts the form built from the uploaded URL;
 * setAllowSubscribe(true) closes the screen.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.Manifest;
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
import com.rendanex.ztl.fingerlib.PasswordFragment;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.popup.CameraPopup;
import com.rendanex.ztl.vo.DisplayProject;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.UploadVO;

import app.api.ConfigApi;
import app.api.ProjectPresenter;
import app.api.UploadApi;
import app.data.UserSession;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import com.rendanex.ztl.fingerlib.FingerprintFragment;
import app.ui.callback.InputErrorView;
import app.ui.callback.ToggleView2;
import app.ui.callback.UploadView;
import app.util.ImageLoader;
import app.util.KeyboardUtils;
import app.util.NumberUtils;
import app.util.StatusBarUtils;
import app.util.StorageUtils;

import com.mylhyl.circledialog.CircleDialog;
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
 * Acts as the callback target for three presenters: UploadView for the file upload, InputErrorView
 * for the two amount loads, and ToggleView2 for the final submit result.
 */
public class TransferInsertActivity extends BaseActivity implements ToggleView2, UploadView, InputErrorView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.iv_radio_1)
    public ImageView ivRadio1;
    @BindView(R.id.tv_radio_1)
    public TextView tvRadio1;
    @BindView(R.id.iv_radio_2)
    public ImageView ivRadio2;
    @BindView(R.id.tv_radio_2)
    public TextView tvRadio2;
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
     * Built in initCameraPopup and opened from the flHead click, so it must exist before the user
     * can tap that frame.
     */
    public CameraPopup cameraPopup;
    /**
     * Local path of the last cropped image, empty until a crop returns RESULT_OK; submit refuses
     * to go on while it is empty.
     */
    public String resolutionPath = "";

    public UploadApi transferPresenter;
    /**
     * Despite the field names, transferPresenter does the upload, insertPresenter sends the
     * finished form, and projectPresenter loads the two amounts.
     */
    public ProjectPresenter insertPresenter;
    public ConfigApi projectPresenter;
    /**
     * payAmount and depositAmount are filled by the two ConfigApi loads in initData. Until those
     * return they are empty strings, and totalPoints then shows 0.
     */
    public String payAmount = "", depositAmount = "", payPassword = "";
    /**
     * Set from the password dialog only; the fingerprint path leaves it as it was, so it stays
     * empty unless a password was typed before.
     */
    public PasswordFragment passwordFragment;
    /**
     * 0 means nothing chosen yet and blocks validateInput, 1 is set by the first radio pair and 2
     * by the second; it is sent as the "type" field.
     */
    public int shareType = 0;

    /**
     * Kept in a field because the camera writes to this URI, and onActivityResult reads it back
     * for request code 11 instead of reading the result intent.
     */
    public Uri cameraUri;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_insert;
    }

    @Override
    public void initView() {
        transferPresenter = new UploadApi();
        insertPresenter = new ProjectPresenter();
        projectPresenter = new ConfigApi();
    }

    /**
     * Project code of the company picked in the selection screen, sent both with the upload and as
     * "displayProjectCode" in the form.
     */
    public String displayProjectCode = "";

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        // 标题栏”适配
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        titleBar.setTitle("发起转让项目");
        ClickImageView ivLeft = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
        ivLeft.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(ivLeft);
        ivLeft.setOnClickListener(new DebounceClickListener(v -> close()));
        TextView tvRight = (TextView) inflater.inflate(R.layout.common_header_right_text, titleBar, false);
        tvRight.setText("提交");
        titleBar.setRightView(tvRight);
        tvRight.setOnClickListener(new DebounceClickListener(v -> submit()));
        flHead.setOnClickListener(new DebounceClickListener(v -> {
            KeyboardUtils.hideKeyboard(this);
            cameraPopup.showPopupWindow();
        }));
        // The chosen company is not returned as an activity result; it arrives later in handleData
        // as a TRANSFER_SELECT_COMPANY_SUCCESS event.
        tvCompanyName.setOnClickListener(new DebounceClickListener(v -> openActivity(CompanySelectActivity.class)));
        ivRadio1.setOnClickListener(new DebounceClickListener(v -> {
            // The first option is only blocked for a logged-in user whose claim status is not 1;
            // when nobody is logged in the check is skipped and the choice is taken.
            if (UserSession.getInstance().isLoggedIn() && UserSession.getInstance().getUser().getInvestmentClaimStatus() != 1) {
                showToast("您尚未入驻投资机构");
                return;
            }
            ivRadio1.setImageResource(R.drawable.icon_show_select_yes);
            ivRadio2.setImageResource(R.drawable.icon_show_select_no);
            shareType = 1;
        }));
        // The icon and the label share the same logic, so either tap selects the same option.
        tvRadio1.setOnClickListener(new DebounceClickListener(v -> {
            if (UserSession.getInstance().isLoggedIn() && UserSession.getInstance().getUser().getInvestmentClaimStatus() != 1) {
                showToast("您尚未入驻投资机构");
                return;
            }
            ivRadio1.setImageResource(R.drawable.icon_show_select_yes);
            ivRadio2.setImageResource(R.drawable.icon_show_select_no);
            shareType = 1;
        }));
        ivRadio2.setOnClickListener(new DebounceClickListener(v -> {
            ivRadio1.setImageResource(R.drawable.icon_show_select_no);
            ivRadio2.setImageResource(R.drawable.icon_show_select_yes);
            shareType = 2;
        }));
        tvRadio2.setOnClickListener(new DebounceClickListener(v -> {
            ivRadio1.setImageResource(R.drawable.icon_show_select_no);
            ivRadio2.setImageResource(R.drawable.icon_show_select_yes);
            shareType = 2;
        }));
        // Called after the flHead listener is set, which is fine because the popup is only used
        // once that frame is clicked.
        initCameraPopup();
        // These two loads feed totalPoints, which shows 0 until both values have arrived as
        // numbers.
        projectPresenter.loadDepositAmount(this);
        projectPresenter.loadPayAmount(this);
    }

    /**
     * Checks fields in a fixed order and stops at the first failure with its own toast. The ratio
     * must be above 0 and at most 100, so 0 and 100.5 fail while 100 passes; price must be above
     * 0; amount is read as an integer and must be above 0.
     */
    public final boolean validateInput() {
        if (shareType == 0) {
            showToast("请选择转让股份类型");
            return false;
        }
        if (TextUtils.isEmpty(tvCompanyName.getText())) {
            showToast("请选择公司");
            return false;
        }
        if (TextUtils.isEmpty(etRadio.getText())) {
            showToast("请填写拟转让股权比例");
            return false;
        }
        if (NumberUtils.parseDoubleRounded(etRadio.getText().toString()) <= 0) {
            showToast("拟转让股权比例必须大于0");
            return false;
        }
        if (NumberUtils.parseDoubleRounded(etRadio.getText().toString()) > 100) {
            showToast("拟转让股权比例必须不大于100");
            return false;
        }
        if (TextUtils.isEmpty(etPrice.getText())) {
            showToast("请填写拟转让股权价格");
            return false;
        }
        if (NumberUtils.parseDoubleRounded(etPrice.getText().toString()) <= 0) {
            showToast("拟转让股权价格必须大于0");
            return false;
        }
        if (TextUtils.isEmpty(etAmount.getText())) {
            showToast("请填写拟转让股权数额");
            return false;
        }
        if (NumberUtils.parseIntSafe(etAmount.getText().toString()) <= 0) {
            showToast("拟转让股权数额必须大于0");
            return false;
        }
        return true;
    }

    public final void initCameraPopup() {
        RxPermissions rxPermissions = new RxPermissions(this);
        cameraPopup = new CameraPopup(getContext());
        cameraPopup.setPopupGravity(Gravity.BOTTOM);
        // Camera needs the camera and both storage permissions, gallery needs storage only; the
        // popup is dismissed only when the request is granted, so a denial leaves it open with a
        // toast.
        cameraPopup.setOnItemClickListener(v -> {
            switch (v.getId()) {
                case R.id.tv_camera:
                    rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(aBoolean -> {
                                if (aBoolean) {
                                    // Creates the app folders before the camera or crop output
                                    // file is made in them.
                                    StorageUtils.createAppDirs();
                                    takePhoto();
                                    cameraPopup.dismiss();
                                } else {
                                    showToastRes(R.string.no_permission);
                                }
                            });
                    break;
                case R.id.tv_photo:
                    rxPermissions
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(aBoolean -> {
                                if (aBoolean) {
                                    StorageUtils.createAppDirs();
                                    pickImageFromGallery();
                                    cameraPopup.dismiss();
                                } else {
                                    showToastRes(R.string.no_permission);
                                }
                            });
                    break;
                case R.id.tv_cancel:
                    cameraPopup.dismiss();
                    break;
            }
        });
    }

    /**
     * 调用相册
     */
    public final void pickImageFromGallery() {
        // Request code 10 is handled in onActivityResult by taking the picked image URI from the
        // result intent.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 10);
    }

    /**
     * 调用相机
     */
    public final void takePhoto() {
        Intent intent;
        // Both branches build the same capture intent; only on API 24 and above are read and write
        // grants added so the camera app can write to the content URI.
        if (Build.VERSION.SDK_INT >= 24) {// 判断版本是否在7.0以上
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 跳转照相
        }
        cameraUri = StorageUtils.createImageUri(getContext());// 创建图片uri
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);// Set the image file name
        // Request code 11; with EXTRA_OUTPUT set the photo is written to cameraUri rather than
        // returned in the result data.
        startActivityWithAnim(intent, 11);
    }

    /**
     * Shown instead of the fingerprint step when the logged-in user has no pay password; the
     * positive button opens the pay password setup screen and the negative one only closes the
     * dialog.
     */
    public final void showSetPayPasswordDialog() {
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setTitle(getString(R.string.dlg_tip));
        builder.setDimAmount(0.5f);// 设置背景的透明度
        builder.setText("您未设置积分支付密码，请先设置积分支付密码");
        builder.setCancelable(false);
        builder.configDialog(params -> {
            params.backgroundColor = -1;
            params.alpha = 0.7f;
        });
        builder.setNegative("下次再说", null);
        builder.setPositive("立即前往", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(ResetPayPsdActivity.class);
            }
        });
        builder.setCancelable(true);
        builder.show(getSupportFragmentManager());
    }

    /**
     * Either branch ends in the same upload call: a fingerprint success uploads at once, while
     * cancelling falls back to the password dialog, which uploads after a password is entered.
     */
    public final void verifyFingerprintThenSubmit() {
        if (UserSession.getInstance().isLoggedIn() && UserSession.getInstance().getUser().getPayPasswordSetFlag() == 0) {
            showSetPayPasswordDialog();
            return;
        }
        FingerprintFragment fingerprintFragment = new FingerprintFragment();
        fingerprintFragment.show(getSupportFragmentManager(), "fingerFragment");
        // The dialog shows the sum of the two loaded amounts as the points charged for this
        // submit.
        fingerprintFragment.setPoints(totalPoints());
        // 设置解锁指纹后的回调接口
        fingerprintFragment.setCallback(new FingerprintFragment.Callback() {
            @Override
            public void onSuccess() {
                // Uploads the cropped file under type "other" and passes this activity as the
                // UploadView, so the result comes back through showUploadResult.
                transferPresenter.uploadFile(resolutionPath, "other", displayProjectCode, TransferInsertActivity.this);
            }

            @Override
            public void onCancel() {
                showPasswordFragment();
            }
        });

    }

    /**
     * Adds the two amount strings and rounds the sum, for example 10.4 and 5.3 give 15.7, which
     * rounds to 16. An empty string, including the initial value before a load returns, throws
     * NumberFormatException and yields 0.
     */
    private int totalPoints() {
        try {
            return (int) Math.round(Double.parseDouble(depositAmount) + Double.parseDouble(payAmount));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 输入密码对话框
     */
    public final void showPasswordFragment() {
        passwordFragment = new PasswordFragment();
        passwordFragment.show(getSupportFragmentManager(), "passwordFragment");
        passwordFragment.setPoints(totalPoints());
        passwordFragment.setConfirmListener(new PasswordFragment.ConfirmListener() {
            @Override
            public void onConfirm(String password) {
                // An empty password keeps the dialog flow from uploading; only a non-empty one is
                // stored and sent.
                if (TextUtils.isEmpty(password)) {
                    showToast("请输入密码");
                    return;
                }
                payPassword = password;
                transferPresenter.uploadFile(resolutionPath, "other", displayProjectCode, TransferInsertActivity.this);
            }
        });
    }

    /**
     * The image check runs before validateInput, so a missing image is reported first even when
     * other fields are also empty.
     */
    public final void submit() {
        if (TextUtils.isEmpty(resolutionPath)) {
            showToast("股东协议不能为空");
            return;
        }
        if (!validateInput()) return;
        verifyFingerprintThenSubmit();
    }

    public String cropFileName;

    /**
     * Names the crop output by the current time to the second (pattern yyyyMMddHHmmss), so each
     * crop gets a new file. The name is stored because the crop result case rebuilds
     * resolutionPath from it; a second crop started before the first returns would overwrite the
     * stored name.
     */
    public final void cropImage(Uri sourceUri) {
        if (sourceUri == null) return;
        cropFileName =
                "crop_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + ".jpg";
        File file = new File(StorageUtils.getExternalCacheDirPath(this), cropFileName);//裁剪后输出图片的文件
        Uri outputUri = StorageUtils.getFileUri(this, file);
        CropImage.ActivityBuilder builder = CropImage.activity(sourceUri);
        builder.setOutputUri(outputUri);
        // Free aspect ratio, with rotation and flipping turned off in the crop screen.
        builder.setFixAspectRatio(false);
        builder.setAllowRotation(false);
        builder.setAllowFlipping(false);
        builder.start(this);
    }

    @Override
    public void showUploadResult(UploadVO data) {
        String url = data.getUrl();
        ImageLoader.loadDefaultImage(getContext(), url, ivIdCard);
        submitTransferRequest(url);
    }

    @Override
    public void setAllowComments(boolean allow) {

    }

    @Override
    public void setAllowShare(boolean allow) {

    }

    @Override
    public void showTitleError(String amount) {
        payAmount = amount;
    }

    @Override
    public void showContentError(String amount) {
        depositAmount = amount;
    }

    @Override
    public void setAllowFollow(boolean allow) {

    }

    @Override
    public void setAllowSubscribe(boolean allow) {
        if (allow) {
            close();
            EventBus.getDefault().post(new MessageEvent("TRANSFER_PROJECT_INSERT_SUCCESS"));
        }
    }

    /**
     * Runs on the main thread because it writes to a TextView; any other command is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        if (event.getCmd().equals("TRANSFER_SELECT_COMPANY_SUCCESS")) {
            DisplayProject project = (DisplayProject) event.getData();
            tvCompanyName.setText(project.getCompanyName());
            displayProjectCode = project.getProjectCode();
        }
    }

    /**
     * Runs validateInput again on the field values as they are when the upload result arrives,
     * then checks that the server returned a non-empty URL.
     */
    public final void submitTransferRequest(String imageUrl) {
        if (!validateInput()) return;
        if (TextUtils.isEmpty(imageUrl)) {
            showToast("股东协议不能为空");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("depositAmount", depositAmount);
        map.put("displayProjectCode", displayProjectCode);
        map.put("payAmount", payAmount);
        // Sent only when a password was typed in this screen; after a fingerprint success the key
        // is left out unless an earlier password entry is still stored.
        if (!TextUtils.isEmpty(payPassword)) {
            map.put("payPassword", payPassword);
        }
        map.put("payType", "0");
        // Price and ratio are normalised through roundDoubleString, while the amount is sent
        // exactly as typed.
        map.put("proposedPrice", NumberUtils.roundDoubleString(etPrice.getText().toString()));
        map.put("proposedTransferAmount", etAmount.getText().toString());
        map.put("proposedTransferRatio", NumberUtils.roundDoubleString(etRadio.getText().toString()));
        map.put("stockholderResolutionUrl", imageUrl);
        map.put("type", "" + shareType);
        insertPresenter.updateProjectTitle(map, TransferInsertActivity.this);
    }

    /**
     * startActivityForResult回调
     *
     * @param requestCode 请求码
     * @param resultCode  回调码
     * @param data        携带数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so a cancelled crop keeps the previous
        // resolutionPath.
        if (resultCode == RESULT_OK) {
            Uri uri = null;
            switch (requestCode) {
                case 11:
                    uri = cameraUri;
                    break;
                case 10:
                    uri = data.getData();
                    break;
                // The crop case leaves uri null, so the image is not sent to the cropper a second
                // time.
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    ivIdCard.setVisibility(View.VISIBLE);
                    resolutionPath =
                            StorageUtils.getExternalCacheDirPath(getContext()) + File.separator + cropFileName;
                    ImageLoader.loadDefaultImage(getContext(), resolutionPath, ivIdCard);
                    break;
            }
            // Camera and gallery results both go through the cropper; only the crop result sets
            // resolutionPath.
            if (uri != null) cropImage(uri);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData so the destroyed activity no longer receives
        // company selection events.
        EventBus.getDefault().unregister(this);
    }

}
