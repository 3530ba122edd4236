/*
 * Binds the views of an inflated layout to the matching fields of ProjectManagerActivity by
 * resource id, and clears those fields again on unbind. The constructor looks up each view with
 * Utils.findRequiredViewAsType, which throws if the id is absent from the source view or the view
 * is not of the given class, so the layout and these fields must stay in step. The activity keeps
 * this object as its Unbinder and calls unbind once when its views are no longer needed. unbind
 * drops the target and nulls every field it set, and a second call throws.
 */
package com.rendanex.ztl.ui.activity.manager;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.tablayout.widget.MsgView;

/**
 * Holds the only link between the activity and its layout's views; every field it fills is public
 * on the activity so it can be assigned directly from here.
 */
public class ProjectManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set to the bound activity on construction and back to null by unbind, so a null value marks an
   * already-unbound binding.
   */
  public ProjectManagerActivity target;

  /**
   * source must be the root of an inflated layout that contains every id below; one missing or
   * mistyped view stops the constructor with an exception, and the fields before it stay assigned.
   */
  public ProjectManagerActivity_ViewBinding(ProjectManagerActivity target, View source) {
    this.target = target;

    // Header views first: title row, back button, update link and the completion and status
    // label/value pairs.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.civBack = Utils.findRequiredViewAsType(source, R.id.civ_back, "field 'civBack'", ClickImageView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.tvCompleteT = Utils.findRequiredViewAsType(source, R.id.tv_complete_t, "field 'tvCompleteT'", TextView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.tvProjectStatusT = Utils.findRequiredViewAsType(source, R.id.tv_project_status_t, "field 'tvProjectStatusT'", TextView.class);
    target.tvProjectStatus = Utils.findRequiredViewAsType(source, R.id.tv_project_status, "field 'tvProjectStatus'", TextView.class);
    // Delete button and the three clickable frames that lead to other project screens.
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    target.flLookProject = Utils.findRequiredViewAsType(source, R.id.fl_look_project, "field 'flLookProject'", FrameLayout.class);
    target.flProjectAdmin = Utils.findRequiredViewAsType(source, R.id.fl_project_admin, "field 'flProjectAdmin'", FrameLayout.class);
    target.flLookCheck = Utils.findRequiredViewAsType(source, R.id.fl_look_check, "field 'flLookCheck'", FrameLayout.class);
    target.tvAddIncreaseAddProj = Utils.findRequiredViewAsType(source, R.id.tv_add_increase_add_proj, "field 'tvAddIncreaseAddProj'", TextView.class);
    // Card 1 of the increase cards; its money and percent tag views are the ids ending in 4, card
    // 2 uses the ids ending in 1, and so on, so a tag's suffix does not match its card number.
    target.llIncreaseLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_increase_layout1, "field 'llIncreaseLayout1'", CardView.class);
    target.tvIncreaseTag1 = Utils.findRequiredViewAsType(source, R.id.tv_increase_tag_1, "field 'tvIncreaseTag1'", TextView.class);
    target.tvIncreaseName1 = Utils.findRequiredViewAsType(source, R.id.tv_increase_name_1, "field 'tvIncreaseName1'", TextView.class);
    target.tvIncreaseTime1 = Utils.findRequiredViewAsType(source, R.id.tv_increase_time_1, "field 'tvIncreaseTime1'", TextView.class);
    target.tvTagMoney4 = Utils.findRequiredViewAsType(source, R.id.tv_tag_money4, "field 'tvTagMoney4'", TextView.class);
    target.tvIncreaseMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_increase_money_1, "field 'tvIncreaseMoney1'", TextView.class);
    target.tvTagPercent4 = Utils.findRequiredViewAsType(source, R.id.tv_tag_percent4, "field 'tvTagPercent4'", TextView.class);
    target.tvIncreasePercent1 = Utils.findRequiredViewAsType(source, R.id.tv_increase_percent_1, "field 'tvIncreasePercent1'", TextView.class);
    target.llIncreaseLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_increase_layout2, "field 'llIncreaseLayout2'", CardView.class);
    target.tvIncreaseTag2 = Utils.findRequiredViewAsType(source, R.id.tv_increase_tag_2, "field 'tvIncreaseTag2'", TextView.class);
    target.tvIncreaseName2 = Utils.findRequiredViewAsType(source, R.id.tv_increase_name_2, "field 'tvIncreaseName2'", TextView.class);
    target.tvIncreaseTime2 = Utils.findRequiredViewAsType(source, R.id.tv_increase_time_2, "field 'tvIncreaseTime2'", TextView.class);
    target.tvTagMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_tag_money1, "field 'tvTagMoney1'", TextView.class);
    target.tvIncreaseMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_increase_money_2, "field 'tvIncreaseMoney2'", TextView.class);
    target.tvTagPercent1 = Utils.findRequiredViewAsType(source, R.id.tv_tag_percent1, "field 'tvTagPercent1'", TextView.class);
    target.tvIncreasePercent2 = Utils.findRequiredViewAsType(source, R.id.tv_increase_percent_2, "field 'tvIncreasePercent2'", TextView.class);
    // Card 2 carries one action text, card 3 carries two and card 4 carries three, so the number
    // of action views grows with the card number.
    target.tvIncreaseAction2 = Utils.findRequiredViewAsType(source, R.id.tv_increase_action2, "field 'tvIncreaseAction2'", TextView.class);
    target.llIncreaseLayout3 = Utils.findRequiredViewAsType(source, R.id.ll_increase_layout3, "field 'llIncreaseLayout3'", CardView.class);
    target.tvIncreaseTag3 = Utils.findRequiredViewAsType(source, R.id.tv_increase_tag_3, "field 'tvIncreaseTag3'", TextView.class);
    target.tvIncreaseName3 = Utils.findRequiredViewAsType(source, R.id.tv_increase_name_3, "field 'tvIncreaseName3'", TextView.class);
    target.tvIncreaseTime3 = Utils.findRequiredViewAsType(source, R.id.tv_increase_time_3, "field 'tvIncreaseTime3'", TextView.class);
    target.tvTagMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_tag_money2, "field 'tvTagMoney2'", TextView.class);
    target.tvIncreaseMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_increase_money_3, "field 'tvIncreaseMoney3'", TextView.class);
    target.tvTagPercent2 = Utils.findRequiredViewAsType(source, R.id.tv_tag_percent2, "field 'tvTagPercent2'", TextView.class);
    target.tvIncreasePercent3 = Utils.findRequiredViewAsType(source, R.id.tv_increase_percent_3, "field 'tvIncreasePercent3'", TextView.class);
    target.tvIncreaseAction31 = Utils.findRequiredViewAsType(source, R.id.tv_increase_action3_1, "field 'tvIncreaseAction31'", TextView.class);
    target.tvIncreaseAction32 = Utils.findRequiredViewAsType(source, R.id.tv_increase_action3_2, "field 'tvIncreaseAction32'", TextView.class);
    target.llIncreaseLayout4 = Utils.findRequiredViewAsType(source, R.id.ll_increase_layout4, "field 'llIncreaseLayout4'", CardView.class);
    target.tvIncreaseTag4 = Utils.findRequiredViewAsType(source, R.id.tv_increase_tag_4, "field 'tvIncreaseTag4'", TextView.class);
    target.tvIncreaseName4 = Utils.findRequiredViewAsType(source, R.id.tv_increase_name_4, "field 'tvIncreaseName4'", TextView.class);
    target.tvIncreaseTime4 = Utils.findRequiredViewAsType(source, R.id.tv_increase_time_4, "field 'tvIncreaseTime4'", TextView.class);
    target.tvTagMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_tag_money3, "field 'tvTagMoney3'", TextView.class);
    target.tvIncreaseMoney4 = Utils.findRequiredViewAsType(source, R.id.tv_increase_money_4, "field 'tvIncreaseMoney4'", TextView.class);
    target.tvTagPercent3 = Utils.findRequiredViewAsType(source, R.id.tv_tag_percent3, "field 'tvTagPercent3'", TextView.class);
    target.tvIncreasePercent4 = Utils.findRequiredViewAsType(source, R.id.tv_increase_percent_4, "field 'tvIncreasePercent4'", TextView.class);
    target.tvIncreaseAction41 = Utils.findRequiredViewAsType(source, R.id.tv_increase_action4_1, "field 'tvIncreaseAction41'", TextView.class);
    target.tvIncreaseAction42 = Utils.findRequiredViewAsType(source, R.id.tv_increase_action4_2, "field 'tvIncreaseAction42'", TextView.class);
    target.tvIncreaseAction43 = Utils.findRequiredViewAsType(source, R.id.tv_increase_action4_3, "field 'tvIncreaseAction43'", TextView.class);
    // Card 5 is bound only as a container with no child fields, followed by the transfer card, its
    // two links and the message badge.
    target.llIncreaseLayout5 = Utils.findRequiredViewAsType(source, R.id.ll_increase_layout5, "field 'llIncreaseLayout5'", CardView.class);
    target.tvTransferAll = Utils.findRequiredViewAsType(source, R.id.tv_transfer_all, "field 'tvTransferAll'", TextView.class);
    target.tvTransferToCheck = Utils.findRequiredViewAsType(source, R.id.tv_transfer_to_check, "field 'tvTransferToCheck'", TextView.class);
    target.cvTransfer = Utils.findRequiredViewAsType(source, R.id.cv_transfer, "field 'cvTransfer'", CardView.class);
    target.msgView = Utils.findRequiredViewAsType(source, R.id.msg_view, "field 'msgView'", MsgView.class);
  }

  /**
   * Releases the view references so the activity no longer holds them; callers must invoke this at
   * most once per binding.
   */
  @Override
  public void unbind() {
    ProjectManagerActivity target = this.target;
    // A second unbind, or one after a failed clear, fails fast instead of silently nulling fields
    // on a stale activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that the binding itself stops referencing the
    // activity even if a later step fails.
    this.target = null;

    // Each field assigned in the constructor is reset here, in the same order, so the detached
    // views can be garbage-collected while the activity object lives on.
    target.llTitle = null;
    target.tvTitle = null;
    target.civBack = null;
    target.tvUpdate = null;
    target.tvCompleteT = null;
    target.tvComplete = null;
    target.tvProjectStatusT = null;
    target.tvProjectStatus = null;
    target.btnDelete = null;
    target.flLookProject = null;
    target.flProjectAdmin = null;
    target.flLookCheck = null;
    target.tvAddIncreaseAddProj = null;
    target.llIncreaseLayout1 = null;
    target.tvIncreaseTag1 = null;
    target.tvIncreaseName1 = null;
    target.tvIncreaseTime1 = null;
    target.tvTagMoney4 = null;
    target.tvIncreaseMoney1 = null;
    target.tvTagPercent4 = null;
    target.tvIncreasePercent1 = null;
    target.llIncreaseLayout2 = null;
    target.tvIncreaseTag2 = null;
    target.tvIncreaseName2 = null;
    target.tvIncreaseTime2 = null;
    target.tvTagMoney1 = null;
    target.tvIncreaseMoney2 = null;
    target.tvTagPercent1 = null;
    target.tvIncreasePercent2 = null;
    target.tvIncreaseAction2 = null;
    target.llIncreaseLayout3 = null;
    target.tvIncreaseTag3 = null;
    target.tvIncreaseName3 = null;
    target.tvIncreaseTime3 = null;
    target.tvTagMoney2 = null;
    target.tvIncreaseMoney3 = null;
    target.tvTagPercent2 = null;
    target.tvIncreasePercent3 = null;
    target.tvIncreaseAction31 = null;
    target.tvIncreaseAction32 = null;
    target.llIncreaseLayout4 = null;
    target.tvIncreaseTag4 = null;
    target.tvIncreaseName4 = null;
    target.tvIncreaseTime4 = null;
    target.tvTagMoney3 = null;
    target.tvIncreaseMoney4 = null;
    target.tvTagPercent3 = null;
    target.tvIncreasePercent4 = null;
    target.tvIncreaseAction41 = null;
    target.tvIncreaseAction42 = null;
    target.tvIncreaseAction43 = null;
    target.llIncreaseLayout5 = null;
    target.tvTransferAll = null;
    target.tvTransferToCheck = null;
    target.cvTransfer = null;
    target.msgView = null;
  }
}
