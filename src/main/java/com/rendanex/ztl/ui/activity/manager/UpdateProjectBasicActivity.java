/*
 * Lets the user edit a project's basic information (logo, invest turn, location and a one-line
 * introduction of at most 30 characters), then hands the edited object back over EventBus. A
 * sticky "OPEN_UPDATE_PROJECT_INFO_BASIC" event delivers the DisplayProjectInfo to handleData,
 * which fills the views and requests provinces and invest turns. Those results arrive through
 * showProvinces and showPrimaryCategories, which build the area picker and the turn popup and
 * preselect the project's current values. A new logo goes from camera or gallery through
 * onActivityResult to a crop. submit either posts "CLOSE_UPDATE_PROJECT_INFO_BASIC" at once or
 * uploads the cropped file first and posts from showUploadResult.
 */
package com.rendanex.ztl.ui.activity.manager;

import am.widget.shapeimageview.ShapeImageView;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.popup.CameraPopup;
import com.rendanex.ztl.ui.widget.popup.SelectRightPopup;
import com.rendanex.ztl.vo.City;
import com.rendanex.ztl.vo.CityArea;
import com.rendanex.ztl.vo.CreatorRole;
import com.rendanex.ztl.vo.DisplayProjectInfo;
import com.rendanex.ztl.vo.InvestTurn;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.ProjectCategory;
import com.rendanex.ztl.vo.Province;
import com.rendanex.ztl.vo.UploadVO;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.api.ConfigApi;
import app.api.IndustryRepository;
import app.api.UploadApi;
import app.ui.callback.CreatorRoleView;
import app.ui.callback.UploadView;
import app.ui.callback.ProvinceView;
import app.core.main.ui.widget.picker.view.VoteDialog;
import app.core.main.ui.widget.picker.builder.VoteDialogBuilder;
import app.core.main.ui.widget.picker.listener.OnOptionsSelectListener;
import app.util.KeyboardUtils;
import app.util.ImageLoader;
import app.util.StatusBarUtils;
import app.util.StorageUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.theartofdev.edmodo.cropper.CropImage;

import io.reactivex.Observable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.DaoException;

