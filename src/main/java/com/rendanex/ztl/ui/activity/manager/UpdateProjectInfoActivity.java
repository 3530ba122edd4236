/*
 * Edits a project's contact details, description texts and image list, using a project object
 * received through EventBus and sending it back the same way. Registering in initData lets the
 * sticky handleData receive OPEN_UPDATE_PROJECT_INFO_TAB0, which stores projectInfo and fills the
 * views through bindProjectInfo. The image header and the add button open
 * UpdateProjectImageActivity, whose result appends an image, while DELETE_PROJECT_IMAGE events
 * remove one by position. After each change, an empty image list shows the add-image header and
 * hides the list and its edit toggle, and a non-empty list does the reverse. Confirm validates the
 * input, writes all fields into projectInfo and posts CLOSE_UPDATE_PROJECT_INFO_TAB0.
 */
package com.rendanex.ztl.ui.activity.manager;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ScrollEditText;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.vo.DisplayProjectInfo;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.ProjectSubImages;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.adapter.ProjectImageEditAdapter;
import app.util.StatusBarUtils;
import app.util.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 项目管理-更新项目介绍
 */
public class UpdateProjectInfoActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.tv_company_name)
    public TextView tvCompanyName;

    @BindView(R.id.et_company_phone)
    public EditText etCompanyPhone;

    @BindView(R.id.et_company_email)
    public EditText etCompanyEmail;

    @BindView(R.id.flHead)
    public FrameLayout flHead;

    @BindView(R.id.recycler_img)
    public RecyclerView recyclerImg;

    @BindView(R.id.tv_add_img)
    public TextView tvAddImg;

    @BindView(R.id.tvEditImg)
    public TextView tvEditImg;

    @BindView(R.id.et_project_info)
    public ScrollEditText etProjectInfo;
    @BindView(R.id.et_project_product)
    public ScrollEditText etProjectProduct;
    @BindView(R.id.et_project_customer)
    public ScrollEditText etProjectCustomer;
    @BindView(R.id.et_project_business)
    public ScrollEditText etProjectBusiness;
    @BindView(R.id.et_project_data)
    public ScrollEditText etProjectData;
    @BindView(R.id.et_project_core)
    public ScrollEditText etProjectCore;

    // 项目图片
    public List<ProjectSubImages> subImages;
    public ProjectImageEditAdapter imageAdapter;
    /**
     * Tracks whether the image adapter is in edit mode; it starts off and the edit toggle flips
     * it.
     */
    public boolean editingImages = false;

    /**
     * Set only by handleData, and read by the image buttons, bindProjectInfo and validateAndSave.
     */
    public DisplayProjectInfo projectInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_project_info;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Since handleData is a sticky subscriber, registering replays the last sticky
        // MessageEvent to it, which is how projectInfo gets set; onDestroy removes the
        // registration.
        EventBus.getDefault().register(this);
        //1状态栏适配
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);

        //2.title 处理
        titleBar.setTitle("项目介绍");
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        TextView closeBtn = (TextView) layoutInflater.inflate(R.layout.common_header_right_text, titleBar, false);
        closeBtn.setText("取消");
        ColorStateList csl = getResources().getColorStateList(R.color.item_textview_update);
        closeBtn.setTextColor(csl);
        titleBar.setLeft30View(closeBtn);

        // Cancel posts nothing, so edits in the text fields never reach projectInfo.
        closeBtn.setOnClickListener(new DebounceClickListener(v -> {
            close();
        }));

        TextView saveBtn = (TextView) layoutInflater.inflate(R.layout.common_header_right_text, titleBar, false);
        saveBtn.setText("确定");
        saveBtn.setTextColor(csl);
        titleBar.setRightView(saveBtn);

        saveBtn.setOnClickListener(new DebounceClickListener(v -> {
            validateAndSave();
        }));

        tvEditImg.setOnClickListener(new DebounceClickListener(v -> {
            editingImages = !editingImages;
            // The label reads 完成 while editing and 编辑 otherwise, and the adapter follows the same
            // flag.
            tvEditImg.setText(editingImages ? "完成" : "编辑");
            imageAdapter.setEditMode(editingImages);
        }));

        flHead.setOnClickListener(new DebounceClickListener(v -> {
            // 跳转到项目图片页面
            Intent intent = new Intent(this, UpdateProjectImageActivity.class);
            // The image page sends this code with its upload, and request code 0 is the one
            // onActivityResult treats as a new image.
            intent.putExtra("projectCode", projectInfo.getProjectCode());
            startActivityWithAnim(intent, 0);

        }));

        // Same target as the header, so both entry points open the image page with the project
        // code.
        tvAddImg.setOnClickListener(new DebounceClickListener(v -> {
            // 跳转到项目图片页面
            Intent intent = new Intent(this, UpdateProjectImageActivity.class);
            intent.putExtra("projectCode", projectInfo.getProjectCode());
            startActivityWithAnim(intent, 0);
        }));

    }

    /**
     * 绑定项目详细信息
     *
     */
    public final void bindProjectInfo() {
        // The image list is built first because the visibility check below reads subImages.
        initImageList();

        tvCompanyName.setText(projectInfo.getCompanyName());
        etCompanyPhone.setText(projectInfo.getTelephone());
        etCompanyEmail.setText(projectInfo.getCompanyEmail());

        etProjectInfo.setText(projectInfo.getProjectSummary());
        etProjectProduct.setText(projectInfo.getProductService());
        etProjectCustomer.setText(projectInfo.getMarketUsers());
        etProjectBusiness.setText(projectInfo.getBusinessMode());
        etProjectData.setText(projectInfo.getOperationalData());
        etProjectCore.setText(projectInfo.getCoreResource());

        // An empty list, such as a project with no sub-images, shows only the add-image header;
        // one or more images show the list and the edit toggle instead.
        if (subImages.size() <= 0) {
            // 如果没有图片，显示添加图片的头部
            flHead.setVisibility(View.VISIBLE);
            tvEditImg.setVisibility(View.GONE);
            recyclerImg.setVisibility(View.GONE);
        } else {
            flHead.setVisibility(View.GONE);
            tvEditImg.setVisibility(View.VISIBLE);
            recyclerImg.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 初始化项目图片List
     */
    public final void initImageList() {
        // A fresh list is filled from the project's images; a null source leaves it empty, which
        // brings up the add-image header.
        subImages = new ArrayList<>();
        if (projectInfo.getProjectSubImages() != null) {
            subImages.addAll(projectInfo.getProjectSubImages());
        }
        imageAdapter = new ProjectImageEditAdapter(getContext());

        imageAdapter.setData(subImages);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Images scroll sideways in a single row.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerImg.setLayoutManager(layoutManager);
        recyclerImg.setAdapter(imageAdapter);

        imageAdapter.notifyDataSetChanged();
    }

    /**
     * 输入校验后， 修改项目信息，退出当前页面
     */
    public final void validateAndSave() {
        // validate
        if (TextUtils.isEmpty(etCompanyPhone.getText())) {
            // The checks run in order and stop at the first failure: phone present, email present,
            // email format, then project summary; the other five texts may be empty.
            showToast("电话必填");
            return;
        }
        if (TextUtils.isEmpty(etCompanyEmail.getText())) {
            showToast("邮箱必填");
            return;
        }
        if (!TextFormatUtils.isEmail(etCompanyEmail.getText().toString())) {
            showToast("请输入正确的邮箱地址");
            return;
        }
        if (TextUtils.isEmpty(etProjectInfo.getText())) {
            showToast("项目介绍必填");
            return;
        }

        // Values are written into projectInfo only after every check passes.
        projectInfo.setTelephone(etCompanyPhone.getText().toString());
        projectInfo.setCompanyEmail(etCompanyEmail.getText().toString());

        // Appending an empty string turns the Editable into a String.
        projectInfo.setProjectSummary(etProjectInfo.getText() + "");
        projectInfo.setProjectSubImages(subImages);

        projectInfo.setProductService(etProjectProduct.getText() + "");
        projectInfo.setMarketUsers(etProjectCustomer.getText() + "");
        projectInfo.setBusinessMode(etProjectBusiness.getText() + "");
        projectInfo.setOperationalData(etProjectData.getText() + "");
        projectInfo.setCoreResource(etProjectCore.getText() + "");

        // Receivers of CLOSE_UPDATE_PROJECT_INFO_TAB0 get the updated projectInfo as the event
        // data.
        MessageEvent event = new MessageEvent("CLOSE_UPDATE_PROJECT_INFO_TAB0", projectInfo);
        EventBus.getDefault().post(event);
        // 关闭页面
        this.close();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true, priority = 0)
    public void handleData(MessageEvent event) {
        if (event.getCmd().equals("OPEN_UPDATE_PROJECT_INFO_TAB0")) {

            projectInfo = (DisplayProjectInfo) event.getData();
            bindProjectInfo();
        }

        // Checked separately from the open command; its data is the adapter position to remove,
        // unboxed from an Integer.
        if(event.getCmd().equals("DELETE_PROJECT_IMAGE")){
            int position = (Integer) event.getData();
            imageAdapter.removeItem(position);

            // Removing the last image brings the add-image header back.
            if (subImages.size() <= 0) {
                // 如果没有图片，显示添加图片的头部
                flHead.setVisibility(View.VISIBLE);
                tvEditImg.setVisibility(View.GONE);
                recyclerImg.setVisibility(View.GONE);
            } else {
                flHead.setVisibility(View.GONE);
                tvEditImg.setVisibility(View.VISIBLE);
                recyclerImg.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the image page that carries data adds an image.
        if (resultCode == RESULT_OK && requestCode == 0 && data != null) {
            // 来自项目图片页面的返回值
            ProjectSubImages vo = new ProjectSubImages();
            vo.setImageTitle(data.getStringExtra("imageTitle"));
            vo.setImageUrl(data.getStringExtra("imageUrl"));

            // After this add the list holds at least one item, so the check below always takes the
            // else branch.
            subImages.add(vo);
            imageAdapter.notifyDataSetChanged();

            if (subImages.size() <= 0) {
                // 如果没有图片，显示添加图片的头部
                flHead.setVisibility(View.VISIBLE);
                tvEditImg.setVisibility(View.GONE);
                recyclerImg.setVisibility(View.GONE);
            } else {
                flHead.setVisibility(View.GONE);
                tvEditImg.setVisibility(View.VISIBLE);
                recyclerImg.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so that the closed page stops receiving events.
        EventBus.getDefault().unregister(this);
    }
}
