/*
 * ButterKnife binding for SettingActivity. The constructor looks up each view ID in source and
 * assigns it, cast to its type, to the matching activity field. findRequiredViewAsType throws if a
 * view is missing or has the wrong type, and the field name in the message string identifies it.
 * unbind nulls every field and the target, so a second unbind throws.
 */
package com.rendanex.ztl.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.tablayout.widget.MsgView;

import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks bindings as cleared.
   */
  public SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rl_safe = Utils.findRequiredViewAsType(source, R.id.rl_safe, "field 'rl_safe'", RelativeLayout.class);
    target.rl_cache = Utils.findRequiredViewAsType(source, R.id.rl_cache, "field 'rl_cache'", RelativeLayout.class);
    target.rl_change_psd = Utils.findRequiredViewAsType(source, R.id.rl_change_psd, "field 'rl_change_psd'", RelativeLayout.class);
    // The field name rl_chage_paypsd mirrors the layout ID spelling exactly; renaming one requires
    // renaming the other and this line.
    target.rl_chage_paypsd = Utils.findRequiredViewAsType(source, R.id.rl_chage_paypsd, "field 'rl_chage_paypsd'", RelativeLayout.class);
    target.rl_reset_paypsd = Utils.findRequiredViewAsType(source, R.id.rl_reset_paypsd, "field 'rl_reset_paypsd'", RelativeLayout.class);
    target.rl_update = Utils.findRequiredViewAsType(source, R.id.rl_update, "field 'rl_update'", RelativeLayout.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    target.rl_aboutus = Utils.findRequiredViewAsType(source, R.id.rl_aboutus, "field 'rl_aboutus'", RelativeLayout.class);
    target.rl_logout = Utils.findRequiredViewAsType(source, R.id.rl_logout, "field 'rl_logout'", RelativeLayout.class);
    target.rl_user = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rl_user'", RelativeLayout.class);
    target.rl_yinsi = Utils.findRequiredViewAsType(source, R.id.rl_yinsi, "field 'rl_yinsi'", RelativeLayout.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    // msgView must be a MsgView in the layout, or the typed lookup fails.
    target.msgView = Utils.findRequiredViewAsType(source, R.id.msg_view, "field 'msgView'", MsgView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a double unbind, since the target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views after unbinding.
    target.titleBar = null;
    target.rl_safe = null;
    target.rl_cache = null;
    target.rl_change_psd = null;
    target.rl_chage_paypsd = null;
    target.rl_reset_paypsd = null;
    target.rl_update = null;
    target.tvAppVersion = null;
    target.rl_aboutus = null;
    target.rl_logout = null;
    target.rl_user = null;
    target.rl_yinsi = null;
    target.tvCache = null;
    target.msgView = null;
  }
}
