/*
 * Shows the signed-in user's VIP state and the VIP cards that can be exchanged for points, and
 * runs the exchange. initData wires the views, registers for EventBus, and asks VipApi for the
 * status and the card list; results come back through showVipStatus and showVipCards. Picking a
 * card arrives as a VIP_EXCHANGE event, which sets selectedCard and opens the exchange popup. The
 * popup's verify step asks for a fingerprint, or a pay password as the fallback, and then calls
 * submitExchange. The result lands in showActionResult, which reloads the status and posts
 * VIP_EXCHANGE_SUCC. Some event handling needs vipStatus, so it waits until the status has loaded.
 */
package com.rendanex.ztl.ui.activity.mine;

import am.widget.shapeimageview.ShapeImageView;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.fingerlib.PasswordFragment;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.ui.widget.popup.ExchangeVipPopup;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.User;
import com.rendanex.ztl.vo.VIPCard;
import com.rendanex.ztl.vo.VIPStatus;

import app.data.UserSession;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.api.VipApi;
import app.ui.adapter.VipCardAdapter;
import app.ui.callback.VipView;
import app.ui.callback.ActionResultView;
import ui.recycler.decor.EdgeItemDecoration;
import app.util.DateUtils;
import app.util.ImageLoader;
import app.util.StatusBarUtils;

