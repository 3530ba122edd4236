/*
 * Resolves 49 views for InvestmentShowInfoActivity and holds the activity as target only between
 * construction and unbind(). The views form a header with an image, a name and text rows, then a
 * bar chart and a line chart, each with two caption texts. Five list sections (team, invest,
 * partner, exit and news) are built on SuperRecyclerView, and the LinearLayout containers of the
 * charts and sections are looked up after them. unbind() walks the same 49 fields in the same
 * order.
 */
package com.rendanex.ztl.ui.activity.investor;

import am.widget.shapeimageview.ShapeImageView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

import butterknife.internal.Utils;

/**
 * Binds the investment detail screen's views by id into package-private fields of
 * InvestmentShowInfoActivity, so it must stay in that package. Every field set in the constructor
 * is nulled again in unbind().
 */
public class InvestmentShowInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); the null value marks the binding as cleared.
     */
    private InvestmentShowInfoActivity target;

    public InvestmentShowInfoActivity_ViewBinding(InvestmentShowInfoActivity target, View source) {
        // If any lookup below throws, construction fails and no binding exists to unbind, although
        // fields assigned before the failure stay set on the activity.
        this.target = target;

        // Each call casts to the class given, so ivHead must be a ShapeImageView, while ivHeader
        // may be any ImageView.
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ShapeImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvWebsite = Utils.findRequiredViewAsType(source, R.id.tv_website, "field 'tvWebsite'", TextView.class);
        // llHead and rlTop are fetched as RelativeLayout and the other ll containers as
        // LinearLayout; changing a container's type in the layout means changing the class here as
        // well.
        target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", RelativeLayout.class);
        target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_1, "field 'tvTab1'", TextView.class);
        target.civWrong1 = Utils.findRequiredViewAsType(source, R.id.civ_wrong_1, "field 'civWrong1'", ClickImageView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        // The back and menu controls are ClickImageView, as are the six civWrong views.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ClickImageView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ClickImageView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        // The ids from tv_manage_money through tv_email are all plain TextViews, with llMore the
        // one LinearLayout among them.
        target.tvManageMoney = Utils.findRequiredViewAsType(source, R.id.tv_manage_money, "field 'tvManageMoney'", TextView.class);
        target.tvHistoryNum = Utils.findRequiredViewAsType(source, R.id.tv_history_num, "field 'tvHistoryNum'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
        target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        // Bar section: two caption TextViews, then the BarChart. The line section below repeats
        // this shape with a LineChart, and both chart classes come from MPAndroidChart.
        target.tvBarLeft = Utils.findRequiredViewAsType(source, R.id.tv_bar_left, "field 'tvBarLeft'", TextView.class);
        target.tvBarRight = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
        target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
        target.tvLineLeft = Utils.findRequiredViewAsType(source, R.id.tv_line_left, "field 'tvLineLeft'", TextView.class);
        target.tvLineRight = Utils.findRequiredViewAsType(source, R.id.tv_line_right, "field 'tvLineRight'", TextView.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
        // Each list section is looked up as a ClickImageView, a SuperRecyclerView and then a
        // 'more' TextView. civWrong2 to civWrong5 lead team, invest, partner and exit, and
        // civWrong6 leads news, which has no 'more' text.
        target.civWrong2 = Utils.findRequiredViewAsType(source, R.id.civ_wrong_2, "field 'civWrong2'", ClickImageView.class);
        target.recyclerViewTeam = Utils.findRequiredViewAsType(source, R.id.recycler_view_team, "field 'recyclerViewTeam'", SuperRecyclerView.class);
        target.tvMoreTeam = Utils.findRequiredViewAsType(source, R.id.tv_more_team, "field 'tvMoreTeam'", TextView.class);
        target.civWrong3 = Utils.findRequiredViewAsType(source, R.id.civ_wrong_3, "field 'civWrong3'", ClickImageView.class);
        target.recyclerViewInvest = Utils.findRequiredViewAsType(source, R.id.recycler_view_invest, "field 'recyclerViewInvest'", SuperRecyclerView.class);
        target.tvMoreInvest = Utils.findRequiredViewAsType(source, R.id.tv_more_invest, "field 'tvMoreInvest'", TextView.class);
        target.civWrong4 = Utils.findRequiredViewAsType(source, R.id.civ_wrong_4, "field 'civWrong4'", ClickImageView.class);
        target.recyclerViewPartner = Utils.findRequiredViewAsType(source, R.id.recycler_view_partner, "field 'recyclerViewPartner'", SuperRecyclerView.class);
        target.tvMorePartner = Utils.findRequiredViewAsType(source, R.id.tv_more_partner, "field 'tvMorePartner'", TextView.class);
        target.civWrong5 = Utils.findRequiredViewAsType(source, R.id.civ_wrong_5, "field 'civWrong5'", ClickImageView.class);
        target.recyclerViewExit = Utils.findRequiredViewAsType(source, R.id.recycler_view_exit, "field 'recyclerViewExit'", SuperRecyclerView.class);
        target.tvMoreExit = Utils.findRequiredViewAsType(source, R.id.tv_more_exit, "field 'tvMoreExit'", TextView.class);
        target.civWrong6 = Utils.findRequiredViewAsType(source, R.id.civ_wrong_6, "field 'civWrong6'", ClickImageView.class);
        target.recyclerViewNews = Utils.findRequiredViewAsType(source, R.id.recycler_view_news, "field 'recyclerViewNews'", SuperRecyclerView.class);
        // The containers for the two charts and the five list sections come last, one LinearLayout
        // each.
        target.llBarChart = Utils.findRequiredViewAsType(source, R.id.ll_bar_chart, "field 'llBarChart'", LinearLayout.class);
        target.llLineChart = Utils.findRequiredViewAsType(source, R.id.ll_line_chart, "field 'llLineChart'", LinearLayout.class);
        target.llTeam = Utils.findRequiredViewAsType(source, R.id.ll_team, "field 'llTeam'", LinearLayout.class);
        target.llInvest = Utils.findRequiredViewAsType(source, R.id.ll_invest, "field 'llInvest'", LinearLayout.class);
        target.llPartner = Utils.findRequiredViewAsType(source, R.id.ll_partner, "field 'llPartner'", LinearLayout.class);
        target.llExit = Utils.findRequiredViewAsType(source, R.id.ll_exit, "field 'llExit'", LinearLayout.class);
        target.llNews = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'llNews'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Read into a local first, because the field is nulled before the activity's fields are
        // cleared.
        InvestmentShowInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a repeated unbind() fails at the check above
        // instead of nulling twice.
        this.target = null;

        // Same order as the constructor. Each field assigned there needs a matching null here, or
        // the activity keeps that view after unbinding.
        target.ivHeader = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvWebsite = null;
        target.llHead = null;
        target.tvTab1 = null;
        target.civWrong1 = null;
        target.scrollView = null;
        target.rlTop = null;
        target.ivBack = null;
        target.ivMenu = null;
        target.llTitle = null;
        target.tvTitle = null;
        target.llTop = null;
        target.tvManageMoney = null;
        target.tvHistoryNum = null;
        target.tvInfo = null;
        target.tvMore = null;
        target.llMore = null;
        target.tvWechat = null;
        target.tvPhone = null;
        target.tvEmail = null;
        target.tvBarLeft = null;
        target.tvBarRight = null;
        // Chart references are dropped like the rest; nothing here clears chart data or listeners.
        target.barChart = null;
        target.tvLineLeft = null;
        target.tvLineRight = null;
        target.lineChart = null;
        target.civWrong2 = null;
        // List references are cleared, but any adapter set on them is not touched here.
        target.recyclerViewTeam = null;
        target.tvMoreTeam = null;
        target.civWrong3 = null;
        target.recyclerViewInvest = null;
        target.tvMoreInvest = null;
        target.civWrong4 = null;
        target.recyclerViewPartner = null;
        target.tvMorePartner = null;
        target.civWrong5 = null;
        target.recyclerViewExit = null;
        target.tvMoreExit = null;
        target.civWrong6 = null;
        target.recyclerViewNews = null;
        // Containers are cleared last, mirroring their lookup at the end of the constructor.
        target.llBarChart = null;
        target.llLineChart = null;
        target.llTeam = null;
        target.llInvest = null;
        target.llPartner = null;
        target.llExit = null;
        target.llNews = null;
    }
}
