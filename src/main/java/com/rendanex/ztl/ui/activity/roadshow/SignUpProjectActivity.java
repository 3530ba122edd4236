/*
 * Collects a project sign-up form and submits it as a map of strings through submitPresenter. The
 * form covers name, industry, company, investment round, location, intro, description, contact and
 * SMS code. initView creates the four api objects, and initData wires the title bar, the code
 * button and the pickers, then asks for provinces, investment turns and the industry tree. Results
 * come back through the view callbacks, which build the pickers and keep the user's choices in
 * areaCode, areaName, industryCategory, selectedTurnIndexes and smsCodeId. submitProject reads
 * those fields only after validateForm passes. A successful code request stores the returned id
 * and starts a countdown that blocks the code button.
 */
package com.rendanex.ztl.ui.activity.roadshow;

import android.content.res.ColorStateList;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ScrollEditText;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.popup.SelectRightPopup;
import com.rendanex.ztl.vo.City;
import com.rendanex.ztl.vo.CityArea;
import com.rendanex.ztl.vo.CreatorRole;
import com.rendanex.ztl.vo.IndustryChildren;
import com.rendanex.ztl.vo.IndustryTree;
import com.rendanex.ztl.vo.InvestTurn;
import com.rendanex.ztl.vo.ProjectCategory;
import com.rendanex.ztl.vo.Province;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.api.RoadShowApi;
import app.api.ConfigApi;
import app.api.IndustryRepository;
import app.api.UserRepository;
import app.ui.callback.ActionResultView;
import app.ui.callback.ProvinceView;
import app.ui.callback.IndustryTreeView;
import app.ui.callback.CreatorRoleView;
import app.ui.callback.TextView2;
import app.core.main.ui.widget.picker.builder.VoteDialogBuilder;
import app.core.main.ui.widget.picker.listener.OnOptionsSelectListener;
import app.core.main.ui.widget.picker.view.VoteDialog;
import app.util.KeyboardUtils;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.DaoException;

