/*
 * Binds the mixed rows of a project detail screen into one RecyclerView, where each EquityInfoVO's
 * getType() picks both the row layout in getLayoutRes and the binder that bindItem calls. Each
 * binder reads one payload from the row, fills the views and sets click handlers. Those handlers
 * either start activities with Intent extras, post EventBus messages for a subscriber elsewhere,
 * or ask the navigator activity to navigate. The financial, history and financing sections use an
 * access flag to switch between an apply button, a pending label and the data itself. The
 * navigator and editable fields set by the two constructors change which buttons show and whether
 * navigation clicks do anything.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.InformationErrorActivity;
import com.rendanex.ztl.ui.activity.PhotoViewActivity;
import com.rendanex.ztl.ui.activity.WebViewActivity;
import com.rendanex.ztl.ui.activity.equity.EquityHistoryInfoActivity;
import com.rendanex.ztl.ui.activity.equity.InterviewInfoActivity;
import com.rendanex.ztl.ui.activity.equity.PDFViewerActivity;
import com.rendanex.ztl.ui.activity.event.InvestEventInfoActivity;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.flowlayout.TagFlowLayout;
import com.rendanex.ztl.ui.widget.popup.BusinessInfoPopup;
import com.rendanex.ztl.vo.CompanyFinancingHistoryInfo;
import com.rendanex.ztl.vo.CompanyStockholderInfo;
import com.rendanex.ztl.vo.CompanyTeamMemberInfo;
import com.rendanex.ztl.vo.EquityInfoVO;
import com.rendanex.ztl.vo.Interview;
import com.rendanex.ztl.vo.InvestEvent;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.OutboundInvestment;
import com.rendanex.ztl.vo.PolicyList;
import com.rendanex.ztl.vo.ProjectInfoUpdateInfo;
import com.rendanex.ztl.vo.ProjectSubImages;
import com.rendanex.ztl.vo.RelatedNews;
import com.rendanex.ztl.vo.ResearchReportList;
import com.rendanex.ztl.vo.SimilarProject;
import com.rendanex.ztl.vo.TagImage;
import com.rendanex.ztl.vo.WrapperCompanyBalanceInfo;
import com.rendanex.ztl.vo.WrapperCompanyProfitAnalysisInfo;
import com.rendanex.ztl.vo.WrapperCompanyProfitForecastInfo;
import com.rendanex.ztl.vo.WrapperCompanyProfitInfo;

import app.ui.base.BaseActivity;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.base.ViewHolder;
import app.data.ResearchReportRepository;
import app.data.UserSession;
import ui.recycler.decor.EdgeItemDecoration;
import ui.flow.TagAdapter;
import ui.flow.TagFlowLayout2;
import app.util.DateUtils;
import app.util.ImageLoader;
import app.util.NumberUtils;
import app.util.PdfOpener;
import app.util.TextFormatUtils;
import com.blankj.utilcode.util.ToastUtils;
import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 项目详情adapter
 */
public class EquityInfoAdapter extends BaseRecyclerAdapter<EquityInfoVO> {

    /**
     * Activity used for in-app navigation by the invest event and recommended project rows. It
     * stays null when the editable constructor is used, and those click handlers then return
     * without doing anything.
     */
    public BaseActivity navigator; // 导航工具
    /**
     * When true, section headers show a text edit button that posts an update event. When false,
     * they show an icon that opens the error report screen.
     */
    public boolean editable = false; // 是否可以编辑纠错

    /**
     * Constructor for the browsing screen: navigation clicks work and editable keeps its default
     * of false.
     */
    public EquityInfoAdapter(Context context, BaseActivity navigator) {
        super(context);
        this.navigator = navigator;
    }

    /**
     * Constructor for the editing screen: navigator is left null, so the invest event and
     * recommended project rows cannot navigate.
     */
    public EquityInfoAdapter(Context context, boolean editable) {
        super(context);
        this.editable = editable;
    }

