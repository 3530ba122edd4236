/*
 * Lists composition words, each with a seven-segment progress bar, a tag, a formatted date and a
 * name that opens a detail screen. The list shows at most two rows until setExpanded(true) flips
 * the expanded flag and refreshes, so getItemCount is read again. bindItem reads the item's
 * progress value to choose how many segments are colored and which color the tag takes. The tap
 * handler sends the item's composition word and project code as intent extras.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.drugs.DrugsInfoActivity;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.tablayout.widget.MsgView;
import com.rendanex.ztl.vo.DrugCompositionWord;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.base.ViewHolder;
import app.util.DateUtils;

public class DrugCompositionAdapter extends BaseRecyclerAdapter<DrugCompositionWord> {

    /**
     * Read by getItemCount. Writing the field directly does not refresh the list, while
     * setExpanded does.
     */
    public boolean expanded;

    public DrugCompositionAdapter(Context context) {
        super(context);
    }

    /**
     * Caps the count reported to the RecyclerView, so only positions below the cap are bound. With
     * five items, collapsed gives min(5, 2) = 2 rows and expanded gives 5; with one item both give
     * 1.
     */
    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();
        // 未展开时最多显示两项
        return expanded ? super.getItemCount() : Math.min(itemCount, 2);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_drugs_sub;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        BaseTextView tvName = holder.findView(R.id.tv_name);
        MsgView item = holder.findView(R.id.mv_tag);
        BaseTextView tvTag = holder.findView(R.id.tv_tag);
        BaseTextView tvTime = holder.findView(R.id.tv_time);
        View view1 = holder.findView(R.id.view_1);
        View view2 = holder.findView(R.id.view_2);
        View view3 = holder.findView(R.id.view_3);
        View view4 = holder.findView(R.id.view_4);
        View view5 = holder.findView(R.id.view_5);
        View view6 = holder.findView(R.id.view_6);
        View view7 = holder.findView(R.id.view_7);

        DrugCompositionWord drugCompositionWord = getItem(position);
        tvName.setText(drugCompositionWord.getCompositionWord());
        tvTime.setText(DateUtils.formatDateString(drugCompositionWord.getProgressChangeDate()));
        int progress = drugCompositionWord.getCurrentProgressValue();

        // Seven step colors, applied in order, plus the shared inactive color pxE4E4E4 for
        // segments not yet reached. Reached segments keep their own step color, so the bar builds
        // up cumulatively.
        int pxFFF6F6 = Color.parseColor("#FEDD9A");
        int pxF8D5D5 = Color.parseColor("#FFC958");
        int pxFFE5CC = Color.parseColor("#F8AE6F");
        int pxFFF2CC = Color.parseColor("#F98E6D");
        int pxF8F7D5 = Color.parseColor("#F8797A");
        int pxECF8D5 = Color.parseColor("#F65859");
        int pxE6FCD4 = Color.parseColor("#CF4044");
        int pxE4E4E4 = Color.parseColor("#E4E4E4");

        tvTag.setText(drugCompositionWord.getCurrentProgress());
        // For progress p, segments view1 through view(p+1) take the step colors in order, the rest
        // take pxE4E4E4, and the tag takes step p+1's color. For example, progress 2 colors view1
        // to view3 with the first three step colors, sets view4 to view7 to the inactive color and
        // gives the tag the third color. Each branch sets all seven segments and the tag, so a
        // recycled row keeps none of its previous item's colors.
        if (progress == 0) {
            item.setBackgroundColor(pxFFF6F6);
            view1.setBackgroundColor(pxFFF6F6);
            view2.setBackgroundColor(pxE4E4E4);
            view3.setBackgroundColor(pxE4E4E4);
            view4.setBackgroundColor(pxE4E4E4);
            view5.setBackgroundColor(pxE4E4E4);
            view6.setBackgroundColor(pxE4E4E4);
            view7.setBackgroundColor(pxE4E4E4);
        } else if (progress == 1) {
            item.setBackgroundColor(pxF8D5D5);
            view1.setBackgroundColor(pxFFF6F6);
            view2.setBackgroundColor(pxF8D5D5);
            view3.setBackgroundColor(pxE4E4E4);
            view4.setBackgroundColor(pxE4E4E4);
            view5.setBackgroundColor(pxE4E4E4);
            view6.setBackgroundColor(pxE4E4E4);
            view7.setBackgroundColor(pxE4E4E4);
        } else if (progress == 2) {
            item.setBackgroundColor(pxFFE5CC);
            view1.setBackgroundColor(pxFFF6F6);
            view2.setBackgroundColor(pxF8D5D5);
            view3.setBackgroundColor(pxFFE5CC);
            view4.setBackgroundColor(pxE4E4E4);
            view5.setBackgroundColor(pxE4E4E4);
            view6.setBackgroundColor(pxE4E4E4);
            view7.setBackgroundColor(pxE4E4E4);
        } else if (progress == 3) {
            item.setBackgroundColor(pxFFF2CC);
            view1.setBackgroundColor(pxFFF6F6);
            view2.setBackgroundColor(pxF8D5D5);
            view3.setBackgroundColor(pxFFE5CC);
            view4.setBackgroundColor(pxFFF2CC);
            view5.setBackgroundColor(pxE4E4E4);
            view6.setBackgroundColor(pxE4E4E4);
            view7.setBackgroundColor(pxE4E4E4);
        } else if (progress == 4) {
            item.setBackgroundColor(pxF8F7D5);
            view1.setBackgroundColor(pxFFF6F6);
            view2.setBackgroundColor(pxF8D5D5);
            view3.setBackgroundColor(pxFFE5CC);
            view4.setBackgroundColor(pxFFF2CC);
            view5.setBackgroundColor(pxF8F7D5);
            view6.setBackgroundColor(pxE4E4E4);
            view7.setBackgroundColor(pxE4E4E4);
        } else if (progress == 5) {
            item.setBackgroundColor(pxECF8D5);
            view1.setBackgroundColor(pxFFF6F6);
            view2.setBackgroundColor(pxF8D5D5);
            view3.setBackgroundColor(pxFFE5CC);
            view4.setBackgroundColor(pxFFF2CC);
            view5.setBackgroundColor(pxF8F7D5);
            view6.setBackgroundColor(pxECF8D5);
            view7.setBackgroundColor(pxE4E4E4);
        } else if (progress == 6) {
            item.setBackgroundColor(pxE6FCD4);
            view1.setBackgroundColor(pxFFF6F6);
            view2.setBackgroundColor(pxF8D5D5);
            view3.setBackgroundColor(pxFFE5CC);
            view4.setBackgroundColor(pxFFF2CC);
            view5.setBackgroundColor(pxF8F7D5);
            view6.setBackgroundColor(pxECF8D5);
            view7.setBackgroundColor(pxE6FCD4);
        }


        // The lambda captures the item bound in this call. Its word and project code travel to
        // DrugsInfoActivity as the compositionWord and projectCode extras.
        tvName.setOnClickListener(new DebounceClickListener(v -> {
            Intent intent = new Intent(getContext(), DrugsInfoActivity.class);
            intent.putExtra("compositionWord", drugCompositionWord.getCompositionWord());
            intent.putExtra("projectCode", drugCompositionWord.getProjectCode());
            getContext().startActivity(intent);
        }));
    }

    /**
     * Switches between the two-row preview and the full list. notifyDataSetChanged makes the
     * RecyclerView read getItemCount again and rebind every visible row.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyDataSetChanged();
    }
}
