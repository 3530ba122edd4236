/*
 * Shows a read-only view of one transfer project received as a sticky EventBus event. After
 * initData registers, handleData takes the TRANSFER_LIST_TO_UPDATE payload into transferProject
 * and fillTransferInfo writes it into the views. Each row is shown only when its value is
 * non-empty or greater than zero and is hidden otherwise. Tapping the resolution image opens it
 * full screen when the project has a URL.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.PhotoViewActivity;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.MyTransferProject;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.util.ImageLoader;
import app.util.NumberUtils;
import app.util.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransferLookActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.tv_radio)
    public TextView tvRadio;
    @BindView(R.id.ll_company_name)
    public LinearLayout llCompanyName;
    @BindView(R.id.tv_company_name)
    public TextView tvCompanyName;
    @BindView(R.id.ll_task_amount)
    public LinearLayout llTaskAmount;
    @BindView(R.id.tv_task_amount)
    public TextView tvTaskAmount;
    @BindView(R.id.ll_task_price)
    public LinearLayout llTaskPrice;
    @BindView(R.id.tv_task_price)
    public TextView tvTaskPrice;
    @BindView(R.id.ll_task_radio)
    public LinearLayout llTaskRadio;
    @BindView(R.id.tv_task_radio)
    public TextView tvTaskRadio;
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.ll_real_radio)
    public LinearLayout llRealRadio;
    @BindView(R.id.tv_real_radio)
    public TextView tvRealRadio;
    @BindView(R.id.ll_amount)
    public LinearLayout llAmount;
    @BindView(R.id.tv_amount)
    public TextView tvAmount;
    @BindView(R.id.ll_price)
    public LinearLayout llPrice;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.ll_investor)
    public LinearLayout llInvestor;
    @BindView(R.id.tv_investor)
    public TextView tvInvestor;
    @BindView(R.id.ll_head)
    public LinearLayout llHead;
    @BindView(R.id.iv_radio)
    public ImageView ivRadio;
    @BindView(R.id.fl_head)
    public FrameLayout flHead;

    /**
     * Null until the sticky event is handled; both the image click and fillTransferInfo check for
     * null first.
     */
    public MyTransferProject transferProject;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_look;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Because handleData is sticky, an event posted before this activity registered is still
        // delivered when register is called here.
        EventBus.getDefault().register(this);
        // 标题栏”适配
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        titleBar.setTitle("查看转让项目");
        ClickImageView ivLeft = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
        ivLeft.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(ivLeft);
        ivLeft.setOnClickListener(new DebounceClickListener(v -> close()));

        ivHead.setOnClickListener(new DebounceClickListener(onClick -> {
            // With no project or an empty URL the tap does nothing; otherwise the viewer gets a
            // one-item array holding that URL and also the URL as the current image.
            if (transferProject != null && !TextUtils.isEmpty(transferProject.getStockholderResolutionUrl())) {
                curImageUrl = transferProject.getStockholderResolutionUrl();
                imageUrls = new String[]{curImageUrl};
                Intent intent = new Intent();
                intent.putExtra("imageUrls", imageUrls);
                intent.putExtra("curImageUrl", curImageUrl);
                intent.setClass(getContext(), PhotoViewActivity.class);
                startIntentWithAnim(intent);
            }
        }));
    }

    /**
     * Filled only when the image is tapped and passed to PhotoViewActivity as extras.
     */
    public String[] imageUrls;
    public String curImageUrl;

    public final void fillTransferInfo() {
        if (transferProject == null) return;
        // Type 1 and type 2 each set their own label; any other value leaves tvRadio with its
        // layout text.
        if (transferProject.getTransferType() == 1) {
            tvRadio.setText("转让机构投资股份");
        } else if (transferProject.getTransferType() == 2) {
            tvRadio.setText("转让个人投资股份");
        }
        if (!TextUtils.isEmpty(transferProject.getCompanyName())) {
            tvCompanyName.setText(transferProject.getCompanyName());
            llCompanyName.setVisibility(View.VISIBLE);
        } else llCompanyName.setVisibility(View.GONE);
        // Each numeric row follows the same rule: a value above zero is formatted and shown, while
        // zero or less hides the whole row, for example a proposed price of 0 hides llTaskPrice.
        if (transferProject.getProposedTransferAmount() > 0) {
            tvTaskAmount.setText(NumberUtils.formatDouble(transferProject.getProposedTransferAmount()));
            llTaskAmount.setVisibility(View.VISIBLE);
        } else llTaskAmount.setVisibility(View.GONE);
        if (transferProject.getProposedPrice() > 0) {
            tvTaskPrice.setText(NumberUtils.formatDouble(transferProject.getProposedPrice()));
            llTaskPrice.setVisibility(View.VISIBLE);
        } else llTaskPrice.setVisibility(View.GONE);
        if (transferProject.getProposedTransferRatio() > 0) {
            // Ratio rows add a "%" after the formatted number.
            tvTaskRadio.setText(NumberUtils.formatDouble(transferProject.getProposedTransferRatio()) + "%");
            llTaskRadio.setVisibility(View.VISIBLE);
        } else llTaskRadio.setVisibility(View.GONE);
        // The image is loaded without checking the URL, unlike the click handler above.
        ImageLoader.loadDefaultImage(getContext(), transferProject.getStockholderResolutionUrl(), ivHead);
        if (transferProject.getRealTransferRatio() > 0) {
            tvRealRadio.setText(NumberUtils.formatDouble(transferProject.getRealTransferRatio()) + "%");
            llRealRadio.setVisibility(View.VISIBLE);
        } else llRealRadio.setVisibility(View.GONE);
        if (transferProject.getRealTransferAmount() > 0) {
            tvAmount.setText(NumberUtils.formatDouble(transferProject.getRealTransferAmount()));
            llAmount.setVisibility(View.VISIBLE);
        } else llAmount.setVisibility(View.GONE);
        if (transferProject.getRealPrice() > 0) {
            tvPrice.setText(NumberUtils.formatDouble(transferProject.getRealPrice()));
            llPrice.setVisibility(View.VISIBLE);
        } else llPrice.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(transferProject.getRealStockTransferName())) {
            tvInvestor.setText(transferProject.getRealStockTransferName());
            llInvestor.setVisibility(View.VISIBLE);
        } else llInvestor.setVisibility(View.GONE);
    }

    /**
     * Sticky delivery on the main thread, so views can be updated directly; only the
     * TRANSFER_LIST_TO_UPDATE command is acted on.
     */
    @Subscribe(priority = 0, sticky = true, threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        if (event.getCmd().equals("TRANSFER_LIST_TO_UPDATE")) {
            transferProject = (MyTransferProject) event.getData();
            fillTransferInfo();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData so this activity stops receiving events once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

}
