/*
 * Generated ButterKnife binder for TransferCloseActivity that fills the title bar and four
 * EditText fields from source and nulls them again on unbind. Each lookup uses
 * findRequiredViewAsType, which throws when an id is absent or its view is not of the named class,
 * so the layout must supply all five.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;

public class TransferCloseActivity_ViewBinding implements Unbinder {
  public TransferCloseActivity target;

  public TransferCloseActivity_ViewBinding(TransferCloseActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etRadio = Utils.findRequiredViewAsType(source, R.id.et_radio, "field 'etRadio'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.etOwner = Utils.findRequiredViewAsType(source, R.id.et_owner, "field 'etOwner'", EditText.class);
  }

  @Override
  public void unbind() {
    TransferCloseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind meets the null check and throws
    // instead of running again.
    this.target = null;

    target.titleBar = null;
    target.etRadio = null;
    target.etPrice = null;
    target.etAmount = null;
    // After this the activity's form fields are null, so validateInput and submitTransfer cannot
    // run once bindings are cleared.
    target.etOwner = null;
  }
}
