/*
 * Connects the eleven view fields of InviteFriendsActivity to views found by id in the given root,
 * and clears all of them on unbind. Each lookup throws if the view is missing, and the typed
 * lookups also throw if the view is not of the expected class. viewBack is looked up as a plain
 * View, so any view type works for that id. The target field keeps the activity reachable until
 * unbind is called.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;

import butterknife.internal.Utils;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
    public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target, View source) {
        this.target = target;
        target.civBack = Utils.findRequiredViewAsType(source, R.id.civ_back, "field 'civBack'", ClickImageView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.viewBack = Utils.findRequiredView(source, R.id.view_back, "field 'viewBack'");
        target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
        target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
        target.flSave = Utils.findRequiredViewAsType(source, R.id.fl_save, "field 'flSave'", FrameLayout.class);
        target.tvTips1 = Utils.findRequiredViewAsType(source, R.id.tv_tips_1, "field 'tvTips1'", TextView.class);
        target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips_2, "field 'tvTips2'", TextView.class);
    }

    @Override
    public void unbind() {
        InviteFriendsActivity target = this.target;
        // A second unbind throws, because the first set target to null; the fields are cleared
        // only after this check passes.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.civBack = null;
            target.llTitle = null;
            target.viewBack = null;
            target.tvInviteCode = null;
            target.tvCopy = null;
            target.llTop = null;
            target.ivQrCode = null;
            target.btnSave = null;
            target.flSave = null;
            target.tvTips1 = null;
            target.tvTips2 = null;
        }
    }

    public InviteFriendsActivity target;
}
