/*
 * Collects the form titled 投资者认证 and submits it: focus areas, rounds, ticket size, résumé,
 * investment history, plus an optional firm, position and business-card photo. Dictionary data
 * arrives through the show*Categories callbacks, which fill the area and round popups and build
 * the amount picker. The popups' confirm handlers store index maps that submitInvestorInfo later
 * turns into comma-joined value lists. The card image goes from gallery or camera to
 * onActivityResult, then cropImage, then the crop result, which sets cardFileName. Submit uploads
 * that file first when it exists and finishes in showUploadResult; otherwise it submits directly,
 * and showActionResult opens the success screen.
 */
package com.rendanex.ztl.ui.activity.login;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.InfomationEditActivity;
import com.rendanex.ztl.ui.activity.InvestmentSelectActivity;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.popup.CameraPopup;
import com.rendanex.ztl.ui.widget.popup.SelectRightPopup;
import com.rendanex.ztl.vo.CreatorRole;
import com.rendanex.ztl.vo.IndustryType;
import com.rendanex.ztl.vo.InvestScope;
import com.rendanex.ztl.vo.InvestTurn;
import com.rendanex.ztl.vo.Investment;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.ProjectCategory;
import com.rendanex.ztl.vo.UploadVO;

import app.data.UserSession;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.api.InvestApi;
import app.api.IndustryRepository;
import app.api.UploadApi;
import app.ui.callback.UploadView;
import app.ui.callback.ActionResultView;
import app.ui.callback.CreatorRoleView;
import app.core.main.ui.widget.picker.view.VoteDialog;
import app.core.main.ui.widget.picker.builder.VoteDialogBuilder;
import app.util.ImageLoader;
import app.util.KeyboardUtils;
import app.util.StatusBarUtils;
import app.util.StorageUtils;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 投资人认证
 */
