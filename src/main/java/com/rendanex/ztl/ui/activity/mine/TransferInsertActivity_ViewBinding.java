/*
 * Binds the activity's view fields for ButterKnife: the constructor looks up each id in the source
 * view and assigns it to the matching field on the target, and unbind sets all those fields and
 * its own target reference back to null.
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

public class TransferInsertActivity_ViewBinding implements Unbinder {
  public TransferInsertActivity target;

  public TransferInsertActivity_ViewBinding(TransferInsertActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.ivRadio1 = Utils.findRequiredViewAsType(source, R.id.iv_radio_1, "field 'ivRadio1'", ImageView.class);
    target.tvRadio1 = Utils.findRequiredViewAsType(source, R.id.tv_radio_1, "field 'tvRadio1'", TextView.class);
    target.ivRadio2 = Utils.findRequiredViewAsType(source, R.id.iv_radio_2, "field 'ivRadio2'", ImageView.class);
    target.tvRadio2 = Utils.findRequiredViewAsType(source, R.id.tv_radio_2, "field 'tvRadio2'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.etRadio = Utils.findRequiredViewAsType(source, R.id.et_radio, "field 'etRadio'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.ivIdCard = Utils.findRequiredViewAsType(source, R.id.iv_id_card, "field 'ivIdCard'", ImageView.class);
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TransferInsertActivity target = this.target;
    // target is cleared right after this check, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivRadio1 = null;
    target.tvRadio1 = null;
    target.ivRadio2 = null;
    target.tvRadio2 = null;
    target.tvCompanyName = null;
    target.etRadio = null;
    target.etPrice = null;
    target.etAmount = null;
    target.ivIdCard = null;
    target.flHead = null;
  }
}
