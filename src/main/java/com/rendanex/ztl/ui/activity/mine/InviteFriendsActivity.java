/*
 * Shows the user's invite code and a QR code built from it, and lets the user copy the code or
 * save a snapshot of the invite card to the gallery. initView creates the VipApi, and initData
 * wires the buttons, prepares the screenshot popup and asks VipApi for the code, which comes back
 * through showInviteCode. Saving runs in steps: storage permission is requested and the card
 * switches to its snapshot wording with the buttons hidden. viewShot then waits for the next
 * layout pass, draws flSave into a bitmap and stores it. Finally the on-screen wording and buttons
 * are put back.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.popup.ScreenShotPopup;
import com.rendanex.ztl.vo.InviteCode;

import app.api.VipApi;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.InviteCodeView;
import app.util.MediaSaveUtils;
import app.util.StatusBarUtils;
import app.util.StorageUtils;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class InviteFriendsActivity extends BaseActivity implements InviteCodeView {
    @BindView(R.id.civ_back)
    public ClickImageView civBack;
    @BindView(R.id.ll_title)
    public LinearLayout llTitle;
    @BindView(R.id.view_back)
    public View viewBack;
    @BindView(R.id.tv_invite_code)
    public TextView tvInviteCode;
    @BindView(R.id.tv_copy)
    public TextView tvCopy;
    @BindView(R.id.ll_top)
    public LinearLayout llTop;
    @BindView(R.id.iv_qr_code)
    public ImageView ivQrCode;
    @BindView(R.id.btn_save)
    public Button btnSave;
    @BindView(R.id.fl_save)
    public FrameLayout flSave;
    @BindView(R.id.tv_tips_1)
    public TextView tvTips1;
    @BindView(R.id.tv_tips_2)
    public TextView tvTips2;

    /**
     * Created in initView, so it exists before initData calls loadInviteCode.
     */
    public VipApi vipApi;
    public ScreenShotPopup screenShotPopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_friends;
    }

    @Override
    public void initView() {
        vipApi = new VipApi();
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), llTitle);
        StatusBarUtils.setLightStatusBar(this, false);

        // 返回
        civBack.setOnClickListener(new DebounceClickListener(v -> close()));

        // 保存图片
        btnSave.setOnClickListener(new DebounceClickListener(v -> {
            // The save flow continues only if the storage permissions are granted; otherwise a
            // toast is shown and nothing on screen changes.
            new com.tbruyelle.rxpermissions2.RxPermissions(this).request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            ).subscribe((io.reactivex.functions.Consumer<Boolean>) permissionResult -> {
                if (permissionResult) {
                    StorageUtils.createAppDirs();
                    // Hiding the buttons and showing viewBack before the snapshot keeps the
                    // controls out of the saved image, and viewShot restores them afterwards.
                    btnSave.setVisibility(View.GONE);
                    tvCopy.setVisibility(View.GONE);
                    viewBack.setVisibility(View.VISIBLE);
                    tvTips1.setText("扫码完成注册");
                    tvTips2.setText("完成注册后双方都可获得积分奖励");
                    tvTips2.setGravity(Gravity.CENTER_HORIZONTAL);

                    this.viewShot(flSave);
                } else {
                    showToast("权限未开启");
                }
            });
        }));

        // 复制
        tvCopy.setOnClickListener(new DebounceClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies whatever tvInviteCode currently shows, which is the invite code only after
            // showInviteCode has succeeded.
            ClipData mClipData = ClipData.newPlainText("Label", tvInviteCode.getText());
            cm.setPrimaryClip(mClipData);
            showToast("复制成功！");
        }));

        initScreenShotPopup();
        // Called last, so the listeners and the popup are ready before the code arrives.
        vipApi.loadInviteCode(this);
    }

    public final void initScreenShotPopup() {
        screenShotPopup = new ScreenShotPopup(getContext());
    }

    @Override
    public void showInviteCode(InviteCode inviteCode2) {

        // The code text and the copy and save buttons are made visible only if the QR code was
        // built; on failure they keep their layout state.
        if (generateQrCode(inviteCode2.getUrl(), inviteCode2.getInviteCode())) {
            tvInviteCode.setText(inviteCode2.getInviteCode());
            tvCopy.setVisibility(View.VISIBLE);
            btnSave.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Encodes url + "?inviteCode=" + inviteCode as a 600 by 600 QR code in UTF-8 with no margin
     * and shows it in ivQrCode; for example, url "u" and code "AB12" give "u?inviteCode=AB12".
     * Returns true on success, or false if encoding throws, leaving the image unchanged.
     */
    public final boolean generateQrCode(String url, String inviteCode) {
        String content = url + "?inviteCode=" + inviteCode;
        QRCodeWriter writer = new QRCodeWriter();
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 0);
        try {
            int width = 600;
            int height = 600;
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // One int per pixel, 600 × 600 = 360000 entries, filled row by row at index i * width
            // + j.
            int[] pixels = new int[width * height];

            for(int i = 0; i < height; ++i) {
                for(int j = 0; j < width; ++j) {
                    if (matrix.get(i, j)) {
                        pixels[i * width + j] = -16777216;
                    } else {
                        pixels[i * width + j] = -1;
                    }
                }
            }

            // RGB_565 has no alpha channel, which is enough for a two-colour image.
            Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.RGB_565);
            ivQrCode.setImageBitmap(bitmap);
            return true;
        } catch (WriterException e) {
            e.printStackTrace();
            Logger.d("WriterException: " + e.getMessage(), new Object[0]);
            return false;
        }
    }

    /**
     * Draws the view into a bitmap and saves it to the gallery once the view has been laid out
     * again. The loading dialog appears first and is dismissed inside the layout callback.
     */
    public void viewShot(View view) {
        this.showLoading("截图保存中");
        if (view == null) {
            Logger.d("view is null", new Object[0]);
        } else {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener is removed at once so the snapshot is taken only once, even
                    // though layout passes keep firing.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    Logger.d("width: " + view.getWidth(), new Object[0]);
                    Logger.d("height: " + view.getHeight(), new Object[0]);
                    // Uses the view's current size, so the saved image matches the card as laid
                    // out with the snapshot wording.
                    Bitmap mediaBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(mediaBitmap);
                    view.draw(canvas);
                    // A null Uri means the save failed, and both outcomes restore the on-screen
                    // wording below.
                    Uri uri = MediaSaveUtils.saveBitmapToGallery(getContext(), mediaBitmap, null);
                    InviteFriendsActivity.this.dismissProgressDialog();
                    if (uri != null) {
                        InviteFriendsActivity.this.showToast("图片已保存");
                        tvTips1.setText("扫码下载智天链");
                        tvTips2.setText("这是您的专属二维码，发送给好友好友通过扫描二维码下载智天链，并注册成功，您可以获得积分奖励");
                        tvTips2.setGravity(Gravity.START);
                        // The popup shows the saved image through its gallery Uri.
                        InviteFriendsActivity.this.screenShotPopup.showImage(uri);
                        InviteFriendsActivity.this.screenShotPopup.showPopupWindow();
                    } else {
                        InviteFriendsActivity.this.showToast("图片保存失败");
                        tvTips1.setText("扫码下载智天链");
                        tvTips2.setText("这是您的专属二维码，发送给好友好友通过扫描二维码下载智天链，并注册成功，您可以获得积分奖励");
                        tvTips2.setGravity(Gravity.START);
                    }

                    // Runs in both outcomes, so the controls hidden for the snapshot always come
                    // back.
                    btnSave.setVisibility(View.VISIBLE);
                    tvCopy.setVisibility(View.VISIBLE);
                    viewBack.setVisibility(View.INVISIBLE);
                }
            });
        }
    }
}
