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

import d.c.a_2;

/**
 * Binds the invite screen's views by id. Each field's type must match the view in
 * activity_invite_friends.
 */
public class InviteFriendsActivity_ViewBinding implements Unbinder {
    public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target, View source) {
        this.target = target;
        target.civBack = a_2.b(source, R.id.civ_back, "field 'civBack'", ClickImageView.class);
        target.llTitle = a_2.b(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        // viewBack is declared as a plain View, so no class is passed for it.
        target.viewBack = a_2.a(source, R.id.view_back, "field 'viewBack'");
        target.tvInviteCode = a_2.b(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
        target.tvCopy = a_2.b(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        target.llTop = a_2.b(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.ivQrCode = a_2.b(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        target.btnSave = a_2.b(source, R.id.btn_save, "field 'btnSave'", Button.class);
        target.flSave = a_2.b(source, R.id.fl_save, "field 'flSave'", FrameLayout.class);
        target.tvTips1 = a_2.b(source, R.id.tv_tips_1, "field 'tvTips1'", TextView.class);
        target.tvTips2 = a_2.b(source, R.id.tv_tips_2, "field 'tvTips2'", TextView.class);
    }

    /**
     * Can run only once. A second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        InviteFriendsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first, so any later unbind sees null and fails fast. After this, every bound
            // field on the activity is null and must not be used.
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