    /**
     * Sends each holder to the binder for its view type; types outside 0 to 19 are left unbound.
     * Each binder also checks the row's type again and returns early on a mismatch.
     */
    @Override
    public void bindItem(ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                bindTagItem(holder, position);
                break;
            case 1:
                bindBusinessItem(holder, position);
                break;
            case 2:
                bindTeamMemberItem(holder, position);
                break;
            case 3:
                bindStockholderItem(holder, position);
                break;
            case 4:
                bindTagsItem(holder, position);
                break;
            case 5:
                bindImagesItem(holder, position);
                break;
            case 6:
                bindFinancingHistoryItem(holder, position);
                break;
            case 7:
                bindOutboundItem(holder, position);
                break;
            case 8:
                bindRelatedNewsItem(holder, position);
                break;
            case 9:
                bindRecommendProjectItem(holder, position);
                break;
            case 10:
                bindPolicyItem(holder, position);
                break;
            case 11:
                bindBalanceItem(holder, position);
                break;
            case 12:
                bindProfitItem(holder, position);
                break;
            case 13:
                bindProfitAnalysisItem(holder, position);
                break;
            case 14:
                bindProfitForecastItem(holder, position);
                break;
            case 15:
                bindUpdateInfoItem(holder, position);
                break;
            case 16:
                bindSimilarProjectItem(holder, position);
                break;
            case 17:
                bindInvestEventItem(holder, position);
                break;
            case 18:
                bindResearchReportItem(holder, position);
                break;
            case 19:
                bindInterviewItem(holder, position);
                break;
            default:
                break;
        }
    }

    /**
     * The row's own type number is the view type. The same number keys the layout in getLayoutRes
     * and the binder in bindItem, so a new type needs a case in both switches.
     */
    @Override
    public int getItemViewType(int position) {
        EquityInfoVO data = getData().get(position);
        return data.getType();
    }

    /**
     * Binds a section header (type 0). The header shows the section title and, for most sections,
     * an edit or error-report button.
     */
    public final void bindTagItem(ViewHolder holder, int position) {
        EquityInfoVO fragTagVO = getItem(position);
        if (fragTagVO.getType() != 0) return;
        TextView tvFrag = holder.findView(R.id.tv_frag);
        TextView tvWrong = holder.findView(R.id.tv_wrong);
        ClickImageView civWrong = holder.findView(R.id.civ_wrong);

        // 设置标题
        tvFrag.setText(fragTagVO.getTagName());
        // 额外业务标签不需要按钮
        if (!"相关新闻".equals(fragTagVO.getTagName()) && !"相似项目".equals(fragTagVO.getTagName()) && !"相关政策".equals(fragTagVO.getTagName())
                && !"招聘信息".equals(fragTagVO.getTagName()) && !"行研报告".equals(fragTagVO.getTagName())) {
            // Only one of the two controls is visible at a time. In edit mode it is the text
            // button; otherwise it is the icon.
            if (editable) {
                civWrong.setVisibility(View.GONE);
                tvWrong.setVisibility(View.VISIBLE);
                tvWrong.setText("编辑");
            } else {
                civWrong.setVisibility(View.VISIBLE);
                tvWrong.setVisibility(View.GONE);
                tvWrong.setText("纠错");
            }
        } else {
            civWrong.setVisibility(View.GONE);
            tvWrong.setVisibility(View.GONE);
        }

        // The text button only acts in edit mode, where it is also the only visible control. It
        // posts a tab-specific update message for fragment 0 to 3, and any other fragment value
        // posts nothing.
        tvWrong.setOnClickListener(new DebounceClickListener(v -> {
            if (editable) {
                if (fragTagVO.getFragment() == 0) {
                    EventBus.getDefault().post(new MessageEvent("UPDATE_PROJECT_INFO_TAB0"));
                } else if (fragTagVO.getFragment() == 1) {
                    EventBus.getDefault().post(new MessageEvent("UPDATE_PROJECT_INFO_TAB1"));
                } else if (fragTagVO.getFragment() == 2) {
                    EventBus.getDefault().post(new MessageEvent("UPDATE_PROJECT_INFO_TAB2"));
                } else if (fragTagVO.getFragment() == 3) {
                    EventBus.getDefault().post(new MessageEvent("UPDATE_PROJECT_INFO_TAB3"));
                } else {
                    return;
                }
            }
        }));
        // The icon first checks the login state held by UserSession; a signed-out user is sent to
        // the login screen instead of the report form.
        civWrong.setOnClickListener(new DebounceClickListener(v -> {
            boolean isLoggedIn = UserSession.getInstance().isLoggedIn();
            if (!isLoggedIn) {
                Intent intent = new Intent(getContext(), LoginActivity.class);
                getContext().startActivity(intent);
            } else { // 纠错
                Intent intent = new Intent(getContext(), InformationErrorActivity.class);
                // The report form receives the project's code, name, description, head image and
                // tag text, with error type 3.
                intent.putExtra("objCode", fragTagVO.getProjectCode());
                intent.putExtra("objName", fragTagVO.getProjectName());
                intent.putExtra("objDesc", fragTagVO.getProjectInfo());
                intent.putExtra("objUrl", fragTagVO.getProjectHead());
                intent.putExtra("objContent", fragTagVO.getTagString());
                intent.putExtra("errorType", 3);
                getContext().startActivity(intent);
            }
        }));
    }

    /**
     * Binds a business row (type 1): title, content text, and an optional button that opens a
     * popup with extra business info.
     */
    public final void bindBusinessItem(ViewHolder holder, int position) {
        EquityInfoVO equityInfoVO = getItem(position);
        if (equityInfoVO.getType() != 1) return;
        TextView tvTitle = holder.findView(R.id.tv_title);
        TextView tvBusiness = holder.findView(R.id.tv_business);
        TextView tvContent = holder.findView(R.id.tv_content);

        tvTitle.setText(equityInfoVO.getTitle());
        // Empty content shows the placeholder "无" instead of a blank line.
        tvContent.setText(TextUtils.isEmpty(equityInfoVO.getContent()) ? "无" : equityInfoVO.getContent());
        // A new popup is built on every bind and captured by the click listener below. It only
        // holds text when the row has business info, and the button that opens it is hidden when
        // that info is empty.
        BusinessInfoPopup businessInfoPopup = new BusinessInfoPopup(getContext());
        if (TextUtils.isEmpty(equityInfoVO.getBusinessInfo())) {
            tvBusiness.setVisibility(View.GONE);
        } else {
            tvBusiness.setVisibility(View.VISIBLE);
            businessInfoPopup.setBusinessInfo(equityInfoVO.getBusinessInfo());
        }
        tvBusiness.setOnClickListener(new DebounceClickListener(v -> {
            businessInfoPopup.showPopupWindow();
        }));
    }

    /**
     * Binds one policy entry (type 10). Tapping it opens its URL in the in-app web view.
     */
    public final void bindPolicyItem(ViewHolder holder, int position) {
        EquityInfoVO equityInfoVO = getItem(position);
        if (equityInfoVO.getType() != 10) return;
        LinearLayout llData = holder.findView(R.id.ll_data);
        View line = holder.findView(R.id.line);
        BaseTextView tvName = holder.findView(R.id.tv_name);
        BaseTextView tvTime = holder.findView(R.id.tv_time);

        // 标题
        line.setVisibility(TextUtils.isEmpty(equityInfoVO.getTitle()) ? View.VISIBLE : View.GONE);
        // 政策内容
        PolicyList policyList = equityInfoVO.getPolicyList();
        // getPolicyList() is used without a null check, so a type-10 row needs a PolicyList.
        tvName.setText(policyList.getTitle());
        tvTime.setText(policyList.getPublishDate());
        llData.setOnClickListener(new DebounceClickListener(v -> {
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("url", policyList.getUrl());
            getContext().startActivity(intent);
        }));
    }

    /**
     * Maps a view type to its row layout. Types 0 to 17 and 19 use item_equity_info_N; type 18
     * uses the shared news-report layout. Any unknown type falls back to the type-0 header layout.
     */
    @Override
    public int getLayoutRes(int viewType) {
        int resId = R.layout.item_equity_info_0;
        switch (viewType) {
            case 0:
                break;
            case 1:
                resId = R.layout.item_equity_info_1;
                break;
            case 2:
                resId = R.layout.item_equity_info_2;
                break;
            case 3:
                resId = R.layout.item_equity_info_3;
                break;
            case 4:
                resId = R.layout.item_equity_info_4;
                break;
            case 5:
                resId = R.layout.item_equity_info_5;
                break;
            case 6:
                resId = R.layout.item_equity_info_6;
                break;
            case 7:
                resId = R.layout.item_equity_info_7;
                break;
            case 8:
                resId = R.layout.item_equity_info_8;
                break;
            case 9:
                resId = R.layout.item_equity_info_9;
                break;
            case 10:
                resId = R.layout.item_equity_info_10;
                break;
            case 11:
                resId = R.layout.item_equity_info_11;
                break;
            case 12:
                resId = R.layout.item_equity_info_12;
                break;
            case 13:
                resId = R.layout.item_equity_info_13;
                break;
            case 14:
                resId = R.layout.item_equity_info_14;
                break;
            case 15:
                resId = R.layout.item_equity_info_15;
                break;
            case 16:
                resId = R.layout.item_equity_info_16;
                break;
            case 17:
                resId = R.layout.item_equity_info_17;
                break;
            case 18:
                resId = R.layout.item_news_reports;
                break;
            case 19:
                resId = R.layout.item_equity_info_19;
                break;
        }
        return resId;
    }

    /**
     * Binds the balance sheet section (type 11). It uses the same three-state pattern as the
     * profit, profit analysis and profit forecast binders, each with its own access flag, list,
     * inner adapter and event key.
     */
    public final void bindBalanceItem(ViewHolder holder, int position) {
        TextView tvTitle = holder.findView(R.id.tv_title);
        RecyclerView recyclerView = holder.findView(R.id.recycler_view);
        FrameLayout llFlag = holder.findView(R.id.ll_flag);
        LinearLayout llData = holder.findView(R.id.ll_data);
        BaseTextView btnFlag = holder.findView(R.id.btn_flag);
        EquityInfoVO equityInfoVO = getItem(position);
        // 查看资产负债信息点击
        btnFlag.setOnClickListener(new DebounceClickListener(v -> {
            // Hands the whole row to an EventBus subscriber under the key COMPANY_INFO_ACCESS_2,
            // which handles the access request. Tapping only reaches this while the button is
            // clickable.
            EventBus.getDefault().post(new MessageEvent("COMPANY_INFO_ACCESS_2", equityInfoVO));
        }));
        // The apply button's listener above is attached before this guard, so it is set on
        // whatever holder is passed in.
        if (equityInfoVO.getType() != 11) return;

        // 标题
        if (TextUtils.isEmpty(equityInfoVO.getTitle())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(equityInfoVO.getTitle());
        }

        // Flag 0 shows the apply button and flag 2 shows a pending label. Every other flag value
        // shows the data.
        if (equityInfoVO.getCompanyBalanceInfoAccessFlag() == 0) {
            // 显示流程态
            llFlag.setVisibility(View.VISIBLE);
            llData.setVisibility(View.GONE);
            // 设置流程按钮
            btnFlag.setText("申请查看资产负债信息");
            // setOnClickListener already made the button clickable; this keeps it so after a
            // recycled holder may have been set unclickable in the pending state.
            btnFlag.setClickable(true);
        } else if (equityInfoVO.getCompanyBalanceInfoAccessFlag() == 2) {
            // 显示流程态
            llFlag.setVisibility(View.VISIBLE);
            llData.setVisibility(View.GONE);
            // 设置流程按钮
            btnFlag.setText("申请中");
            // This has to come after setOnClickListener, which turns clickability back on. With it
            // off, tapping the pending label does not post the access event.
            btnFlag.setClickable(false);
        } else {
            // 显示数据态
            llFlag.setVisibility(View.GONE);
            llData.setVisibility(View.VISIBLE);
            List<WrapperCompanyBalanceInfo> companyBalanceInfoList = equityInfoVO.getCompanyBalanceInfoList();
            // In the data state, a null or empty list hides the data block too, so only the title
            // is left.
            if (companyBalanceInfoList != null && companyBalanceInfoList.size() > 0) {
                // A new horizontal layout manager and inner adapter are created on every bind. The
                // recycled inner RecyclerView therefore never keeps a previous row's list.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                CompanyBalanceInfoAdapter adapter = new CompanyBalanceInfoAdapter(getContext());
                adapter.setData(companyBalanceInfoList);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                // This undoes the VISIBLE set a few lines above for the empty case.
                llData.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds the profit section (type 12) with the three-state pattern. Its apply button posts
     * COMPANY_INFO_ACCESS_3 with the row.
     */
    public final void bindProfitItem(ViewHolder holder, int position) {
        TextView tvTitle = holder.findView(R.id.tv_title);
        RecyclerView recyclerView = holder.findView(R.id.recycler_view);
        FrameLayout llFlag = holder.findView(R.id.ll_flag);
        LinearLayout llData = holder.findView(R.id.ll_data);
        BaseTextView btnFlag = holder.findView(R.id.btn_flag);
        EquityInfoVO equityInfoVO = getItem(position);
        // 查看企业收益情况点击
        btnFlag.setOnClickListener(new DebounceClickListener(v -> {
            EventBus.getDefault().post(new MessageEvent("COMPANY_INFO_ACCESS_3", equityInfoVO));
        }));
        if (equityInfoVO.getType() != 12) return;

        // 标题
        if (TextUtils.isEmpty(equityInfoVO.getTitle())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(equityInfoVO.getTitle());
        }

        // Only the profit access flag is read here; the other sections' flags on the same VO do
        // not affect this row.
        if (equityInfoVO.getCompanyProfitInfoAccessFlag() == 0) {
            // 显示流程态
            llFlag.setVisibility(View.VISIBLE);
            llData.setVisibility(View.GONE);
            // 设置流程按钮
            btnFlag.setText("申请查看收益情况");
            btnFlag.setClickable(true);
        } else if (equityInfoVO.getCompanyProfitInfoAccessFlag() == 2) {
            // 显示流程态
            llFlag.setVisibility(View.VISIBLE);
            llData.setVisibility(View.GONE);
            // 设置流程按钮
            btnFlag.setText("申请中");
            btnFlag.setClickable(false);
        } else {
            // 显示数据态
            llFlag.setVisibility(View.GONE);
            llData.setVisibility(View.VISIBLE);
            List<WrapperCompanyProfitInfo> companyProfitInfoList = equityInfoVO.getCompanyProfitInfoList();
            if (companyProfitInfoList != null && companyProfitInfoList.size() > 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                // CompanyProfitAdapter2 renders each WrapperCompanyProfitInfo as a column in the
                // horizontal list.
                CompanyProfitAdapter2 adapter = new CompanyProfitAdapter2(getContext());
                adapter.setData(companyProfitInfoList);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                llData.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds the profitability analysis section (type 13). Its apply button posts
     * COMPANY_INFO_ACCESS_4 with the row.
     */
    public final void bindProfitAnalysisItem(ViewHolder holder, int position) {
        TextView tvTitle = holder.findView(R.id.tv_title);
        RecyclerView recyclerView = holder.findView(R.id.recycler_view);
        FrameLayout llFlag = holder.findView(R.id.ll_flag);
        LinearLayout llData = holder.findView(R.id.ll_data);
        BaseTextView btnFlag = holder.findView(R.id.btn_flag);
        EquityInfoVO equityInfoVO = getItem(position);
        // 查看盈利能力分析点击
        btnFlag.setOnClickListener(new DebounceClickListener(v -> {
            EventBus.getDefault().post(new MessageEvent("COMPANY_INFO_ACCESS_4", equityInfoVO));
        }));
        if (equityInfoVO.getType() != 13) return;

        // 标题
        if (TextUtils.isEmpty(equityInfoVO.getTitle())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(equityInfoVO.getTitle());
        }

        // Flag 0 lets the user request access, flag 2 waits on a pending request, and any other
        // value is treated as granted.
        if (equityInfoVO.getCompanyProfitAnalysisInfoAccessFlag() == 0) {
            // 显示流程态
            llFlag.setVisibility(View.VISIBLE);
            llData.setVisibility(View.GONE);
            // 设置流程按钮
            btnFlag.setText("申请查看盈利能力分析");
            btnFlag.setClickable(true);
        } else if (equityInfoVO.getCompanyProfitAnalysisInfoAccessFlag() == 2) {
            // 显示流程态
            llFlag.setVisibility(View.VISIBLE);
            llData.setVisibility(View.GONE);
            // 设置流程按钮
            btnFlag.setText("申请中");
            btnFlag.setClickable(false);
        } else {
            // 显示数据态
            llFlag.setVisibility(View.GONE);
            llData.setVisibility(View.VISIBLE);
            List<WrapperCompanyProfitAnalysisInfo> companyProfitAnalysisInfoList = equityInfoVO.getCompanyProfitAnalysisInfoList();
            if (companyProfitAnalysisInfoList != null && companyProfitAnalysisInfoList.size() > 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                CompanyProfitAnalysisAdapter2 adapter = new CompanyProfitAnalysisAdapter2(getContext());
                adapter.setData(companyProfitAnalysisInfoList);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                llData.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds the profit forecast section (type 14). Its apply button posts COMPANY_INFO_ACCESS_5
     * with the row.
     */
    public final void bindProfitForecastItem(ViewHolder holder, int position) {
        TextView tvTitle = holder.findView(R.id.tv_title);
        RecyclerView recyclerView = holder.findView(R.id.recycler_view);
        FrameLayout llFlag = holder.findView(R.id.ll_flag);
        LinearLayout llData = holder.findView(R.id.ll_data);
        BaseTextView btnFlag = holder.findView(R.id.btn_flag);
        EquityInfoVO equityInfoVO = getItem(position);
        // 查看盈利预测点击
        btnFlag.setOnClickListener(new DebounceClickListener(v -> {
            EventBus.getDefault().post(new MessageEvent("COMPANY_INFO_ACCESS_5", equityInfoVO));
        }));
        if (equityInfoVO.getType() != 14) return;

        // 标题
        if (TextUtils.isEmpty(equityInfoVO.getTitle())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(equityInfoVO.getTitle());
        }

        // The same flag values apply: 0 shows the apply button, 2 shows the pending label, and
        // anything else shows the forecast list.
        if (equityInfoVO.getCompanyProfitForecastInfoAccessFlag() == 0) {
            // 显示流程态
            llFlag.setVisibility(View.VISIBLE);
            llData.setVisibility(View.GONE);
            // 设置流程按钮
            btnFlag.setText("申请查看盈利预测");
            btnFlag.setClickable(true);
        } else if (equityInfoVO.getCompanyProfitForecastInfoAccessFlag() == 2) {
            // 显示流程态
            llFlag.setVisibility(View.VISIBLE);
            llData.setVisibility(View.GONE);
            // 设置流程按钮
            btnFlag.setText("申请中");
            btnFlag.setClickable(false);
        } else {
            // 显示数据态
            llFlag.setVisibility(View.GONE);
            llData.setVisibility(View.VISIBLE);
            List<WrapperCompanyProfitForecastInfo> companyProfitForecastInfoList = equityInfoVO.getCompanyProfitForecastInfoList();
            if (companyProfitForecastInfoList != null && companyProfitForecastInfoList.size() > 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                ProfitForecastAdapter adapter = new ProfitForecastAdapter(getContext());
                adapter.setData(companyProfitForecastInfoList);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                llData.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds the project update history section (type 15): one row with the latest update time and
     * a link to the full history screen. Access is gated by its own flag.
     */
    public final void bindUpdateInfoItem(ViewHolder holder, int position) {
        TextView tvTitle = holder.findView(R.id.tv_title);
        TextView btnFlag = holder.findView(R.id.btn_flag);
        FrameLayout llFlag = holder.findView(R.id.ll_flag);
        LinearLayout llFirst = holder.findView(R.id.ll_first);
        TextView tvTime = holder.findView(R.id.tv_time);
        TextView tvAction = holder.findView(R.id.tv_action);
        LinearLayout llData = holder.findView(R.id.ll_data);
        EquityInfoVO equityInfoVO = getItem(position);
        // 查看历史信息点击
        btnFlag.setOnClickListener(new DebounceClickListener(v -> {
            // Posts COMPANY_INFO_ACCESS_10 with the row so a subscriber can request access to the
            // history.
            EventBus.getDefault().post(new MessageEvent("COMPANY_INFO_ACCESS_10", equityInfoVO));
        }));
        if (equityInfoVO.getType() != 15) return;

        // 标题
        if (TextUtils.isEmpty(equityInfoVO.getTitle())) {
            tvTitle.setVisibility(View.GONE);
            llFirst.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(equityInfoVO.getTitle());
            llFirst.setVisibility(View.VISIBLE);
        }

        if (equityInfoVO.getProjectInfoUpdateInfoAccessFlag() == 0) {
            // 显示流程态
            llFlag.setVisibility(View.VISIBLE);
            llData.setVisibility(View.GONE);
            // 设置流程按钮
            btnFlag.setText("申请查看历史信息");
            btnFlag.setClickable(true);
        } else if (equityInfoVO.getProjectInfoUpdateInfoAccessFlag() == 2) {
            // 显示流程态
            llFlag.setVisibility(View.VISIBLE);
            llData.setVisibility(View.GONE);
            // 设置流程按钮
            btnFlag.setText("申请中");
            btnFlag.setClickable(false);
        } else {
            // 显示数据态
            llFlag.setVisibility(View.GONE);
            llData.setVisibility(View.VISIBLE);
            // 设置时间
            ProjectInfoUpdateInfo projectInfoUpdateInfo = equityInfoVO.getProjectInfoUpdateInfo();
            // A granted row without update info hides the data block and skips the time and link
            // setup.
            if(projectInfoUpdateInfo == null) {
                llData.setVisibility(View.GONE);
                return;
            }
            // DateUtils.formatDateTime turns the record's create time into the displayed text.
            tvTime.setText(DateUtils.formatDateTime(projectInfoUpdateInfo.getCreateTime()));

            // 设置跳转
            tvAction.setOnClickListener(new DebounceClickListener(v -> {
                Intent intent = new Intent(getContext(), EquityHistoryInfoActivity.class);
                getContext().startActivity(intent);
                // The message is posted as sticky, so EventBus keeps it and delivers it to a
                // subscriber that registers after this call. This means the history screen started
                // just above can still pick up the record once it is created.
                EventBus.getDefault().postSticky(new MessageEvent("OPEN_HISTORY_INFO", equityInfoVO.getProjectInfoUpdateInfo()));
            }));
        }
    }

    /**
     * Binds a similar project entry (type 16) with its name and introduction. This row has no
     * click handling.
     */
    public final void bindSimilarProjectItem(ViewHolder holder, int position) {
        TextView tvName = holder.findView(R.id.tv_name);
        TextView tvMoney = holder.findView(R.id.tv_money);
        TextView tvSection = holder.findView(R.id.tv_section);
        TextView tvTime = holder.findView(R.id.tv_time);
        View line = holder.findView(R.id.line);
        EquityInfoVO equityInfoVO = getItem(position);

        // The type check happens after the view lookups; a mismatched row returns without touching
        // them.
        if (equityInfoVO.getType() != 16) return;

        // 标题
        line.setVisibility(TextUtils.isEmpty(equityInfoVO.getTitle()) ? View.VISIBLE : View.GONE);
        // 相似项目内容
        SimilarProject similarProject = equityInfoVO.getSimilarProject();
        tvName.setText(similarProject.getProjectName());
        tvSection.setText(similarProject.getProjectIntroduction());
    }

    /**
     * Binds one investment event (type 17): image, name, formatted amount, introduction, round,
     * and a tag line.
     */
    public final void bindInvestEventItem(ViewHolder holder, int position) {
        EquityInfoVO equityInfoVO = getItem(position);
        if (equityInfoVO.getType() != 17) return;
        RelativeLayout llData = holder.findView(R.id.ll_data);
        TextView tvTitle = holder.findView(R.id.tv_title);
        ShapeImageView rivHead = holder.findView(R.id.riv_head);
        TextView tvName = holder.findView(R.id.tv_name);
        TextView tvMoney = holder.findView(R.id.tv_money);
        TextView tvDesc = holder.findView(R.id.tv_desc);
        TextView tvInvestTurn = holder.findView(R.id.tv_invest_turn);
        TextView tvTag = holder.findView(R.id.tv_tag);

        if (TextUtils.isEmpty(equityInfoVO.getTitle())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(equityInfoVO.getTitle());
        }

        InvestEvent investEvent = equityInfoVO.getInvestEvent();
        ImageLoader.loadDefaultImage(getContext(), investEvent.getProjectImageUrl(), rivHead);
        tvName.setText(investEvent.getProjectName());
        // TextFormatUtils.formatCurrency formats the raw amount string for display.
        tvMoney.setText(TextFormatUtils.formatCurrency(investEvent.getInvestAmount()));
        tvDesc.setText(investEvent.getProjectIntroduction());
        tvInvestTurn.setText("融资轮次：" + investEvent.getInvestTurn());

        // 标签显示：日期 | 行业 | 投资方
        String tagStr = "";
        // A date of 0 or below counts as missing.
        if (investEvent.getInvestDate() > 0) {
            tagStr += DateUtils.formatDate(investEvent.getInvestDate());
        }
        if (!TextUtils.isEmpty(investEvent.getIndustry())) {
            tagStr += " | " + investEvent.getIndustry();
        }
        if (!TextUtils.isEmpty(investEvent.getInvestors())) {
            tagStr += " | " + investEvent.getInvestors();
        }
        tvTag.setText(tagStr);

        llData.setOnClickListener(new DebounceClickListener(v -> {
            // An event without an id shows a toast instead of opening the detail screen.
            if (TextUtils.isEmpty(investEvent.getId())) {
                ToastUtils.showShort("暂无事件详情");
                return;
            }
            // The check on navigator comes after the id check, so the toast still shows on the
            // editing screen, where navigator is null.
            if (navigator == null) return;
            Intent intent = new Intent(getContext(), InvestEventInfoActivity.class);
            intent.putExtra("id", investEvent.getId());
            // The activity is started through the navigator so it opens with the navigator's
            // animated transition.
            navigator.startIntentWithAnim(intent);
        }));
    }

    /**
     * Binds a research report row (type 18) with a title, a tag line, a download button and a view
     * button.
     */
    public final void bindResearchReportItem(ViewHolder holder, int position) {
        EquityInfoVO equityInfoVO = getItem(position);
        if (equityInfoVO.getType() != 18) return;

        BaseTextView tvTitle = holder.findView(R.id.tv_title);
        BaseTextView tvTag = holder.findView(R.id.tv_tag);
        ImageView tvDownload = holder.findView(R.id.tv_download);
        ImageView tvReview = holder.findView(R.id.tv_review);
        View line = holder.findView(R.id.line);

        // 标题
        line.setVisibility(TextUtils.isEmpty(equityInfoVO.getTitle()) ? View.VISIBLE : View.GONE);
        // 研报内容
        ResearchReportList researchReportList = equityInfoVO.getResearchReportList();
        tvTitle.setText(researchReportList.getTitle());
        String tag = "";
        // The tag line is "publish time | category". Dashes in the time become dots, a missing
        // time drops its part and the separator, and a missing category shows "其它".
        tag += TextUtils.isEmpty(researchReportList.getPublishTime()) ? "" :
                researchReportList.getPublishTime().replace("-", ".") + " | ";
        tag += TextUtils.isEmpty(researchReportList.getIndustryCategory()) ? "其它" :
                researchReportList.getIndustryCategory();
        tvTag.setText(tag);

        // Download prefers the OSS URL and falls back to the plain URL. If both are empty, a toast
        // is shown and nothing opens.
        tvDownload.setOnClickListener(new DebounceClickListener(v -> {
            if (TextUtils.isEmpty(researchReportList.getOssUrl()) && TextUtils.isEmpty(researchReportList.getUrl())) {
                ToastUtils.showShort("研报好像不见了");
                return;
            }

            // PdfOpener.openReport receives the chosen URL plus the report object.
            String openUrl = TextUtils.isEmpty(researchReportList.getOssUrl()) ? researchReportList.getUrl() : researchReportList.getOssUrl();
            PdfOpener.openReport(getContext(), openUrl, researchReportList);
        }));

        // View first saves the report through ResearchReportRepository and then opens the in-app
        // PDF viewer.
        tvReview.setOnClickListener(new DebounceClickListener(v -> {
            if (TextUtils.isEmpty(researchReportList.getOssUrl()) && TextUtils.isEmpty(researchReportList.getUrl())) {
                ToastUtils.showShort("研报好像不见了");
                return;
            }

            // 保存该研报
            ResearchReportRepository.getInstance().saveReport(researchReportList);

            // 跳转
            Intent intent = new Intent(getContext(), PDFViewerActivity.class);
            intent.putExtra("pdfName", researchReportList.getTitle());
            // Unlike download, viewing prefers the plain URL and only falls back to the OSS URL
            // when it is empty.
            intent.putExtra("pdfUrl", TextUtils.isEmpty(researchReportList.getUrl()) ? researchReportList.getOssUrl()
                    : researchReportList.getUrl());
            getContext().startActivity(intent);
        }));
    }

    /**
     * Binds an interview row (type 19): cover image, title and date. Tapping it opens the
     * interview detail by id.
     */
    public final void bindInterviewItem(ViewHolder holder, int position) {
        EquityInfoVO equityInfoVO = getItem(position);
        if (equityInfoVO.getType() != 19) return;
        TextView tvTitle = holder.findView(R.id.tv_title);
        ShapeImageView sivHead = holder.findView(R.id.siv_head);
        BaseTextView tvInterviewTitle = holder.findView(R.id.tv_interview_title);
        BaseTextView tvTime = holder.findView(R.id.tv_time);
        RelativeLayout rlData = holder.findView(R.id.rl_data);

        // 标题
        if (TextUtils.isEmpty(equityInfoVO.getTitle())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(equityInfoVO.getTitle());
        }

        // 访谈内容获取
        final Interview interview = equityInfoVO.getInterview();
        // A null interview hides the content block and skips the image, text and click setup.
        if (interview == null) {
            rlData.setVisibility(View.GONE);
            return;
        }
        // The block is shown again here because a recycled holder may have had it hidden by a row
        // without an interview.
        rlData.setVisibility(View.VISIBLE);
        ImageLoader.loadDefaultImage(getContext(), interview.getCoverUrl(), sivHead);
        tvInterviewTitle.setText(interview.getTitle());
        tvTime.setText(DateUtils.formatDate(interview.getDate()));
        // 跳转
        rlData.setOnClickListener(new DebounceClickListener(v -> {
            Intent intent = new Intent(getContext(), InterviewInfoActivity.class);
            intent.putExtra("id", interview.getId());
            getContext().startActivity(intent);
        }));
    }

    /**
     * Binds one related news entry (type 8). Tapping it opens the news URL in the in-app web view.
     */
    public final void bindRelatedNewsItem(ViewHolder holder, int position) {
        EquityInfoVO equityInfoVO = getItem(position);
        if (equityInfoVO.getType() != 8) return;
        LinearLayout llData = holder.findView(R.id.ll_data);
        View line = holder.findView(R.id.line);
        TextView tvName = holder.findView(R.id.tv_name);
        TextView tvTime = holder.findView(R.id.tv_time);

        // 标题
        line.setVisibility(TextUtils.isEmpty(equityInfoVO.getTitle()) ? View.VISIBLE : View.GONE);
        // 新闻内容
        RelatedNews relatedNews = equityInfoVO.getRelatedNews();
        tvName.setText(relatedNews.getTitle());
        // The occurred time is shown as the raw string, with no date formatting.
        tvTime.setText(relatedNews.getOccurredTime());
        llData.setOnClickListener(new DebounceClickListener(v -> {
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("url", relatedNews.getUrl());
            getContext().startActivity(intent);
        }));
    }

    /**
     * Binds a recommended project card (type 9). It reuses the SimilarProject payload, also read
     * by the type-16 binder.
     */
    public final void bindRecommendProjectItem(ViewHolder holder, int position) {
        final EquityInfoVO equityInfoVO = getItem(position);
        if (equityInfoVO.getType() != 9) return;
        RelativeLayout llRoot = holder.findView(R.id.rl_root);
        ShapeImageView rivHead = holder.findView(R.id.riv_head);
        TextView tvName = holder.findView(R.id.tv_name);
        TextView tvInfo = holder.findView(R.id.tv_info);

        final SimilarProject similarProject = equityInfoVO.getSimilarProject();
        // loadProjectImage is used here, while invest events and interviews use loadDefaultImage.
        ImageLoader.loadProjectImage(getContext(), similarProject.getProjectImageUrl(), rivHead);
        tvName.setText(similarProject.getProjectName());
        tvInfo.setText(similarProject.getProjectIntroduction());

        llRoot.setOnClickListener(new DebounceClickListener(v -> {
            // A project without a code shows a toast instead of navigating.
            if (TextUtils.isEmpty(similarProject.getProjectCode())) {
                ToastUtils.showShort("暂无详情");
                return;
            }

            if (navigator == null) return;
            // The navigator loads the chosen project by its code. With the editing constructor,
            // navigator is null and the tap is ignored.
            navigator.loadProjectInfo(similarProject.getProjectCode());
        }));
    }

    /**
     * Binds one outbound investment (type 7): logo, company name, amount, registered capital and
     * shareholding ratio.
     */
    public final void bindOutboundItem(ViewHolder holder, int position) {
        EquityInfoVO equityInfoVO = getItem(position);
        if (equityInfoVO.getType() != 7) return;
        TextView tvTitle = holder.findView(R.id.tv_title);
        ShapeImageView rivHead = holder.findView(R.id.riv_head);
        TextView tvName = holder.findView(R.id.tv_name);
        TextView tvMoney = holder.findView(R.id.tv_money);
        TextView tvRegisterMoney = holder.findView(R.id.tv_register_money);
        TextView tvRadio = holder.findView(R.id.tv_radio);

        if (TextUtils.isEmpty(equityInfoVO.getTitle())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(equityInfoVO.getTitle());
            tvTitle.setVisibility(View.VISIBLE);
        }

        OutboundInvestment outboundInvestment = equityInfoVO.getOutboundInvestment();
        ImageLoader.loadProjectImage(getContext(), outboundInvestment.getCompanyLogoUrl(), rivHead);
        tvName.setText(outboundInvestment.getCompanyName());
        tvMoney.setText(TextFormatUtils.formatCurrency(outboundInvestment.getAmount()));
        // An empty registered capital shows its label with "未透露"; otherwise the value is passed
        // through formatCurrency after the label.
        tvRegisterMoney.setText(TextUtils.isEmpty(outboundInvestment.getRegisteredCapital()) ?
                "注册资本：未透露" : "注册资本：" + TextFormatUtils.formatCurrency(outboundInvestment.getRegisteredCapital()));
        // The ratio is shown as given, after the label, with the same "未透露" fallback when it is
        // empty.
        tvRadio.setText(TextUtils.isEmpty(outboundInvestment.getShareholdingRatio()) ?
                "投资比例：未透露" : "投资比例：" + outboundInvestment.getShareholdingRatio());
    }

    /**
     * Binds one financing history entry (type 6). Its flag-0 state asks the user to log in rather
     * than apply.
     */
    public final void bindFinancingHistoryItem(ViewHolder holder, int position) {
        EquityInfoVO equityInfoVO = getItem(position);
        if (equityInfoVO.getType() != 6) return;

        TextView tvTitle = holder.findView(R.id.tv_title);
        BaseTextView btnFlag = holder.findView(R.id.btn_flag);
        FrameLayout llFlag = holder.findView(R.id.ll_flag);
        TextView tvTime = holder.findView(R.id.tv_time);
        TextView tvTurn = holder.findView(R.id.tv_turn);
        TextView tvInvestor = holder.findView(R.id.tv_investor);
        TextView tvPrice = holder.findView(R.id.tv_price);
        TextView tvLookReport = holder.findView(R.id.tv_look_report);
        LinearLayout llData = holder.findView(R.id.ll_data);
        View line = holder.findView(R.id.line);

        // In this section the flow button always opens the login screen and does not post an
        // access event.
        btnFlag.setOnClickListener(new DebounceClickListener(v -> {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            getContext().startActivity(intent);
        }));

        // With a title the divider is INVISIBLE, which keeps its space. Without a title it is
        // VISIBLE; the divider is never GONE here.
        if (TextUtils.isEmpty(equityInfoVO.getTitle())) {
            tvTitle.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText(equityInfoVO.getTitle());
            tvTitle.setVisibility(View.VISIBLE);
            line.setVisibility(View.INVISIBLE);
        }

        // Flag 0 shows the login prompt, 2 shows the pending label, and any other value shows the
        // record.
        if (equityInfoVO.getCompanyFinancingHistoryInfoAccessFlag() == 0) {// 未登录
            // 显示流程态
            llFlag.setVisibility(View.VISIBLE);
            llData.setVisibility(View.GONE);
            // 设置流程按钮
            btnFlag.setText("登录查看历史融资信息");
            btnFlag.setClickable(true);
        } else if (equityInfoVO.getCompanyFinancingHistoryInfoAccessFlag() == 2) { // 申请中
            // 显示流程态
            llFlag.setVisibility(View.VISIBLE);
            llData.setVisibility(View.GONE);
            // 设置流程按钮
            btnFlag.setText("申请中");
            btnFlag.setClickable(false);
        } else { // 申请通过
            // 显示数据态
            llFlag.setVisibility(View.GONE);
            llData.setVisibility(View.VISIBLE);
            CompanyFinancingHistoryInfo companyFinancingHistoryInfo = equityInfoVO.getCompanyFinancingHistoryInfo();
            // A granted row with no record hides the data block and returns before any text is
            // set.
            if (companyFinancingHistoryInfo == null) {
                llData.setVisibility(View.GONE);
                return;
            }
            // The occurred time goes through SimpleDateFormat with the pattern yyyy.MM.dd in the
            // device's default locale.
            tvTime.setText(new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(companyFinancingHistoryInfo.getOccurredTime()));
            tvTurn.setText(companyFinancingHistoryInfo.getInvestTurn());
            tvInvestor.setText("投资方：" + companyFinancingHistoryInfo.getInvestor());
            // The amount is shown after its label as returned, without currency formatting.
            tvPrice.setText("金额：" + companyFinancingHistoryInfo.getInvestAmount());
            // 查看报告
            if (!TextUtils.isEmpty(companyFinancingHistoryInfo.getReportLink())) {
                // INVISIBLE rather than GONE keeps the row's layout unchanged when there is no
                // report link.
                tvLookReport.setVisibility(View.VISIBLE);
            } else {
                tvLookReport.setVisibility(View.INVISIBLE);
            }

            // The listener is attached even when the link is empty and the button is invisible; an
            // invisible view receives no taps.
            tvLookReport.setOnClickListener(new DebounceClickListener(v -> {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", companyFinancingHistoryInfo.getReportLink());
                getContext().startActivity(intent);
            }));
        }
    }

    /**
     * Binds the project image gallery (type 5): a title, an image count and a horizontal image
     * strip. Tapping an image opens the full-screen viewer.
     */
    public final void bindImagesItem(ViewHolder holder, int position) {
        EquityInfoVO equityInfoVO = getItem(position);
        if (equityInfoVO.getType() != 5) return;
        TextView tvTitle = holder.findView(R.id.tv_title);
        TextView tvTotal = holder.findView(R.id.tv_total);
        RecyclerView recyclerView = holder.findView(R.id.recycler_view);

        // 标题内容
        if (TextUtils.isEmpty(equityInfoVO.getTitle())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(equityInfoVO.getTitle());
        }

        // 图片列表
        List<ProjectSubImages> projectSubImagesList = equityInfoVO.getProjectSubImagesList();
        // A null list returns after setting the title, leaving the count and strip as the recycled
        // holder last had them.
        if (projectSubImagesList == null) return;

        // The count text is built from the list size; 3 images give "共3张".
        tvTotal.setText("共" + projectSubImagesList.size() + "张");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The edge decoration is added only once per RecyclerView. Rebinding a recycled holder
        // would otherwise stack another decoration and widen the spacing each time.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new EdgeItemDecoration((int) getContext().getResources().getDimension(R.dimen.qb_px_10), false));
        }
        // The layout manager and adapter are replaced on every bind, so the strip always reflects
        // this row's list.
        recyclerView.setLayoutManager(linearLayoutManager);
        EquityProjectImageAdapter imageAdapter = new EquityProjectImageAdapter(getContext());
        imageAdapter.setData(projectSubImagesList);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
        // Parallel arrays hold each image's URL and title at the same index; a list of 3 images
        // gives two arrays of length 3.
        final String[] urls = new String[projectSubImagesList.size()];
        final String[] descs = new String[projectSubImagesList.size()];
        for (int i = 0; i < projectSubImagesList.size(); i++) {
            urls[i] = projectSubImagesList.get(i).getImageUrl();
            descs[i] = projectSubImagesList.get(i).getImageTitle();
        }

        // position1 is the tapped index in the inner adapter and indexes the same list the arrays
        // came from. Tapping the second image sends urls[1] as the current image along with both
        // full arrays.
        imageAdapter.setOnItemClickListener(position1 -> {
            Intent intent = new Intent();
            intent.putExtra("imageUrls", urls);
            intent.putExtra("descUrls", descs);
            intent.putExtra("curImageUrl", projectSubImagesList.get(position1).getImageUrl());
            intent.setClass(getContext(), PhotoViewActivity.class);
            getContext().startActivity(intent);
        });
    }

    /**
     * Binds the tag cloud section (type 4) with one chip per TagImage.
     */
    public final void bindTagsItem(ViewHolder holder, int position) {
        EquityInfoVO equityInfoVO = getItem(position);
        if (equityInfoVO.getType() != 4) return;
        TextView tvTitle = holder.findView(R.id.tv_title);
        TagFlowLayout tagLayout = holder.findView(R.id.tfl_tags);

        // 标题
        if (TextUtils.isEmpty(equityInfoVO.getTitle())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(equityInfoVO.getTitle());
        }
        // 标签内容
        List<TagImage> imgTagsList = equityInfoVO.getImgTagsList();
        final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // A new TagAdapter over this row's list is set on each bind. It inflates one TextView per
        // tag when the flow layout asks for views.
        tagLayout.setAdapter(new TagAdapter<TagImage>(imgTagsList) {
            @Override
            public View getView(TagFlowLayout2 parent, int position, TagImage tagImage) {
                TextView flowTag = null;
                // System tags and user tags use different chip layouts. Both are inflated against
                // the flow layout without being attached, so the layout applies its own placement.
                if (tagImage.isSystem()) {
                    flowTag = (TextView) layoutInflater.inflate(R.layout.tv_flow_info_system, tagLayout, false);
                } else {
                    flowTag = (TextView) layoutInflater.inflate(R.layout.tv_flow_info, tagLayout, false);
                }
                flowTag.setText(tagImage.getName());
                return flowTag;
            }
        });
        // Tag taps are turned off, so the chips are display only.
        tagLayout.setCanClick(false);
    }

    /**
     * Binds one stockholder entry (type 3): name, invested capital, and share ratio with a percent
     * sign.
     */
    public final void bindStockholderItem(ViewHolder holder, int position) {
        EquityInfoVO equityInfoVO = getItem(position);
        if (equityInfoVO.getType() != 3) return;
        LinearLayout llTop = holder.findView(R.id.ll_top);
        TextView tvTitle = holder.findView(R.id.tv_title);
        TextView tvName = holder.findView(R.id.tv_name);
        TextView tvPrice = holder.findView(R.id.tv_price);
        TextView tvRadio = holder.findView(R.id.tv_radio);
        LinearLayout llData = holder.findView(R.id.ll_data);

        // 标题
        if (TextUtils.isEmpty(equityInfoVO.getTitle())) {
            llTop.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
        } else {
            llTop.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(equityInfoVO.getTitle());
        }
        CompanyStockholderInfo companyStockholderInfo = equityInfoVO.getCompanyStockholderInfo();
        // A row without stockholder info hides the data block, leaving only the title if one is
        // set.
        if (companyStockholderInfo == null) {
            llData.setVisibility(View.GONE);
            return;
        }
        // The block is shown again because a recycled holder may have been hidden by an empty row.
        llData.setVisibility(View.VISIBLE);
        tvName.setText(companyStockholderInfo.getStockholderName());
        tvPrice.setText(NumberUtils.formatDouble(companyStockholderInfo.getInvestCaption()));
        // NumberUtils.formatDouble formats the ratio, and "%" is appended afterwards.
        String stockRatio = NumberUtils.formatDouble(companyStockholderInfo.getStockRatio());
        tvRadio.setText(stockRatio + "%");
    }

    /**
     * Binds one team member entry (type 2): name, position and background. A row without member
     * info hides the data block.
     */
    public final void bindTeamMemberItem(ViewHolder holder, int position) {
        EquityInfoVO equityInfoVO = getItem(position);
        if (equityInfoVO.getType() != 2) return;
        TextView tvTitle = holder.findView(R.id.tv_title);
        TextView tvName = holder.findView(R.id.tv_name);
        TextView tvJob = holder.findView(R.id.tv_job);
        TextView tvDesc = holder.findView(R.id.tv_desc);
        LinearLayout llData = holder.findView(R.id.ll_data);

        // 标题
        if (TextUtils.isEmpty(equityInfoVO.getTitle())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(equityInfoVO.getTitle());
        }
        CompanyTeamMemberInfo companyTeamMemberInfo = equityInfoVO.getCompanyTeamMemberInfo();
        if (companyTeamMemberInfo == null) {
            llData.setVisibility(View.GONE);
            return;
        }
        // Re-showing the block is needed because holders are recycled across rows that may have
        // had it hidden.
        llData.setVisibility(View.VISIBLE);
        tvName.setText(companyTeamMemberInfo.getTeamMemberName());
        tvJob.setText(companyTeamMemberInfo.getTeamMemberPosition());
        tvDesc.setText(companyTeamMemberInfo.getTeamMemberBackground());
    }
}
