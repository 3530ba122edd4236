/*
 * Shows the details of one capital-increase project. It needs two inputs that can arrive in either
 * order: the project object from a sticky EventBus message, and the invest-turn list that arrives
 * through the showPrimaryCategories callback after initData asks the repository for it. Each
 * arrival stores its value in a field and calls showInfo. showInfo fills the views only once both
 * fields are non-null. The activity registers with the bus in initData and unregisters in
 * onDestroy.
 */
package com.rendanex.ztl.ui.activity.equity;

import am.widget.shapeimageview.ShapeImageView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.CapitalIncreasePrjInfo;
import com.rendanex.ztl.vo.CreatorRole;
import com.rendanex.ztl.vo.InvestTurn;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.ProjectCategory;

import app.api.IndustryRepository;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.CreatorRoleView;
import app.util.ImageLoader;
import app.util.NumberUtils;
import app.util.StatusBarUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EquityIncreaseInfoActivity extends BaseActivity implements CreatorRoleView {
    /**
     * These view fields are filled by EquityIncreaseInfoActivity_ViewBinding from the layout ids
     * given in the annotations, and are set back to null when that binding is unbound.
     */
    @BindView(R.id.ll_top)
    public LinearLayout llTop;
    @BindView(R.id.iv_back)
    public ClickImageView ivBack;
    @BindView(R.id.iv_menu)
    public ClickImageView ivMenu;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_companydesc)
    public TextView tvCompanydesc;
    @BindView(R.id.iv_head)
    public ShapeImageView ivHead;
    @BindView(R.id.iv_show_v)
    public ImageView ivShowV;
    @BindView(R.id.tv_companyname)
    public TextView tvCompanyname;
    @BindView(R.id.tv_invest_turn)
    public TextView tvInvestTurn;
    @BindView(R.id.tv_radio)
    public TextView tvRadio;
    @BindView(R.id.tv_amount)
    public TextView tvAmount;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_desc)
    public BaseTextView tvDesc;
    /**
     * Created in initView, and initData calls it, so initView has to run before initData.
     */
    public IndustryRepository industryRepository;
    /**
     * Null until showPrimaryCategories runs; showInfo uses it to turn the project's invest-turn
     * code into a display name.
     */
    public List<InvestTurn> investTurns;
    /**
     * Set by handleData from the sticky event; null until that event arrives.
     */
    public CapitalIncreasePrjInfo projectInfo;
    @Override
    public int getLayoutId() {
        return R.layout.activity_equity_increase_info;
    }
    @Override
    public void initView() {
        industryRepository = new IndustryRepository();
    }
    @Override
    public void initData() {
        // Because the subscriber is sticky, register can deliver an OPEN_INCREASE_INFO event that
        // was posted earlier straight away. In that case projectInfo is set before the invest
        // turns load, and that first showInfo call returns early.
        EventBus.getDefault().register(this);
        StatusBarUtils.setLightStatusBar(this, false);
        StatusBarUtils.setStatusBarPadding(this, toolbar);
        StatusBarUtils.setStatusBarPadding(this, llTop);
        ivBack.setOnClickListener(new DebounceClickListener(view -> close()));
        // INVISIBLE rather than GONE keeps the menu's space in the toolbar.
        ivMenu.setVisibility(View.INVISIBLE);
        industryRepository.loadInvestTurns(this);
    }
    /**
     * Can run more than once; it returns early until both projectInfo and investTurns are set, so
     * whichever of the two callbacks comes second is the one that fills the views.
     */
    public final void showInfo() {
        if (null == projectInfo) {
            return;
        }
        if (null == investTurns) {
            return;
        }
        tvCompanydesc.setText(projectInfo.getProjectName());
        tvCompanyname.setText(projectInfo.getCompanyName());
        // The loop has no break, so if several turns share the code the last match wins; if none
        // matches, tvInvestTurn keeps its previous text.
        for (int i = 0; i < investTurns.size(); i++) {
            InvestTurn investTurn = investTurns.get(i);
            if (investTurn.getIntValue() == NumberUtils.parseIntSafe(projectInfo.getInvestTurn())) {
                tvInvestTurn.setText(investTurn.getName());
            }
        }
        tvRadio.setText(NumberUtils.parseDoubleRounded(projectInfo.getProposedTransferRatio()) + "%");
        tvAmount.setText(NumberUtils.roundDoubleString(projectInfo.getProposedTransferAmount()));
        tvPrice.setText(NumberUtils.roundDoubleString(projectInfo.getProposedFinancedAmount()));
        tvDesc.setText(projectInfo.getPlanContent());
        ImageLoader.loadDefaultImage(getContext(), projectInfo.getProjectImageUrl(), ivHead);
    }
    @Override
    public void showPrimaryCategories(List<ProjectCategory> projectCategories) {
        // Only the first category's turn list is used, and an empty projectCategories list throws
        // IndexOutOfBoundsException here.
        investTurns = projectCategories.get(0).getInvestTurnList();
        showInfo();
    }
    @Override
    public void showSecondaryCategories(List<ProjectCategory> projectCategories) {
    }
    @Override
    public void showTertiaryCategories(List<ProjectCategory> projectCategories) {
    }
    @Subscribe(priority = 0, sticky = true, threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        // Any other command carried by a MessageEvent is ignored.
        if (event.getCmd().equals("OPEN_INCREASE_INFO")) {
            projectInfo = (CapitalIncreasePrjInfo) event.getData();
            if (null != projectInfo) {
                showInfo();
            }
        }
    }
    @Override
    public void showCreatorRoles(List<CreatorRole> creatorRoles) {
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering drops the bus's reference to this activity, so no later or sticky events
        // are delivered to a destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