public class UpdateProjectBasicActivity extends BaseActivity
        implements CreatorRoleView, UploadView, ProvinceView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.riv_head)
    public ShapeImageView rivHead;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_invest_turn)
    public TextView tvInvestTurn;
    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.tv_text_num)
    public TextView tvTextNum;
    @BindView(R.id.et_info)
    public EditText etInfo;

    /**
     * The object being edited, set only by handleData; submit writes the edits into this same
     * instance and posts it back.
     */
    public DisplayProjectInfo projectInfo;

    public ConfigApi presenter;
    public IndustryRepository infoPresenter;
    public UploadApi uploadHelper;

    public SelectRightPopup investTurnPopup;
    /**
     * Indexes into investTurns chosen in the popup; null until the popup is confirmed, in which
     * case submit leaves the project's invest turn unchanged.
     */
    public SparseIntArray selectedTurnIndexes;
    public CameraPopup cameraPopup;
    /**
     * Kept as a field because the camera result (request 11) is cropped from this URI rather than
     * from the returned intent.
     */
    public Uri cameraUri;
    /**
     * File name of the cropped logo inside the image directory. It is set only when a crop
     * completes, and it decides whether submit uploads a new logo or keeps the old URL.
     */
    public String cropFileName;
    /**
     * File name of the crop in progress, taken into cropFileName once the crop completes.
     */
    private String pendingCropFileName;

    public VoteDialog voteDialog;
    /**
     * Three parallel lists indexed by picker position: cities.get(i) holds the cities of
     * provinces.get(i), and cityAreas.get(i).get(c) holds the districts of that city.
     */
    public List<Province> provinces = new ArrayList<>();
    public List<List<City>> cities = new ArrayList<>();
    public List<List<List<CityArea>>> cityAreas = new ArrayList<>();

    public List<InvestTurn> investTurns;
    /**
     * Set only after the picker dialog is built, so taps on the area field before then are ignored
     * instead of reaching a null voteDialog.
     */
    public boolean areaDataLoaded = false;
    /**
     * Comma-joined codes and names from the last picker confirm; empty means the user never
     * picked, so submit keeps the stored area.
     */
    public String areaCodes = "";
    public String areaNames = "";
    /**
     * Starts as the stored logo URL and is replaced by the uploaded URL; submit rejects an empty
     * value.
     */
    public String projectImageUrl = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_update_project_basic;
    }

    /**
     * The helpers are created here because loadProjectInfo and submit call them later.
     */
    @Override
    public void initView() {
        presenter = new ConfigApi();
        infoPresenter = new IndustryRepository();
        uploadHelper = new UploadApi();
    }

    @Override
    public void initData() {
        // The subscription is sticky, so an open event posted before this activity existed is
        // still delivered to handleData.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("基本信息");
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        TextView tvLeft = (TextView) mInflater.inflate(R.layout.common_header_right_text, titleBar, false);
        tvLeft.setText("取消");
        ColorStateList colorStateList = getResources().getColorStateList(R.color.item_textview_update);
        tvLeft.setTextColor(colorStateList);
        titleBar.setLeft30View(tvLeft);
        // Cancel closes without posting anything, so the caller's project info is left unedited.
        tvLeft.setOnClickListener(new DebounceClickListener(view -> close()));
        TextView tvRight = (TextView) mInflater.inflate(R.layout.common_header_right_text, titleBar, false);
        tvRight.setText("确定");
        tvRight.setTextColor(colorStateList);
        titleBar.setRightView(tvRight);
        tvRight.setOnClickListener(new DebounceClickListener(view -> submit()));
        tvInvestTurn.setOnClickListener(new DebounceClickListener(view -> {
            KeyboardUtils.hideKeyboard(this);
            investTurnPopup.showPopupWindow();
        }));
        // The picker opens only once loadAreaData has built it.
        tvArea.setOnClickListener(new DebounceClickListener(view -> {
            if (areaDataLoaded) {
                KeyboardUtils.hideKeyboard(this);
                voteDialog.show();
            }
        }));
        rivHead.setOnClickListener(new DebounceClickListener(view -> cameraPopup.showPopupWindow()));
        etInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Shows the current length against the 30-character limit, e.g. "hello" gives "5/30";
            // submit enforces that limit.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tvTextNum.setText(etInfo.getText().length() + "/30");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvTextNum.setText(etInfo.getText().length() + "/30");
            }
        });

        initInvestTurnPopup();
    }

    /**
     * Fills the views from projectInfo, then requests provinces and invest turns, whose results
     * arrive in showProvinces and showPrimaryCategories. The stored area name is comma-separated
     * and shown with spaces, so "A,B,C" displays as "A B C".
     */
    public final void loadProjectInfo() {
        projectImageUrl = projectInfo.getProjectImageUrl();

        ImageLoader.loadDefaultImage(getContext(), projectImageUrl, rivHead);
        tvName.setText(projectInfo.getProjectName());
        etInfo.setText(projectInfo.getProjectIntroduction());
        tvTextNum.setText(etInfo.getText().length() + "/30");
        tvInvestTurn.setText(projectInfo.getInvestTurnName());
        tvArea.setText(projectInfo.getAreaName().replace(",", " "));

        presenter.loadProvinces(this);
        infoPresenter.loadInvestTurns(this);
    }

    /**
     * Builds the invest-turn popup and the photo-source popup; showPrimaryCategories later feeds
     * the popup its categories.
     */
    public final void initInvestTurnPopup() {
        investTurnPopup = new SelectRightPopup(getContext());
        investTurnPopup.setPopupGravity(Gravity.END);
        investTurnPopup.setMaxSelectCount2(1);
        investTurnPopup.setOnConfirmListener(categoryList -> {
            investTurnPopup.dismiss();

            // Reads the entry under key 5; when it is absent the text keeps its previous value.
            selectedTurnIndexes = categoryList.get(5, null);

            if (selectedTurnIndexes != null) {
                StringBuilder sb = new StringBuilder();
                // Joins the chosen turn names with "、" and no trailing separator, e.g. indexes {0,
                // 2} give name0、name2.
                for (int i = 0; i < selectedTurnIndexes.size(); i++) {
                    if (i == selectedTurnIndexes.size() - 1) {
                        sb.append(investTurns.get(selectedTurnIndexes.get(i)).getName());
                    } else {
                        sb.append(investTurns.get(selectedTurnIndexes.get(i)).getName()).append("、");
                    }
                }
                tvInvestTurn.setText(sb);
            }
        });

        cameraPopup = new CameraPopup(getContext());
        RxPermissions rxPermissions = new RxPermissions(this);
        cameraPopup.setOnItemClickListener(view -> {
            Observable<Boolean> observable;
            io.reactivex.functions.Consumer<Boolean> onNext;
            // The camera asks for three permissions and the gallery for two; any other item just
            // closes the popup without requesting anything.
            switch (view.getId()) {
                case R.id.tv_camera:
                    observable = rxPermissions.request("android.permission.CAMERA",
                            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                    onNext = granted -> {
                        if (granted) {
                            StorageUtils.createAppDirs();
                            takePhoto();
                            cameraPopup.dismiss();
                        } else {
                            showToastRes(R.string.no_permission);
                        }
                    };
                    break;
                case R.id.tv_photo:
                    observable = rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE");
                    onNext = granted -> {
                        if (granted) {
                            StorageUtils.createAppDirs();
                            pickFromGallery();
                            cameraPopup.dismiss();
                        } else {
                            showToastRes(R.string.no_permission);
                        }
                    };
                    break;
                default:
                    cameraPopup.dismiss();
                    return;
            }
            // With RxPermissions, granted is true only when every requested permission was
            // granted.
            observable.subscribe(onNext);
        });
    }

    /**
     * Builds the three-level area dialog over the parallel lists. The listener receives the chosen
     * index at each level, and a level whose list is empty yields an empty name and code.
     */
    public final void showAreaPicker() {
        OnOptionsSelectListener listener = (options1, options2, options3, v) -> {
            String province = provinces.size() > 0
                    ? provinces.get(options1).getName() : "";
            String proviceCode = provinces.size() > 0
                    ? provinces.get(options1).getId() : "";
            String city = cities.size() > 0
                    && cities.get(options1).size() > 0
                    ? cities.get(options1).get(options2).getName() : "";
            String cityCode = cities.size() > 0
                    && cities.get(options1).size() > 0
                    ? cities.get(options1).get(options2).getId() : "";
            String area = cityAreas.size() > 0
                    && cityAreas.get(options1).size() > 0
                    && cityAreas.get(options1).get(options2).size() > 0
                    ? cityAreas.get(options1).get(options2).get(options3).getName() : "";
            String areaCode = cityAreas.size() > 0
                    && cityAreas.get(options1).size() > 0
                    && cityAreas.get(options1).get(options2).size() > 0
                    ? cityAreas.get(options1).get(options2).get(options3).getId() : "";

            // The displayed text keeps the spaces even when a level is empty.
            String text = province + " " + city + " " + area;
            tvArea.setText(text);
            // start from scratch on every pick so earlier selections are not appended
            areaCodes = "";
            areaNames = "";
            // Codes are joined only for the non-empty levels, e.g. province "11" and city "1101"
            // with no district give "11,1101"; names are joined the same way.
            if (!TextUtils.isEmpty(proviceCode)) {
                areaCodes = areaCodes + proviceCode;
            }
            if (!TextUtils.isEmpty(cityCode)) {
                areaCodes = areaCodes + "," + cityCode;
            }
            if (!TextUtils.isEmpty(areaCode)) {
                areaCodes = areaCodes + "," + areaCode;
            }
            if (!TextUtils.isEmpty(province)) {
                areaNames = areaNames + province;
            }
            if (!TextUtils.isEmpty(city)) {
                areaNames = areaNames + "," + city;
            }
            if (!TextUtils.isEmpty(area)) {
                areaNames = areaNames + "," + area;
            }
        };
        VoteDialogBuilder voteDialogBuilder = new VoteDialogBuilder(this, listener);
        voteDialogBuilder.setTitleText("城市选择");
        voteDialog = voteDialogBuilder.build();
        // The picker reads the same index structure that loadAreaData built.
        voteDialog.setPicker(provinces, cities, cityAreas);
    }

    public final void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 10 is handled in onActivityResult by cropping the returned image URI.
        startActivityForResult(intent, 10);
    }

    public final void takePhoto() {
        Intent intent;
        // From API 24 the intent also carries URI read and write grant flags, so the camera app
        // can write to the content URI.
        if (Build.VERSION.SDK_INT >= 24) {
            intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        }

        cameraUri = StorageUtils.createImageUri(getContext());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        // Request code 11 is cropped from cameraUri in onActivityResult.
        startActivityWithAnim(intent, 11);
    }

    /**
     * Checks run in a fixed order and only the first failing one is shown as a toast. On success
     * the invest turn and area are overwritten only when the user changed them, and the logo path
     * depends on whether a crop completed.
     */
    public final void submit() {
        String error;
        if (TextUtils.isEmpty(projectImageUrl)) {
            error = "项目LOGO必填";
        } else if (TextUtils.isEmpty(tvName.getText())) {
            error = "项目名称必填";
        } else if (TextUtils.isEmpty(tvInvestTurn.getText())) {
            error = "当前轮次必填";
        } else if (TextUtils.isEmpty(tvArea.getText())) {
            error = "项目所在地必填";
        } else if (TextUtils.isEmpty(etInfo.getText())) {
            error = "一句话简介必填";
        } else if (etInfo.getText().length() > 30) {
            error = "一句话简介不能大于30字";
        } else {
            // Builds the comma-joined int values of the chosen turns, e.g. two chosen turns with
            // values 2 and 3 give "2,3".
            StringBuilder sb = new StringBuilder();
            if (selectedTurnIndexes != null) {
                for (int i = 0; i < selectedTurnIndexes.size(); i++) {
                    if (i == selectedTurnIndexes.size() - 1) {
                        sb.append(investTurns.get(selectedTurnIndexes.get(i)).getIntValue());
                    } else {
                        sb.append(investTurns.get(selectedTurnIndexes.get(i)).getIntValue()).append(",");
                    }
                }
                projectInfo.setInvestTurn(sb.toString());
                projectInfo.setInvestTurnName(tvInvestTurn.getText().toString());
            }
            if (!TextUtils.isEmpty(areaCodes)) {
                projectInfo.setAreaCode(areaCodes);
                projectInfo.setAreaName(areaNames);
            }
            projectInfo.setProjectIntroduction(etInfo.getText().toString());

            // Without a new crop the existing URL is kept and the result posts immediately; with a
            // crop the file is uploaded first and the event is posted in showUploadResult.
            if (TextUtils.isEmpty(cropFileName)) {
                projectInfo.setProjectImageUrl(projectImageUrl);

                org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("CLOSE_UPDATE_PROJECT_INFO_BASIC", projectInfo));
                close();
            } else {
                uploadHelper.uploadFile(
                        StorageUtils.getImageDir(getContext()) + File.separator + cropFileName,
                        "project_logo", projectInfo.getProjectCode(), this);
            }
            return;
        }
        showToast(error);
    }

    /**
     * Fills cities and cityAreas in step with provinces. A DaoException while loading children
     * becomes an empty list, so the indexes of the three lists stay aligned.
     */
    public final void loadAreaData() {
        for (int i = 0; i < provinces.size(); i++) {//遍历省份
            List<City> cityList;
            try {
                cityList = provinces.get(i).getChildren();
            } catch (DaoException e) {
                e.printStackTrace();
                cityList = new ArrayList<>();
            }
            List<List<CityArea>> cityAreaList = new ArrayList<>();
            for (int c = 0; c < cityList.size(); c++) {
                List<CityArea> childList;
                try {
                    childList = cityList.get(c).getChildren();
                } catch (DaoException e) {
                    e.printStackTrace();
                    childList = new ArrayList<>();
                }
                cityAreaList.add(childList);
            }
            // Entries are appended, so the lists hold one entry per province for each call.
            cities.add(cityList);
            cityAreas.add(cityAreaList);
        }
        // The dialog must exist before the flag opens the area field to taps.
        showAreaPicker();
        areaDataLoaded = true;
    }

    /**
     * Starts a square crop at 512x512 of the picked or captured image into a timestamped file in
     * the image directory; a null URI means there is nothing to crop.
     */
    public final void cropImage(Uri uri) {
        if (uri == null) {
            return;
        }
        // The timestamp has one-second resolution, e.g. "crop_20240101120000.jpg".
        String fileName = "crop_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + ".jpg";
        // Kept pending until the crop result succeeds, so a cancelled crop does not replace an
        // earlier completed one.
        pendingCropFileName = fileName;
        Uri destination = StorageUtils.getFileUri(getContext(),
                new File(StorageUtils.getImageDir(getContext()), fileName));
        CropImage.ActivityBuilder builder = CropImage.activity(uri);
        builder.setOutputUri(destination);
        builder.setFixAspectRatio(false);
        builder.setAllowRotation(false);
        builder.setAllowFlipping(false);
        builder.setAspectRatio(1, 1);
        builder.setRequestedSize(512, 512);
        builder.start(this);
    }

    /**
     * Called when the upload reports back; stores the new URL in projectInfo before posting it and
     * closing.
     */
    @Override
    public void showUploadResult(UploadVO uploadVO) {
        projectImageUrl = uploadVO.getUrl();
        projectInfo.setProjectImageUrl(projectImageUrl);

        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("CLOSE_UPDATE_PROJECT_INFO_BASIC", projectInfo));
        close();
    }

    /**
     * Uses only the first category's turn list. Each stored turn value, e.g. "2,3", is matched
     * against getIntValue; matches are marked selected so the popup opens with them checked, and
     * their names are joined for display.
     */
    @Override
    public void showPrimaryCategories(List<ProjectCategory> categories) {
        investTurns = categories.get(0).getInvestTurnList();
        String[] strings = projectInfo.getInvestTurn().split(",");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < strings.length; i++) {
            for (int j = 0; j < investTurns.size(); j++) {
                if (strings[i].equals("" + investTurns.get(j).getIntValue())) {
                    investTurns.get(j).setSelect(true);
                    sb.append(investTurns.get(j).getName()).append("、");
                    break;
                }
            }
        }
        categories.get(0).setInvestTurnList(investTurns);
        // Drops the trailing "、"; when nothing matched, the text set by loadProjectInfo stays.
        if (!TextUtils.isEmpty(sb)) {
            tvInvestTurn.setText(sb.substring(0, sb.length() - 1));
        }
        investTurnPopup.setCategories(categories);
    }

    /**
     * This screen uses only the primary list; this callback and the next two are empty.
     */
    @Override
    public void showSecondaryCategories(List<ProjectCategory> categories) {

    }

    @Override
    public void showTertiaryCategories(List<ProjectCategory> categories) {

    }

    @Override
    public void showCreatorRoles(List<CreatorRole> creatorRoles) {

    }

    /**
     * Builds the area data and picker, then preselects the stored area. The stored code is read as
     * province, city and district codes in that order, and each level is searched only inside the
     * matched parent.
     */
    @Override
    public void showProvinces(List<Province> provinces) {
        this.provinces = provinces;
        loadAreaData();

        String[] areaCodes = projectInfo.getAreaCode().split(",");
        for (int i = 0; i < this.provinces.size(); i++) {//遍历省份
            if (this.provinces.get(i).getId().equals(areaCodes[0])) {
                voteDialog.selectProvince(i);
                for (int c = 0; c < cities.get(i).size(); c++) {
                    if (cities.get(i).get(c).getId().equals(areaCodes[1])) {
                        voteDialog.selectCity(i, c);
                        for (int a = 0; a < cityAreas.get(i).get(c).size(); a++) {
                            if (cityAreas.get(i).get(c).get(a).getId().equals(areaCodes[2])) {
                                voteDialog.selectArea(i, c, a);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, leaving the current logo as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10:
                    cropImage(data.getData());
                    break;
                case 11:
                    cropImage(cameraUri);
                    break;
                // Only a successful crop promotes the pending file name and shows the cropped
                // image in place of the old logo.
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    cropFileName = pendingCropFileName;
                    ImageLoader.loadDefaultImage(getContext(),
                            StorageUtils.getImageDir(getContext()) + File.separator + cropFileName, rivHead);
                    break;
            }
        }
    }

    /**
     * Runs on the main thread; only the open command is handled, and it loads that project into
     * the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 0, sticky = true)
    public void handleData(MessageEvent event) {
        if (event.getCmd().equals("OPEN_UPDATE_PROJECT_INFO_BASIC")) {
            projectInfo = (DisplayProjectInfo) event.getData();
            loadProjectInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters the subscription made in initData.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

}
