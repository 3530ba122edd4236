/*
 * Finds each bound view of UpdateProjectBasicActivity by id and assigns it to the matching field,
 * and clears those fields when unbound.
 */
package com.rendanex.ztl.ui.activity.manager;

import am.widget.shapeimageview.ShapeImageView;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;

import butterknife.internal.Utils;

/**
 * 基本信息
 */
public class UpdateProjectBasicActivity_ViewBinding implements Unbinder {
    public UpdateProjectBasicActivity target;

    /**
     * Each lookup is required and typed, so the layout must contain every id with a view of the
     * given class.
     */
    public UpdateProjectBasicActivity_ViewBinding(UpdateProjectBasicActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", ShapeImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvInvestTurn = Utils.findRequiredViewAsType(source, R.id.tv_invest_turn, "field 'tvInvestTurn'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
        target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    }

    /**
     * Works only once: target is cleared first, so a second call throws IllegalStateException
     * instead of clearing twice.
     */
    @Override
    public void unbind() {
        UpdateProjectBasicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rivHead = null;
        target.tvName = null;
        target.tvInvestTurn = null;
        target.tvArea = null;
        target.tvTextNum = null;
        target.etInfo = null;
    }
}
