/*
 * Binds combine events into a recycler list, one row per event. Each row shows the event's status
 * and formatted date, and up to two parties in fixed slots with an image, a name and an industry
 * line. Tapping a slot passes that party's project code to the fragment's loadProjectInfo. If the
 * party is absent or has no code, a short toast appears instead. The fragment and three padding
 * sizes are set in the constructor and then only read while binding.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.CombineEvent;

import app.ui.base.BaseFragment;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.base.ViewHolder;
import app.util.DateUtils;
import app.util.ImageLoader;
import com.blankj.utilcode.util.ToastUtils;

/***
 * @description 融资整合数据适配器
 */

public class CombineEventAdapter extends BaseRecyclerAdapter<CombineEvent> {

    /**
     * Receives the tapped party's project code through loadProjectInfo. When this is null, a tap
     * on a party that has a code does nothing, and no toast appears either.
     */
    public BaseFragment combineListener;
    /**
     * The three paddings are pixel sizes read once from dimension resources. getDimension returns
     * a float, which the int cast truncates toward zero.
     */
    public int firstTopPadding;
    public int bottomPadding;
    public int horizontalPadding;

    public CombineEventAdapter(Context ctx, BaseFragment combineListener) {
        super(ctx);
        this.combineListener = combineListener;
        firstTopPadding = (int)getContext().getResources().getDimension(R.dimen.qb_px_40);
        bottomPadding = (int)getContext().getResources().getDimension(R.dimen.qb_px_20);
        horizontalPadding = (int)getContext().getResources().getDimension(R.dimen.qb_px_24);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_combine_event;
    }

    @Override
    public void bindItem(ViewHolder holder, final int position) {
        // Row 0 gets the larger top inset so the list starts further from its top edge. Every row
        // sets its padding explicitly, because a recycled view may previously have been row 0.
        if (position == 0) {
            holder.itemView.setPadding(horizontalPadding, firstTopPadding, horizontalPadding, bottomPadding);
        } else {
            holder.itemView.setPadding(horizontalPadding, bottomPadding, horizontalPadding, bottomPadding);
        }
        BaseTextView status = holder.findView(R.id.tv_status);
        BaseTextView time = holder.findView(R.id.tv_time);
        ShapeImageView header1 = holder.findView(R.id.siv_head1);
        BaseTextView title1 = holder.findView(R.id.tv_title1);
        BaseTextView desc1 = holder.findView(R.id.tv_desc1);
        RelativeLayout project1Layout = holder.findView(R.id.rl_project1);
        ShapeImageView header2 = holder.findView(R.id.siv_head2);
        BaseTextView title2 = holder.findView(R.id.tv_title2);
        BaseTextView desc2 = holder.findView(R.id.tv_desc2);
        RelativeLayout project2Layout = holder.findView(R.id.rl_project2);
        final CombineEvent combineEvent = getItem(position);
        // The status text is a fixed prefix followed by the event's status.
        status.setText("当前进展：" + combineEvent.getStatus());
        // The combine date is handed to DateUtils.formatDate as a Long.
        time.setText(DateUtils.formatDate(Long.valueOf(combineEvent.getCombineDate())));
        // Only the first two parties are shown, in the two fixed slots.
        // Both slots are cleared first because rows are recycled.
        header1.setImageDrawable(null);
        title1.setText("");
        desc1.setText("");
        header2.setImageDrawable(null);
        title2.setText("");
        desc2.setText("");
        // A null or empty party list leaves both slots in the blank state set just above.
        if(combineEvent.getPartyList() != null) {
            if(combineEvent.getPartyList().size() > 0) {
                CombineEvent.PartyList aList = combineEvent.getPartyList().get(0);
                ImageLoader.loadProjectImage(getContext(), aList.getProjectImageUrl(), header1);
                title1.setText(aList.getProjectName());
                String industry = "";
                // Builds the industry line: industry "A" with subIndustry "B" gives "A-B", "A"
                // alone gives "A", and an empty industry with "B" gives "-B".
                if (!TextUtils.isEmpty(aList.getIndustry())) {
                    industry = aList.getIndustry();
                }
                if (!TextUtils.isEmpty(aList.getSubIndustry())) {
                    industry = industry + "-" + aList.getSubIndustry();
                }
                desc1.setText(industry);
            }
            // Filled only when at least two parties exist, using the same industry joining as the
            // first slot.
            if(combineEvent.getPartyList().size() > 1) {
                CombineEvent.PartyList aList = combineEvent.getPartyList().get(1);
                ImageLoader.loadProjectImage(getContext(), aList.getProjectImageUrl(), header2);
                title2.setText(aList.getProjectName());
                String industry = "";
                if (!TextUtils.isEmpty(aList.getIndustry())) {
                    industry = aList.getIndustry();
                }
                if (!TextUtils.isEmpty(aList.getSubIndustry())) {
                    industry = industry + "-" + aList.getSubIndustry();
                }
                desc2.setText(industry);
            }
        }
        // The handlers recheck the captured event's party list when tapped, not at bind time. So a
        // tap on an empty slot, or on a party whose project code is empty, shows the short toast
        // instead of loading.
        project1Layout.setOnClickListener(new DebounceClickListener(v -> {
            if (combineEvent.getPartyList() != null && combineEvent.getPartyList().size() > 0 && !TextUtils.isEmpty(combineEvent.getPartyList().get(0).getProjectCode())) {
                if (combineListener != null) {
                    combineListener.loadProjectInfo(combineEvent.getPartyList().get(0).getProjectCode());
                }
            } else {
                ToastUtils.showShort("该项目暂未入驻");
            }
        }));
        // Same rule as the first slot, applied to the party at index 1, so a list of one party
        // makes this slot show the toast.
        project2Layout.setOnClickListener(new DebounceClickListener(v -> {
            if (combineEvent.getPartyList() != null && combineEvent.getPartyList().size() > 1 && !TextUtils.isEmpty(combineEvent.getPartyList().get(1).getProjectCode())) {
                if (combineListener != null) {
                    combineListener.loadProjectInfo(combineEvent.getPartyList().get(1).getProjectCode());
                }
            } else {
                ToastUtils.showShort("该项目暂未入驻");
            }
        }));
    }
}
