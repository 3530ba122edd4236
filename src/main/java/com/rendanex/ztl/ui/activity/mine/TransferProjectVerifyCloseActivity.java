/*
 * Shows a transfer project's realized ratio, amount, price and transferee name, lets the user
 * build a list of stockholder entries, and sends that list with an approval result through
 * ProjectPresenter. The project arrives as a sticky EventBus MessageEvent, which handleData stores
 * in transferProject before fillProjectInfo derives applyCode from it. The stockholder list starts
 * empty in initRecyclerView and gains one entry per OK result from SaveStockHolderActivity. submit
 * needs at least one stockholder, and a successful send closes the screen and posts a sticky
 * success event.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.CompanyStockholderInfo;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.MyTransferProject;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.api.ProjectPresenter;
import app.ui.adapter.StockholderAdapter;
import app.ui.callback.ActionResultView;
import app.util.NumberUtils;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class TransferProjectVerifyCloseActivity extends BaseActivity implements ActionResultView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.tv_radio)
    public TextView tvRadio;
    @BindView(R.id.tv_task_percent2)
    public TextView tvTaskPercent2;
    @BindView(R.id.tv_amount)
    public TextView tvAmount;
    @BindView(R.id.tv_task_money2)
    public TextView tvTaskMoney2;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_task_num2)
    public TextView tvTaskNum2;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_add_edit)
    public TextView tvAddEdit;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.tv_yes)
    public TextView tvYes;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    @BindView(R.id.tv_close)
    public TextView tvClose;
    @BindView(R.id.ll_tips)
    public LinearLayout llTips;
    @BindView(R.id.tv_radios)
    public TextView tvRadios;

    /**
     * Backing list for stockholderAdapter: created empty in initRecyclerView, appended to in
     * onActivityResult, and serialized whole in submit.
     */
    public List<CompanyStockholderInfo> stockholders;
    public StockholderAdapter stockholderAdapter;
    public MyTransferProject transferProject;
    public ProjectPresenter presenter;
    /**
     * Code of the first apply entry, set in fillProjectInfo and sent as applyCode; null until a
     * project event has been handled.
     */
    public String applyCode;


    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_verify_close;
    }

    @Override
    public void initView() {
        presenter = new ProjectPresenter();
    }

    @Override
    public void initData() {
        // Registering also delivers any sticky MessageEvent already posted, so handleData may fill
        // the project labels before the title bar and list below are set up; fillProjectInfo
        // touches only text views, not the list.
        EventBus.getDefault()
                .register(this);
        StatusBarUtils.setStatusBarPadding(this, titleBar);
        titleBar.setTitle("关闭转让审核");
        ClickImageView left = (ClickImageView) LayoutInflater.from(this)
                .inflate(R.layout.common_header_left_image, titleBar, false);
        left.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(left);
        left.setOnClickListener(new DebounceClickListener(v -> {
            close();
        }));

        // The only button wired to submit here passes result 1.
        tvYes.setOnClickListener(new DebounceClickListener(v -> {
            submit(1);
        }));

        // Opens the stockholder form with request code 0, which onActivityResult matches in order
        // to add the returned entry.
        tvAddEdit.setOnClickListener(new DebounceClickListener(v -> {
            Intent data = new Intent();
            data.setClass(TransferProjectVerifyCloseActivity.this, SaveStockHolderActivity.class);
            startActivityWithAnim(data, 0);
        }));

        // The tips banner starts hidden; submit shows it when no stockholder has been added, and
        // the close text hides it again.
        llTips.setVisibility(View.GONE);
        tvClose.setOnClickListener(new DebounceClickListener(v -> {
            llTips.setVisibility(View.GONE);
        }));

        initRecyclerView();

    }


    /**
     * Returns without change when no project has arrived; a transfer type other than 1 or 2 leaves
     * tvRadios with its layout text.
     */
    public final void fillProjectInfo() {
        if (transferProject == null) return;

        if (transferProject.getTransferType() == 1) {
            tvRadios.setText("转让机构投资股份");
        } else if (transferProject.getTransferType() == 2) {
            tvRadios.setText("转让个人投资股份");
        }

        // Assumes the apply list holds at least one entry; the first entry's code identifies the
        // request in submit.
        applyCode = transferProject.getApplyList().get(0)
                .getCode();
        // Only the ratio gets a unit, e.g. if formatDouble returns 12.5 the label reads 12.5%.
        tvRadio.setText(NumberUtils.formatDouble(transferProject.getRealTransferRatio()) + "%");
        tvAmount.setText(NumberUtils.formatDouble(transferProject.getRealTransferAmount()));
        tvPrice.setText(NumberUtils.formatDouble(transferProject.getRealPrice()));
        tvName.setText(transferProject.getRealStockTransferName());
    }

    public final void initRecyclerView() {
        stockholders = new ArrayList<>();
        stockholderAdapter = new StockholderAdapter(this, 1);
        recyclerView.setEmptyView(this, R.layout.view_recycler_empty1);
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        recyclerView.setAdapter(stockholderAdapter);
        // The adapter is handed the same list object that onActivityResult appends to, and
        // notifyDataSetChanged asks it to redraw.
        stockholderAdapter.setData(stockholders);
        stockholderAdapter.notifyDataSetChanged();
    }

    @Override
    public void showActionResult(boolean isSuccess, String errorMsg) {
        // Only success is acted on: the screen closes, and the event is posted sticky so a
        // subscriber that registers afterwards still receives it.
        if (isSuccess) {
            close();

            {
                EventBus.getDefault().postSticky(new MessageEvent("TRANSFER_CHECK_ACTION_SUCCESS"));

            }
        }
    }

    /**
     * Sticky, so a project posted before this screen registered still reaches it; main thread,
     * because it updates views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        if (event.getCmd()
                .equals("TRANSFER_CHECK_LIST_TO_UPDATE")) {
            // The cast assumes events with this command carry a MyTransferProject; events with any
            // other command are ignored.
            transferProject = (MyTransferProject) event.getData();
            fillProjectInfo();
        }

    }

    public final void submit(int result) {
        // A null or empty list stops the send and shows the required-field tip instead.
        if (stockholders == null || stockholders.size() <= 0) {
            llTips.setVisibility(View.VISIBLE);
            tvTips.setText("股东信息必填");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("applyCode", applyCode);
        // fastjson turns the whole list into one JSON array string; e.g. one added holder becomes
        // a one-element array sent as a single form value.
        params.put("companyStockholderInfo", JSON.toJSONString(stockholders));
        params.put("remark", "");
        params.put("result", result + "");
        presenter.sendProjectForm(params, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns add nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 0 && data != null) {
            CompanyStockholderInfo info = new CompanyStockholderInfo();
            info.setStockholderName(data.getStringExtra("name"));
            // Missing money or percent extras default to 0, so an entry is still added when only a
            // name comes back.
            info.setInvestCaption(data.getDoubleExtra("money", 0));
            info.setStockRatio(data.getDoubleExtra("percent", 0));
            stockholders.add(info);
            stockholderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here ends event delivery to the destroyed screen.
        super.onDestroy();
        EventBus.getDefault()
                .unregister(this);
    }
}
