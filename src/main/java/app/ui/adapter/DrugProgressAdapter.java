/*
 * Renders a vertical timeline of drug-development stages, one row per stage, each holding a nested
 * list of drugs driven by its own DrugScheduleAdapter. A row starts collapsed or expanded from its
 * item's isMore flag. Tapping the more area flips that flag on the data item and pushes it to the
 * nested adapter, so the choice survives rebinding. Tapping a drug opens DrugsInfoActivity with
 * that drug's composition word and project code.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.drugs.DrugsInfoActivity;
import com.rendanex.ztl.ui.widget.DividerView;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.DrugProgressLineList;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.base.ViewHolder;

public class DrugProgressAdapter extends BaseRecyclerAdapter<DrugProgressLineList> {

    public DrugProgressAdapter(Context context) {
        super(context);

    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        DividerView mLine1 = holder.findView(R.id.line_1);
        DividerView mLine2 = holder.findView(R.id.line_2);
        BaseTextView mTvStatus = holder.findView(R.id.tv_status);
        LinearLayout mLlMore = holder.findView(R.id.ll_more);
        ImageView mIvMore = holder.findView(R.id.iv_more);
        SuperRecyclerView mRecyclerView = holder.findView(R.id.recycler_view);
        //显示某个进度下的药品
        DrugProgressLineList drugProgressLineList = getItem(position);
        // Both connector lines are reset to visible first because the view may be recycled from an
        // end row; then the first row hides the line above and the last row hides the line below,
        // so a single-row list hides both.
        mLine1.setVisibility(View.VISIBLE);
        mLine2.setVisibility(View.VISIBLE);
        if (position == 0) {
            mLine1.setVisibility(View.INVISIBLE);
        }
        if (position == getItemCount() - 1){
            mLine2.setVisibility(View.INVISIBLE);
        }
        mTvStatus.setText(drugProgressLineList.getProgressName());

        // A new nested adapter is built on every bind and given this stage's drug list; setShowAll
        // then applies the row's collapsed or expanded state and refreshes it.
        DrugScheduleAdapter drugScheduleAdapter = new DrugScheduleAdapter(getContext());
        mRecyclerView.setAdapter(drugScheduleAdapter);
        drugScheduleAdapter.setData(drugProgressLineList.getDrugList());
        drugScheduleAdapter.setShowAll(drugProgressLineList.isMore());

        drugScheduleAdapter.setOnItemClickListener(p -> {
            Intent intent = new Intent(getContext(),DrugsInfoActivity.class);
            intent.putExtra("compositionWord",drugProgressLineList.getDrugList().get(p).getCompositionWord());
            intent.putExtra("projectCode",drugProgressLineList.getDrugList().get(p).getProjectCode());
            getContext().startActivity(intent);
        });

        // The arrow appears only with at least two drugs, since collapsing to one drug would
        // change nothing otherwise.
        if (drugProgressLineList.getDrugList().size() > 1) {
            mIvMore.setVisibility(View.VISIBLE);
        } else {
            mIvMore.setVisibility(View.GONE);
        }
        //箭头是向上还是向下
        mIvMore.setImageResource(drugProgressLineList.isMore() ? R.drawable.icon_year_arrow_up : R.drawable.icon_year_arrow_down);
        //点击更多/收起
        mLlMore.setOnClickListener(new DebounceClickListener(v -> {
            // The flag is flipped first, then both the nested adapter and the arrow read the new
            // value.
            drugProgressLineList.setMore(!drugProgressLineList.isMore());
            drugScheduleAdapter.setShowAll(drugProgressLineList.isMore());
            mIvMore.setImageResource(drugProgressLineList.isMore() ? R.drawable.icon_year_arrow_up : R.drawable.icon_year_arrow_down);
        }));
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_drugs_line_schedule_progress;
    }


}
