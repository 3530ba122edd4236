/*
 * Lets a reviewer approve or reject a transfer project's start or update request, showing the
 * proposed ratio, price and amount together with a stockholder resolution image. The project
 * arrives as a sticky MessageEvent; fillProjectInfo shows its proposed values, then either shows
 * the first column and image alone (insert) or asks ProjectPresenter for old and new values. Those
 * values come back through showTransferUpdate, which fills or hides the second column. The two
 * buttons send result 1 or 0 with a remark through submit; a successful send closes the screen and
 * posts a sticky success event. Tapping either image opens PhotoViewActivity with both collected
 * URLs.
 */
package com.rendanex.ztl.ui.activity.mine;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.PhotoViewActivity;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.MyTransferProject;
import com.rendanex.ztl.vo.TransferUpdateInfo;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.api.ProjectPresenter;
import app.ui.callback.TransferUpdateInfoView;
import app.ui.callback.ActionResultView;
import app.util.ImageLoader;
import app.util.NumberUtils;
import app.util.StatusBarUtils;

import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class TransferProjectVerifyInsert2UpdateActivity extends BaseActivity implements ActionResultView, TransferUpdateInfoView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.tv_task_percent1)
    public TextView tvTaskPercent1;
    @BindView(R.id.tv_task_percent2)
    public TextView tvTaskPercent2;
    @BindView(R.id.tv_task_money1)
    public TextView tvTaskMoney1;
    @BindView(R.id.tv_task_money2)
    public TextView tvTaskMoney2;
    @BindView(R.id.tv_task_num1)
    public TextView tvTaskNum1;
    @BindView(R.id.tv_task_num2)
    public TextView tvTaskNum2;
    @BindView(R.id.iv_img1)
    public ShapeImageView ivImg1;
    @BindView(R.id.iv_update_to)
    public ImageView ivUpdateTo;
    @BindView(R.id.iv_img2)
    public ShapeImageView ivImg2;
    @BindView(R.id.et_remark)
    public EditText etRemark;
    @BindView(R.id.tv_no)
    public TextView tvNo;
    @BindView(R.id.tv_yes)
    public TextView tvYes;
    @BindView(R.id.tv_radio)
    public TextView tvRadio;

    /**
     * Code of the first apply entry; it must be set in fillProjectInfo before the update lookup or
     * submit use it.
     */
    public String applyCode;
    public MyTransferProject transferProject;
    /**
     * Chooses between showing the proposed values alone and loading an old-to-new comparison;
     * written both from the intent's type extra and from the project itself.
     */
    public boolean isInsert;
    public ProjectPresenter presenter;

    /**
     * Empty until an image URL is known; the tap handlers open the viewer only when their URL is
     * non-empty.
     */
    public String imageUrl1 = "";
    public String imageUrl2 = "";
    /**
     * Index 0 holds the insert or old image and index 1 the new image; a slot not yet filled is
     * null. The whole array goes to the viewer with each tap.
     */
    public String[] imageUrls = new String[2];

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_verify_insert2update;
    }

    @Override
    public void initView() {
        presenter = new ProjectPresenter();
    }

    @Override
    public void initData() {
        // Registering can deliver a sticky project event at once, so fillProjectInfo may run
        // before the lines below; the project's own flag then picks the layout, and the type check
        // below sets the flag and title again.
        EventBus.getDefault()
                .register(this);
        StatusBarUtils.setStatusBarPadding(this, titleBar);

        // Any type other than "insert", including a missing extra, gives the update title.
        if ("insert".equals(getIntent().getStringExtra("type"))) {
            Logger.d("test111", new Object[0]);
            isInsert = true;
            titleBar.setTitle("发起转让审核");
        } else {
            isInsert = false;
            titleBar.setTitle("更新转让审核");
        }

        ClickImageView left = (ClickImageView) LayoutInflater.from(this)
                .inflate(R.layout.common_header_left_image, titleBar, false);
        left.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(left);
        left.setOnClickListener(new DebounceClickListener(v -> {
            close();
        }));

        tvYes.setOnClickListener(new DebounceClickListener(v -> {
            submit(1);
        }));
        tvNo.setOnClickListener(new DebounceClickListener(v -> {
            submit(0);
        }));
        // Nothing opens until a URL for this image has been set, either in fillProjectInfo or in
        // showTransferUpdate.
        ivImg1.setOnClickListener(new DebounceClickListener(v -> {
            if (TextUtils.isEmpty(imageUrl1))
                return;
            Intent intent = new Intent();
            intent.putExtra("imageUrls", imageUrls);
            intent.putExtra("curImageUrl", imageUrl1);
            intent.setClass(this, PhotoViewActivity.class);
            startIntentWithAnim(intent);
        }));
        ivImg2.setOnClickListener(new DebounceClickListener(v -> {
            if (TextUtils.isEmpty(imageUrl2))
                return;
            Intent intent = new Intent();
            intent.putExtra("imageUrls", imageUrls);
            intent.putExtra("curImageUrl", imageUrl2);
            intent.setClass(this, PhotoViewActivity.class);
            startIntentWithAnim(intent);
        }));

    }

    /**
     * Does nothing until a project has arrived. The project's proposed values fill the first
     * column in both modes; in update mode they may later be replaced by the server's old values.
     */
    public final void fillProjectInfo() {
        if (transferProject == null) return;

        if (transferProject.getTransferType() == 1) {
            tvRadio.setText("转让机构投资股份");
        } else if (transferProject.getTransferType() == 2) {
            tvRadio.setText("转让个人投资股份");
        }

        // The project's own flag decides the mode here, replacing what the intent set.
        isInsert = transferProject.isInsert();
        // Assumes at least one apply entry; the update lookup below needs this code, so it is set
        // first.
        applyCode = transferProject.getApplyList().get(0)
                .getCode();
        tvTaskPercent1.setText(NumberUtils.formatDouble(transferProject.getProposedTransferRatio()) + "%");
        tvTaskMoney1.setText(NumberUtils.formatDouble(transferProject.getProposedPrice()));
        tvTaskNum1.setText(NumberUtils.formatDouble(transferProject.getProposedTransferAmount()));


        // Insert mode has nothing to compare, so the second column, second image and arrow are
        // hidden and the project's own resolution image is the only one shown.
        if (isInsert) {
            tvTaskPercent2.setVisibility(View.GONE);
            tvTaskMoney2.setVisibility(View.GONE);
            tvTaskNum2.setVisibility(View.GONE);
            ivImg2.setVisibility(View.GONE);
            ivUpdateTo.setVisibility(View.GONE);
            ImageLoader.loadDefaultImage(this, transferProject.getStockholderResolutionUrl(), ivImg1);
            imageUrl1 = transferProject.getStockholderResolutionUrl();
            imageUrls[0] = transferProject.getStockholderResolutionUrl();
        } else {
            // Update mode fetches old and new values; the result arrives in showTransferUpdate,
            // with this activity as the callback.
            presenter.loadTransferUpdate(applyCode, this);
        }
    }



    @Override
    public void showTransferUpdate(TransferUpdateInfo info) {
        MyTransferProject oldVal = info.getOldVal();
        MyTransferProject newVal = info.getNewVal();

        if(oldVal!=null){
            if (oldVal.getProposedTransferRatio() > 0) {
                tvTaskPercent1.setText(NumberUtils.formatDouble(oldVal.getProposedTransferRatio()) + "%");
            }

            if (oldVal.getProposedPrice() > 0) {
                tvTaskMoney1.setText(NumberUtils.formatDouble(oldVal.getProposedPrice()));
            }

            if (oldVal.getProposedTransferAmount() > 0) {
                tvTaskNum1.setText(NumberUtils.formatDouble(oldVal.getProposedTransferAmount()));
            }

            if (!TextUtils.isEmpty(oldVal.getStockholderResolutionUrl())) {
                ImageLoader.loadDefaultImage(this, oldVal.getStockholderResolutionUrl(), ivImg1);
                imageUrl1 = oldVal.getStockholderResolutionUrl();
                imageUrls[0] = oldVal.getStockholderResolutionUrl();
            }
        }

        if(newVal!=null){
            if (newVal.getProposedTransferRatio() > 0) {
                tvTaskPercent2.setText(NumberUtils.formatDouble(newVal.getProposedTransferRatio()) + "%");
                tvTaskPercent2.setVisibility(View.VISIBLE);
            } else {
                tvTaskPercent2.setVisibility(View.GONE);
            }

            if (newVal.getProposedPrice() > 0) {
                tvTaskMoney2.setText(NumberUtils.formatDouble(newVal.getProposedPrice()));
                tvTaskMoney2.setVisibility(View.VISIBLE);
            } else {
                tvTaskMoney2.setVisibility(View.GONE);
            }

            if (newVal.getProposedTransferAmount() > 0) {
                tvTaskNum2.setText(NumberUtils.formatDouble(newVal.getProposedTransferAmount()));
                tvTaskNum2.setVisibility(View.VISIBLE);
            } else {
                tvTaskNum2.setVisibility(View.GONE);
            }

            // The arrow is shown and hidden together with the second image, so it appears only
            // when a new resolution image exists.
            if (!TextUtils.isEmpty(newVal.getStockholderResolutionUrl())) {
                ImageLoader.loadDefaultImage(this, newVal.getStockholderResolutionUrl(), ivImg2);
                imageUrl2 = newVal.getStockholderResolutionUrl();
                imageUrls[1] = newVal.getStockholderResolutionUrl();
                ivImg2.setVisibility(View.VISIBLE);
                ivUpdateTo.setVisibility(View.VISIBLE);
            } else {
                ivImg2.setVisibility(View.GONE);
                ivUpdateTo.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void showActionResult(boolean isSuccess, String errorMsg) {
        // On success the screen closes and a sticky success event is posted, so a screen that
        // registers afterwards still gets it; a failure changes nothing here.
        if (isSuccess) {
            close();

            {
                EventBus.getDefault().postSticky(new MessageEvent("TRANSFER_CHECK_ACTION_SUCCESS"));
            }
        }
    }

    /**
     * Sticky, so a project posted before this screen existed still arrives; main thread, because
     * the handler updates views.
     */
    @Subscribe(priority = 0, sticky = true, threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        if (event.getCmd()
                .equals("TRANSFER_CHECK_LIST_TO_UPDATE")) {
            transferProject = (MyTransferProject) event.getData();
            Logger.d("test222", new Object[0]);
            fillProjectInfo();
        }
    }

    /**
     * With an empty remark box, the remark defaults by result: 1 sends the pass text and any other
     * value the fail text. E.g. submit(0) with nothing typed sends remark 不通过 and result "0".
     */
    public final void submit(int result) {
        String remark = "";
        if (TextUtils.isEmpty(etRemark.getText())) {
            remark = result == 1 ? "通过" : "不通过";
        } else {
            remark = etRemark.getText()
                    .toString();
        }
        Map<String, String> params = new HashMap<>();
        params.put("applyCode", applyCode);
        params.put("remark", remark);
        params.put("result", result + "");
        presenter.sendProjectForm(params, this);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initData, so events stop reaching this screen once it is
        // destroyed.
        super.onDestroy();
        EventBus.getDefault()
                .unregister(this);
    }
}