public class SignUpProjectActivity extends BaseActivity implements CreatorRoleView, IndustryTreeView,
        ProvinceView, ActionResultView, TextView2 {

	@BindView(R.id.title_bar)
	public TitleBar titleBar;
	@BindView(R.id.et_project_name)
	public EditText etProjectName;
	@BindView(R.id.tv_project_category)
	public TextView tvProjectCategory;
	@BindView(R.id.et_project_company)
	public EditText etProjectCompany;
	@BindView(R.id.tv_invest_turn)
	public TextView tvInvestTurn;
	@BindView(R.id.tv_project_area)
	public TextView tvProjectArea;
	@BindView(R.id.tv_info_num)
	public TextView tvInfoNum;
	@BindView(R.id.et_project_info)
	public ScrollEditText etProjectInfo;
	@BindView(R.id.tv_desc_num)
	public TextView tvDescNum;
	@BindView(R.id.et_project_desc)
	public ScrollEditText etProjectDesc;
	@BindView(R.id.et_contact_name)
	public EditText etContactName;
	@BindView(R.id.et_contact_phone)
	public EditText etContactPhone;
	@BindView(R.id.et_contact_code)
	public EditText etContactCode;
	@BindView(R.id.btn_get_code)
	public Button btnGetCode;

	/**
	 * Right-side popup for the investment round; its confirm handler writes selectedTurnIndexes
	 * and the text of tvInvestTurn.
	 */
	public SelectRightPopup investTurnPopup;

	/**
	 * Created in initData and cancelled in onDestroy; started only when showText receives a code
	 * id.
	 */
	public SmsCodeTimer codeTimer;
	public List<InvestTurn> investTurns;
	public List<Province> provinces = new ArrayList<>();
	/**
	 * Parallel to provinces: entry i holds the cities of province i, and areas entry i holds one
	 * district list per city. buildAreaData fills both by appending.
	 */
	public List<List<City>> cities   = new ArrayList<>();
	public List<List<List<CityArea>>> areas = new ArrayList<>();
	/**
	 * Becomes true only after buildAreaData has created areaPicker, so a tap on the area field
	 * before then does nothing instead of touching a null picker.
	 */
	public boolean areaSelected = false;
	/**
	 * Comma-joined ids of the chosen levels, e.g. province "11", city "1101" and district "110101"
	 * give "11,1101,110101". areaName is built the same way from names.
	 */
	public String areaCode = "";
	public String areaName = "";
	/**
	 * Empty until showText stores the id returned for a sent SMS code; it is sent with the
	 * submission.
	 */
	public String smsCodeId = "";
	/**
	 * Comma-joined values of the chosen industry levels, set by the industry picker.
	 */
	public String industryCategory = "";

	public VoteDialog industryPicker;

	public VoteDialog areaPicker;

	public UserRepository smsPresenter;

	public IndustryRepository industryPresenter;

	public ConfigApi categoryPresenter;

	public RoadShowApi submitPresenter;

	@Override
	public int getLayoutId() {
		return R.layout.activity_sign_up_project;
	}

	@Override
	public void initView() {
		smsPresenter = new UserRepository();
		industryPresenter = new IndustryRepository();
		categoryPresenter = new ConfigApi();
		submitPresenter = new RoadShowApi();
	}

	@Override
	public void initData() {
		StatusBarUtils.setStatusBarPadding(this, titleBar);
		// Counts down 60000 ms in 1000 ms steps, so onTick shows the remaining whole seconds about
		// once a second.
		codeTimer = new SmsCodeTimer(60000, 1000);
		LayoutInflater inflater = LayoutInflater.from(getContext());
		TextView cancel = (TextView) inflater.inflate(R.layout.common_header_right_text,
				titleBar,
				false);
		cancel.setText("取消");
		ColorStateList colorStateList = getResources().getColorStateList(R.color.item_textview_update);
		cancel.setTextColor(colorStateList);
		titleBar.setLeft30View(cancel);
		cancel.setOnClickListener(new DebounceClickListener(view -> {
			close();
		}));
		TextView confirm = (TextView) inflater.inflate(R.layout.common_header_right_text,
				titleBar,
				false);
		confirm.setText("确定");
		confirm.setTextColor(colorStateList);
		titleBar.setRightView(confirm);
		confirm.setOnClickListener(new DebounceClickListener(view -> {
			submitProject();
		}));
		btnGetCode.setOnClickListener(new DebounceClickListener(view -> {
			sendSmsCode();
		}));
		// The popup must exist before the category callback calls setCategories on it, so it is
		// created before the load requests go out.
		initInvestTurnPopup();
		categoryPresenter.loadProvinces(this);
		industryPresenter.loadInvestTurns(this);
		industryPresenter.loadIndustryTree(this);
		// industryPicker stays null until showIndustryTree runs, so taps before the tree arrives
		// are ignored.
		tvProjectCategory.setOnClickListener(new DebounceClickListener(view -> {
			KeyboardUtils.hideKeyboard(SignUpProjectActivity.this);
			if (industryPicker != null) {
				industryPicker.show();
			}
		}));

		tvInvestTurn.setOnClickListener(new DebounceClickListener(view -> {
			KeyboardUtils.hideKeyboard(SignUpProjectActivity.this);
			investTurnPopup.showPopupWindow();
		}));

		tvProjectArea.setOnClickListener(new DebounceClickListener(view -> {
			if (areaSelected) {
				KeyboardUtils.hideKeyboard(SignUpProjectActivity.this);
				areaPicker.show();
			}
		}));

		etProjectInfo.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Both callbacks refresh the counter. The counter only displays the length; the
				// 30-character limit is enforced in validateForm.
				tvInfoNum.setText(etProjectInfo.getText().length() + "/30");
			}

			@Override
			public void afterTextChanged(Editable s) {
				tvInfoNum.setText(etProjectInfo.getText().length() + "/30");
			}
		});

		etProjectDesc.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				tvDescNum.setText(etProjectDesc.getText().length() + "/1000");
			}

			@Override
			public void afterTextChanged(Editable s) {
				tvDescNum.setText(etProjectDesc.getText().length() + "/1000");
			}
		});
	}

	/**
	 * Checks the fields in screen order and stops at the first failure, showing that field's
	 * message. For example, with a name but no category it reports the category and checks nothing
	 * further. Lengths count chars, so a 31-char intro fails. The category, round and area checks
	 * read the display text, not industryCategory, selectedTurnIndexes or areaCode.
	 */
	public final boolean validateForm() {
		String text = "";
		if (TextUtils.isEmpty(etProjectName.getText().toString())) {
			text = "项目名称不能为空";
		} else if (TextUtils.isEmpty(tvProjectCategory.getText().toString())) {
			text = "所属领域不能为空";
		} else if (TextUtils.isEmpty(etProjectCompany.getText().toString())) {
			text = "公司全称不能为空";
		} else if (TextUtils.isEmpty(tvInvestTurn.getText().toString())) {
			text = "当前轮次不能为空";
		} else if (TextUtils.isEmpty(tvProjectArea.getText().toString())) {
			text = "项目所在地不能为空";
		} else if (TextUtils.isEmpty(etProjectInfo.getText().toString())) {
			text = "一句话简介不能为空";
		} else if (etProjectInfo.getText().length() > 30) {
			text = "一句话简介请不要超过30个字";
		} else if (TextUtils.isEmpty(etProjectDesc.getText().toString())) {
			text = "项目介绍不能为空";
		} else if (etProjectDesc.getText().length() > 1000) {
			text = "项目介绍请不要超过1000个字";
		} else if (TextUtils.isEmpty(etContactName.getText())) {
			text = "联系人姓名不能为空";
		} else if (TextUtils.isEmpty(etContactPhone.getText())) {
			text = "手机不能为空";
		} else if (!submitPresenter.isMobileValid(etContactPhone.getText().toString())) {
			text = "请输入正确的手机号";
		} else if (TextUtils.isEmpty(etContactCode.getText())) {
			text = "验证码不能为空";
		} else {
			return true;
		}

		showToast(text);
		return false;
	}

	public final void initInvestTurnPopup() {
		investTurnPopup = new SelectRightPopup(getContext());
		investTurnPopup.setPopupGravity(Gravity.END);
		// At most one round can be chosen.
		investTurnPopup.setMaxSelectCount2(1);
		investTurnPopup.setOnConfirmListener(new SelectRightPopup.OnConfirmListener() {
			@Override
			public void onConfirm(SparseArray<SparseIntArray> rawlist) {
				investTurnPopup.dismiss();
				//更新已选列表
				selectedTurnIndexes = rawlist.get(5, new SparseIntArray());
				StringBuilder total = new StringBuilder();
				for (int i = 0; i < selectedTurnIndexes.size(); i++) {
					if (i == selectedTurnIndexes.size() - 1) {
						total.append(investTurns.get(selectedTurnIndexes.get(i)).getName());
					} else {
						total.append(investTurns.get(selectedTurnIndexes.get(i)).getName())
							.append("、");
					}
				}
				tvInvestTurn.setText(total);
			}
		});
	}

	/**
	 * Null until the first confirm. validateForm requires tvInvestTurn to be non-empty, and only a
	 * confirm sets that text, so submitProject finds this set.
	 */
	public SparseIntArray selectedTurnIndexes;

	/**
	 * Builds the three-level province/city/district picker from the parallel lists. A selection
	 * rewrites the displayed address, areaCode and areaName.
	 */
	public final void showAreaPicker() {
		VoteDialogBuilder builder = new VoteDialogBuilder(this,
				new OnOptionsSelectListener() {
					@Override
					public void onOptionsSelect(int options1, int option2, int options3, View v) {
						//返回的分别是三个级别的选中位置
						String provinceName = provinces.size() > 0 ?
								provinces.get(options1).getName() : "";
						String provinceId = provinces.size() > 0 ? provinces.get(options1).getId() :
								"";
						String cityName = cities.size() > 0 && cities.get(options1).size() > 0 ?
								cities.get(options1).get(option2).getName() : "";
						String cityId = cities.size() > 0 && cities.get(options1).size() > 0 ?
								cities.get(options1).get(option2).getId() : "";
						String districtName =
								areas.size() > 0 && areas.get(options1).size() > 0 && areas.get(options1)
										.get(option2)
										.size() > 0 ?
										areas.get(options1)
												.get(option2)
												.get(options3)
												.getName() : "";
						String districtId =
								areas.size() > 0 && areas.get(options1).size() > 0 && areas.get(options1)
										.get(option2)
										.size() > 0 ?
										areas.get(options1)
												.get(option2)
												.get(options3)
												.getId() : "";
						// The displayed address joins names with no separator, while areaName
						// below separates them with commas.
						String address = provinceName + cityName + districtName;

						tvProjectArea.setText(address);
						// Reset before rebuilding so a new choice replaces the old one instead of
						// appending. A province-only choice gives areaCode "11" with no trailing
						// commas.
						areaCode = "";
						areaName = "";
						if (!TextUtils.isEmpty(provinceId)) {
							areaCode = areaCode + provinceId;
						}
						if (!TextUtils.isEmpty(cityId)) {
							areaCode = areaCode + "," + cityId;
						}
						if (!TextUtils.isEmpty(districtId)) {
							areaCode = areaCode + "," + districtId;
						}
						if (!TextUtils.isEmpty(provinceName)) {
							areaName = areaName + provinceName;
						}
						if (!TextUtils.isEmpty(cityName)) {
							areaName = areaName + "," + cityName;
						}
						if (!TextUtils.isEmpty(districtName)) {
							areaName = areaName + "," + districtName;
						}
					}
				});
		builder.setTitleText("城市选择");

		areaPicker = builder.build();
		areaPicker.setPicker(provinces, cities, areas);
	}

	/**
	 * Stops when checkMobile rejects the number. Otherwise it sends the phone number; showText
	 * treats a non-empty returned text as the code id.
	 */
	public final void sendSmsCode() {
		if (!smsPresenter.checkMobile(this, etContactPhone.getText().toString())) {
			return;
		}
		Map<String, String> map = new HashMap();
		map.put("telephone", etContactPhone.getText().toString());
		smsPresenter.fetchAccessKey(map, this);
	}


	/**
	 * Fills cities and areas so that index i matches provinces index i. A DaoException while
	 * loading children is printed and replaced by an empty list, so the alignment holds. The lists
	 * are appended to, not cleared. Once built, the picker is created and area taps are enabled.
	 */
	public final void buildAreaData() {
		for (int i = 0; i < provinces.size(); ++i) {
			List<City> cluster;
			try {
				cluster = provinces.get(i).getChildren();
			} catch (DaoException de) {
				de.printStackTrace();
				cluster = new ArrayList<>();
			}
			// This local shadows the cities field; it holds one district list per city of the
			// current province.
			List<List<CityArea>> cities = new ArrayList<>();
			for (int j = 0; j < cluster.size(); ++j) {
				List<CityArea> districts;
				try {
					districts = cluster.get(j).getChildren();
				} catch (DaoException de) {
					de.printStackTrace();
					districts = new ArrayList<>();
				}
				cities.add(districts);
			}
			this.cities.add(cluster);
			this.areas.add(cities);
		}
		showAreaPicker();
		areaSelected = true;
	}

	public final void submitProject() {
		if (validateForm()) {
			Map<String, String> params = new HashMap<>();
			params.put("areaCode", areaCode);
			params.put("areaName", areaName);
			params.put("companyName", etProjectCompany.getText().toString());
			params.put("industryCategory", industryCategory);
			params.put("investTurn",
					selectedTurnIndexes.size() > 0 ? investTurns.get(selectedTurnIndexes.get(0)).getIntValue() + "" : "0");
			params.put("name", etProjectName.getText().toString());
			params.put("projectIntroduction", etProjectInfo.getText().toString());
			params.put("projectSummary", etProjectDesc.getText().toString());
			params.put("realname", etContactName.getText().toString());
			params.put("smsCode", etContactCode.getText().toString());
			params.put("smsCodeId", smsCodeId);
			params.put("telephone", etContactPhone.getText().toString());

			submitPresenter.submitRoadShowRequest(params, this);
		}
	}

	@Override
	public void showText(String text) {
		if (!TextUtils.isEmpty(text)) {
			showToast("短信验证码发送成功!");
			smsCodeId = text;
			codeTimer.start();
		}
	}

	@Override
	public void showActionResult(boolean result, String text) {
		if (result) {
			showToast("提交成功");
			close();
		}
	}


	@Override
	public void showCreatorRoles(List<CreatorRole> datasource) {
	}

	@Override
	public void showIndustryTree(List<IndustryTree> datasource) {
		// One child list per top-level industry, in the same order as datasource, as the picker's
		// second level.
		List children = new ArrayList<>();
		for (int i = 0; i < datasource.size(); ++i) {
			children.add(datasource.get(i).getChildren());
		}
		VoteDialogBuilder builder = new VoteDialogBuilder(this,
				new OnOptionsSelectListener() {
					@Override
					public void onOptionsSelect(int options1, int option2, int options3, View v) {
						//返回的分别是三个级别的选中位置
						String oneTitle = datasource.size() > 0 ? datasource.get(options1).getName() : "";
						int oneValue = datasource.size() > 0 ? datasource.get(options1).getValue() : -1;
						// With no children the second level yields "" and -1, so the label ends in
						// "、" and industryCategory holds only the first value. With values 3 and 7
						// it becomes "3,7".
						String twoTitle = datasource.get(options1).getChildren().size() > 0 ?
								((IndustryChildren) datasource.get(options1).getChildren().get(option2)).getName() : "";
						int twoValue = datasource.get(options1).getChildren().size() > 0 ?
								((IndustryChildren) datasource.get(options1).getChildren().get(option2)).getValue() : -1;
						String cate = oneTitle + "、" + twoTitle;
						tvProjectCategory.setText(cate);
						industryCategory = "";
						if (oneValue > -1) {
							industryCategory = industryCategory + oneValue;
						}
						if (twoValue > -1) {
							industryCategory = industryCategory + "," + twoValue;
						}

					}
				});
		builder.setTitleText("领域选择");

		industryPicker = builder.build();
		industryPicker.setPicker(datasource, children);
	}

	@Override
	public void showPrimaryCategories(List<ProjectCategory> datasource) {
		// Round names are resolved against the first category's turn list, so popup indexes must
		// refer to that list. The popup itself receives all categories.
		investTurns = datasource.get(0).getInvestTurnList();
		investTurnPopup.setCategories(datasource);
	}

	@Override
	public void showSecondaryCategories(List<ProjectCategory> datasource) {
	}

	@Override
	public void showTertiaryCategories(List<ProjectCategory> datasource) {
	}

	@Override
	public void showProvinces(List<Province> datasource) {
		// Replaces the list and then builds the city and district lists from it.
		provinces = datasource;
		buildAreaData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the countdown so onTick and onFinish do not touch the button after the screen is
		// destroyed.
		codeTimer.cancel();
	}

	/**
	 * Inner class so that it can reach btnGetCode. Each tick blocks the button and shows the
	 * seconds left; finishing re-enables it with a retry label.
	 */
	public class SmsCodeTimer extends CountDownTimer {
		public SmsCodeTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			btnGetCode.setClickable(false);
			btnGetCode.setText(millisUntilFinished / 1000 + "秒");
		}

		@Override
		public void onFinish() {
			btnGetCode.setText("重新验证");
			btnGetCode.setClickable(true);
		}
	}
}
