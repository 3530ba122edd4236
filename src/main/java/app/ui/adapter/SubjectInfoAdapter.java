/*
 * Shows subject information as a three-column table of the item's age situation, usage and health
 * situation, with position 0 always drawn as a header row. Data rows pass each field through
 * TextFormatUtils.emptyToDash and share one text color. The last row gets the bottom background,
 * and every row except the last shows a divider.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.SubjectInfoList;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.TextFormatUtils;

/**
 * 描述: 受试者资料
 */
public class SubjectInfoAdapter extends BaseRecyclerAdapter<SubjectInfoList> {

    public SubjectInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_subject_info;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        BaseTextView tvName = holder.findView(R.id.tv_name);
        BaseTextView tvUsage = holder.findView(R.id.tv_usage);
        BaseTextView tvSelection = holder.findView(R.id.tv_selection);
        LinearLayout llContent = holder.findView(R.id.ll_content);
        View line = holder.findView(R.id.line);

        SubjectInfoList drugsComposition = getItem(position);

        // A null item also draws the header labels instead of failing on its getters. The item
        // stored at position 0 is never shown as data.
        if (position == 0 || drugsComposition == null) {
            tvName.setText("年龄");
            tvUsage.setText("性别");
            tvSelection.setText("健康受试者");
            llContent.setBackgroundResource(R.drawable.bg_clinic_title);
            tvName.setTextColor(Color.BLACK);
            tvUsage.setTextColor(Color.BLACK);
            tvSelection.setTextColor(Color.BLACK);

        } else {
            tvName.setText(TextFormatUtils.emptyToDash(drugsComposition.getSubjectAgeSituation()));
            tvUsage.setText(TextFormatUtils.emptyToDash(drugsComposition.getUsage()));
            tvSelection.setText(TextFormatUtils.emptyToDash(drugsComposition.getHealthSituation()));
            tvName.setTextColor(Color.parseColor("#4A4A4A"));
            tvUsage.setTextColor(Color.parseColor("#4A4A4A"));
            tvSelection.setTextColor(Color.parseColor("#4A4A4A"));

            // With three rows, 0 is the header, 1 gets the plain background and 2 gets the bottom
            // drawable.
            if (position != getItemCount() - 1) {
                llContent.setBackgroundColor(Color.parseColor("#FCFCFC"));
            } else {
                llContent.setBackgroundResource(R.drawable.bg_clinic_bottom);
            }
        }

        // Applies to header and data rows alike, so a single-row list draws its header without a
        // divider.
        line.setVisibility(position != getItemCount() - 1 ? View.VISIBLE : View.GONE);
    }

}
