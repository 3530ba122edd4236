/*
 * Lets the user create or edit a capital-increase project. initData reads the mode and the codes
 * from the intent, then asks ProjectPresenter for the round list and, when editing, for the stored
 * project detail. The two results arrive through showInvestTurns and showIncreaseDetail in either
 * order. Each callback stores its value; when creating, the round tags are built at once, and when
 * editing, the form is filled once both values are present. submit checks the fields in a fixed
 * order, shows the first failure in the tip bar, and otherwise passes a parameter map to the
 * presenter. setAllowShare and setAllowSubscribe react to a true result by closing this screen and
 * posting a close event.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.fingerlib.PasswordFragment;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.ScrollEditText;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.flowlayout.TagFlowLayout;
import com.rendanex.ztl.vo.InvestTurn;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.MyIncreaseProjectDetail;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.api.ProjectPresenter;
import app.ui.callback.InputErrorView;
import app.ui.callback.ToggleView2;
import app.ui.callback.MyIncreaseDetailView;
import app.util.NumberUtils;
import app.util.StatusBarUtils;
import ui.flow.TagAdapter;
import ui.flow.TagFlowLayout2;
import androidx.core.content.ContextCompat;
import org.greenrobot.eventbus.EventBus;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 发起或更新增资项目
 */
public class IncreaseInsert2UpdateActivity extends BaseActivity
        implements ToggleView2, MyIncreaseDetailView, InputErrorView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    /**
     * Flow layout of round tags. A selected position is an index into investTurns, so the adapter
     * must be built from that same list.
     */
    @BindView(R.id.tfl_round)
    public TagFlowLayout tflRound;

    @BindView(R.id.et_task_percent)
    public EditText etTaskPercent;
    @BindView(R.id.et_task_money)
    public EditText etTaskMoney;
    @BindView(R.id.et_task_num)
    public EditText etTaskNum;
    @BindView(R.id.re_plain) public ScrollEditText rePlain;
    /**
     * Tip bar that showTip makes visible and tvClose hides again.
     */
    @BindView(R.id.ll_tips)
    public LinearLayout llTips;
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    @BindView(R.id.tv_close)
    public TextView tvClose;

    /**
     * Icons drawn to the left of the unselected and selected round tags. initData gives them
     * bounds before setCompoundDrawables uses them.
     */
    public Drawable      unselectedIcon;
    public Drawable      selectedIcon;
    public ProjectPresenter presenter;
    /**
     * Round list from the presenter. It stays null until showInvestTurns runs, which is why the
     * fill paths check it.
     */
    public List<InvestTurn> investTurns;
    /**
     * Stored project loaded when editing. It stays null when creating, so setupTags then
     * preselects no tag.
     */
    public MyIncreaseProjectDetail detail;
    /**
     * Decides both the projectCode value that submit sends and which presenter method receives the
     * map.
     */
    public boolean       insertMode;
    public String        projectCode;
    public String        displayProjectCode;
    public PasswordFragment passwordFragment;

    /**
     * showTitleError and showContentError overwrite these two values, which are then only logged.
     */
    public String payAmount   = "0";
    public String depositAmount = "0";
    @Override
    public int getLayoutId() {
        return R.layout.activity_increase_insert2update;
    }

    @Override
    public void initView() {
        presenter = new ProjectPresenter();
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        displayProjectCode = getIntent().getStringExtra("displayProjectCode");
        projectCode = getIntent().getStringExtra("projectCode");
        String type = getIntent().getStringExtra("type");
        // An extra of "update" loads the stored project to prefill the form, and "insert" starts
        // empty. Any other value leaves the title unset and insertMode false without requesting a
        // detail, so showInvestTurns waits for a detail that never comes.
        if ("update".equals(type)) {
            titleBar.setTitle("更新增资项目");
            insertMode = false;
            presenter.loadIncreaseProjectDetail(projectCode, this);
        } else if ("insert".equals(type)) {
            titleBar.setTitle("发起增资项目");
            insertMode = true;
        }
        // Requested in both modes. Its response may arrive before or after the detail response.
        presenter.loadInvestTurnList(this);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        ClickImageView imageView = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
        imageView.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(imageView);
        imageView.setOnClickListener(new DebounceClickListener(v -> close()));
        final TextView tv = (TextView) inflater.inflate(R.layout.common_header_right_text, titleBar, false);
        tv.setText("提交");
        tv.setTextColor(getResources().getColorStateList(R.color.item_textview_selector1));
        titleBar.setRightView(tv);
        tv.setOnClickListener(new DebounceClickListener(v -> submit()));

        // INVISIBLE keeps the tip bar's space, so the layout below does not shift when the bar is
        // dismissed.
        tvClose.setOnClickListener(new DebounceClickListener(v -> llTips.setVisibility(View.INVISIBLE)));

        unselectedIcon = getResources().getDrawable(R.drawable.icon_invest_tag_un);
        // setCompoundDrawables draws with the drawable's existing bounds, so without these
        // setBounds calls the icons would have zero size.
        unselectedIcon.setBounds(0, 0, unselectedIcon.getMinimumWidth(), unselectedIcon.getMinimumHeight());
        selectedIcon = getResources().getDrawable(R.drawable.icon_invest_tag_select);
        selectedIcon.setBounds(0, 0, selectedIcon.getMinimumWidth(), selectedIcon.getMinimumHeight());
    }

    public final void fillForm() {
        setupTags();
        // Runs only after both detail and investTurns are set. The tags are built first so that
        // the stored round can be preselected.
        etTaskPercent.setText(NumberUtils.formatDouble(detail.getProposedTransferRatio()));
        etTaskMoney.setText(NumberUtils.formatDouble(detail.getProposedFinancedAmount()));
        etTaskNum.setText(detail.getProposedTransferAmount() + "");
        rePlain.setText(detail.getPlanContent());
    }

    public final void setupTags() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        TagAdapter<InvestTurn> adapter = new TagAdapter<InvestTurn>(investTurns) {
            @Override
            public View getView(TagFlowLayout2 parent, int position, InvestTurn s) {
                TextView textView = (TextView) inflater.inflate(R.layout.tv_preference_tag, tflRound, false);
                textView.setText(s.getName());
                return textView;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView textView = (TextView) view;
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_bar_selected));
                textView.setBackgroundResource(R.drawable.textview_tag_border_round_1_focused);
                textView.setCompoundDrawables(selectedIcon, null, null, null);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView textView = (TextView) view;
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                textView.setBackgroundResource(R.drawable.textview_tag_border_round_1_normal);
                textView.setCompoundDrawables(unselectedIcon, null, null, null);
            }
        };
        tflRound.setAdapter(adapter);
        if (detail == null) {
            return;
        }
        // Compares the stored round code with each turn's int value. Every match calls
        // setSelectedList with only that index, and no match leaves every tag unselected.
        for (int i = 0; i < investTurns.size(); i++) {
            if (detail.getInvestTurn() == investTurns.get(i).getIntValue()) {
                adapter.setSelectedList(new int[]{i});
            }
        }
    }

    public final void submit() {
        String percentStr = etTaskPercent.getText().toString();
        // Both numbers are parsed before any check, but the empty-text branches below come before
        // the numeric ones, so a parsed value from empty text is never judged.
        double percent = NumberUtils.parseDoubleRounded(percentStr);
        double task = NumberUtils.parseDoubleRounded(etTaskMoney.getText().toString());
        String num = etTaskNum.getText().toString();
        String plain = rePlain.getText().toString();

        // The checks run in this order and only the first failure is reported. For example,
        // percent text "150" passes the empty and zero checks and reports the not-above-100
        // message, even if the amount is also empty.
        final String msg;
        if (TextUtils.isEmpty(etTaskPercent.getText())) {
            msg = "拟增资占股比例必填";
        } else if (percent <= 0) {
            msg = "拟增资占股比例必须大于0";
        } else if (percent > 100) {
            msg = "拟增资占股比例必须不大于100";
        } else if (TextUtils.isEmpty(etTaskMoney.getText())) {
            msg = "拟增资额必填";
        } else if (task <= 0) {
            msg = "拟增资额必须大于0";
        } else if (TextUtils.isEmpty(num)) {
            msg = "对应股权数额必填";
        } else if (NumberUtils.parseIntSafe(num) <= 0) {
            msg = "对应股权数额必须大于0";
        } else {
            // The round is checked after the numeric fields and before the plan text. A missing
            // round is reported directly through showTip, followed by a return.
            Set<Integer> ints = tflRound.getSelectedList();
            if (ints.isEmpty()) {
                showTip("融资轮次必填");
                return;
            }
            String turnId = "";
            // Only the first index that the set's iterator yields is used, because the loop breaks
            // after it.
            for (Integer anInt : ints) {
                turnId = investTurns.get(anInt).getIntValue() + "";
                break;
            }
            if (TextUtils.isEmpty(turnId)) {
                showTip("融资轮次必填");
                return;
            }
            if (TextUtils.isEmpty(plain)) {
                msg = "资金使用计划必填";
            } else {
                // All values are sent as strings: the amount and the ratio as the Java text of
                // their parsed doubles, and the share count exactly as typed.
                Map<String, String> params = new HashMap<>();
                params.put("displayProjectCode", displayProjectCode);
                params.put("investTurn", turnId);
                params.put("planContent", plain);
                // Creating sends an empty projectCode to updateProjectText. Editing sends the
                // intent's projectCode to updateProjectCheck.
                if (insertMode) {
                    params.put("projectCode", "");
                } else {
                    params.put("projectCode", projectCode);
                }
                params.put("proposedFinancedAmount", task + "");
                params.put("proposedTransferAmount", num);
                params.put("proposedTransferRatio", percent + "");
                if (insertMode) {
                    presenter.updateProjectText(params, this);
                } else {
                    presenter.updateProjectCheck(params, this);
                }
                // The return ensures the shared showTip call below runs only when a check fails.
                return;
            }
        }
        showTip(msg);
    }

    @Override
    public void showIncreaseDetail(MyIncreaseProjectDetail detail) {
        this.detail = detail;
        if (investTurns != null) {
            fillForm();
        }
    }

    @Override
    public void setAllowFollow(boolean ignore) {

    }

    @Override
    public void setAllowShare(boolean ignore) {
        if (ignore) {
            if (passwordFragment != null) {
                passwordFragment.dismiss();
            }
            showToast("提交更新成功！");
            EventBus.getDefault().post(new MessageEvent("MY_INCREASE_INSERT_UPDATE_CLOSE"));
            finish();
        }
    }

    @Override
    public void setAllowComments(boolean ignore) {

    }

    @Override
    public void setAllowSubscribe(boolean ignore) {
        if (ignore) {
            if (passwordFragment != null) {
                passwordFragment.dismiss();
            }
            showToast("提交成功！");
            EventBus.getDefault().post(new MessageEvent("MY_INCREASE_INSERT_UPDATE_CLOSE"));
            finish();
        }
    }

    @Override
    public void showInvestTurns(List<InvestTurn> investTurns) {
        this.investTurns = investTurns;
        if (insertMode) {
            setupTags();
        } else {
            if (detail != null) {
                fillForm();
            }
        }
    }

    public final void showTip(String tip) {
        llTips.setVisibility(View.VISIBLE);
        tvTips.setText(tip);
    }
    @Override
    public void showTitleError(String msg) {
        payAmount = msg;
        Logger.d("payAmount: " + payAmount);
    }

    @Override
    public void showContentError(String msg) {
        depositAmount = msg;
        Logger.d("depositAmount: " + depositAmount);
    }
}
