/*
 * Collects an investment institution's details in a form, uploads a cropped logo image, then posts
 * the form through InvestApi. Category results arrive through showPrimaryCategories and
 * showSecondaryCategories and fill the two tag layouts; at submit time the selected positions
 * become comma-separated int values. The logo comes from the gallery or the camera and then goes
 * through the crop screen into a file in the external cache dir, and only a successful crop sets
 * logoFileName. Submitting takes two steps: submit validates and uploads that file, then the
 * upload callback showUploadResult hands the returned URL to submitWithLogo, which builds the
 * field map and sends it. A successful result opens PostInvestmentSuccessActivity and closes this
 * page; a failed one leaves the form as it is.
 */
package com.rendanex.ztl.ui.activity.investor;

import android.Manifest.permission;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.ScrollEditText;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.flowlayout.TagFlowLayout;
import com.rendanex.ztl.ui.widget.popup.CameraPopup;
import com.rendanex.ztl.vo.CreatorRole;
import com.rendanex.ztl.vo.IndustryType;
import com.rendanex.ztl.vo.InvestTurn;
import com.rendanex.ztl.vo.ProjectCategory;
import com.rendanex.ztl.vo.UploadVO;

import app.api.IndustryRepository;
import app.api.InvestApi;
import app.api.UploadApi;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.data.UserSession;
import app.ui.callback.ActionResultView;
import app.ui.callback.CreatorRoleView;
import app.ui.callback.UploadView;
import ui.flow.TagAdapter;
import ui.flow.TagFlowLayout2;
import app.core.main.ui.widget.picker.builder.TimePickerBuilder;
import app.core.main.ui.widget.picker.listener.OnTimeSelectListener;
import app.core.main.ui.widget.picker.view.TimePicker;
import app.util.ImageLoader;
import app.util.KeyboardUtils;
import app.util.StatusBarUtils;
import app.util.StorageUtils;

import androidx.core.content.ContextCompat;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 提交机构页
 */