import com.rendanex.ztl.fingerlib.FingerprintFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyVipActivity
        extends BaseActivity
        implements VipView, ActionResultView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.rl_card)
    public RelativeLayout rlCard;
    @BindView(R.id.civ_head)
    public ShapeImageView civHead;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_score)
    public TextView tvScore;
    @BindView(R.id.btn_score)
    public Button btnScore;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    /**
     * Null until the first showVipStatus call; handleData ignores exchange requests while it is
     * null.
     */
    public VIPStatus vipStatus;

    /**
     * Created once in initRecyclerView and handed to the adapter; later updates change this same
     * list instead of replacing it.
     */
    public List<VIPCard> cardList;
    public VipCardAdapter adapter;
    public ExchangeVipPopup exchangePopup;

    public PasswordFragment passwordFragment;
    /**
     * Set in handleData before the popup is shown; the verify, password and submit steps all read
     * it, so they depend on that order.
     */
    public VIPCard selectedCard;
    /**
     * Cleared at the start of each verify attempt. A fingerprint success therefore submits without
     * a password, and only the password path fills it in.
     */
    public String payPassword;
    public VipApi presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_vip;
    }

    @Override
    public void initView() {
        presenter = new VipApi();
    }

    @Override
    public void initData() {
        // The subscription is sticky, so a matching sticky event already posted is delivered
        // during this call. At that point vipStatus is still null, so a VIP_EXCHANGE event
        // delivered here is dropped.
        EventBus.getDefault().register(this);

        StatusBarUtils.setDefaultStatusBar(this, titleBar);
        titleBar.setTitle("VIP会员");

        LayoutInflater inflater = LayoutInflater.from(getContext());
        ClickImageView leftView = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
        leftView.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(leftView);
        leftView.setOnClickListener(new DebounceClickListener(view -> {
            close();
        }));

        TextView rightView = (TextView) inflater.inflate(R.layout.common_header_right_text, titleBar, false);
        rightView.setText("VIP权益");
        titleBar.setRightView(rightView);
        rightView.setOnClickListener(new DebounceClickListener(view -> {
            openActivity(VIPInterestsActivity.class);
        }));

        // Closes this screen before opening the points screen, so back navigation from there does
        // not return here.
        btnScore.setOnClickListener(new DebounceClickListener(view -> {
            close();
            openActivity(MyScoreActivity.class);
        }));

        initRecyclerView();
        initExchangePopup();

        User user = UserSession.getInstance().getUser();
        // With no user in the session, the avatar, status and cards are never requested. The list
        // stays empty and vipStatus stays null, so exchange events are ignored.
        if (user == null) {
            return;
        }

        ImageLoader.loadImage(getContext(),user.getProfilePhotoUrl(),civHead);

        presenter.loadVipStatus(this);
        presenter.loadVipCards((VipView) this);
    }

    public final void initExchangePopup() {
        exchangePopup = new ExchangeVipPopup(getContext());
        // The popup only reports that the user wants to verify; the card to verify for is whatever
        // selectedCard holds at that moment.
        exchangePopup.setVerifyListener(() -> {
            showFingerprintVerify();
        });
    }

    public final void initRecyclerView() {
        cardList = new ArrayList<>();

        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        // 1 is RecyclerView's vertical orientation, so the three-column grid scrolls vertically.
        layoutManager.setOrientation(1);
        recyclerView.setLayoutManager(layoutManager);

        int itemSpacing = (int) getResources().getDimension(R.dimen.qb_px_9);
        recyclerView.addItemDecoration(new EdgeItemDecoration(itemSpacing, false));

        adapter = new VipCardAdapter(getContext());

        recyclerView.setAdapter(adapter);
        adapter.setData(cardList);
        adapter.notifyDataSetChanged();
    }

    public final void showFingerprintVerify() {
        // Both verify methods reset the password first, so a password left over from an earlier
        // attempt is never sent with a fingerprint success.
        payPassword = "";
        FingerprintFragment fingerFragment = new FingerprintFragment();
        fingerFragment.show(getSupportFragmentManager(), "fingerFragment");
        // The dialog shows the points the selected card costs. onFallback moves to password entry
        // and onSuccess submits directly.
        fingerFragment.setPoints(selectedCard.getIntegralConsume());
        fingerFragment.setConfirmListener(new FingerprintFragment.FingerprintListener() {
            @Override
            public void onFallback() {
                showPasswordInput();
            }

            @Override
            public void onSuccess() {
                submitExchange();
            }
        });
    }

    public final void showPasswordInput() {
        payPassword = "";
        passwordFragment = new PasswordFragment();
        passwordFragment.show(getSupportFragmentManager(), "passwordFragment");
        passwordFragment.setPoints(selectedCard.getIntegralConsume());

        passwordFragment.setConfirmListener(new PasswordFragment.ConfirmListener() {
            @Override
            public void onConfirm(String pin) {
                // An empty PIN only shows a toast; the dialog stays open and nothing is submitted.
                if (TextUtils.isEmpty(pin)) {
                    showToast("请输入密码");
                    return;
                }

                payPassword = pin;
                submitExchange();
            }
        });
    }

    public final void submitExchange() {
        Map<String, String> map = new HashMap<>();
        map.put("cardId", selectedCard.getId());
        // The cardId key is always sent. payPassword is added only when non-empty, which is the
        // password path.
        if (!TextUtils.isEmpty(payPassword)) {
            map.put("payPassword", payPassword);
        }
        presenter.submitVipForm(map,this);
    }

    @Override
    public void showVipCards(List<VIPCard> cards) {
        // Clears and refills in place so the list the adapter received in initRecyclerView
        // reflects the new cards.
        cardList.clear();
        cardList.addAll(cards);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showVipStatus(VIPStatus status) {
        vipStatus = status;
        //VIP会员 1-是会员
        if (status.getVipStatus() == 1) {
            tvName.setText("VIP用户");
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText("VIP会员"+status.getEndDate()+"日到期，剩余"+status.getRemainedVipDays()+"天");
            btnScore.setBackgroundResource(R.drawable.bg_mine_vip);
            btnScore.setTextColor(Color.parseColor("#FFEAC7"));
            rlCard.setBackgroundResource(R.drawable.icon_bg_vip);
        } else {
            tvName.setText("普通用户");
            tvTime.setVisibility(View.GONE);
            btnScore.setBackgroundResource(R.drawable.bg_mine_vip_gray);
            btnScore.setTextColor(Color.parseColor("#FFFFFF"));
            rlCard.setBackgroundResource(R.drawable.icon_bg_vip_no);
        }
        tvScore.setText("积分:" + status.getIntegral());

    }

    /**
     * Runs on the main thread because it touches views and shows the popup.
     */
    @Subscribe(priority = 0, sticky = true, threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent msg) {
        if (msg.getCmd().equals("VIP_EXCHANGE")) {
            if (vipStatus == null) {
                return;
            }

            // The event payload is the clicked position in cardList, so it must match the list as
            // currently shown.
            int position = (int) msg.getData();
            selectedCard = cardList.get(position);
            String title = "VIP" + selectedCard.getName() + "兑换";

            Date curDate;
            // A member's new expiry counts from the current end date, while a non-member's counts
            // from now. For example, a non-member exchanging a 30-day card sees today plus 30
            // days, and a member sees their end date plus 30 days.
            if (vipStatus.getVipStatus() == 1) {
                //当前是会员
                curDate = DateUtils.parseDate(vipStatus.getEndDate());
            } else {
                //非会员
                curDate = new Date();
            }
            int days = selectedCard.getDays();

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(curDate);
            // Adding to DAY_OF_MONTH rolls over into later months and years as needed.
            calendar.add(Calendar.DAY_OF_MONTH, days);
            Date endDate = calendar.getTime();

            exchangePopup.setData(title, selectedCard.getIntegralConsume(), "兑换成功后到期时间" + DateUtils.formatDateOnly(endDate) + "日");
            exchangePopup.show();
        } else if (msg.getCmd().equals("VIP_SIGN_SUCC")) {
            //重新加载VIP状态
            presenter.loadVipStatus(this);
        }
    }

    @Override
    public void showActionResult(boolean ok, String errMsg) {
        // A failed exchange changes nothing here; the dialogs stay as they are.
        if (ok) {
            showToast("兑换成功！");
            // passwordFragment exists only if the password path was opened at some point, hence
            // the null check.
            if (passwordFragment != null) {
                passwordFragment.dismiss();
            }

            exchangePopup.dismiss();
            // Reloads the status so the points balance and expiry reflect the exchange.
            presenter.loadVipStatus(this);

            //通知兑换成功
            EventBus.getDefault().post(new MessageEvent("VIP_EXCHANGE_SUCC"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the bus stops delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
