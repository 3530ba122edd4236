/*
 * Lets an investor edit their preferred industries, funding rounds, single-investment amount,
 * résumé and investment history, then saves them. initData starts four independent loads: three
 * dictionaries plus the investor record. Each callback stores its data and calls fillForm, which
 * does nothing until all four have arrived, so they can finish in any order. The user changes
 * values through two side popups, a wheel picker and a separate text-edit screen that returns its
 * text through an event-bus message. submitInfo checks the five fields and sends new codes where
 * the user picked values, otherwise the record's original ones.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.InfomationEditActivity;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.popup.SelectRightPopup;
import com.rendanex.ztl.vo.CreatorRole;
import com.rendanex.ztl.vo.IndustryType;
import com.rendanex.ztl.vo.InvestScope;
import com.rendanex.ztl.vo.InvestTurn;
import com.rendanex.ztl.vo.InvestorInfo;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.ProjectCategory;

import app.api.IndustryRepository;
import app.api.InvestApi;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.ActionResultView;
import app.ui.callback.CreatorRoleView;
import app.ui.callback.InvestorView;
import app.core.main.ui.widget.picker.builder.VoteDialogBuilder;
import app.core.main.ui.widget.picker.view.VoteDialog;
import app.util.KeyboardUtils;
import app.util.StatusBarUtils;

import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 投资人信息编辑页面
 */
