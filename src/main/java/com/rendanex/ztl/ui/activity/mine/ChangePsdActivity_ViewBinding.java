/*
 * Binds ChangePsdActivity's seven annotated view fields: the constructor looks up each id in the
 * source view, checks its type and assigns the matching field. unbind drops the reference to the
 * activity and nulls every field again.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;

import butterknife.internal.Utils;

public class ChangePsdActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind; a null value marks this binding as
   * already released.
   */
  public ChangePsdActivity target;

  public ChangePsdActivity_ViewBinding(ChangePsdActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etOldPsd = Utils.findRequiredViewAsType(source, R.id.et_old_psd, "field 'etOldPsd'", EditText.class);
    target.etNewPsd = Utils.findRequiredViewAsType(source, R.id.et_new_psd, "field 'etNewPsd'", EditText.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.ivOldShow = Utils.findRequiredViewAsType(source, R.id.iv_old_show, "field 'ivOldShow'", ClickImageView.class);
    target.ivNewShow = Utils.findRequiredViewAsType(source, R.id.iv_new_show, "field 'ivNewShow'", ClickImageView.class);
  }

  @Override
  public void unbind() {
    ChangePsdActivity target = this.target;
    // A second unbind throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etOldPsd = null;
    target.etNewPsd = null;
    target.tvTips = null;
    target.tvChange = null;
    target.ivOldShow = null;
    target.ivNewShow = null;
  }
}
