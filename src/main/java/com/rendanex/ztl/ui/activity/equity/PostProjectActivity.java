/*
 * Runs the screen for submitting or editing an equity project: a form with logo, creator role,
 * name, company, industry, invest turn, location and two text fields. On start it creates the
 * popups and asks for provinces, invest turns, the industry tree, creator roles and project
 * details. Each list callback builds its picker and then calls a bind method, which preselects the
 * saved values once the loaded project is present too. Picker and popup listeners keep the user's
 * choices in fields such as areaCode, industryCategory and investTurnSelection, and submitProject
 * falls back to the loaded project's values wherever those are empty. A logo comes from the camera
 * or gallery and passes through a crop screen into the cache directory; it is uploaded on submit
 * before the form is posted.
 */
package com.rendanex.ztl.ui.activity.equity;

import am.widget.shapeimageview.ShapeImageView;

import android.Manifest;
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
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.ScrollEditText;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.popup.CameraPopup;
import com.rendanex.ztl.ui.widget.popup.SelectRightPopup;
import com.rendanex.ztl.ui.widget.popup.UserRulePopup;
import com.rendanex.ztl.vo.City;
import com.rendanex.ztl.vo.CityArea;
import com.rendanex.ztl.vo.CompanyStockholderInfo;
import com.rendanex.ztl.vo.CompanyTeamMemberInfo;
import com.rendanex.ztl.vo.CreatorRole;
import com.rendanex.ztl.vo.DisplayProjectInfo;
import com.rendanex.ztl.vo.IndustryChildren;
import com.rendanex.ztl.vo.IndustryTree;
import com.rendanex.ztl.vo.InvestTurn;
import com.rendanex.ztl.vo.ProjectCategory;
import com.rendanex.ztl.vo.Province;
import com.rendanex.ztl.vo.UploadVO;

import app.api.ConfigApi;
import app.api.IndustryRepository;
import app.api.ProjectPresenter;
import app.api.UploadApi;
import app.data.UserSession;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.CreatorRoleView;
import app.ui.callback.IndustryTreeView;
import app.ui.callback.InputErrorView;
import app.ui.callback.ProjectDisplayView;
import app.ui.callback.ProvinceView;
import app.ui.callback.UploadView;
import app.core.main.ui.widget.picker.builder.VoteDialogBuilder;
import app.core.main.ui.widget.picker.view.VoteDialog;
import app.core.main.ui.widget.picker.listener.OnOptionsSelectListener;
import app.util.ImageLoader;
import app.util.KeyboardUtils;
import app.util.StatusBarUtils;
import app.util.StorageUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.greendao.DaoException;

/**
 * Receives the results of every loader and presenter through the view interfaces; each interface
 * method handles one kind of result.
 */
