/*
 * Shows a capital-increase project read-only. initData hides every row, then requests the project
 * detail and the round list. Each response stores its value, and whichever arrives second builds
 * the round tags. showIncreaseDetail reveals only rows whose number is above zero or whose text is
 * non-empty, so rows with zero or empty values stay hidden.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.flowlayout.TagFlowLayout;
import com.rendanex.ztl.vo.InvestTurn;
import com.rendanex.ztl.vo.MyIncreaseProjectDetail;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.api.ProjectPresenter;
import app.ui.callback.MyIncreaseDetailView;
import app.util.NumberUtils;
import app.util.StatusBarUtils;
import ui.flow.TagAdapter;
import ui.flow.TagFlowLayout2;
import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * 增资项目查看页面
 */
public class IncreaseLookActivity extends BaseActivity implements MyIncreaseDetailView{

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.tv_task_percent) public TextView tvTaskPercent;
    @BindView(R.id.tv_task_money) public TextView   tvTaskMoney;
    @BindView(R.id.tv_task_num) public TextView     tvTaskNum;
    @BindView(R.id.tv_plan)     public BaseTextView tvPlan;
    @BindView(R.id.tv_percent) public TextView      tvPercent;
    @BindView(R.id.tv_money) public TextView        tvMoney;
    @BindView(R.id.tv_boss) public TextView         tvBoss;
    /**
     * Row containers that initData hides. Each becomes visible only when showIncreaseDetail or
     * setupInvestTurnTags has a value for it.
     */
    @BindView(R.id.ll_task_percent) public LinearLayout llTaskPercent;
    @BindView(R.id.ll_task_money) public LinearLayout   llTaskMoney;
    @BindView(R.id.ll_task_num) public LinearLayout     llTaskNum;
    @BindView(R.id.tfl_invent)
    public TagFlowLayout  tflInvent;
    @BindView(R.id.ll_invent)     public LinearLayout llInvent;
    @BindView(R.id.ll_plan)     public LinearLayout llPlan;
    @BindView(R.id.ll_percent)     public LinearLayout llPercent;
    @BindView(R.id.ll_money)     public LinearLayout llMoney;
    @BindView(R.id.ll_boss)     public LinearLayout llBoss;
    public ProjectPresenter presenter;
    /**
     * Null until showInvestTurns runs. Both callbacks check this field and detail to decide
     * whether the tags can be built.
     */
    public List<InvestTurn> investTurns;
    public MyIncreaseProjectDetail detail;
    public String           projectCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_increase_look;
    }

    @Override
    public void initView() {
        presenter = new ProjectPresenter();
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("查看增资项目");

        LayoutInflater inflater = LayoutInflater.from(getContext());
        ClickImageView imageView = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
        imageView.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(imageView);
        imageView.setOnClickListener(new DebounceClickListener(v -> close()));

        // Every row starts hidden, so no row appears empty while the requests are pending or when
        // the project lacks that value.
        llTaskPercent.setVisibility(View.GONE);
        llTaskMoney.setVisibility(View.GONE);
        llTaskNum.setVisibility(View.GONE);
        llInvent.setVisibility(View.GONE);
        llPlan.setVisibility(View.GONE);
        llPercent.setVisibility(View.GONE);
        llMoney.setVisibility(View.GONE);
        llBoss.setVisibility(View.GONE);

        projectCode = getIntent().getStringExtra("projectCode");
        presenter.loadIncreaseProjectDetail(projectCode, this);
        // Both requests start together, and their callbacks may return in either order.
        presenter.loadInvestTurnList(this);
    }

    /**
     * Called only when detail and investTurns are both set, so the null check below acts only as a
     * guard.
     */
    public final void setupInvestTurnTags() {
        llInvent.setVisibility(View.VISIBLE);
        // The tag layout is made non-clickable here and disabled after the selection is applied,
        // so the user cannot change the highlighted round.
        tflInvent.setCanClick(false);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        TagAdapter<InvestTurn> adapter = new TagAdapter<InvestTurn>(investTurns) {
            @Override
            public View getView(TagFlowLayout2 parent, int position, InvestTurn s) {
                TextView textView = (TextView) inflater.inflate(R.layout.tv_increase_tag, tflInvent, false);
                textView.setText(s.getName());
                return textView;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView textView = (TextView) view;
                // The selected tag marks the project's round in black on the normal background.
                // Every other round stays grey.
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                textView.setBackgroundResource(R.drawable.bg_increase_tag_normal);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView textView = (TextView) view;
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_1));
                textView.setBackgroundResource(R.drawable.bg_increase_tag_un);
            }
        };
        tflInvent.setAdapter(adapter);
        if (detail == null) {
            return;
        }
        // Each turn whose int value equals the stored round calls setSelectedList with just that
        // index. With no match, every tag keeps the unselected style.
        for (int i = 0; i < investTurns.size(); i++) {
            if (detail.getInvestTurn() == investTurns.get(i).getIntValue()) {
                adapter.setSelectedList(new int[]{i});
            }
        }
        tflInvent.setEnabled(false);
    }

    @Override
    public void showIncreaseDetail(MyIncreaseProjectDetail detail) {
        this.detail = detail;
        // Each number is shown only when it is positive. For example, a ratio of 0 keeps its row
        // hidden, while a ratio above 0 shows as the formatDouble text followed by a percent sign.
        if (detail.getProposedTransferRatio() > 0) {
            llTaskPercent.setVisibility(View.VISIBLE);
            tvTaskPercent.setText(NumberUtils.formatDouble(detail.getProposedTransferRatio()) + "%");
        }
        if (detail.getProposedFinancedAmount() > 0) {
            llTaskMoney.setVisibility(View.VISIBLE);
            tvTaskMoney.setText(NumberUtils.formatDouble(detail.getProposedFinancedAmount()));
        }
        if (detail.getProposedTransferAmount() > 0) {
            llTaskNum.setVisibility(View.VISIBLE);
            tvTaskNum.setText(NumberUtils.formatDouble(detail.getProposedTransferAmount()));
        }
        // Text rows appear only for non-empty strings, and TextUtils.isEmpty treats null as empty
        // too.
        if (!TextUtils.isEmpty(detail.getPlanContent())) {
            llPlan.setVisibility(View.VISIBLE);
            tvPlan.setText(detail.getPlanContent());
        }
        if (detail.getRealTransferRatio() > 0) {
            llPercent.setVisibility(View.VISIBLE);
            tvPercent.setText(NumberUtils.formatDouble(detail.getRealTransferRatio()) + "%");
        }
        if (detail.getRealFinancedAmount() > 0) {
            llMoney.setVisibility(View.VISIBLE);
            tvMoney.setText(NumberUtils.formatDouble(detail.getRealFinancedAmount()));
        }
        if (!TextUtils.isEmpty(detail.getRealCapitalIncreaseName())) {
            llBoss.setVisibility(View.VISIBLE);
            tvBoss.setText(detail.getRealCapitalIncreaseName());
        }
        // If the round list arrived first, the tags are built now; otherwise showInvestTurns
        // builds them when the list arrives.
        if (investTurns != null) {
            setupInvestTurnTags();
        }
    }

    @Override
    public void showInvestTurns(List<InvestTurn> investTurns) {
        this.investTurns = investTurns;
        if (detail != null) {
            setupInvestTurnTags();
        }
    }
}
