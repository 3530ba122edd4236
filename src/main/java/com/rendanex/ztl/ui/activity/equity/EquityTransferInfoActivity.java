/*
 * Shows one equity transfer listing and lets the user open a message conversation with the member
 * who posted it. The listing arrives as a sticky OPEN_TRANSFER_INFO event on the main thread once
 * initData registers with EventBus. handleData then fills the views and starts a MessageApi detail
 * request with this activity as the callback. Of the callbacks, only showMessageError does
 * anything: it stores the session code that the message button later passes on.
 */
package com.rendanex.ztl.ui.activity.equity;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.MsgCustomerActivity;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.MessageSys;
import com.rendanex.ztl.vo.MsgAll;
import com.rendanex.ztl.vo.MsgOne;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.StockTransferInfo;

import app.api.MessageApi;
import app.data.UserSession;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.MessageView;
import app.util.ImageLoader;
import app.util.NumberUtils;
import app.util.StatusBarUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EquityTransferInfoActivity extends BaseActivity implements MessageView {


    @BindView(R.id.tv_companydesc)
    TextView tvCompanydesc;
    @BindView(R.id.iv_head)
    ShapeImageView ivHead;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_back)
    ClickImageView ivBack;
    @BindView(R.id.iv_menu)
    ClickImageView ivMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_msg)
    RelativeLayout llMsg;


    /**
     * This stays null until the event arrives; until then the message button does nothing for a
     * logged-in user.
     */
    StockTransferInfo transferInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_equity_transfer_info;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Registration here is paired with unregister in onDestroy; because the subscriber is
        // sticky, an event posted before this screen opened is delivered right after this call.
        EventBus.getDefault().register(this);
        StatusBarUtils.setLightStatusBar(this, false);
        StatusBarUtils.setStatusBarPadding(this, toolbar);
        StatusBarUtils.setStatusBarPadding(this, llTop);

        ivBack.setOnClickListener(new DebounceClickListener(view -> close()));
        // INVISIBLE rather than GONE keeps the menu's space in the toolbar layout.
        ivMenu.setVisibility(View.INVISIBLE);
        llMsg.setOnClickListener(new DebounceClickListener(v -> {
            // The checks run in order: login first, then loaded data, then a self-message guard.
            if (!UserSession.getInstance().isLoggedIn()) {
                openActivity(LoginActivity.class);
            } else {
                if (transferInfo == null) {
                    return;
                }
                if (UserSession.getInstance().getUser().getCode().equals(transferInfo.getMemberCode())) {
                    showToast("不能给自己留言！");
                    return;
                }
                Intent i = new Intent(EquityTransferInfoActivity.this, MsgCustomerActivity.class);
                i.putExtra("receiveObjType", "2");
                i.putExtra("receiveObjCode", transferInfo.getMemberCode());
                // This is still "" if showMessageError has not yet been called.
                i.putExtra("sessionCode", sessionCode);
                i.putExtra("oppositeName", transferInfo.getMemberRealName());
                startIntentWithAnim(i);
            }
        }));
    }

    private void showTransferInfo() {
        // Builds one labelled line for each figure above zero and skips zero or negative figures,
        // and every line ends with a newline; for example, a positive proposed price and real
        // price with all other figures zero give two lines.
        StringBuilder stringBuilder = new StringBuilder();
        tvCompanydesc.setText(transferInfo.getApplicantName());
        ImageLoader.loadDefaultImage(getContext(), transferInfo.getApplicantPhotoUrl(), ivHead);
        // The amount and price headline fields are set whatever their value; only the description
        // filters out non-positive figures.
        tvAmount.setText(NumberUtils.formatInt(transferInfo.getProposedTransferAmount()));
        tvPrice.setText(NumberUtils.formatDouble(transferInfo.getProposedPrice()));

        if (transferInfo.getProposedPrice() > 0) {
            stringBuilder.append("拟转让价格（万元）：" + NumberUtils.formatDouble(transferInfo.getProposedPrice())).append("\n");
        }
        if (transferInfo.getProposedTransferRatio() > 0) {
            stringBuilder.append("拟转让股权比列：" + NumberUtils.formatDouble(transferInfo.getProposedTransferRatio()) + "%").append("\n");
        }
        if (transferInfo.getProposedTransferAmount() > 0) {
            stringBuilder.append("拟转让股权数额（股）：" + NumberUtils.formatInt(transferInfo.getProposedTransferAmount())).append("\n");
        }
        if (transferInfo.getRealPrice() > 0) {
            stringBuilder.append("实际转让价格（万元）：" + NumberUtils.formatDouble(transferInfo.getRealPrice())).append("\n");
        }
        if (transferInfo.getRealTransferRatio() > 0) {
            stringBuilder.append("实际转让股权比列：" + NumberUtils.formatDouble(transferInfo.getRealTransferRatio()) + "%").append("\n");
        }
        if (transferInfo.getRealTransferAmount() > 0) {
            stringBuilder.append("实际转让股权数额（股）：" + NumberUtils.formatInt(transferInfo.getRealTransferAmount())).append("\n");
        }

        tvDesc.setText("" + stringBuilder.toString());

    }

    /**
     * Starts empty and is replaced only by showMessageError.
     */
    private String sessionCode = "";


    @Override
    public void showSysMessages(Page<List<MessageSys>> page) {

    }

    @Override
    public void showAllMessages(List<MsgAll> messageItems) {

    }

    @Override
    public void showOneMessages(Page<List<MsgOne>> page) {

    }

    @Override
    public void showMessageError(String sessionCode) {
        // Stores the session code from the message request so the message button can forward it.
        this.sessionCode = sessionCode;
    }

    @Subscribe(priority = 0, sticky = true, threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        // Events with any other command are ignored. A matching event with null data still
        // overwrites transferInfo with null, which leaves the views untouched.
        if (event.getCmd().equals("OPEN_TRANSFER_INFO")) {
            transferInfo = (StockTransferInfo) event.getData();
            if (transferInfo != null) {
                MessageApi messageApi = new MessageApi();
                // The detail request is only started here; its result comes back later through the
                // MessageView callbacks.
                messageApi.loadMessageDetail(transferInfo.getMemberCode(), EquityTransferInfoActivity.this);
                showTransferInfo();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
