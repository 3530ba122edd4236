/*
 * Attaches MyScoreActivity's 27 view fields to views in its inflated layout and later detaches
 * them. The constructor fills every field from the given root view, and unbind sets each one back
 * to null.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;

public class MyScoreActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; its being null afterwards is how a repeated
   * unbind is detected.
   */
  public MyScoreActivity target;

  /**
   * Every lookup is required: if source lacks an id, or the view found is not the given class, the
   * call throws and the fields after it are left unassigned.
   */
  public MyScoreActivity_ViewBinding(MyScoreActivity target, View source) {
    this.target = target;

    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.rlDesc = Utils.findRequiredViewAsType(source, R.id.rl_desc, "field 'rlDesc'", RelativeLayout.class);
    target.civBack = Utils.findRequiredViewAsType(source, R.id.civ_back, "field 'civBack'", ClickImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.btnVip = Utils.findRequiredViewAsType(source, R.id.btn_vip, "field 'btnVip'", Button.class);
    // The four reward rows repeat the same five views (icon, title, amount, description, button)
    // with suffixes 1 to 4. A new row needs matching ids in the layout and a matching block both
    // here and in unbind.
    target.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon_1, "field 'ivIcon1'", ImageView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvTitle1'", TextView.class);
    target.tvScore1 = Utils.findRequiredViewAsType(source, R.id.tv_score_1, "field 'tvScore1'", TextView.class);
    target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc_1, "field 'tvDesc1'", TextView.class);
    target.btnGet1 = Utils.findRequiredViewAsType(source, R.id.btn_get_1, "field 'btnGet1'", Button.class);
    target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon_2, "field 'ivIcon2'", ImageView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
    target.tvScore2 = Utils.findRequiredViewAsType(source, R.id.tv_score_2, "field 'tvScore2'", TextView.class);
    target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc_2, "field 'tvDesc2'", TextView.class);
    target.btnGet2 = Utils.findRequiredViewAsType(source, R.id.btn_get_2, "field 'btnGet2'", Button.class);
    target.ivIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_icon_3, "field 'ivIcon3'", ImageView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'tvTitle3'", TextView.class);
    target.tvScore3 = Utils.findRequiredViewAsType(source, R.id.tv_score_3, "field 'tvScore3'", TextView.class);
    target.tvDesc3 = Utils.findRequiredViewAsType(source, R.id.tv_desc_3, "field 'tvDesc3'", TextView.class);
    target.btnGet3 = Utils.findRequiredViewAsType(source, R.id.btn_get_3, "field 'btnGet3'", Button.class);
    target.ivIcon4 = Utils.findRequiredViewAsType(source, R.id.iv_icon_4, "field 'ivIcon4'", ImageView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title_4, "field 'tvTitle4'", TextView.class);
    target.tvScore4 = Utils.findRequiredViewAsType(source, R.id.tv_score_4, "field 'tvScore4'", TextView.class);
    target.tvDesc4 = Utils.findRequiredViewAsType(source, R.id.tv_desc_4, "field 'tvDesc4'", TextView.class);
    target.btnGet4 = Utils.findRequiredViewAsType(source, R.id.btn_get_4, "field 'btnGet4'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is nulled, so the clearing below still
    // has the activity to work on.
    MyScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is cleared here; a field added to one list but not
    // the other would keep its view reference after unbind.
    target.llTitle = null;
    target.tvCurrent = null;
    target.tvScore = null;
    target.rlDesc = null;
    target.civBack = null;
    target.tvDesc = null;
    target.btnVip = null;
    target.ivIcon1 = null;
    target.tvTitle1 = null;
    target.tvScore1 = null;
    target.tvDesc1 = null;
    target.btnGet1 = null;
    target.ivIcon2 = null;
    target.tvTitle2 = null;
    target.tvScore2 = null;
    target.tvDesc2 = null;
    target.btnGet2 = null;
    target.ivIcon3 = null;
    target.tvTitle3 = null;
    target.tvScore3 = null;
    target.tvDesc3 = null;
    target.btnGet3 = null;
    target.ivIcon4 = null;
    target.tvTitle4 = null;
    target.tvScore4 = null;
    target.tvDesc4 = null;
    target.btnGet4 = null;
  }
}
