/*
 * Looks up each view the project-info edit screen needs in the inflated source hierarchy, stores
 * it in the matching public field of UpdateProjectInfoActivity, and clears those fields again on
 * unbind. Every lookup is required, so the constructor must be given the inflated layout, and
 * unbind can succeed only once per binding.
 */
package com.rendanex.ztl.ui.activity.manager;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ScrollEditText;
import com.rendanex.ztl.ui.widget.TitleBar;

import butterknife.internal.Utils;

/**
 * 编辑项目信息
 */

public class UpdateProjectInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    public UpdateProjectInfoActivity target;

    /**
     * Butter Knife's findRequiredViewAsType throws an IllegalStateException naming the quoted
     * field when an id is missing from source, so a layout without any of these fourteen ids fails
     * here rather than later on a null field.
     */
    public UpdateProjectInfoActivity_ViewBinding(UpdateProjectInfoActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.etCompanyPhone = Utils.findRequiredViewAsType(source, R.id.et_company_phone, "field 'etCompanyPhone'", EditText.class);
        target.etCompanyEmail = Utils.findRequiredViewAsType(source, R.id.et_company_email, "field 'etCompanyEmail'", EditText.class);
        // Five of the text areas are ScrollEditText rather than plain EditText; the class argument
        // must match the widget in the layout, or findRequiredViewAsType throws instead of
        // casting.
        target.etProjectInfo = Utils.findRequiredViewAsType(source, R.id.et_project_info, "field 'etProjectInfo'", ScrollEditText.class);
        target.tvAddImg = Utils.findRequiredViewAsType(source, R.id.tv_add_img, "field 'tvAddImg'", TextView.class);
        target.tvEditImg = Utils.findRequiredViewAsType(source, R.id.tv_edit_img, "field 'tvEditImg'", TextView.class);
        target.recyclerImg = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'recyclerImg'", RecyclerView.class);
        target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
        target.etProjectProduct = Utils.findRequiredViewAsType(source, R.id.et_project_product, "field 'etProjectProduct'", ScrollEditText.class);
        target.etProjectCustomer = Utils.findRequiredViewAsType(source, R.id.et_project_customer, "field 'etProjectCustomer'", ScrollEditText.class);
        target.etProjectBusiness = Utils.findRequiredViewAsType(source, R.id.et_project_business, "field 'etProjectBusiness'", ScrollEditText.class);
        target.etProjectData = Utils.findRequiredViewAsType(source, R.id.et_project_data, "field 'etProjectData'", ScrollEditText.class);
        target.etProjectCore = Utils.findRequiredViewAsType(source, R.id.et_project_core, "field 'etProjectCore'", ScrollEditText.class);
    }

    @Override
    public void unbind() {
        UpdateProjectInfoActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first means the fields below are cleared through the local copy,
        // and the binding no longer keeps the activity reachable.
        this.target = null;

        target.titleBar = null;
        target.tvCompanyName = null;
        target.etCompanyPhone = null;
        target.etCompanyEmail = null;
        target.etProjectInfo = null;
        target.tvAddImg = null;
        target.tvEditImg = null;
        target.recyclerImg = null;
        target.flHead = null;
        target.etProjectProduct = null;
        target.etProjectCustomer = null;
        target.etProjectBusiness = null;
        target.etProjectData = null;
        target.etProjectCore = null;
    }
}
