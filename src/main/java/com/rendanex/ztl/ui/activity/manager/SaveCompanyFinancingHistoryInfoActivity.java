/*
 * Lets the user record one past financing round and returns it to the caller as the activity
 * result. The round has a date from a picker, an investment round from a side popup, an amount and
 * an investor. initView creates the IndustryRepository. initData wires the title bar and click
 * handlers, builds the picker and the popup, and only then asks the repository for the round list.
 * The reply comes back through the CreatorRoleView callback showPrimaryCategories, which fills
 * investTurns and the popup. The popup's confirm handler turns the selected indices into label
 * text, and submit builds the result from the labels, the inputs and the time field.
 */
package com.rendanex.ztl.ui.activity.manager;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 企业-保存历史融资信息
 */
public class SaveCompanyFinancingHistoryInfoActivity extends BaseActivity implements CreatorRoleView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    @BindView(R.id.tv_close)
    public TextView tvClose;
    @BindView(R.id.ll_tips)
    public LinearLayout llTips;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_invest_turn)
    public TextView tvInvestTurn;
    @BindView(R.id.et_price)
    public EditText etPrice;
    @BindView(R.id.et_investor)
    public EditText etInvestor;

    /**
     * Start of the picked day in epoch milliseconds, in the default time zone. It stays 0 until a
     * date is chosen, but submit refuses to proceed while tvTime is empty.
     */
    public long time;
    public SelectRightPopup turnPopup;
    public IndustryRepository presenter;
    public TimePicker dateSelector;
    /**
     * The last confirmed popup group, read under key 5; its values are indices into investTurns.
     */
    public SparseIntArray selectedTurns;
    /**
     * Rounds from the first category the repository returned; null until showPrimaryCategories
     * runs.
     */
    public List<InvestTurn> investTurns;

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_financing;
    }

    @Override
    public void initView() {
        presenter = new IndustryRepository();
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("历史融资信息");

        ClickImageView leftImg = (ClickImageView) LayoutInflater.from(getContext()).inflate(R.layout.common_header_left_image, titleBar, false);
        leftImg.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(leftImg);
        leftImg.setOnClickListener(new DebounceClickListener(v -> close()));

        TextView rightText = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.common_header_right_text, titleBar, false);
        rightText.setText("保存");
        rightText.setTextColor(getResources().getColorStateList(R.color.item_textview_selector1));
        titleBar.setRightView(rightText);
        rightText.setOnClickListener(new DebounceClickListener(v -> submit()));

        tvClose.setOnClickListener(new DebounceClickListener(v -> llTips.setVisibility(View.INVISIBLE)));

        // The keyboard is hidden before the picker opens. dateSelector is only assigned later in
        // initData, but that happens before any tap can reach this handler.
        tvTime.setOnClickListener(new DebounceClickListener(v -> {
            KeyboardUtils.hideKeyboard(SaveCompanyFinancingHistoryInfoActivity.this);
            dateSelector.show();
        }));

        tvInvestTurn.setOnClickListener(new DebounceClickListener(v -> {
            KeyboardUtils.hideKeyboard(SaveCompanyFinancingHistoryInfoActivity.this);
            turnPopup.showPopupWindow();
        }));


        // The picker and the popup are built before loadInvestTurns, because showPrimaryCategories
        // calls turnPopup.setCategories and needs the popup to exist.
        initTimePicker();
        initTurnPopup();
        presenter.loadInvestTurns(SaveCompanyFinancingHistoryInfoActivity.this);
    }

    public final void initTurnPopup() {
        turnPopup = new SelectRightPopup(getContext());
        turnPopup.setPopupGravity(Gravity.END);
        turnPopup.setMaxSelectCount2(1);
        turnPopup.setOnConfirmListener(new SelectRightPopup.OnConfirmListener() {
            @Override
            public void onConfirm(SparseArray<SparseIntArray> result) {
                turnPopup.dismiss();
                // If key 5 is absent, an empty array is used instead. The label then becomes
                // empty, and submit rejects with the round-required tip.
                selectedTurns = result.get(5, new SparseIntArray());
                StringBuilder sb = new StringBuilder();
                // For i from 0 to size-1, get(i) reads the value stored under key i and uses it as
                // an index into investTurns. For example, a group mapping key 0 to 2 yields the
                // name of investTurns[2]. Entries 0→1 and 1→3 yield the names of items 1 and 3
                // joined by the separator.
                for (int i = 0; i < selectedTurns.size(); i++) {
                    sb.append(investTurns.get(selectedTurns.get(i)).getName());
                    // separator between names, none after the last one
                    if (i != selectedTurns.size() - 1) {
                        sb.append("、");
                    }
                }
                // This label text is also the submitted value: submit sends it as the "investTurn"
                // extra.
                tvInvestTurn.setText(sb);
            }
        });
    }

    public final void initTimePicker() {
        OnTimeSelectListener timeSelectListener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The label shows year.month.day, while the stored time is reset to the start of
                // that same day below.
                tvTime.setText(new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(date));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Zeroing hour, minute, second and millisecond makes every pick on the same day
                // give one value. For example, 14:35:20.500 becomes 00:00:00.000 of that day, in
                // the default time zone.
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                time = calendar.getTimeInMillis();
            }
        };
        TimePickerBuilder dateSelectorBuilder = new TimePickerBuilder(getContext(), timeSelectListener);
        dateSelectorBuilder.setCancelable(false);
        dateSelector = dateSelectorBuilder.build();
    }

    /**
     * Checks run in form order and stop at the first failure, showing its tip. Only when all pass
     * is the keyboard hidden and the result returned.
     */
    public final void submit() {
        if (TextUtils.isEmpty(tvTime.getText())) {
            showTip("时间必填");
            return;
        }

        if (TextUtils.isEmpty(tvInvestTurn.getText())) {
            showTip("轮次必填");
            return;
        }

        if (TextUtils.isEmpty(etPrice.getText())) {
            showTip("金额必填");
            return;
        }

        // Non-empty text must also give a value above zero from NumberUtils.parseDoubleRounded.
        // The result still carries the entered text, not the parsed number.
        if (NumberUtils.parseDoubleRounded(etPrice.getText().toString()) <= 0) {
            showTip("金额必须大于0");
            return;
        }

        if (TextUtils.isEmpty(etInvestor.getText())) {
            showTip("投资方必填");
            return;
        }

        KeyboardUtils.hideKeyboard(SaveCompanyFinancingHistoryInfoActivity.this);
        Intent intent = new Intent();
        // Extras sent back: "time" as a long, the round label, the amount as entered text, and the
        // investor name.
        intent.putExtra("time", time);
        intent.putExtra("investTurn", tvInvestTurn.getText().toString());
        intent.putExtra("investAmount", etPrice.getText().toString());
        intent.putExtra("investor", etInvestor.getText().toString());
        setResult(Activity.RESULT_OK, intent);
        close();
    }

    @Override
    public void showPrimaryCategories(List<ProjectCategory> primaryCategories) {
        // Rounds come from the first category only, so the repository must deliver a non-empty
        // list. The popup receives the whole list.
        investTurns = primaryCategories.get(0).getInvestTurnList();
        turnPopup.setCategories(primaryCategories);
    }

    /**
     * Required by CreatorRoleView; this screen requests only the round list and leaves these
     * callbacks empty.
     */
    @Override
    public void showSecondaryCategories(List<ProjectCategory> secondaryCategories) {

    }

    @Override
    public void showTertiaryCategories(List<ProjectCategory> tertiaryCategories) {

    }

    @Override
    public void showCreatorRoles(List<CreatorRole> creatorRoles) {

    }

    /**
     * There is one shared tip bar, so each call replaces the previous message; it stays until the
     * close label is tapped.
     */
    public final void showTip(String msg) {
        llTips.setVisibility(View.VISIBLE);
        tvTips.setText(msg);
    }
}
