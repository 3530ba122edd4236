/*
 * Binds the nine view fields of TransferUpdateActivity to the views with matching ids in a source
 * view, and clears them again on unbind. The constructor looks each one up by id and expected
 * type, passing the field name for the message about a missing or mistyped view. unbind works
 * once: it drops the target reference first, so a second call throws IllegalStateException, and
 * then it nulls every bound field.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;

public class TransferUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null marks the bindings as already cleared.
   */
  public TransferUpdateActivity target;

  public TransferUpdateActivity_ViewBinding(TransferUpdateActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.ivRadio = Utils.findRequiredViewAsType(source, R.id.iv_radio, "field 'ivRadio'", ImageView.class);
    target.tvRadio = Utils.findRequiredViewAsType(source, R.id.tv_radio, "field 'tvRadio'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.etRadio = Utils.findRequiredViewAsType(source, R.id.et_radio, "field 'etRadio'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.ivIdCard = Utils.findRequiredViewAsType(source, R.id.iv_id_card, "field 'ivIdCard'", ImageView.class);
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Copied into a local so the field can be nulled before the views are released.
    TransferUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivRadio = null;
    target.tvRadio = null;
    target.tvCompanyName = null;
    target.etRadio = null;
    target.etPrice = null;
    target.etAmount = null;
    target.ivIdCard = null;
    target.flHead = null;
  }
}
