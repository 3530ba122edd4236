/*
 * Collects one financing entry (date, round, amount, investor and an optional report link) and
 * returns it to the caller as an Intent result. initData builds the title bar and connects the
 * date field to a time picker and the round field to a right-side selection popup. It then asks
 * the repository for categories. The repository answers through the CreatorRoleView callbacks, and
 * showPrimaryCategories fills investTurns and the popup's items. Confirming the popup maps the
 * chosen values back into investTurns to build the round text. save checks every field before
 * putting the values into the result.
 */
package com.rendanex.ztl.ui.activity.manager;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.popup.SelectRightPopup;
import com.rendanex.ztl.vo.CreatorRole;
import com.rendanex.ztl.vo.InvestTurn;
import com.rendanex.ztl.vo.ProjectCategory;

import app.api.IndustryRepository;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.CreatorRoleView;
import app.core.main.ui.widget.picker.builder.TimePickerBuilder;
import app.core.main.ui.widget.picker.listener.OnTimeSelectListener;
import app.core.main.ui.widget.picker.view.TimePicker;
import app.util.KeyboardUtils;
import app.util.NumberUtils;
import app.util.StatusBarUtils;
import app.util.TextFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SaveProjectFinanceActivity extends BaseActivity implements CreatorRoleView {

  @BindView(R.id.title_bar) public TitleBar titleBar;
  @BindView(R.id.tv_time) public TextView tvTime;
  @BindView(R.id.tv_invest_turn) public TextView tvInvestTurn;

  @BindView(R.id.et_money) public EditText etMoney;
  @BindView(R.id.et_investor) public EditText etInvestor;
  @BindView(R.id.et_website) public EditText etWebsite;

  /**
   * Created in initView. loadInvestTurns reports back through this activity's CreatorRoleView
   * methods.
   */
  public IndustryRepository presenter;

  public TimePicker timePicker;
  /**
   * Start of the chosen day in epoch milliseconds. It stays 0 until a date is picked.
   */
  public long investTime;

  public SelectRightPopup turnPopup;

  /**
   * These are the rounds of the first primary category. The list is null until
   * showPrimaryCategories runs, and it is indexed by the values held in selectedTurnIds.
   */
  public List<InvestTurn> investTurns;
  public SparseIntArray selectedTurnIds;

  @Override
  public int getLayoutId() {
    return R.layout.activity_save_project_finance;
  }

  @Override
  public void initView() {

    presenter = new IndustryRepository();
  }

  @Override
  public void initData() {

    StatusBarUtils.setStatusBarPadding(this, titleBar);
    titleBar.setTitle("新增投融资信息");

    LayoutInflater inflater = LayoutInflater.from(getContext());
    // 取消
    TextView tvCancel =
        (TextView) inflater.inflate(R.layout.common_header_right_text, titleBar, false);
    tvCancel.setText("取消");
    ColorStateList csl = getResources().getColorStateList(R.color.item_textview_update);
    tvCancel.setTextColor(csl);
    titleBar.setLeft30View(tvCancel);
    tvCancel.setOnClickListener(new DebounceClickListener(v -> close()));
    TextView tvSubmitConfirm =
        (TextView) inflater.inflate(R.layout.common_header_right_text, titleBar, false);
    tvSubmitConfirm.setText("确定");
    tvSubmitConfirm.setTextColor(csl);
    titleBar.setRightView(tvSubmitConfirm);
    tvSubmitConfirm.setOnClickListener(new DebounceClickListener(v -> save()));

    tvTime.setOnClickListener(new DebounceClickListener(v -> {
      KeyboardUtils.hideKeyboard(this);
      timePicker.show();
    }));

    tvInvestTurn.setOnClickListener(new DebounceClickListener(v -> {
      KeyboardUtils.hideKeyboard(this);
      turnPopup.showPopupWindow();
    }));

    // The click listeners above read turnPopup and timePicker only when tapped, so creating the
    // two objects after the listeners is fine.
    setupTurnPopup();
    setupTimePicker();

    // 获取轮次
    presenter.loadInvestTurns(this);
  }

  public final void setupTurnPopup() {

    turnPopup = new SelectRightPopup(getContext());
    turnPopup.setPopupGravity(Gravity.END);
    turnPopup.setMaxSelectCount2(1);
    turnPopup.setOnConfirmListener(new SelectRightPopup.OnConfirmListener() {
      @Override
      public void onConfirm(SparseArray<SparseIntArray> paramsForAllLevels) {
        turnPopup.dismiss();
        // Takes the selection stored under key 5, or an empty array if there is none. An empty
        // selection leaves the text empty, and save then rejects the round as missing.
        selectedTurnIds = paramsForAllLevels.get(5, new SparseIntArray());

        StringBuilder orderTimeBuilder = new StringBuilder();

        // selectedTurnIds.get(i) reads the value stored under key i, not the i-th entry, and that
        // value indexes investTurns. For example, a selection {0→2} shows
        // investTurns.get(2).getName(). Names are joined with 、 and no separator follows the last
        // one.
        for (int i = 0; i < selectedTurnIds.size(); i++) {
          // 最后一项去除 、 符号
          if (i == selectedTurnIds.size() - 1) {
            orderTimeBuilder.append(investTurns.get(selectedTurnIds.get(i)).getName()); // 显示的值
          } else {

            orderTimeBuilder.append(investTurns.get(selectedTurnIds.get(i)).getName()) // 显示的值
                .append("、");
          }
        }

        tvInvestTurn.setText(orderTimeBuilder);
      }
    });
  }

  public final void setupTimePicker() {

    // 时间选择器
    TimePickerBuilder builder = new TimePickerBuilder(getContext(),
        new OnTimeSelectListener() {
          @Override
          public void onTimeSelect(Date date, View v) {

            // The field shows only the year-month-day text, while investTime keeps the numeric
            // value that is returned.
            tvTime.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date));

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Zeroing the time fields stores the start of the day. A pick at 15:30 becomes
            // 00:00:00.000 of that day in the default time zone.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            investTime = calendar.getTimeInMillis();
          }
        });
    builder.setDialog(false);
    timePicker = builder.build();
  }

  /**
   * Checks run in screen order and stop at the first failure with a toast. Only when all pass does
   * it hide the keyboard, set RESULT_OK and close.
   */
  public final void save() {
    if (TextUtils.isEmpty(tvTime.getText())) {
      showToast("融资时间必填");
      return;
    }

    if (TextUtils.isEmpty(tvInvestTurn.getText())) {
      showToast("融资轮次必填");
      return;
    }

    double investAmount = NumberUtils.parseDoubleRounded(etMoney.getText().toString());
    if (TextUtils.isEmpty(etMoney.getText().toString())) {
      showToast("融资金额必填");
      return;
    }
    // The amount must be non-empty and its parsed value greater than 0, so "0" is refused with its
    // own message.
    if (investAmount <= 0) {
      showToast("融资金额必须大于0");
      return;
    }
    if (TextUtils.isEmpty(etInvestor.getText())) {
      showToast("投资方必填");
      return;
    }
    String url = etWebsite.getText().toString();
    // An empty link is allowed and is returned as an empty string.
    if (!TextUtils.isEmpty(url)) {
      if (!url.startsWith("http://") && !url.startsWith("https://")) {
        url = "http://" + url;
        etWebsite.setText(url);
        if (!TextFormatUtils.isWebUrl(url)) {
          showToast("请输入正确的报道链接");
          return;
        }
      } else {
        if (!TextFormatUtils.isWebUrl(url)) {
          showToast("请输入正确的报道链接");
          return;
        }
      }
    }

    KeyboardUtils.hideKeyboard(this);
    Intent intent = new Intent();
    intent.putExtra("time", investTime);
    intent.putExtra("investTurn", tvInvestTurn.getText().toString());
    // The amount is returned as formatted text with the 万 suffix, not as a number, while time is
    // returned as a long.
    intent.putExtra("investAmount", NumberUtils.formatDouble(investAmount) + "万");
    intent.putExtra("investor", etInvestor.getText().toString());
    intent.putExtra("website", etWebsite.getText().toString());
    setResult(Activity.RESULT_OK, intent);
    close();
  }

  @Override
  public void showPrimaryCategories(List<ProjectCategory> categories) {

    // Expects at least one category. Only the first category's rounds are kept for lookups, while
    // the popup receives the whole list.
    ProjectCategory industry = categories.get(0);
    investTurns = industry.getInvestTurnList();

    turnPopup.setCategories(categories);
  }

  @Override
  public void showSecondaryCategories(List<ProjectCategory> categories) {

  }

  @Override
  public void showTertiaryCategories(List<ProjectCategory> categories) {

  }

  @Override
  public void showCreatorRoles(List<CreatorRole> roles) {

  }
}
