/*
 * Shows one administrator claim application for review. The application arrives as a sticky
 * "PROJECT_ADMIN_TO_CHECK" MessageEvent, and bindApply fills the card, name, job, phone and email
 * views from it. The approve and reject buttons call submitReview with 1 or 0, which sends the
 * application code, a remark and the result through ProjectPresenter. On a successful result the
 * screen closes and posts "PROJECT_ADMIN_CHECK_ACTION_SUCCESS", which ProjectAdminActivity handles
 * by reloading its list from page 1. Tapping the card image opens PhotoViewActivity with the
 * single card URL.
 */
package com.rendanex.ztl.ui.activity.manager;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.PhotoViewActivity;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.ProjectAdminApply;
import com.rendanex.ztl.vo.User;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.data.UserSession;
import app.api.ProjectPresenter;
import app.ui.callback.ActionResultView;
import app.util.ImageLoader;
import app.util.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectAdminApplyActivity extends BaseActivity implements ActionResultView {

	@BindView(R.id.title_bar)                   public TitleBar titleBar;
	@BindView(R.id.riv_head)                    public ShapeImageView rivHead;
	@BindView(R.id.tv_name)       	            public TextView tvName;
	@BindView(R.id.tv_job)       	            public TextView tvJob;
	@BindView(R.id.tv_number)                   public TextView tvNumber;
	@BindView(R.id.tv_email)                    public TextView tvEmail;
	@BindView(R.id.et_remark)                   public EditText etRemark;
	@BindView(R.id.tv_btn_no)                   public TextView btnNo;
	@BindView(R.id.tv_btn_yes)                  public TextView btnYes;

	@BindView(R.id.line_2)                      public View line2;
	@BindView(R.id.ll_bottom)                   public LinearLayout llBottom;

	public ProjectPresenter presenter;

	public ProjectAdminApply apply;

	/**
	 * A one-element array passed to the photo viewer. bindApply puts the business card URL into
	 * it.
	 */
	public String[] imageUrls = new String[1];
	public String currentImageUrl = "";

	@Override
	public int getLayoutId() {
		return R.layout.activity_project_admin_apply;
	}

	@Override
	public void initView() {
		presenter = new ProjectPresenter();
	}

	@Override
	public void initData() {
		// Registering makes EventBus deliver a sticky application event that was posted earlier
		// right away. The views are already bound by then, so bindApply can fill them.
		EventBus.getDefault().register(this);

		StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
		titleBar.setTitle("新认领处理");

		ClickImageView civHeaderBack = (ClickImageView) LayoutInflater.from(this).inflate(R.layout.common_header_left_image, titleBar, false);
		civHeaderBack.setImageResource(R.mipmap.nav_back);
		titleBar.setLeftView(civHeaderBack);
		civHeaderBack.setOnClickListener(new DebounceClickListener(view -> close()));

		btnYes.setOnClickListener(new DebounceClickListener(view -> submitReview(1)));
		btnNo.setOnClickListener(new DebounceClickListener(view -> submitReview(0)));

		rivHead.setOnClickListener(new DebounceClickListener(view -> {
			Intent intent = new Intent();
			intent.putExtra("imageUrls", imageUrls);
			intent.putExtra("curImageUrl", currentImageUrl);
			intent.setClass(this, PhotoViewActivity.class);
			startIntentWithAnim(intent);
		}));
	}

	/**
	 * Does nothing until an application has arrived.
	 */
	public final void bindApply() {
		if (apply == null) {
			return;
		}

		User user = UserSession.getInstance().getUser();
		// Review controls are hidden and the remark becomes read-only when the applicant is the
		// signed-in user, or when reviewStatus is 1 or 3. A null user leaves the controls shown.
		if (user != null && (apply.getMemberCode().equals(user.getCode())
			|| apply.getReviewStatus() == 1 || apply.getReviewStatus() == 3)) {
			line2.setVisibility(View.GONE);
			llBottom.setVisibility(View.GONE);
			etRemark.setText(apply.getRemark());
			etRemark.setEnabled(false);
		}

		// 图片显示
		currentImageUrl = apply.getBusinessCardUrl();
		imageUrls[0] = currentImageUrl;

		// 基本数据显示
		tvName.setText(apply.getShowName());
		tvJob.setText(apply.getCompanyPosition());
		tvNumber.setText(apply.getShowTelephone());
		tvEmail.setText(apply.getCompanyEmail());
		ImageLoader.loadDefaultImage(getContext(), apply.getBusinessCardUrl(), rivHead);
	}

	@Override
	public void showActionResult(boolean ok, String result) {
		// Nothing happens on failure, so the screen stays open for another try. On success it
		// closes and then posts the event that makes the admin list reload.
		if (ok) {
			close();
			EventBus.getDefault().post(new MessageEvent("PROJECT_ADMIN_CHECK_ACTION_SUCCESS"));
		}
	}

	/**
	 * sticky = true lets an event posted before this activity existed still reach it when it
	 * registers.
	 */
	@Subscribe(priority = 0, sticky = true, threadMode = ThreadMode.MAIN)
	public void handleData(MessageEvent event) {
		if (event.getCmd().equals("PROJECT_ADMIN_TO_CHECK")) {
			apply = (ProjectAdminApply) event.getData();
			bindApply();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * result is 1 to approve and 0 to reject. Example: reject with an empty remark box sends
	 * result "0" together with the fixed reject wording as the remark. Any text typed in the box
	 * replaces the fixed wording.
	 */
	public final void submitReview(int result) {
		String remark = result == 1 ? "通过" : "不通过";
		if (!TextUtils.isEmpty(etRemark.getText())) {
			remark = etRemark.getText().toString();
		}
		Map<String, String> map = new HashMap<>();
		map.put("applyCode", apply.getCode());
		map.put("remark", remark);
		map.put("result", result + "");
		presenter.submitMapAction(map, this);
	}

}
