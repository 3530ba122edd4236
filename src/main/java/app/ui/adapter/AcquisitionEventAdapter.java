/*
 * Binds each acquisition event to a row showing its status, its date, the acquirer and acquired
 * project side by side, and the acquired project's industry, sub-industry and share ratio. The
 * constructor reads three padding sizes from dimension resources once, and bindItem applies them
 * to each row so that the first row gets a larger top inset. Tapping either project block asks the
 * fragment passed in to load that project. When the event carries no code for that side, a short
 * toast is shown instead.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.AcquisitionEvent;

import app.ui.base.BaseFragment;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.base.ViewHolder;
import app.util.DateUtils;
import app.util.ImageLoader;
import com.blankj.utilcode.util.ToastUtils;

public class AcquisitionEventAdapter extends BaseRecyclerAdapter<AcquisitionEvent> {
    /**
     * Fragment that receives loadProjectInfo calls when a tapped project block has a non-empty
     * project code.
     */
    public BaseFragment listener;
    public int firstTopPadding;
    public int verticalPadding;
    public int horizontalPadding;

    public AcquisitionEventAdapter(Context context, BaseFragment fragment) {
        super(context);
        listener = fragment;
        // getDimension returns a float in pixels, and the int cast truncates it toward zero, so
        // 40.7 becomes 40.
        firstTopPadding = (int) getContext().getResources().getDimension(R.dimen.qb_px_40);
        verticalPadding = (int) getContext().getResources().getDimension(R.dimen.qb_px_20);
        horizontalPadding = (int) getContext().getResources().getDimension(R.dimen.qb_px_24);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        // Padding is set on every bind, not only at position 0, because a recycled view keeps
        // whatever padding its previous row had. Only the top inset differs for the first row.
        if (position == 0) {
            holder.itemView.setPadding(horizontalPadding, firstTopPadding, horizontalPadding, verticalPadding);
        } else {
            holder.itemView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        }
        BaseTextView statusTv = holder.findView(R.id.tv_status);
        BaseTextView timeTv = holder.findView(R.id.tv_time);
        ShapeImageView siv1 = holder.findView(R.id.siv_head1);
        BaseTextView title1Tv = holder.findView(R.id.tv_title1);
        LinearLayout llProject1Ll = holder.findView(R.id.ll_project1);
        ShapeImageView siv2 = holder.findView(R.id.siv_head2);
        BaseTextView title2Tv = holder.findView(R.id.tv_title2);
        LinearLayout llProject2Ll = holder.findView(R.id.ll_project2);
        BaseTextView typeTv = holder.findView(R.id.tv_industry);
        BaseTextView secondaryTypeTv = holder.findView(R.id.tv_industry_chid);
        BaseTextView ratioTv = holder.findView(R.id.tv_radio);

        AcquisitionEvent ae = getItem(position);
        statusTv.setText("当前进展：" + ae.getStatus());
        timeTv.setText(DateUtils.formatDate(ae.getMergeDate()));
        ImageLoader.loadProjectImage(getContext(), ae.getAcquirerProjectLogoUrl(), siv1);
        // A null or empty acquirer name shows the fixed text 未透露 instead of a blank title. The
        // acquired-project title below follows the same rule.
        if (TextUtils.isEmpty(ae.getAcquirerProjectName())) {
            title1Tv.setText("未透露");
        } else {
            title1Tv.setText(ae.getAcquirerProjectName());
        }
        ImageLoader.loadProjectImage(getContext(), ae.getMergedProjectLogoUrl(), siv2);
        if (TextUtils.isEmpty(ae.getMergedProjectName())) {
            title2Tv.setText("未透露");
        } else {
            title2Tv.setText(ae.getMergedProjectName());
        }
        typeTv.setText(ae.getMergedIndustry());
        secondaryTypeTv.setText(ae.getMergedSubIndustry());
        ratioTv.setText(ae.getMergedShareRatio());

        // Both handlers capture the event from this bind and are replaced on each rebind, so a
        // recycled row opens the project of the event it currently shows. A project with no code
        // shows the toast rather than calling the fragment.
        llProject1Ll.setOnClickListener(new DebounceClickListener(v -> {
            if (TextUtils.isEmpty(ae.getAcquirerProjectCode())) {
                ToastUtils.showShort("该项目暂未入驻");
            } else {
                listener.loadProjectInfo(ae.getAcquirerProjectCode());
            }
        }));
        llProject2Ll.setOnClickListener(new DebounceClickListener(v -> {
            if (TextUtils.isEmpty(ae.getMergedProjectCode())) {
                ToastUtils.showShort("该项目暂未入驻");
            } else {
                listener.loadProjectInfo(ae.getMergedProjectCode());
            }
        }));
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_acquisition_event;
    }
}