public class ChangeInvestorInfoActivity extends BaseActivity implements InvestorView,
        CreatorRoleView, ActionResultView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.tv_invest_category)
    public TextView tvInvestCategory;
    @BindView(R.id.tv_invest_turn)
    public TextView tvInvestTurn;
    @BindView(R.id.tv_invest_scope)
    public TextView tvInvestScope;
    @BindView(R.id.tv_invest_info)
    public TextView tvInvestInfo;
    @BindView(R.id.tv_invest_history)
    public TextView tvInvestHistory;

    /**
     * Set by showSecondaryCategories. Only element 0 is used: it supplies industryTypes and
     * carries the marked list back into the popup.
     */
    public List<ProjectCategory> industryCategories;
    /**
     * Set by showPrimaryCategories. Element 0 supplies investTurns.
     */
    public List<ProjectCategory> turnCategories;
    public List<IndustryType> industryTypes;
    public List<InvestTurn> investTurns;
    public List<InvestScope> investScopes;

    public SelectRightPopup investCategoryPopup;
    public SelectRightPopup investTurnPopup;
    public VoteDialog investScopePicker;

    /**
     * Selection from the last industry confirm. Its values are indexes into industryTypes, and
     * submitInfo turns them into codes. It stays null until the user confirms, and then submitInfo
     * falls back to the record's codes.
     */
    public SparseIntArray industrySelection;
    public SparseIntArray investTurnSelection;
    /**
     * Null until the user picks from the scope wheel, in which case submitInfo sends the record's
     * original scope.
     */
    public InvestScope selectedInvestScope;

    public IndustryRepository dictPresenter;
    public InvestApi updatePresenter;
    public InvestorInfo investorInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_investor_info;
    }

    @Override
    public void initView() {
        dictPresenter = new IndustryRepository();
        updatePresenter = new InvestApi();
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle(R.string.change_investor_info_title);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        ClickImageView leftView = (ClickImageView) inflater.inflate(R.layout.common_header_left_image,
                titleBar, false);
        leftView.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(leftView);
        leftView.setOnClickListener(new DebounceClickListener(v -> close()));

        TextView rightView = (TextView) inflater.inflate(R.layout.common_header_right_text,
                titleBar, false);
        rightView.setText(R.string.change_investor_info_save);
        titleBar.setRightView(rightView);
        // submitInfo checks the form itself and stops with a toast on the first empty field.
        rightView.setOnClickListener(new DebounceClickListener(v -> submitInfo()));


        tvInvestCategory.setOnClickListener(new DebounceClickListener(v -> {
            KeyboardUtils.hideKeyboard(this);
            investCategoryPopup.showPopupWindow();
        }));
        tvInvestTurn.setOnClickListener(new DebounceClickListener(v -> {
            KeyboardUtils.hideKeyboard(this);
            investTurnPopup.showPopupWindow();
        }));
        tvInvestScope.setOnClickListener(new DebounceClickListener(v -> {
            KeyboardUtils.hideKeyboard(this);
            // The picker is built only when the scope dictionary arrives (showTertiaryCategories),
            // so a tap before that does nothing.
            if (investScopePicker != null) {
                investScopePicker.show();
            }
        }));

        tvInvestInfo.setOnClickListener(new DebounceClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(this, InfomationEditActivity.class);
            // Type 1 marks the résumé text and type 2 the history text. handleData uses the same
            // values to decide which field receives the edited content.
            intent.putExtra("type", 1);
            intent.putExtra("content", tvInvestInfo.getText().toString());
            intent.putExtra("title", getString(R.string.investor_info_title));
            this.startIntentWithAnim(intent);
        }));

        tvInvestHistory.setOnClickListener(new DebounceClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(this, InfomationEditActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("content", tvInvestHistory.getText().toString());
            intent.putExtra("title", getString(R.string.investor_info_history));
            startIntentWithAnim(intent);
        }));

        initPopups();

        dictPresenter.loadIndustryTypes(this);
        dictPresenter.loadInvestTurns(this);
        dictPresenter.loadInvestScopes(this);
        // These four loads finish independently; each result callback calls fillForm.
        updatePresenter.loadInvestorInfo(this);
    }

    public final void fillForm() {
        // Guard: the form fills only once the record and all three dictionaries are present.
        // Whichever callback arrives last does the real work.
        if (investorInfo == null || industryTypes == null || investTurns == null ||
                investScopes == null)
            return;
        // Each stored code is matched against the dictionary's int values. Matches are marked
        // selected so the popup opens with them checked, and their names are joined with "、". For
        // example, codes "1,3" against types with values 1, 2 and 3 named A, B and C give "A、C".
        String[] codeArr = investorInfo.getInvestCategory().split(",");
        int count = 0;
        StringBuilder categoryStr = new StringBuilder();
        for (int i = 0; i < codeArr.length; i++) {
            for (int j = 0; j < industryTypes.size(); j++) {
                if (codeArr[i].equals(industryTypes.get(j).getIntValue() + "")) {
                    industryTypes.get(j).setSelect(true);
                    count++;
                    categoryStr.append(industryTypes.get(j).getName()).append("、");
                }
            }
        }
        Logger.d("industryTypeList: " + count);
        industryCategories.get(0).setIndustryTypeList(industryTypes);
        investCategoryPopup.setCategories(industryCategories);
        // Removes the trailing "、" left by the loop; if nothing matched, the field is set to empty
        // text.
        tvInvestCategory.setText(categoryStr.length() == 0 ? "" : categoryStr.substring(0, categoryStr.length() - 1));

        codeArr = investorInfo.getInvestTurn().split(",");
        StringBuilder turnStr = new StringBuilder();
        for (int i = 0; i < codeArr.length; i++) {
            for (int j = 0; j < investTurns.size(); j++) {
                if (codeArr[i].equals(investTurns.get(j).getIntValue() + "")) {
                    investTurns.get(j).setSelect(true);
                    turnStr.append(investTurns.get(j).getName()).append("、");
                }
            }
        }
        turnCategories.get(0).setInvestTurnList(investTurns);
        investTurnPopup.setCategories(turnCategories);
        tvInvestTurn.setText(turnStr.length() == 0 ? "" : turnStr.substring(0, turnStr.length() - 1));

        // Scope is a single code. The matching entry sets both the label and the picker's selected
        // index, so the wheel opens on the saved value.
        for (int i = 0; i < investScopes.size(); i++) {
            if (investorInfo.getInvestScope().equals(investScopes.get(i).getIntValue() + "")) {
                tvInvestScope.setText(investScopes.get(i).getName());
                investScopePicker.setSelectedIndex(i);
            }
        }
        tvInvestInfo.setText(investorInfo.getResumes());
        tvInvestHistory.setText(investorInfo.getInvestHistory());
    }

    /**
     * 初始化弹出窗
     */
    public final void initPopups() {
        //投资领域
        investCategoryPopup = new SelectRightPopup(getContext());
        investCategoryPopup.setPopupGravity(Gravity.END);
        // At most five industries can be selected in this popup.
        investCategoryPopup.setMaxSelectCount2(5);
        investCategoryPopup.setOnConfirmListener(new SelectRightPopup.OnConfirmListener() {
            @Override
            public void onConfirm(SparseArray<SparseIntArray> selectedArr) {
                investCategoryPopup.dismiss();
                // Industry choices are read from key 0 of the popup's result; a missing key gives
                // an empty selection and therefore an empty label.
                industrySelection = selectedArr.get(0, new SparseIntArray());
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < industrySelection.size(); i++) {
                    // The separator is left off after the last name, so no trimming is needed
                    // here.
                    if (i == industrySelection.size() - 1) {
                        sb.append(industryTypes.get(industrySelection.get(i)).getName());
                    } else {
                        sb.append(industryTypes.get(industrySelection.get(i)).getName()).append("、");
                    }
                }
                tvInvestCategory.setText(sb);
            }
        });
        //投资轮次
        investTurnPopup = new SelectRightPopup(getContext());
        investTurnPopup.setPopupGravity(Gravity.END);
        investTurnPopup.setOnConfirmListener(new SelectRightPopup.OnConfirmListener() {
            @Override
            public void onConfirm(SparseArray<SparseIntArray> selectedArr) {
                investTurnPopup.dismiss();
                // Round choices are read from key 5 of the popup's result rather than 0; a missing
                // key gives an empty selection.
                investTurnSelection = selectedArr.get(5, new SparseIntArray());
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < investTurnSelection.size(); i++) {
                    if (i == investTurnSelection.size() - 1) {
                        sb.append(investTurns.get(investTurnSelection.get(i)).getName());
                    } else {
                        sb.append(investTurns.get(investTurnSelection.get(i)).getName()).append("、");
                    }
                }
                tvInvestTurn.setText(sb);
            }
        });
    }

    /**
     * 单笔投资金额
     */
    public final void showScopePicker() {
        // options1 is the index of the chosen wheel row in investScopes. The callback records that
        // entry for submitInfo and shows its name.
        VoteDialogBuilder builder = new VoteDialogBuilder(this, (options1, option2, option3, v) -> {
            selectedInvestScope = investScopes.get(options1);
            tvInvestScope.setText(investScopes.get(options1).getName());
        });
        builder.setBackgroundColor(-1);
        builder.setTitleText("单笔投资金额");
        builder.setSubmitText("确定");
        investScopePicker = builder.build();
        // The wheel is filled from investScopes, so it holds the same order that setSelectedIndex
        // in fillForm relies on.
        investScopePicker.setPicker(investScopes);
    }

    /**
     * 设置投资人信息
     */
    public final void submitInfo() {
        // The fields are checked in screen order; only the first empty one produces a toast.
        if (TextUtils.isEmpty(tvInvestCategory.getText())) {
            showToastRes(R.string.change_investor_info_industry_empty);
            return;
        }
        if (TextUtils.isEmpty(tvInvestTurn.getText())) {
            showToastRes(R.string.change_investor_info_turn_empty);
            return;
        }
        if (TextUtils.isEmpty(tvInvestScope.getText())) {
            showToastRes(R.string.change_investor_info_scop_empty);
            return;
        }
        if (TextUtils.isEmpty(tvInvestInfo.getText())) {
            showToastRes(R.string.change_investor_info_info_empty);
            return;
        }
        if (TextUtils.isEmpty(tvInvestHistory.getText())) {
            showToastRes(R.string.change_investor_info_history_empty);
            return;
        }
        StringBuilder categoryBuilder = new StringBuilder();
        if (industrySelection != null) {
            // For each i from 0 to size minus 1, the value stored under key i is used as an index
            // into industryTypes, and that entry's int value is appended, comma-separated.
            // Mappings 0 to 2 and 1 to 0, over types whose values are 3 at index 2 and 1 at index
            // 0, give "3,1".
            for (int i = 0; i < industrySelection.size(); i++) {
                if (i == industrySelection.size() - 1) {
                    categoryBuilder.append(industryTypes.get(industrySelection.get(i)).getIntValue());
                } else {
                    categoryBuilder.append(industryTypes.get(industrySelection.get(i)).getIntValue()).append(",");
                }
            }
        }
        StringBuilder turnBuilder = new StringBuilder();
        if (investTurnSelection != null) {
            for (int i = 0; i < investTurnSelection.size(); i++) {
                if (i == investTurnSelection.size() - 1) {
                    turnBuilder.append(investTurns.get(investTurnSelection.get(i)).getIntValue());
                } else {
                    turnBuilder.append(investTurns.get(investTurnSelection.get(i)).getIntValue()).append(",");
                }
            }
        }

        Map<String, String> param = new HashMap<>();
        // An empty builder means no confirmed selection, so the codes loaded from the server are
        // sent unchanged.
        if (TextUtils.isEmpty(categoryBuilder)) {
            param.put("investCategory", investorInfo.getInvestCategory());
        } else {
            param.put("investCategory", new String(categoryBuilder));
        }
        if (TextUtils.isEmpty(turnBuilder)) {
            param.put("investTurn", investorInfo.getInvestTurn());
        } else {
            param.put("investTurn", new String(turnBuilder));
        }
        param.put("investScope", selectedInvestScope == null ? investorInfo.getInvestScope() : selectedInvestScope.getIntValue() + "");
        param.put("investHistory", tvInvestHistory.getText().toString());
        param.put("resumes", tvInvestInfo.getText().toString());
        // The result comes back through showActionResult, which closes the screen only on success.
        updatePresenter.submitInvestScope(param, this);
    }

    @Override
    public void showInvestorInfo(InvestorInfo info) {
        this.investorInfo = info;
        fillForm();
    }

    @Override
    public void showActionResult(boolean success, String message) {
        if (success) {
            close();
        }
    }

    @Override
    public void showPrimaryCategories(List<ProjectCategory> projects) {
        turnCategories = projects;
        // Despite the method name, this result feeds the rounds list. Each of the three category
        // callbacks fills a different dictionary.
        investTurns = turnCategories.get(0).getInvestTurnList();
        fillForm();
    }

    @Override
    public void showSecondaryCategories(List<ProjectCategory> projects) {
        industryCategories = projects;
        industryTypes = industryCategories.get(0).getIndustryTypeList();
        fillForm();
    }

    @Override
    public void showTertiaryCategories(List<ProjectCategory> projects) {
        investScopes = projects.get(0).getInvestScopeList();
        // The picker is built before fillForm runs, because fillForm sets its selected index.
        showScopePicker();
        fillForm();
    }

    @Override
    public void showCreatorRoles(List<CreatorRole> roles) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        switch (event.getCmd()) {
            case "INFORMATION_EDIT_BACK":
                @SuppressWarnings("unchecked")
                Map<String, String> map = (Map<String, String>) event.getData();
                // The text-edit screen returns its type as a string; "1" updates the résumé field,
                // "2" the history field, and any other value is ignored.
                String type = map.get("type");
                String content = map.get("content");
                if ("1".equals(type)) {
                    tvInvestInfo.setText(content);
                } else if ("2".equals(type)) {
                    tvInvestHistory.setText(content);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so no events reach the activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
