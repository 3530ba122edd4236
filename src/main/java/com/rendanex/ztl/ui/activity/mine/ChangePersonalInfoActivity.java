/*
 * Edits the signed-in member's avatar, job and email, and starts WeChat binding. refreshUserInfo
 * feeds showUserInfo, which fills the form. On save, checkEmail gates the request. A cropped
 * avatar is uploaded first and its URL passed to submitProfile; without one, submitProfile gets an
 * empty URL. Avatars go popup, permission, camera or gallery, onActivityResult, cropImage, then
 * the crop-result case sets avatarPath. WeChat label visibility follows the session and is
 * recomputed on a bind-success event from EventBus, registered in initData and released in
 * onDestroy.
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
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.popup.CameraPopup;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.UploadVO;
import com.rendanex.ztl.vo.User;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.api.UploadApi;
import app.api.UserRepository;
import app.data.UserSession;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.ActionResultView;
import app.ui.callback.UploadView;
import app.ui.callback.UserInfoView;
import app.util.ImageLoader;
import app.util.KeyboardUtils;
import app.util.StorageUtils;
import app.util.TextFormatUtils;
import app.util.WeChatUtils;
import app.util.StatusBarUtils;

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

public class ChangePersonalInfoActivity extends BaseActivity implements UserInfoView, ActionResultView, UploadView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.fl_head)
    public FrameLayout flHead;
    @BindView(R.id.tv_real_name)
    public TextView tvRealName;
    @BindView(R.id.et_job)
    public EditText etJob;
    @BindView(R.id.tv_wechat)
    public TextView tvWechat;
    @BindView(R.id.et_email)
    public EditText etEmail;
    @BindView(R.id.tv_wechat_ok)
    public BaseTextView tvWechatOk;
    @BindView(R.id.tv_wechat_change)
    public BaseTextView tvWechatChange;

    /**
     * Stays null until a crop finishes; saveInfo uses it to decide whether to upload before
     * submitting.
     */
    public String avatarPath;

    public UploadApi uploadPresenter;
    public UserRepository infoPresenter;
    /**
     * Profile last loaded by showUserInfo; while null, submitProfile falls back to the session
     * user.
     */
    public User user;
    /**
     * Set by takePhoto as the camera's output target, then read back when request 11 returns.
     */
    public Uri cameraUri;
    /**
     * Name of the last crop output; the crop-result case joins it with the cache directory to get
     * avatarPath.
     */
    public String cropFileName;
    /**
     * Built by showAvatarPopup during initData; the flHead click assumes it already exists.
     */
    public CameraPopup cameraPopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_personal_info;
    }

    @Override
    public void initView() {
        uploadPresenter = new UploadApi();
        // initData wires listeners and calls refreshUserInfo on these presenters, so they must be
        // created here first.
        infoPresenter = new UserRepository();
    }

    @Override
    public void initData() {
        // Registered here and released in onDestroy; handleData receives events only in between.
        EventBus.getDefault().register(this);

        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("个人资料");

        LayoutInflater inflater = LayoutInflater.from(getContext());
        ClickImageView ivLeft = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
        ivLeft.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(ivLeft);
        ivLeft.setOnClickListener(new DebounceClickListener(v -> close()));

        TextView tvRight = (TextView) inflater.inflate(R.layout.common_header_right_text, titleBar, false);
        tvRight.setText("保存");
        titleBar.setRightView(tvRight);
        tvRight.setOnClickListener(new DebounceClickListener(v -> saveInfo()));

        flHead.setOnClickListener(new DebounceClickListener(v -> {
            KeyboardUtils.hideKeyboard(this);
            cameraPopup.showPopupWindow();
        }));

        // There are three states. Logged in with result code 1 shows the bound label and the
        // change link. Logged in with any other code shows only the bind prompt. Logged out hides
        // all three. handleData repeats the same rule.
        if (UserSession.getInstance().isLoggedIn() && UserSession.getInstance().getUser().getWxLoginResultCode() == 1) {
            tvWechat.setVisibility(View.GONE);
            tvWechatOk.setVisibility(View.VISIBLE);
            tvWechatChange.setVisibility(View.VISIBLE);
        } else if (UserSession.getInstance().isLoggedIn() && UserSession.getInstance().getUser().getWxLoginResultCode() != 1) {
            tvWechat.setVisibility(View.VISIBLE);
            tvWechatOk.setVisibility(View.GONE);
            tvWechatChange.setVisibility(View.GONE);
        } else {
            tvWechat.setVisibility(View.GONE);
            tvWechatOk.setVisibility(View.GONE);
            tvWechatChange.setVisibility(View.GONE);
        }

        // Checks again at click time, since the session can change after the labels were set.
        tvWechat.setOnClickListener(new DebounceClickListener(v -> {
            if (UserSession.getInstance().isLoggedIn() && UserSession.getInstance().getUser().getWxLoginResultCode() == 1) {
                showToast("您已绑定微信");
            } else {
                bindWechat();
            }

        }));

        tvWechatOk.setOnClickListener(new DebounceClickListener(v -> {
            if (UserSession.getInstance().isLoggedIn() && UserSession.getInstance().getUser().getWxLoginResultCode() == 1) {
                showToast("您已绑定微信");
            }
        }));

        tvWechatChange.setOnClickListener(new DebounceClickListener(v -> {
            bindWechat();
        }));

        // Builds the popup before any tap on flHead can open it.
        showAvatarPopup();

        // The loaded profile arrives in showUserInfo(boolean, User), which fills the form.
        infoPresenter.refreshUserInfo(this);

    }

    public final void bindWechat() {
        // Stops with a prompt when WeChat is not installed, so no auth request is sent.
        if (WeChatUtils.isWeChatNotInstalled(this)) {
            showToast("请先安装微信");
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // state is the current time in milliseconds, so each request carries a different value.
        req.state = String.valueOf(new Date().getTime());

        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
        api.sendReq(req);
    }

    public final boolean checkEmail() {
        // An empty email is accepted; only a non-empty one must pass TextFormatUtils.isEmail.
        if (!TextUtils.isEmpty(etEmail.getText()) && !TextFormatUtils.isEmail(etEmail.getText().toString())) {
            showToast("请输入正确的邮箱地址");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Permission requests are asynchronous. The popup is dismissed only after the grant arrives
     * and the camera or gallery has been started; a denial shows a toast and leaves the popup
     * open. Cancel just dismisses it.
     */
    public final void showAvatarPopup() {
        RxPermissions rxPermissions = new RxPermissions(this);
        cameraPopup = new CameraPopup(getContext());
        cameraPopup.setPopupGravity(Gravity.BOTTOM);
        cameraPopup.setOnItemClickListener(v -> {
            switch (v.getId()) {
                case R.id.tv_camera:
                    rxPermissions.request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
                        if (aBoolean) {
                            takePhoto();
                            cameraPopup.dismiss();
                        } else {
                            showToastRes(R.string.no_permission);
                        }
                    });
                    break;
                case R.id.tv_photo:
                    // The gallery asks for both storage permissions, and the callback gets true
                    // only if both are granted.
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(aBoolean -> {
                                if (aBoolean) {
                                    pickFromGallery();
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

    public final void pickFromGallery() {
        // Request code 10 tells onActivityResult to crop the picked image's URI.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 10);
    }

    public final void takePhoto() {
        Intent intent;
        // Both branches build the same capture intent; from Android N on, read and write grants
        // are added for the output URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        cameraUri = StorageUtils.createImageUri(getContext());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        // The photo is written to cameraUri, so request code 11 makes onActivityResult crop that
        // URI instead of reading the result intent.
        startActivityWithAnim(intent, 11);
    }

    public final void saveInfo() {
        if (!checkEmail()) {
            return;
        }
        // With no new avatar, this submits at once with an empty URL, which submitProfile leaves
        // out of params. Otherwise the upload result reaches showUploadResult, which submits with
        // the returned URL.
        if (TextUtils.isEmpty(avatarPath)) {
            submitProfile("");
        } else {
            uploadPresenter.uploadFile(avatarPath, "other", UserSession.getInstance().getUser().getCode(), this);
        }

    }

    public final void cropImage(Uri sourceUri) {
        // A null source URI starts no crop and leaves avatarPath unchanged.
        if (sourceUri == null) {
            return;
        }
        // The timestamp is to the second, so the name is crop_ followed by 14 digits and .jpg;
        // cropFileName keeps it so the result case can find the file.
        String dateTime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        String fileName = "crop_" + dateTime + ".jpg";
        cropFileName = fileName;
        File dummyFile = new File(StorageUtils.getExternalCacheDirPath(this), fileName);

        Uri destinationUri = StorageUtils.getFileUri(getContext(), dummyFile);

        CropImage.ActivityBuilder builder = CropImage.activity(sourceUri);
        builder.setOutputUri(destinationUri); // Destination image file system uri.
        builder.setScalable(false);
        builder.setAllowRotation(false);
        builder.setShowCropGrid(false);
        // Square crop scaled to 512 by 512; the result returns to onActivityResult under
        // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        builder.setAspectRatio(1, 1);
        builder.setRequestedSize(512, 512);
        builder.start(this);
    }


    @Override
    public void showUploadResult(UploadVO uploadVO) {
        submitProfile(uploadVO.getUrl());
    }

    @Override
    public void showUserInfo(boolean success, User user) {
        // The success flag is not read; a null user leaves both the form and the cached user
        // unchanged.
        if (user == null) {
            return;
        }
        this.user = user;
        showUserInfo(user);
    }

    @Override
    public void showActionResult(boolean success, String errMsg) {
        // Closes the screen and posts SAVE_PERSONAL_INFO_SUCCESS on the default EventBus; on
        // failure the form stays open.
        if (success) {
            close();
            EventBus.getDefault().post(new MessageEvent("SAVE_PERSONAL_INFO_SUCCESS"));
        }
    }

    /**
     * Fills only the photo, real name, job and email; the WeChat labels follow the session
     * instead.
     */
    public final void showUserInfo(User user) {
        ImageLoader.loadImage(getContext(), user.getProfilePhotoUrl(), ivHead);
        tvRealName.setText(user.getRealname());
        etJob.setText(user.getPersonalPosition());
        etEmail.setText(user.getPersonalEmail());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        // Only WECHAT_BIND_SUCC is handled; the session is read again so the labels follow the
        // same three-state rule as initData.
        if (event.getCmd().equals("WECHAT_BIND_SUCC")) {
            if (UserSession.getInstance().isLoggedIn() && UserSession.getInstance().getUser().getWxLoginResultCode() == 1) {
                tvWechat.setVisibility(View.GONE);
                tvWechatOk.setVisibility(View.VISIBLE);
                tvWechatChange.setVisibility(View.VISIBLE);
            } else if (UserSession.getInstance().isLoggedIn() && UserSession.getInstance().getUser().getWxLoginResultCode() != 1) {
                tvWechat.setVisibility(View.VISIBLE);
                tvWechatOk.setVisibility(View.GONE);
                tvWechatChange.setVisibility(View.GONE);
            } else {
                tvWechat.setVisibility(View.GONE);
                tvWechatOk.setVisibility(View.GONE);
                tvWechatChange.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Email is checked again because the field can change while the upload is in flight. An empty
     * photo URL, job or email is left out of params. Until showUserInfo sets user, the session user
     * supplies the member code.
     */
    public final void submitProfile(String profilePhotoUrl) {
        if (!checkEmail()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("memberCode", (user != null ? user : UserSession.getInstance().getUser()).getCode());
        if (!TextUtils.isEmpty(profilePhotoUrl)) {
            params.put("profilePhotoUrl", profilePhotoUrl);
        }
        if (!TextUtils.isEmpty(etJob.getText().toString())) {
            params.put("personalPosition", etJob.getText().toString());
        }

        if (!TextUtils.isEmpty(etEmail.getText().toString())) {
            params.put("personalEmail", etEmail.getText().toString());
        }

        // this is passed as the ActionResultView, so the outcome arrives in showActionResult.
        infoPresenter.verifyIdentity(params, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, but super still receives every result.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10:
                    // Request 10 is the gallery pick; its URI goes to the cropper.
                    cropImage(data.getData());
                    break;

                case 11:
                    cropImage(cameraUri);
                    break;

                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE: // crop result
                    // Rebuilds the output path from the cache directory and cropFileName, the same
                    // file cropImage handed to the cropper, and previews it in ivHead.
                    avatarPath = StorageUtils.getExternalCacheDirPath(ChangePersonalInfoActivity.this) + File.separator + cropFileName;
                    ImageLoader.loadImage(getContext(), avatarPath, ivHead);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the destroyed activity gets no more events.
        EventBus.getDefault().unregister(this);
    }
}