public class PostInvestmentActivity extends BaseActivity implements CreatorRoleView, ActionResultView, UploadView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.et_invest_name)
    public EditText etInvestName;
    @BindView(R.id.et_invest_en_name)
    public EditText etInvestEnName;
    @BindView(R.id.tv_invest_time)
    public TextView tvInvestTime;
    @BindView(R.id.et_invest_website)
    public EditText etInvestWebsite;
    @BindView(R.id.et_invest_number)
    public EditText etInvestNumber;
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.fl_head)
    public FrameLayout flHead;
    @BindView(R.id.tag_industy)
    public TagFlowLayout tagIndusty;
    @BindView(R.id.tag_investTurn)
    public TagFlowLayout tagInvestTurn;
    @BindView(R.id.et_invest_desc)
    public ScrollEditText etInvestDesc;
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    @BindView(R.id.tv_close)
    public TextView tvClose;
    @BindView(R.id.ll_tips)
    public LinearLayout llTips;
    /**
     * Created in initView. Each is given this activity as its callback: one loads the tag
     * categories, one sends the form and one uploads the logo file.
     */
    public IndustryRepository categoryPresenter;
    public InvestApi investPresenter;
    public UploadApi uploadPresenter;

    /**
     * Picker popup whose item clicks are routed in setupCameraPopup.
     */
    public CameraPopup cameraPopup;
    /**
     * Where the camera writes its photo. Set in openCamera just before launch and read again when
     * request code 11 returns.
     */
    public Uri cameraImageUri;

    /**
     * Option lists indexed by tag position: a selected position in tagIndusty or tagInvestTurn is
     * looked up here to get the value sent. Each is null until its category callback arrives.
     */
    public List<IndustryType> industryTypes;
    public List<InvestTurn> investTurns;

    //创建时间
    public Date foundingDate;

    /**
     * Year-only picker built by setupTimePicker; it must exist before tvInvestTime is tapped.
     */
    public TimePicker timePickerPopup;

    /**
     * Left icons for the tag views. Their bounds are set in initData because setCompoundDrawables
     * draws a drawable at its own bounds, and with no bounds it would not show.
     */
    public Drawable selectedTagIcon;
    public Drawable unselectedTagIcon;

    /**
     * Name of the cropped logo inside the external cache dir. It stays null until a crop returns
     * RESULT_OK, and submit refuses to continue while it is empty.
     */
    public String logoFileName;

    /**
     * Name chosen by cropImage for the crop in progress. It is copied to logoFileName only on crop
     * success, so a cancelled crop keeps the earlier logo.
     */
    private String pendingLogoFileName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_post_investment;
    }

    /**
     * Creates the API objects that initData and submit use; they must exist before initData starts
     * the category loads.
     */
    @Override
    public void initView() {
        categoryPresenter = new IndustryRepository();
        investPresenter = new InvestApi();
        uploadPresenter = new UploadApi();
    }

    @Override
    public void initData() {
        //状态栏适配
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);

        //title
        titleBar.setTitle("提交机构");

        // The tips banner stays hidden until validation fails, and its close text hides it again.
        llTips.setVisibility(View.GONE);

        //右上角确定
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with titleBar as parent but not attached, so the title bar's layout params
        // apply and setRightView does the adding.
        TextView tvSubmit = (TextView) inflater.inflate(R.layout.common_header_right_text, titleBar, false);
        tvSubmit.setText("提交");
        titleBar.setRightView(tvSubmit);
        // Tapping submit starts the validate, upload and send chain in submit.
        tvSubmit.setOnClickListener(new DebounceClickListener(view -> submit()));

        //左上角关闭
        ClickImageView ivClose = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
        ivClose.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(ivClose);
        ivClose.setOnClickListener(new DebounceClickListener(view -> close()));

        //关闭提示
        tvClose.setOnClickListener(new DebounceClickListener(view -> llTips.setVisibility(View.GONE)));

        //时间选择
        tvInvestTime.setOnClickListener(new DebounceClickListener(view -> {
            KeyboardUtils.hideKeyboard(PostInvestmentActivity.this);
            timePickerPopup.show();
        }));

        //头像选择
        flHead.setOnClickListener(new DebounceClickListener(view -> {
            KeyboardUtils.hideKeyboard(PostInvestmentActivity.this);
            cameraPopup.showPopupWindow();
        }));

        //初始化时间选择器
        setupTimePicker();
        //初始化头像选择
        setupCameraPopup();

        //初始化机构场景标签
        unselectedTagIcon = getResources().getDrawable(R.drawable.icon_invest_tag_un);
        unselectedTagIcon.setBounds(0, 0, unselectedTagIcon.getMinimumWidth(), unselectedTagIcon.getMinimumHeight());
        selectedTagIcon = getResources().getDrawable(R.drawable.icon_invest_tag_select);
        selectedTagIcon.setBounds(0, 0, selectedTagIcon.getMinimumWidth(), selectedTagIcon.getMinimumHeight());

        //读取参数
        categoryPresenter.loadIndustryTypes(this);
        // Both loads pass this activity as the callback. The lists come back through the
        // show...Categories methods, and until then the tag layouts have no adapter.
        categoryPresenter.loadInvestTurns(this);
    }

    /**
     * Takes the invest-turn list from the first category only, so an empty list throws
     * IndexOutOfBoundsException. Then it builds the invest-turn tags.
     */
    @Override
    public void showPrimaryCategories(List<ProjectCategory> categories) {
        ProjectCategory category = categories.get(0);
        investTurns = category.getInvestTurnList();
        setupInvestTurnTags();
    }

    /**
     * Same pattern for the industry list: first category only, then the industry tags are built.
     */
    @Override
    public void showSecondaryCategories(List<ProjectCategory> categories) {
        ProjectCategory category = categories.get(0);
        industryTypes = category.getIndustryTypeList();
        setupIndustryTags();
    }

    @Override
    public void showTertiaryCategories(List<ProjectCategory> categories) {
        //ignore
    }

    @Override
    public void showCreatorRoles(List<CreatorRole> roles) {
    }

    /**
     * Only success is handled: the success page opens and this page closes. On failure nothing is
     * shown here and the form stays filled, so the user can submit again.
     */
    @Override
    public void showActionResult(boolean isSuccess, String message) {
        if (isSuccess) {
            openActivity(PostInvestmentSuccessActivity.class);
            close();
        }
    }

    /**
     * Builds one tag view per industry type from tv_preference_tag. Selecting a tag switches it to
     * the selected color, the focused border and the selected icon; unselecting restores black
     * text, the normal border and the unselected icon.
     */
    public final void setupIndustryTags() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        TagAdapter<IndustryType> tagAdapter = new TagAdapter<IndustryType>(industryTypes) {
            @Override
            public View getView(TagFlowLayout2 parent, int position, IndustryType type) {
                TextView tv = (TextView) inflater.inflate(R.layout.tv_preference_tag, tagIndusty, false);
                tv.setText(type.getName());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView tv = (TextView) view;
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_bar_selected));
                tv.setBackgroundResource(R.drawable.textview_tag_border_round_1_focused);
                Drawable drawable = selectedTagIcon;
                tv.setCompoundDrawables(drawable, null, null, null);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView tv = (TextView) view;
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                tv.setBackgroundResource(R.drawable.textview_tag_border_round_1_normal);
                tv.setCompoundDrawables(unselectedTagIcon, null, null, null);
            }
        };
        tagIndusty.setAdapter(tagAdapter);
    }

    /**
     * Same views and styling as setupIndustryTags, built over investTurns and set on
     * tagInvestTurn.
     */
    public final void setupInvestTurnTags() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        TagAdapter<InvestTurn> tagInvestTurnAdapter = new TagAdapter<InvestTurn>(investTurns) {
            @Override
            public View getView(TagFlowLayout2 parent, int position, InvestTurn type) {
                TextView tv = (TextView) inflater.inflate(R.layout.tv_preference_tag, tagInvestTurn, false);
                tv.setText(type.getName());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView tv = (TextView) view;
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_bar_selected));
                tv.setBackgroundResource(R.drawable.textview_tag_border_round_1_focused);
                Drawable drawable = selectedTagIcon;
                tv.setCompoundDrawables(drawable, null, null, null);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView tv = (TextView) view;
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                tv.setBackgroundResource(R.drawable.textview_tag_border_round_1_normal);
                tv.setCompoundDrawables(unselectedTagIcon, null, null, null);
            }
        };
        tagInvestTurn.setAdapter(tagInvestTurnAdapter);
    }

    /**
     * Checks name, founding year, website and description in that order and stops at the first
     * empty one, showing its message in the tips banner. English name and contact are optional and
     * not checked; the callers check the logo. Whitespace-only text counts as filled, since
     * TextUtils.isEmpty tests only for null or zero length.
     */
    public final boolean validateInput() {
        if (TextUtils.isEmpty(etInvestName.getText().toString())) {
            llTips.setVisibility(View.VISIBLE);
            tvTips.setText("机构名称不能为空");
            return false;
        }
        if (TextUtils.isEmpty(tvInvestTime.getText().toString())) {
            llTips.setVisibility(View.VISIBLE);
            tvTips.setText("成立时间不能为空");
            return false;
        }
        if (TextUtils.isEmpty(etInvestWebsite.getText().toString())) {
            llTips.setVisibility(View.VISIBLE);
            tvTips.setText("机构官网不能为空");
            return false;
        }

        if (TextUtils.isEmpty(etInvestDesc.getText().toString())) {
            llTips.setVisibility(View.VISIBLE);
            tvTips.setText("机构介绍不能为空");
            return false;
        }
        return true;
    }

    /**
     * Builds the popup and routes its items. Camera asks for camera and storage permissions,
     * gallery asks for storage only, and any other item just dismisses the popup.
     */
    public final void setupCameraPopup() {
        cameraPopup = new CameraPopup(getContext());
        // RxPermissions.request emits true only when every listed permission is granted. The popup
        // is dismissed only then; on denial it stays open and a toast is shown.
        RxPermissions rxPermissions = new RxPermissions(this);
        cameraPopup.setOnItemClickListener(view -> {
            switch (view.getId()) {
                case R.id.tv_camera:
                    rxPermissions.request(permission.CAMERA, permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE)
                            .subscribe((io.reactivex.functions.Consumer<Boolean>) granted -> {
                                if (granted) {
                                    StorageUtils.createAppDirs();
                                    openCamera();
                                    cameraPopup.dismiss();
                                } else {
                                    showToastRes(R.string.no_permission);
                                }
                            });
                    // return leaves the handler at once; the dismissal happens in the subscriber,
                    // not here.
                    return;
                case R.id.tv_photo:
                    rxPermissions.request(permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE)
                            .subscribe((io.reactivex.functions.Consumer<Boolean>) granted -> {
                                if (granted) {
                                    StorageUtils.createAppDirs();
                                    openGallery();
                                    cameraPopup.dismiss();
                                } else {
                                    showToastRes(R.string.no_permission);
                                }
                            });
                    return;

                default:
                    cameraPopup.dismiss();
            }
        });
    }

    public final void setupTimePicker() {
        //时间选择器
        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is moved to January 1 of its year, while hour, minute and second
                // stay as picked. For a year Y the label shows Y and foundingDate holds January 1
                // of Y in the local time zone.
                Calendar startProjectDate = Calendar.getInstance();
                startProjectDate.setTime(date);
                startProjectDate.set(Calendar.MONTH, Calendar.JANUARY);
                startProjectDate.set(Calendar.DAY_OF_MONTH, 1);
                foundingDate = new Date(startProjectDate.getTimeInMillis());
                tvInvestTime.setText(new SimpleDateFormat("yyyy", Locale.getDefault()).format(foundingDate));
            }
        });

        // Only the first flag is true, so the picker shows just the year column, and onTimeSelect
        // fixes month and day.
        builder.setType(new boolean[]{true, false, false, false, false, false});
        timePickerPopup = builder.build();
    }

    /**
     * Request code 10 marks a gallery result in onActivityResult.
     */
    public final void openGallery() {
        Intent picIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(picIntent, 10);
    }

    public final void openCamera() {
        Intent takeIntent;
        // On Android N and later the intent also carries read and write URI grants so the camera
        // app can write to the given URI. Otherwise the two branches build the same intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takeIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        // Kept in a field because the camera result intent is not read for the image; case 11
        // crops from this field.
        cameraImageUri = StorageUtils.createImageUri(this);
        takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        // Request code 11 marks a camera result in onActivityResult.
        startActivityWithAnim(takeIntent, 11);
    }

    /**
     * First step of submitting. With valid input and a cropped logo, the logo file is uploaded
     * under the "investor_avatar" type with the current user's code, and this activity receives
     * the result as the UploadView. The form is sent only when showUploadResult calls
     * submitWithLogo.
     */
    public final void submit() {
        boolean isApplyEditValid = validateInput();
        if (!isApplyEditValid) {
            return;
        }

        if (TextUtils.isEmpty(logoFileName)) {
            llTips.setVisibility(View.VISIBLE);
            tvTips.setText("机构LOGO不能为空");
            return;
        }

        // The path rebuilds the crop output location used in cropImage: external cache dir,
        // separator, file name.
        uploadPresenter.uploadFile(StorageUtils.getExternalCacheDirPath(getContext()) + File.separator + logoFileName,
                "investor_avatar", UserSession.getInstance().getUser().getCode(), this);
    }

    /**
     * Second step, called with the uploaded URL. Input is validated again because the fields can
     * be edited while the upload runs, and an empty URL shows the logo message instead of sending.
     */
    public final void submitWithLogo(String logo) {
        boolean isApplyEditValid = validateInput();
        if (!isApplyEditValid) {
            return;
        }

        if (TextUtils.isEmpty(logo)) {
            llTips.setVisibility(View.VISIBLE);
            tvTips.setText("机构LOGO不能为空");
            return;
        }

        // English name and contact are added only when filled. The two category keys are always
        // present and hold an empty string when nothing is selected.
        Map<String, String> map = new HashMap<>();
        map.put("companyDescription", etInvestDesc.getText().toString()); //公司介绍
        if (!TextUtils.isEmpty(etInvestEnName.getText().toString())) {
            map.put("companyEnName", etInvestEnName.getText().toString()); //公司英文名
        }
        //公司LOGO
        map.put("companyLogoUrl", logo);
        map.put("companyName", etInvestName.getText().toString()); //公司名字
        map.put("companyOfficialSite", etInvestWebsite.getText().toString()); //公司网址
        if (!TextUtils.isEmpty(etInvestNumber.getText())) {
            map.put("contact", etInvestNumber.getText().toString());
        }

        // Sent as epoch milliseconds in decimal text, for January 1 of the picked year.
        map.put("foundingTime", foundingDate.getTime() + "");//成立时间

        // Selected positions index into industryTypes. Each position is replaced by its int value
        // and the values are joined with commas, so positions 0 and 2 with int values 3 and 7 give
        // "3,7". The order follows the set's iteration order.
        Set<Integer> industryCategorySets = this.tagIndusty.getSelectedList();
        if (!industryCategorySets.isEmpty()) {
            Iterator<Integer> iterator = industryCategorySets.iterator();
            StringBuilder sbIndustryCategory = new StringBuilder();

            // count only decides whether a comma goes before the next value.
            int count = 0;
            while (iterator.hasNext()) {
                if (count != 0) {
                    sbIndustryCategory.append(",");
                }
                sbIndustryCategory.append(industryTypes.get(iterator.next()).getIntValue());

                count++;
            }
            map.put("investCategory", new String(sbIndustryCategory));
        } else {
            map.put("investCategory", "");
        }

        // Same joining for invest turns, with positions indexed into investTurns.
        Set<Integer> investTurnSets = this.tagInvestTurn.getSelectedList();
        if (!investTurnSets.isEmpty()) {
            Iterator<Integer> iterator = investTurnSets.iterator();
            StringBuilder sbInvestTurn = new StringBuilder();
            int count = 0;
            while (iterator.hasNext()) {
                if (count != 0) {
                    sbInvestTurn.append(",");
                }
                sbInvestTurn.append(investTurns.get(iterator.next()).getIntValue());
                count++;
            }
            map.put("investTurn", new String(sbInvestTurn));
        } else {
            map.put("investTurn", "");
        }

        // The result comes back through showActionResult.
        investPresenter.submitInvest(map, PostInvestmentActivity.this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled, so a cancelled gallery, camera or crop leaves
        // logoFileName as it was.
        if (resultCode == RESULT_OK) {
            Uri uri = null;
            switch (requestCode) {
                case 10://从相册打开
                    // The gallery returns the chosen image as the intent's data, and cropImage
                    // ignores a null URI.
                    uri = data.getData();
                    cropImage(uri);
                    break;
                case 11://相机
                    cropImage(cameraImageUri);
                    break;
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    // The crop succeeded, so the pending name becomes the logo and the preview is
                    // loaded from that file in the external cache dir.
                    logoFileName = pendingLogoFileName;
                    ivHead.setVisibility(View.VISIBLE);
                    ImageLoader.loadDefaultImage(getContext(), StorageUtils.getExternalCacheDirPath(getContext()) +
                            File.separator + logoFileName, ivHead);
                    break;
            }

        }
        // super still runs for every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The upload has finished, and its URL goes to the second submit step.
     */
    @Override
    public void showUploadResult(UploadVO response) {
        String logo = response.getUrl();
        submitWithLogo(logo);
    }

    /**
     * Starts the crop screen on the given image, writing to a new file in the external cache dir.
     * Its result comes back with CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE. A null URI does
     * nothing.
     */
    public final void cropImage(Uri uri) {
        if (uri == null) {
            return;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        // The name is "crop_", then 14 digits of local time, then ".jpg". Locale.CHINA keeps the
        // digits fixed whatever the device locale. Two crops in the same second get the same name.
        // The name is held as pending here and becomes logoFileName only when the crop succeeds.
        pendingLogoFileName = "crop_" + dateFormat.format(new Date()) + ".jpg";

        File file = new File(StorageUtils.getExternalCacheDirPath(getContext()), pendingLogoFileName);
        Uri outputUri = StorageUtils.getFileUri(getContext(), file);
        CropImage.ActivityBuilder builder = CropImage.activity(uri);
        builder.setOutputUri(outputUri);
        builder.setFixAspectRatio(false);
        builder.setAllowRotation(false);
        builder.setAllowFlipping(false);
        // Rotation and flipping are off, the aspect ratio is given as 1:1 and a 512 by 512 output
        // is requested.
        builder.setAspectRatio(1, 1);
        builder.setRequestedSize(512, 512);  //修改裁剪尺寸
        builder.start(this);
    }
}
