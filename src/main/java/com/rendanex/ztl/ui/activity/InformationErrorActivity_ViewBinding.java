/*
 * Connects an InformationErrorActivity to its layout. The constructor looks up ten views by id in
 * source and writes them to the activity's @BindView fields, and unbind() sets the same ten back
 * to null. The binding keeps the target only so that unbind() can reach it, and it allows a single
 * unbind().
 */
package com.rendanex.ztl.ui.activity;

import am.widget.shapeimageview.ShapeImageView;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ScrollEditText;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.flowlayout.TagFlowLayout;

import butterknife.internal.Utils;

/**
 * Fills InformationErrorActivity's view fields by id from source. unbind() sets them back to null.
 */
public class InformationErrorActivity_ViewBinding implements Unbinder {

    public InformationErrorActivity target;

    public InformationErrorActivity_ViewBinding(InformationErrorActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another class. The layout must
        // therefore contain every id, including both riv_head and civ_head, even though
        // bindHeader() shows only one of them.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", ShapeImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        // The class given here must match the field type, the TagFlowLayout from the flowlayout
        // widget package, or the lookup fails.
        target.tflContent = Utils.findRequiredViewAsType(source, R.id.tfl_content, "field 'tflContent'", TagFlowLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ScrollEditText.class);
        target.tvContentLength = Utils.findRequiredViewAsType(source, R.id.tv_content_length, "field 'tvContentLength'", BaseTextView.class);
        target.btnPost = Utils.findRequiredViewAsType(source, R.id.btn_post, "field 'btnPost'", Button.class);
        target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", ShapeImageView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InformationErrorActivity target = this.target;
        // unbind() can run only once. A second call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears exactly the ten fields the constructor filled; a new @BindView field in
        // InformationErrorActivity needs a line in both places.
        target.titleBar = null;
        target.rivHead = null;
        target.tvName = null;
        target.tvDesc = null;
        target.tflContent = null;
        target.etContent = null;
        target.tvContentLength = null;
        target.btnPost = null;
        target.civHead = null;
        target.llContent = null;
    }
}
