/*
 * Binds question-and-answer rows for a live session and tracks one selected row. Each row hides
 * its question or answer block when that text is empty, and the first row gets double top padding.
 * The selection is held in selectedPosition, where -1 means none; toggleSelection changes it and
 * rebinds every row, and getSelectedItem reads it back.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.RoadShowQA;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;

public class RoadShowQaItem extends BaseRecyclerAdapter<RoadShowQA> {

    public int selectedPosition = -1;

    public RoadShowQaItem(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        // getDimension returns a float pixel size; the int cast drops the fraction before the
        // value is doubled for the first row.
        int padding = (int) getContext().getResources().getDimension(R.dimen.qb_px_10);

        LinearLayout rootLnl = holder.findView(R.id.root_view);
        LinearLayout llRoot = holder.findView(R.id.ll_root);
        LinearLayout llQuestion = holder.findView(R.id.ll_question);
        LinearLayout llAnswer = holder.findView(R.id.ll_answer);
        TextView tvQuestion = (BaseTextView) holder.findView(R.id.tv_question);
        TextView tvAnswer = (BaseTextView) holder.findView(R.id.tv_answer);

        RoadShowQA qa = getItem(position);

        // Position 0 gets twice the base top padding and every other row gets it once; start, end
        // and bottom padding keep their current values.
        if (position == 0) {
            rootLnl.setPaddingRelative(rootLnl.getPaddingStart(), padding * 2, rootLnl.getPaddingEnd(), rootLnl.getPaddingBottom());
        } else {
            rootLnl.setPaddingRelative(rootLnl.getPaddingStart(), padding * 1, rootLnl.getPaddingEnd(), rootLnl.getPaddingBottom());
        }

        if (TextUtils.isEmpty(qa.getQuestion())) {
            llQuestion.setVisibility(View.GONE);
        } else {
            llQuestion.setVisibility(View.VISIBLE);
            tvQuestion.setText(qa.getQuestion());
        }

        if (TextUtils.isEmpty(qa.getAnswer())) {
            llAnswer.setVisibility(View.GONE);
        } else {
            llAnswer.setVisibility(View.VISIBLE);
            tvAnswer.setText(qa.getAnswer());
        }
    }

    @Override
    public int getLayoutRes(int position) {
        return R.layout.item_road_show_live_qa;
    }

    /**
     * Toggle item selection
     *
     * @param position item position
     */
    public void toggleSelection(int position) {

        // Toggling the already selected position clears it to -1; any other position replaces it,
        // so at most one row is selected at a time.
        int newPosition = (selectedPosition == position) ? -1 : position;

        selectedPosition = newPosition;
        notifyDataSetChanged();
    }

    /**
     * Get selected item
     *
     * @return selected item or null if none selected
     */
    public RoadShowQA getSelectedItem() {

        if (selectedPosition == -1) {
            return null;
        }

        // selectedPosition is read back as stored, so it must still be a valid index into the
        // current items.
        return getItem(selectedPosition);
    }

}