public class InvestorCheckActivity extends BaseActivity implements CreatorRoleView, ActionResultView, UploadView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_invest_area)
    TextView tvInvestArea;
    @BindView(R.id.tv_invest_turn)
    TextView tvInvestTurn;
    @BindView(R.id.tv_invest_money)
    TextView tvInvestMoney;
    @BindView(R.id.tv_person_info)
    TextView tvPersonInfo;
    @BindView(R.id.tv_person_history)
    TextView tvPersonHistory;
    @BindView(R.id.tv_investor)
    TextView tvInvestor;
    @BindView(R.id.tv_job)
    EditText tvJob;
    @BindView(R.id.iv_id_card)
    ImageView ivIdCard;
    @BindView(R.id.fl_head)
    FrameLayout flHead;

    /**
     * Issues the dictionary loads; their results come back through the show*Categories callbacks
     * below.
     */
    private IndustryRepository dictPresenter;
    private List<IndustryType> industryTypes;
    private SelectRightPopup investAreaPopup;
    private SelectRightPopup investTurnPopup;
    private CameraPopup cameraPopup;
    private UploadApi uploadPresenter;
    /**
     * Map from the area popup in which the value at key i is an index into industryTypes; it is
     * null until that popup is first confirmed.
     */
    private SparseIntArray selectedAreaIndexes;
    /**
     * Same shape as selectedAreaIndexes, but the values index into investTurns.
     */
    private SparseIntArray selectedTurnIndexes;
    private List<InvestTurn> investTurns;
    private List<InvestScope> investScopes;
    /**
     * Built only in showTertiaryCategories once investScopes has arrived, so it is null until
     * then; the amount click handler checks for that.
     */
    private VoteDialog moneyPicker;
    private InvestScope selectedScope;
    private Investment selectedInvestment;
    private InvestApi submitPresenter;
    /**
     * Output URI handed to the camera; the capture result is read back from this field, not from
     * the returned intent.
     */
    private Uri photoUri;
    /**
     * Name of the cropped card image inside the external cache dir; while it is empty, submit
     * skips the upload.
     */
    private String cardFileName;
    /**
     * Name reserved for a crop in progress; it is copied into cardFileName only when a crop result
     * succeeds.
     */
    private String pendingCardFileName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_investor_check;
    }

    @Override
    public void initView() {
        dictPresenter = new IndustryRepository();
        uploadPresenter = new UploadApi();
        submitPresenter = new InvestApi();

    }

    @Override
    public void initData() {
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("投资者认证");

        LayoutInflater inflater = LayoutInflater.from(getContext());

        TextView tvSubmit = (TextView) inflater.inflate(R.layout.common_header_right_text, titleBar, false);
        tvSubmit.setText("提交");
        titleBar.setRightView(tvSubmit);
        tvSubmit.setOnClickListener(new DebounceClickListener(v -> {
            // With no cropped card the form goes straight to submit with an empty card URL;
            // otherwise the card is uploaded first and the submit continues in showUploadResult.
            if (TextUtils.isEmpty(cardFileName)) {
                submitInvestorInfo("");
            } else {
                uploadBusinessCard();
            }
        }));

        ClickImageView ivBack = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
        ivBack.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(ivBack);
        ivBack.setOnClickListener(new DebounceClickListener(v -> {
            close();
        }));

        tvInvestArea.setOnClickListener(new DebounceClickListener(v -> {
            KeyboardUtils.hideKeyboard(this);
            investAreaPopup.showPopupWindow();
        }));

        tvInvestTurn.setOnClickListener(new DebounceClickListener(v -> {
            KeyboardUtils.hideKeyboard(this);
            investTurnPopup.showPopupWindow();
        }));

        tvInvestMoney.setOnClickListener(new DebounceClickListener(v -> {
            KeyboardUtils.hideKeyboard(this);
            if (moneyPicker != null) moneyPicker.show();
        }));

        // Opens the shared editor with type 1; the edited text returns as an INFORMATION_EDIT_BACK
        // event whose type routes it back to tvPersonInfo.
        tvPersonInfo.setOnClickListener(new DebounceClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(this, InfomationEditActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("title", getString(R.string.investor_info_title));
            intent.putExtra("content", tvPersonInfo.getText().toString());
            startIntentWithAnim(intent);
        }));

        // Same editor with type 2, so the returned text lands in tvPersonHistory.
        tvPersonHistory.setOnClickListener(new DebounceClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(this, InfomationEditActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("title", getString(R.string.investor_info_history));
            intent.putExtra("content", tvPersonHistory.getText().toString());
            startIntentWithAnim(intent);
        }));

        tvInvestor.setOnClickListener(new DebounceClickListener(v -> {
            // The chosen firm comes back as a SELECT_INVESTMENT_BACK event handled in handleData.
            openActivity(InvestmentSelectActivity.class);
        }));

        flHead.setOnClickListener(new DebounceClickListener(v -> {
            KeyboardUtils.hideKeyboard(this);
            cameraPopup.showPopupWindow();
        }));

        // Results arrive through showPrimaryCategories, showSecondaryCategories and
        // showTertiaryCategories, which write into the popups created by initPopups.
        dictPresenter.loadIndustryTypes(this);
        dictPresenter.loadInvestTurns(this);
        dictPresenter.loadInvestScopes(this);


        initPopups();
    }

    /**
     * Checks the five required fields in on-screen order and toasts only the first empty one;
     * position and firm are optional. Both submit paths call it, so upload-then-submit runs it
     * twice.
     */
    private boolean validateForm() {
        if (TextUtils.isEmpty(tvInvestArea.getText().toString())) {
            showToast("主要关注领域不能为空");
            return false;
        } else if (TextUtils.isEmpty(tvInvestTurn.getText().toString())) {
            showToast("主要关注轮次不能为空");
            return false;
        } else if (TextUtils.isEmpty(tvInvestMoney.getText().toString())) {
            showToast("单笔投资金额不能为空");
            return false;
        } else if (TextUtils.isEmpty(tvPersonInfo.getText().toString())) {
            showToast("个人履历不能为空");
            return false;
        } else if (TextUtils.isEmpty(tvPersonHistory.getText().toString())) {
            showToast("投资历史不能为空");
            return false;
        }
        return true;
    }

    private void initPopups() {
        investAreaPopup = new SelectRightPopup(getContext());
        investAreaPopup.setPopupGravity(Gravity.END);
        investAreaPopup.setMaxSelectCount2(5);
        investAreaPopup.setOnConfirmListener(indexs -> {
            investAreaPopup.dismiss();

            // Takes the selection stored under key 0 of the confirmed result, or an empty map if
            // there is none, which leaves the field empty so validation fails.
            selectedAreaIndexes = indexs.get(0, new SparseIntArray());
            StringBuilder areaBuilder = new StringBuilder();
            // SparseIntArray.get(i) looks up key i, not position i, so keys are expected to run
            // 0..size-1; for example {0→2, 1→5} shows the names of industryTypes[2] and [5] joined
            // by 、.
            for (int i = 0; i < selectedAreaIndexes.size(); i++) {
                if (i == selectedAreaIndexes.size() - 1) {
                    areaBuilder.append(industryTypes.get(selectedAreaIndexes.get(i)).getName());
                } else {
                    areaBuilder.append(industryTypes.get(selectedAreaIndexes.get(i)).getName());
                    areaBuilder.append("、");
                }
            }
            tvInvestArea.setText(areaBuilder);
        });

        investTurnPopup = new SelectRightPopup(getContext());
        investTurnPopup.setPopupGravity(Gravity.END);
        investTurnPopup.setOnConfirmListener(indexs -> {
            investTurnPopup.dismiss();
            // Same as the area popup, except the round selection is read from key 5.
            selectedTurnIndexes = indexs.get(5, new SparseIntArray());
            StringBuilder turnBuilder = new StringBuilder();
            for (int i = 0; i < selectedTurnIndexes.size(); i++) {
                if (i == selectedTurnIndexes.size() - 1) {
                    turnBuilder.append(investTurns.get(selectedTurnIndexes.get(i)).getName());
                } else {
                    turnBuilder.append(investTurns.get(selectedTurnIndexes.get(i)).getName());
                    turnBuilder.append("、");
                }
            }
            tvInvestTurn.setText(turnBuilder);
        });

        cameraPopup = new CameraPopup(getContext());

        // Both items ask for the storage permissions, and the camera item adds CAMERA. The popup
        // closes only when all of them are granted; a refusal shows a toast and leaves it open.
        com.tbruyelle.rxpermissions2.RxPermissions permissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        cameraPopup.setOnItemClickListener(v -> {
            switch (v.getId()) {
                case R.id.tv_photo:
                    permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(isGranted -> {
                                if (isGranted) {
                                    StorageUtils.createAppDirs();
                                    openGallery();
                                    cameraPopup.dismiss();
                                } else {
                                    showToastRes(R.string.no_permission);
                                }
                            });
                    break;
                case R.id.tv_camera:
                    permissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(isGranted -> {
                                if (isGranted) {
                                    StorageUtils.createAppDirs();
                                    openCamera();
                                    cameraPopup.dismiss();
                                } else {
                                    showToastRes(R.string.no_permission);
                                }
                            });
                    break;
                // Any other item just closes the popup.
                default:
                    cameraPopup.dismiss();
                    break;
            }
        });
    }

    private void initMoneyPicker() {
        // position indexes into investScopes, the same list passed to setPicker below, so the
        // shown name and selectedScope stay in step; selectedScope later feeds investScope in
        // submit.
        VoteDialogBuilder builder = new VoteDialogBuilder(this, (position, itemId, model, cardView) -> {
            selectedScope = investScopes.get(position);
            tvInvestMoney.setText(investScopes.get(position).getName());
        });

        builder.setBackgroundColor(Color.WHITE);
        builder.setTitleText("单笔投资金额");
        builder.setSubmitText("确定");


        moneyPicker = builder.build();
        moneyPicker.setPicker(investScopes);
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 10);
    }

    private void openCamera() {
        Intent intent;
        // Both branches launch the same capture action; only API 24 and above add the extra flags.
        if (Build.VERSION.SDK_INT >= 24) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(0x3);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        photoUri = StorageUtils.createImageUri(getContext());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityWithAnim(intent, 11);
    }

    private void uploadBusinessCard() {
        // Validates first so an invalid form never uploads. The path rebuilt below must match
        // where cropImage wrote the file: the cache dir plus cardFileName. The result comes back
        // in showUploadResult.
        if (!validateForm()) return;
        if (TextUtils.isEmpty(cardFileName)) {
            showToast("名片不能为空");
            return;
        }
        uploadPresenter.uploadFile(StorageUtils.getExternalCacheDirPath(getContext()) + File.separator + cardFileName,
                "investor_avatar",
                UserSession.getInstance().getUser().getCode(),
                this);
    }

    private void cropImage(Uri sourceUri) {

        // A null source, for example a gallery result without data, skips the crop and leaves
        // cardFileName unchanged.
        if (sourceUri == null) return;

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        // Timestamp to the second, for example "crop_" + 14 digits + ".jpg". Two crops within one
        // second get the same name. The name becomes cardFileName, which routes submit through the
        // upload, only when the crop succeeds.
        pendingCardFileName = "crop_" + dateFormat.format(new Date()) + ".jpg";

        // Crop output goes to this name in the external cache dir, the same place the crop branch
        // of onActivityResult and uploadBusinessCard read from.
        Uri targetUri = StorageUtils.getFileUri(getContext(), new File(StorageUtils.getExternalCacheDirPath(getContext()), pendingCardFileName));

        CropImage.ActivityBuilder builder = CropImage.activity(sourceUri);

        builder.setOutputUri(targetUri);
        builder.setFixAspectRatio(false);
        builder.setAllowRotation(false);
        builder.setAllowFlipping(false);
        builder.setAspectRatio(1, 1);
        builder.setRequestedSize(512, 512);
        // Started from this activity, so the result returns to onActivityResult under
        // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        builder.start(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10：图库选图，11：拍照，203：裁剪完成
        if (resultCode == RESULT_OK) {
            // Cancelled or failed results skip every branch, so a cancelled crop leaves the
            // earlier card and preview in place; super is called either way.
            Uri sourceUri = null;
            switch (requestCode) {
                case 10:
                    sourceUri = data.getData();
                    cropImage(sourceUri);
                    break;
                case 11:
                    sourceUri = photoUri;
                    cropImage(sourceUri);
                    break;
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    // Only here does the pending name become current, so a crop that was started
                    // but then cancelled never changes which file submit uploads.
                    cardFileName = pendingCardFileName;
                    ivIdCard.setVisibility(View.VISIBLE);
                    String avatarPath = StorageUtils.getExternalCacheDirPath(getContext()) + File.separator + cardFileName;
                    ImageLoader.loadImage(getContext(), avatarPath, ivIdCard);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showPrimaryCategories(List<ProjectCategory> categories) {
        // Keeps only the first category's round list for mapping confirmed indexes to names and
        // values, while the popup receives the whole category list.
        investTurns = categories.get(0).getInvestTurnList();
        investTurnPopup.setCategories(categories);
    }

    @Override
    public void showSecondaryCategories(List<ProjectCategory> categories) {
        industryTypes = categories.get(0).getIndustryTypeList();
        investAreaPopup.setCategories(categories);
    }

    @Override
    public void showTertiaryCategories(List<ProjectCategory> categories) {
        // The amount picker needs its list to exist, so it is created here rather than in
        // initPopups.
        investScopes = categories.get(0).getInvestScopeList();
        initMoneyPicker();
    }

    @Override
    public void showCreatorRoles(List<CreatorRole> roles) {

    }

    /**
     * Runs on the main thread, so views are updated directly; events arrive only between register
     * in initData and unregister in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        if (event.getCmd().equals("INFORMATION_EDIT_BACK")) {
            Map<String, String> data = (Map<String, String>) event.getData();

            String type = data.get("type");
            String content = data.get("content");
            // type comes back as the string "1" or "2", matching the int extras 1 and 2 sent to
            // InfomationEditActivity.
            if ("1".equals(type)) {
                tvPersonInfo.setText(content);
            } else if ("2".equals(type)) {
                tvPersonHistory.setText(content);
            }
        } else if (event.getCmd().equals("SELECT_INVESTMENT_BACK")) {
            selectedInvestment = (Investment) event.getData();
            tvInvestor.setText(selectedInvestment.getCompanyName());
        }
    }

    /**
     * Re-validates, then turns the stored selection indexes into each item's int value.
     */
    private void submitInvestorInfo(String businessCardUrl) {
        if (!validateForm()) return;
        StringBuilder categoryBuilder = new StringBuilder();
        // Joins values with commas rather than names with 、; for example keys {0→2, 1→5} whose
        // types have values 12 and 30 give "12,30".
        for (int i = 0; i < selectedAreaIndexes.size(); i++) {
            if (i == selectedAreaIndexes.size() - 1) {
                categoryBuilder.append(industryTypes.get(selectedAreaIndexes.get(i)).getIntValue());
            } else {
                categoryBuilder.append(industryTypes.get(selectedAreaIndexes.get(i)).getIntValue());
                categoryBuilder.append(",");
            }
        }

        StringBuilder turnBuilder = new StringBuilder();
        for (int i = 0; i < selectedTurnIndexes.size(); i++) {
            if (i == selectedTurnIndexes.size() - 1) {
                turnBuilder.append(investTurns.get(selectedTurnIndexes.get(i)).getIntValue());
            } else {
                turnBuilder.append(investTurns.get(selectedTurnIndexes.get(i)).getIntValue());
                turnBuilder.append(",");
            }
        }

        // businessCardUrl, investmentCode and investmentPosition are added only when present;
        // investCategory, investHistory, investScope, investTurn and resumes are put on every call
        // that passes validation.
        Map<String, String> params = new HashMap<>();

        if (!TextUtils.isEmpty(businessCardUrl))
            params.put("businessCardUrl", businessCardUrl);
        params.put("investCategory", new String(categoryBuilder));
        params.put("investHistory", tvPersonHistory.getText().toString());
        params.put("investScope", "" + selectedScope.getIntValue());
        params.put("investTurn", new String(turnBuilder));
        if (selectedInvestment != null) {
            params.put("investmentCode", selectedInvestment.getInvestmentCode());
        }
        if (!TextUtils.isEmpty(tvJob.getText().toString())) {
            params.put("investmentPosition", tvJob.getText().toString());
        }
        params.put("resumes", tvPersonInfo.getText().toString());

        // The outcome returns through showActionResult.
        submitPresenter.submitInvestTurn(params, this);
    }

    @Override
    public void showUploadResult(UploadVO result) {
        // Shows the uploaded image from its remote URL and carries on the submit with that URL as
        // businessCardUrl.
        String url = result.getUrl();
        ImageLoader.loadImage(getContext(), url, ivIdCard);
        submitInvestorInfo(url);
    }

    @Override
    public void showActionResult(boolean isSuccess, String resultCode) {
        // A failed submit does nothing here, so the form stays open for another try.
        if (isSuccess) {
            openActivity(InvestorCheckSuccessActivity.class);
            close();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
}