public class PostProjectActivity extends BaseActivity implements CreatorRoleView , IndustryTreeView , ProvinceView , UploadView , ProjectDisplayView , InputErrorView {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.iv_head)
    public ShapeImageView ivHead;
    @BindView(R.id.tv_project_character)
    public TextView tvProjectCharacter;
    @BindView(R.id.et_project_name)
    public EditText etProjectName;
    @BindView(R.id.tv_project_company)
    public EditText tvProjectCompany;
    @BindView(R.id.tv_project_category)
    public TextView tvProjectCategory;
    @BindView(R.id.tv_invest_turn)
    public TextView tvInvestTurn;
    @BindView(R.id.tv_project_area)
    public TextView tvProjectArea;
    @BindView(R.id.et_project_info)
    public ScrollEditText etProjectInfo;
    @BindView(R.id.et_project_desc)
    public ScrollEditText etProjectDesc;
    @BindView(R.id.iv_user_rule)
    public ImageView ivUserRule;
    @BindView(R.id.tv_user_rule)
    public TextView tvUserRule;
    @BindView(R.id.tv_user_rule_tips)
    public TextView tvUserRuleTips;
    @BindView(R.id.tv_info_num)
    public TextView tvInfoNum;
    @BindView(R.id.tv_desc_num)
    public TextView tvDescNum;

    /**
     * The character, industry and area pickers are built only when their data arrives, so they
     * stay null until then; the popups are built in initPopups.
     */
    public SelectRightPopup filterPopup;
    public CameraPopup cameraPopup;
    public VoteDialog characterPicker;
    public VoteDialog industryPicker;
    public VoteDialog areaPicker;
    public UserRulePopup userRulePopup;

    /**
     * Hold the lists as the callbacks deliver them; investTurns is the first category's list, and
     * the popup's selection indices point into it.
     */
    public List<ProjectCategory> projectCategories;
    public List<InvestTurn> investTurns;
    /**
     * Stays null until the invest-turn popup is confirmed; its values are indices into
     * investTurns, and submitProject treats null as "keep the loaded project's value".
     */
    public SparseIntArray investTurnSelection;
    public List<IndustryTree> industryTree;
    public List<CreatorRole> creatorRoles;
    /**
     * Start empty and are filled by showProvinces and buildAreaData; cities and cityAreas are
     * index-aligned with provinces, which the three-level picker needs.
     */
    public List<Province> provinces = new ArrayList<>();
    public List<List<City>> cities = new ArrayList<>();
    public List<List<List<CityArea>>> cityAreas = new ArrayList<>();
    /**
     * Set only after areaPicker exists, so the area click can rely on the picker being there.
     */
    public boolean areaLoaded = false;

    /**
     * Cache-directory name of the last successful crop; while it is set, submitForm uploads this
     * file instead of reusing projectImageUrl.
     */
    public String logoFileName;

    private String pendingLogoFileName;

    public UploadApi uploadApi;
    public ProjectPresenter projectPresenter;
    public ConfigApi configApi;
    public IndustryRepository industryRepository;

    public DisplayProjectInfo displayProjectInfo;
    /**
     * Empty means no known project; a non-empty code is sent along with the form.
     */
    public String projectCode = "";

    /**
     * Flipped only by toggleUserRule; validateInput rejects the form while it is false.
     */
    public boolean agreedToRules = false;

    /**
     * These three stay empty until the user picks in the matching picker; submitProject then falls
     * back to the values stored in displayProjectInfo.
     */
    public String areaCode = "";
    public String areaName = "";
    public String industryCategory = "";

    /**
     * URL of the logo already uploaded for the loaded project; used when no new crop exists.
     */
    public String projectImageUrl = "";
    /**
     * Kept in a field because the camera writes to this URI, and result case 11 crops from here
     * rather than from the returned intent.
     */
    public Uri cameraUri;

    /**
     * Sent as creatorRole; it is 0 until a role is picked or the loaded project supplies one.
     */
    public int creatorRoleValue;

    @Override
    public int getLayoutId() {
        return R.layout.activity_post_project;
    }

    @Override
    public void initView() {
        // initData and the callbacks use these instances, so they have to exist before any load
        // request is made.
        uploadApi = new UploadApi();
        projectPresenter = new ProjectPresenter();
        industryRepository = new IndustryRepository();
        configApi = new ConfigApi();
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext() , titleBar);
        titleBar.setTitle("提交项目");

        // The extra may be absent; a null is turned into "" so the isEmpty checks in submitProject
        // work the same way.
        projectCode = getIntent().getStringExtra("projectCode");

        if (projectCode == null) {
            projectCode = "";
        }

        // The left image closes the screen and the right text submits; both listeners are
        // debounced against repeated taps.
        ClickImageView clickImageView = (ClickImageView) LayoutInflater.from(this).inflate(R.layout.common_header_left_image , titleBar, false);
        clickImageView.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(clickImageView);
        clickImageView.setOnClickListener(new DebounceClickListener(v -> {
            close();
        }));
        ColorStateList colorList = getResources().getColorStateList(R.color.item_textview_update);
        TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.common_header_right_text, titleBar, false);
        textView.setText("确定");
        textView.setTextColor(colorList);
        titleBar.setRightView(textView);
        textView.setOnClickListener(new DebounceClickListener(v -> {
            submitForm();
        }));

        // Each click that opens a dialog hides the soft keyboard first, so the keyboard doesn't
        // stay over the popup.
        tvUserRule.setOnClickListener(new DebounceClickListener(view -> {
            KeyboardUtils.hideKeyboard(this);
            userRulePopup.showPopupWindow();
        }));

        initPopups();

        // Results come back through this activity's view callbacks, in no order fixed here, so
        // each bind method checks its own list and the loaded project, and both sides call it.
        configApi.loadProvinces( this);
        industryRepository.loadInvestTurns(this);
        industryRepository.loadIndustryTree( this);
        industryRepository.loadCreatorRoles( this);

        tvProjectCategory.setOnClickListener(new DebounceClickListener( v -> {
            KeyboardUtils.hideKeyboard(this);
            // The industry picker exists only after showIndustryTree, so earlier taps do nothing.
            if (industryPicker != null) {
                industryPicker.show();
            }
        }));

        tvInvestTurn.setOnClickListener(new DebounceClickListener( v -> {
            KeyboardUtils.hideKeyboard(this);
            filterPopup.showPopupWindow();
        }));

        tvProjectArea.setOnClickListener(new DebounceClickListener(  v -> {
            // Taps before buildAreaData has finished are ignored.
            if (areaLoaded) {
                KeyboardUtils.hideKeyboard(this);
                areaPicker.show();
            }
        }));

        tvProjectCharacter.setOnClickListener(new DebounceClickListener( v -> {
            KeyboardUtils.hideKeyboard(this);
            characterPicker.show();
        }));

        ivHead.setOnClickListener(new DebounceClickListener( v -> {
            KeyboardUtils.hideKeyboard(this);
            cameraPopup.showPopupWindow();
        }));

        // The checkbox image and its tips text both toggle the agreement.
        ivUserRule.setOnClickListener(new DebounceClickListener(v -> {
            toggleUserRule();
        }));

        tvUserRuleTips.setOnClickListener(new DebounceClickListener( v -> {
            toggleUserRule();
        }));

        // Requests the project details used to prefill the form.
        projectPresenter.loadProjectDetail( this);

        // Both callbacks rewrite the counter from the field's full length; for example, 12
        // characters shows "12/30". The limit itself is checked in validateInput.
        etProjectInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvInfoNum.setText(etProjectInfo.getText().length() + "/30");
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvInfoNum.setText(etProjectInfo.getText().length() + "/30");
            }
        });

        etProjectDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvDescNum.setText(etProjectDesc.getText().length() + "/1000");
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvDescNum.setText(etProjectDesc.getText().length() + "/1000");
            }
        });
    }

    /**
     * Checks run in a fixed order and only the first failure is shown as a toast; agreement to the
     * rules comes first, so nothing else is reported until it is given. Lengths count the
     * Editable's chars, so a 31-character introduction fails while exactly 30 passes. Returns true
     * without a toast when every check passes.
     */
    public final boolean validateInput() {
        String errorText = "";

        if (!agreedToRules) {
            errorText = "请同意用户需知!";
        } else if (TextUtils.isEmpty(tvProjectCharacter.getText().toString())) {
            errorText = "角色不能为空";
        } else if (TextUtils.isEmpty(etProjectName.getText().toString())) {
            errorText = "项目名称不能为空";
        } else if (TextUtils.isEmpty(tvProjectCompany.getText().toString())) {
            errorText = "公司全称不能为空";
        } else if (TextUtils.isEmpty(tvProjectCategory.getText().toString())) {
            errorText = "所属领域不能为空";
        } else if (TextUtils.isEmpty(tvInvestTurn.getText().toString())) {
            errorText = "当前轮次不能为空";
        } else if (TextUtils.isEmpty(tvProjectArea.getText().toString())) {
            errorText = "项目所在地不能为空";
        } else if (TextUtils.isEmpty(etProjectInfo.getText().toString())) {
            errorText = "一句话简介不能为空";
        } else if (etProjectInfo.getText().length() > 30) {
            errorText = "一句话简介请不要超过30个字";
        } else if (TextUtils.isEmpty(etProjectDesc.getText().toString())) {
            errorText = "项目介绍不能为空";
        } else if (etProjectDesc.getText().length() > 1000) {
            errorText = "项目介绍请不要超过1000个字";
        }

        if (TextUtils.isEmpty(errorText)) {
            return true;
        }

        showToast(errorText);

        return false;
    }

    /**
     * Preselects the saved area once both the project and the area data are present; showProvinces
     * and showProjectInfo both call it, and whichever completes the pair does the work. The saved
     * code is split into province, city and district IDs, and each matching level moves the picker
     * one level deeper and appends its name with no separator, the same form the picker listener
     * shows. areaCode stays empty, so submit keeps the stored code unless the user picks again.
     */
    public final void bindAreaSelection() {
        if (displayProjectInfo == null) return;

        if (areaLoaded) {
            StringBuilder stringBuilder = new StringBuilder();
            String[] chooseState = displayProjectInfo.getAreaCode().split(",");
            for (int i = 0; i < provinces.size(); i++) {
                if (provinces.get(i).getId().equals(chooseState[0])) {
                    areaPicker.setSelectedIndex(i);
                    stringBuilder.append(provinces.get(i).getName());
                    for (int j = 0; j < cities.get(i).size(); j ++) {
                        if (cities.get(i).get(j).getId().equals(chooseState[1])) {
                            areaPicker.setSelectedIndex(i , j);
                            stringBuilder.append(cities.get(i).get(j).getName());
                            for (int k = 0; k < cityAreas.get(i).get(j).size();k ++) {
                                if (cityAreas.get(i).get(j).get(k).getId().equals(chooseState[2])) {
                                    areaPicker.setSelectedIndex(i , j ,  k);
                                    stringBuilder.append(cityAreas.get(i).get(j).get(k).getName());
                                }
                            }
                        }
                    }
                }
            }
            tvProjectArea.setText(stringBuilder);
        }
    }

    /**
     * creatorRoleValue is taken from the project even when no role in the list matches; on a
     * match, the picker index and the label follow.
     */
    public final void bindCreatorRole() {
        if (displayProjectInfo == null || creatorRoles == null) return;

        creatorRoleValue = displayProjectInfo.getCreatorRole();

        for (int i = 0 ;i < creatorRoles.size();i ++) {
            if (creatorRoles.get(i).getIntValue() == creatorRoleValue) {
                characterPicker.setSelectedIndex(i);
                tvProjectCharacter.setText(creatorRoles.get(i).getName());
            }
        }
    }

    /**
     * Single-level picker over creatorRoles; a selection writes both the shown name and the int
     * value that submitProject sends.
     */
    public final void initCharacterPicker() {
        VoteDialogBuilder builder = new VoteDialogBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx = creatorRoles.size() > 0 ? creatorRoles.get(options1).getName() : "";
                tvProjectCharacter.setText(tx);

                creatorRoleValue = creatorRoles.get(options1).getIntValue();

            }
        });

        builder.setTitleText("角色");
        characterPicker = builder.build();
        characterPicker.setPicker(creatorRoles);
    }

    /**
     * The saved category holds parent and child int values separated by a comma, compared as
     * strings. For example, "3,12" matches the parent whose value is 3 and then its child with
     * value 12, which gives the text "parent、child" and selects both picker levels. A single value
     * selects only the parent. The label is left unchanged when nothing matches, and
     * industryCategory isn't set here, so submit sends the stored string.
     */
    public final void bindIndustrySelection() {
        if (displayProjectInfo == null || industryTree == null) return;

        String[] industryChose = displayProjectInfo.getIndustryCategory().split(",");

        StringBuilder text = new StringBuilder();

        for (int i = 0; i < industryTree.size(); i++) {
            if (industryChose[0].equals(industryTree.get(i).getValue()+"")) {
                text.append(industryTree.get(i).getName());
                industryPicker.setSelectedIndex(i);
            }
            if (industryChose.length > 1 && industryChose[0].equals(industryTree.get(i).getValue()+"")) {
                for (int j = 0; j < industryTree.get(i).getChildren().size(); j++) {
                    if (industryChose[1].equals(industryTree.get(i).getChildren().get(j).getValue()+"")) {
                        text.append("、").append(industryTree.get(i).getChildren().get(j).getName());
                        industryPicker.setSelectedIndex(i , j);
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(text)) {
            tvProjectCategory.setText(text);
        }
    }

    /**
     * Each saved comma-separated value marks the first invest turn with that int value as selected
     * and adds its name plus "、". The trailing separator is removed by dropping the last
     * character, so two matches give "A、B". The marked list is written back into the first
     * category and handed to the popup again, so the popup shows the saved choices.
     */
    public final void bindInvestTurnSelection() {
        if (displayProjectInfo == null || investTurns == null) return;

        String[] chooseState = displayProjectInfo.getInvestTurn().split(",");

        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < chooseState.length; i ++) {
            for (int j = 0;j < investTurns.size();j ++) {
                if (chooseState[i].equals(investTurns.get(j).getIntValue()+"")) {
                    investTurns.get(j).setSelect(true);
                    stringBuilder.append(investTurns.get(j).getName());
                    stringBuilder.append("、");
                    break;
                }
            }
        }

        projectCategories.get(0).setInvestTurnList(investTurns);

        if (!TextUtils.isEmpty(stringBuilder)) {
            tvInvestTurn.setText(stringBuilder.substring(0 , stringBuilder.length() - 1));
        }

        filterPopup.setCategories(projectCategories);
    }

    public final void initPopups() {
        filterPopup = new SelectRightPopup(this);
        filterPopup.setPopupGravity(Gravity.END);
        filterPopup.setMaxSelectCount2(1);
        // Reads the selection stored under key 5, defaulting to an empty array so that the label
        // becomes empty. Each value is an index into investTurns, and the names are joined with
        // "、" with no trailing separator. The same array is used again in submitProject to build
        // the code list.
        filterPopup.setOnConfirmListener(selections -> {
            filterPopup.dismiss();
            investTurnSelection = selections.get(5 , new SparseIntArray());
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < investTurnSelection.size(); i++) {
                if (i == investTurnSelection.size() - 1) {
                    text.append(investTurns.get(investTurnSelection.get(i)).getName());
                } else {
                    text.append(investTurns.get(investTurnSelection.get(i)).getName()).append("、");
                }
            }
            tvInvestTurn.setText(text);
        });

        cameraPopup = new CameraPopup(this);

        // Each request emits one boolean that is true only when every listed permission is
        // granted; on refusal a toast is shown and the popup stays open.
        RxPermissions rxPermissions = new RxPermissions(this);

        cameraPopup.setOnItemClickListener(resId -> {
            switch (resId.getId()) {
                case R.id.tv_camera:
                    rxPermissions.request(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                        if (granted) {
                            StorageUtils.createAppDirs();
                            openCamera();
                            cameraPopup.dismiss();
                        } else {
                            showToastRes(R.string.no_permission);
                        }
                    });
                    break;
                case R.id.tv_photo:
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                        if (granted) {
                            StorageUtils.createAppDirs();
                            openGallery();
                            cameraPopup.dismiss();
                        } else {
                            showToastRes(R.string.no_permission);
                        }
                    });
                    break;
                // Any other item only closes the popup.
                default:
                    cameraPopup.dismiss();
                    break;
            }
        });

        userRulePopup = new UserRulePopup(this);
    }

    /**
     * Three-level picker over provinces, cities and cityAreas. On select, a level with no entries
     * adds empty strings. The label joins the names directly, while areaCode and areaName join the
     * non-empty parts with commas; for example, IDs 11, 1101 and 110101 give areaCode
     * "11,1101,110101". Both fields are cleared first, so a previous pick never carries into a new
     * one.
     */
    public final void initAreaPicker() {
        VoteDialogBuilder builder = new VoteDialogBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                String provinceText = provinces.size() > 0 ? provinces.get(options1).getName() : "";
                String provinceCode = provinces.size() > 0 ? provinces.get(options1).getId() : "";


                String cityText = cities.size() > 0 &&
                        cities.get(options1).size() > 0 ?
                        cities.get(options1).get(options2).getName() : "";

                String cityCode =  cities.size() > 0 &&
                        cities.get(options1).size() > 0 ?
                        cities.get(options1).get(options2).getId() : "";

                String distinctText = cityAreas.size() > 0 &&
                        cityAreas.get(options1).size() > 0 &&
                        cityAreas.get(options1).get(options2).size() > 0
                        ? cityAreas.get(options1).get(options2).get(options3).getName() : "";

                String distinctCode = cityAreas.size() > 0 &&
                        cityAreas.get(options1).size() > 0 &&
                        cityAreas.get(options1).get(options2).size() > 0
                        ? cityAreas.get(options1).get(options2).get(options3).getId() : "";

                String tx = provinceText + cityText + distinctText;

                tvProjectArea.setText(tx);

                areaCode = "";
                areaName = "";

                if (!TextUtils.isEmpty(provinceCode)) {
                    areaCode += provinceCode;
                }

                if (!TextUtils.isEmpty(cityCode)) {
                    areaCode += "," + cityCode;
                }

                if (!TextUtils.isEmpty(distinctCode)) {
                    areaCode += "," + distinctCode;
                }

                if (!TextUtils.isEmpty(provinceText)) {
                    areaName += provinceText;
                }

                if (!TextUtils.isEmpty(cityText)) {
                    areaName += "," + cityText;
                }

                if (!TextUtils.isEmpty(distinctText)) {
                    areaName += "," + distinctText;
                }
            }
        });

        builder.setTitleText("城市选择");
        areaPicker = builder.build();
        areaPicker.setPicker(provinces, cities, cityAreas);
    }

    /**
     * Request code 10 is the case onActivityResult crops from the returned data URI. Below API 19
     * a generic image content picker is used; from 19 on, a pick from the external images store.
     */
    public final void openGallery() {
        Intent pickIntent;
        if (Build.VERSION.SDK_INT < 19) {
            pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
            pickIntent.setType("image/*");
        } else {
            pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(pickIntent, 10);
    }

    /**
     * The camera writes the photo to cameraUri, which is passed as EXTRA_OUTPUT, so the result is
     * read from that field. From Android N on, the intent also carries URI read and write grant
     * flags. Request code 11 sends the result on to the crop step.
     */
    public final void openCamera() {
        Intent cameraIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        cameraUri = StorageUtils.createImageUri(getContext());
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityWithAnim(cameraIntent, 11);
    }

    /**
     * Posts only the current projectCode through submitWithMessage, with this activity as the
     * receiver; showProjectError calls it after replacing the code.
     */
    public final void loadProjectByCode() {
        Map<String, String> formMap = new HashMap<>();
        formMap.put("projectCode", projectCode);

        projectPresenter.submitWithMessage(formMap, this);
    }

    /**
     * Flattens the province tree into the index-aligned lists the picker needs: cities.get(i)
     * holds province i's cities, and cityAreas.get(i).get(j) holds the districts of its city j. A
     * DaoException from a child lookup is logged and replaced by an empty list, so positions stay
     * aligned and that branch shows nothing. The picker is built before areaLoaded is set, so the
     * area click never meets a missing picker.
     */
    public final void buildAreaData() {
        List<City> cityOptions;
        List<CityArea> cityAreaOptions;
        List<List<CityArea>> districtOptions;

        for (int i = 0; i < provinces.size(); i ++) {
            try {
                cityOptions = provinces.get(i).getChildren();
            } catch (DaoException e) {
                e.printStackTrace();
                cityOptions = new ArrayList<>();
            }
            districtOptions = new ArrayList<>();
            for (int j = 0; j < cityOptions.size(); j++) {
                try {
                    cityAreaOptions = cityOptions.get(j).getChildren();
                } catch (DaoException e) {
                    e.printStackTrace();
                    cityAreaOptions = new ArrayList<>();
                }
                districtOptions.add(cityAreaOptions);
            }
            cities.add(cityOptions);
            cityAreas.add(districtOptions);
        }

        initAreaPicker();

        areaLoaded = true;
    }

    /**
     * Two-level picker: the parents come from industryTree, and the children from each parent's
     * child list, collected in the same order. On select, -1 marks a missing level and is left out
     * of industryCategory, which becomes "parent" or "parent,child"; values 3 and 12 give "3,12".
     * The label always joins the two names with "、".
     */
    public final void initIndustryPicker() {
        List<List<IndustryChildren>> industryChildren = new ArrayList<>();

        for (int i = 0; i < industryTree.size(); i++) {
            industryChildren.add(industryTree.get(i).getChildren());
        }

        VoteDialogBuilder builder = new VoteDialogBuilder(this, (options1, options2, options3, v) -> {
            String parentTx = industryTree.size() > 0 ? industryTree.get(options1).getName() : "";
            int parentCode = industryTree.size() > 0 ? industryTree.get(options1).getValue() : -1;

            String childTx = industryTree.get(options1).getChildren().size() > 0
                    ? industryTree.get(options1).getChildren().get(options2).getName() : "";

            int childCode = industryTree.get(options1).getChildren().size() > 0
                    ? industryTree.get(options1).getChildren().get(options2).getValue() : -1;

            String tx = parentTx +  "、" + childTx;
            tvProjectCategory.setText(tx);

            industryCategory = "";

            if (parentCode > -1) {
                industryCategory += parentCode;
            }

            if (childCode > -1) {
                industryCategory += "," + childCode;
            }
        });

        builder.setTitleText("领域选择");
        industryPicker = builder.build();
        industryPicker.setPicker(industryTree , industryChildren);
    }

    /**
     * The icon is chosen from the old state before the flip: while agreement is false, the "yes"
     * icon is set and the flag becomes true.
     */
    public void toggleUserRule() {
        ivUserRule.setImageResource(agreedToRules ? R.drawable.icon_show_select_no : R.drawable.icon_show_select_yes);
        agreedToRules = !agreedToRules;
    }

    /**
     * There are three paths. With neither a new crop nor a saved URL, it stops with a toast. With
     * only a saved URL, it submits at once. With a new crop, it uploads the cached file under the
     * user's code, and showUploadResult submits with the returned URL; a new crop takes priority
     * over the saved URL.
     */
    public final void submitForm() {
        if (!validateInput()) return;

        if (TextUtils.isEmpty(logoFileName) && TextUtils.isEmpty(projectImageUrl)) {
            showToast("项目LOGO不能为空");
        } else if (TextUtils.isEmpty(logoFileName)) {
            submitProject(projectImageUrl);
        } else {
            uploadApi.uploadFile(StorageUtils.getExternalCacheDirPath(this) + File.separator + logoFileName , "project_logo" , UserSession.getInstance().getUser().getCode(), this);
        }
    }

    /**
     * A null source, e.g. a gallery result without data, is ignored. The name is held as pending
     * and becomes logoFileName only when the crop succeeds (203), so submitForm finds the same
     * file. The name carries a 14-digit timestamp to the second.
     */
    public final void cropImage(Uri sourceUri) {
        if (sourceUri == null) return;

        String name = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        pendingLogoFileName = "crop_" + name + ".jpg";
        File cropFile = new File(StorageUtils.getExternalCacheDirPath(this), pendingLogoFileName);
        Uri outputUri = StorageUtils.getFileUri(this, cropFile);

        // The cropped image is written to the pending file's URI, and rotation and flipping are
        // turned off in the crop screen.
        CropImage.ActivityBuilder cropperBuilder = CropImage.activity(sourceUri);
        cropperBuilder.setOutputUri(outputUri);
        cropperBuilder.setFixAspectRatio(false);
        cropperBuilder.setAllowRotation(false);
        cropperBuilder.setAllowFlipping(false);
        cropperBuilder.setAspectRatio(1, 1);
        cropperBuilder.start(this);
    }

    /**
     * Continues submitForm's upload path; submitProject validates the form again before posting.
     */
    @Override
    public void showUploadResult(UploadVO uploadVO) {
        submitProject(uploadVO.getUrl());
    }

    /**
     * investTurns becomes the first category's list, the one the popup indices refer to; binding
     * runs here as well, in case the project details arrived first.
     */
    @Override
    public void showPrimaryCategories(List<ProjectCategory> projectCategories) {
        this.projectCategories = projectCategories;
        investTurns = projectCategories.get(0).getInvestTurnList();
        filterPopup.setCategories(projectCategories);
        bindInvestTurnSelection();
    }

    @Override
    public void showSecondaryCategories(List<ProjectCategory> projectCategories) {

    }

    @Override
    public void showTertiaryCategories(List<ProjectCategory> projectCategories) {

    }

    /**
     * Only success is handled: it opens the success screen and closes this one. A failure leaves
     * the form as it is.
     */
    @Override
    public void showProjectFollowResult(boolean success, String error) {
        if (success) {
            openActivity(PostProjectSuccessActivity.class);
            close();
        }
    }

    /**
     * projectImageUrl has to be set before bindProjectInfo, which loads the logo from that field.
     * Each bind call does nothing for a list that hasn't loaded yet; that list's own callback
     * binds later.
     */
    @Override
    public void showProjectInfo(boolean success, DisplayProjectInfo displayProjectInfo) {
        if (success && displayProjectInfo != null) {
            this.displayProjectInfo = displayProjectInfo;
            projectImageUrl = displayProjectInfo.getProjectImageUrl();
            projectCode = displayProjectInfo.getProjectCode();
            bindProjectInfo(displayProjectInfo);
            bindAreaSelection();
            bindCreatorRole();
            bindIndustrySelection();
            bindInvestTurnSelection();
        }
    }

    /**
     * Counters are set explicitly after each setText, so they show the lengths of the loaded text.
     */
    public final void bindProjectInfo(DisplayProjectInfo displayProjectInfo) {
        ImageLoader.loadDefaultImage(this , projectImageUrl , ivHead);
        etProjectName.setText(displayProjectInfo.getProjectName());
        tvProjectCompany.setText(displayProjectInfo.getCompanyName());
        etProjectInfo.setText(displayProjectInfo.getProjectIntroduction());
        tvInfoNum.setText(etProjectInfo.getText().length() + "/30");
        etProjectDesc.setText(displayProjectInfo.getProjectSummary());
        tvDescNum.setText(etProjectDesc.getText().length() + "/1000");
    }

    /**
     * Takes the code passed in and requests that project through loadProjectByCode.
     */
    @Override
    public void showProjectError(String projectCode) {
        this.projectCode = projectCode;
        com.orhanobut.logger.Logger.d("projectCode: " + this.projectCode, new Object[0]);
        loadProjectByCode();
    }

    @Override
    public void showTitleError(String errorMessage) {

    }

    @Override
    public void showContentError(String errorMessage) {

    }

    /**
     * Builds the picker before binding, because the bind call sets selection indices on it.
     */
    @Override
    public void showIndustryTree(List<IndustryTree> industryTrees) {
        industryTree = industryTrees;
        initIndustryPicker();
        bindIndustrySelection();
    }

    /**
     * buildAreaData must run first, since bindAreaSelection needs the aligned lists, the picker
     * and areaLoaded.
     */
    @Override
    public void showProvinces(List<Province> provinces) {
        this.provinces = provinces;
        buildAreaData();
        bindAreaSelection();
    }

    /**
     * Builds the picker before binding, because bindCreatorRole sets its selected index.
     */
    @Override
    public void showCreatorRoles(List<CreatorRole> creatorRoles) {
        this.creatorRoles = creatorRoles;
        initCharacterPicker();
        bindCreatorRole();
    }

    /**
     * Validates again, because the upload callback also leads here. The parameter hides the field:
     * it is either the URL just uploaded or the saved one.
     */
    public final void submitProject(String projectImageUrl) {
        if (!validateInput()) return;

        if (TextUtils.isEmpty(projectImageUrl)) {
            showToast("项目LOGO不能为空");
        } else {
            Map<String, String> formMap = new HashMap<>();
            // projectCode is included only when known, so a form without one posts without that
            // key.
            if (!TextUtils.isEmpty(projectCode)) {
                formMap.put("projectCode", projectCode);
            }
            formMap.put("creatorRole" , creatorRoleValue + "");
            formMap.put("projectName", etProjectName.getText().toString());
            formMap.put("companyName", tvProjectCompany.getText().toString());
            formMap.put("projectImageUrl", projectImageUrl);

            // Fields the user didn't pick again fall back to the loaded project's stored values;
            // industry, invest turn and area all follow this rule.
            String tempIndrustryCode = TextUtils.isEmpty(industryCategory) ? displayProjectInfo.getIndustryCategory() : industryCategory;

            formMap.put("industryCategory", tempIndrustryCode);

            String tempInvestTurlCode;
            // A confirmed popup selection becomes the chosen turns' int values joined by commas;
            // for example, indices 0 and 2 with values 1 and 3 give "1,3".
            if (investTurnSelection == null) {
                tempInvestTurlCode = displayProjectInfo.getInvestTurn();
            } else {
                StringBuilder text = new StringBuilder();

                for (int i = 0; i < investTurnSelection.size(); i++) {
                    if (i == investTurnSelection.size() - 1) {
                        text.append(investTurns.get(investTurnSelection.get(i)).getIntValue());
                    } else {
                        text.append(investTurns.get(investTurnSelection.get(i)).getIntValue()).append(",");
                    }
                }
                tempInvestTurlCode = text.toString();
            }

            formMap.put("investTurn", tempInvestTurlCode);

            String tempAreaCode;
            String tempAreaName;

            // areaName is taken from the same source as areaCode, so the two always agree.
            if (TextUtils.isEmpty(areaCode)) {
                tempAreaCode = displayProjectInfo.getAreaCode();
                tempAreaName = displayProjectInfo.getAreaName();
                formMap.put("areaCode", tempAreaCode);
            } else {
                tempAreaCode = areaCode;
                tempAreaName = areaName;
                formMap.put("areaCode", areaCode);
            }

            formMap.put("areaName", tempAreaName);
            formMap.put("projectIntroduction", etProjectInfo.getText().toString());
            formMap.put("projectSummary", etProjectDesc.getText().toString());

            projectPresenter.submitProjectForm(formMap, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes 0 and 1 read stockholder or team member extras into local objects, using 0
        // for missing numbers, and hide the keyboard.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0 && data != null) {
                CompanyStockholderInfo info = new CompanyStockholderInfo();
                String name = data.getStringExtra("name");
                info.setStockholderName(name);
                double money = data.getDoubleExtra("money" , 0);
                info.setInvestCaption(money);
                double percent = data.getDoubleExtra("percent" , 0);
                info.setStockRatio(percent);
                KeyboardUtils.hideKeyboard(this);
            } else if (requestCode == 1 && data != null) {
                CompanyTeamMemberInfo info = new CompanyTeamMemberInfo();
                String name = data.getStringExtra("name");
                info.setTeamMemberName(name);
                int age = data.getIntExtra("age" , 0);
                info.setTeamMemberAge(age);
                String background = data.getStringExtra("background");
                info.setTeamMemberBackground(background);
                String job = data.getStringExtra("job");
                info.setTeamMemberPosition(job);
                int sex = data.getIntExtra("sex" , 0);
                info.setTeamMemberSex(sex);
                KeyboardUtils.hideKeyboard(this);
            }
        }

        // A result that isn't OK, such as a cancelled crop, skips this block, so
        // pendingLogoFileName is never promoted and the previous logo stays.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10:
                    // A gallery result without data returns early.
                    if (data == null) return;
                    Uri sourceUri = data.getData();
                    cropImage(sourceUri);
                    break;
                case 11:
                    cropImage(cameraUri);
                    break;
                // result of the crop screen
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    logoFileName = pendingLogoFileName;
                    // This is the same cache path submitForm uploads from, so the preview matches
                    // the file that is sent.
                    String cropPath = StorageUtils.getExternalCacheDirPath(this) + File.separator + logoFileName;

                    ImageLoader.loadDefaultImage(this, cropPath, ivHead);
                    break;
            }
        }
    }
}
