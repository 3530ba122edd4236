/*
 * Binds road show projects into numbered rows. Each is labelled with a Chinese numeral, and shows
 * either plain labelled text or a card for the linked real project. The summary is capped at four
 * lines, with an arrow that toggles full length. Expansion state lives on each item through
 * isInfoMore, so it survives row recycling. Tapping the card passes the real project's code to the
 * activity's loadProjectInfo.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.RealProject;
import com.rendanex.ztl.vo.RoadShowProjectList;

import app.ui.base.BaseActivity;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;

public class RoadShowInfoAdapter extends BaseRecyclerAdapter<RoadShowProjectList> {

    /**
     * Receives real project codes through loadProjectInfo. When null, card taps do nothing.
     */
    public BaseActivity projectListener;

    public RoadShowInfoAdapter(Context ctx, BaseActivity projectListener) {
        super(ctx);
        this.projectListener = projectListener;
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_road_show_info;
    }

    /**
     * Spells a digit string in Chinese numerals by giving each non-zero, non-final digit the unit
     * of its place. For example, "12" gives 一 then 十, then 二 for the final digit, so "一十二".
     */
    public final String toChineseNumber(String num) {
        String[] n = {
                "零","一","二","三","四","五","六","七","八","九"
        };
        String[] unit = {
                "十","百","千","万","十","百","千","亿","十","百","千"
        };

        StringBuilder sb = new StringBuilder();

        int length = num.length();
        for(int i = 0;i < length;i++) {
            // Expects only the characters '0' to '9'. The unit table has eleven entries, so at
            // most twelve digits fit.
            int index = num.charAt(i) - '0';
            if(i != length - 1 && index != 0 ) {
                sb.append(n[index]);
                // Place unit for the digit at i counted from the left: for "345", i = 0 uses
                // unit[1], the hundreds unit.
                sb.append(unit[length - 2 - i]);
            } else {
                // Zero digits and the last digit get no unit, so "101" becomes 一百, 零, 一 in turn.
                sb.append(n[index]);
            }
        }
        // Trailing zeros are stripped: "100" first yields "一百零零", then "一百". The length check
        // keeps a single "零" for input "0".
        while(sb.length() > 1 && sb.charAt(sb.length() - 1) == '零') {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        TextView projectPosition = holder.findView(R.id.tv_project_position);
        ShapeImageView header = holder.findView(R.id.siv_head);
        TextView title = holder.findView(R.id.tv_title);
        TextView desc = holder.findView(R.id.tv_desc);
        TextView industry = holder.findView(R.id.tv_industry);
        CardView projectLayout = holder.findView(R.id.cv_project);
        TextView projectTitle = holder.findView(R.id.tv_project_title);
        TextView projectIndustry = holder.findView(R.id.tv_project_industry);
        TextView projectDesc = holder.findView(R.id.tv_project_desc);
        ImageView moreIcon = holder.findView(R.id.iv_more);
        View line = holder.findView(R.id.line);
        // Labels start from one, so row 0 shows 项目一.
        projectPosition.setText("项目" + toChineseNumber((position + 1) + ""));
        RoadShowProjectList project = getItem(position);
        // Without a real project, the labelled name and industry texts are shown and the card is
        // hidden. With one, the card shows the real project's image, name, introduction and
        // industry.
        if(project.getRealProject() == null) {
            projectLayout.setVisibility(View.GONE);
            projectTitle.setVisibility(View.VISIBLE);
            projectIndustry.setVisibility(View.VISIBLE);
            projectTitle.setText("项目名称：" + project.getName());
            projectIndustry.setText("所属行业：" + project.getIndustryCategory());
            projectDesc.setText("项目简介：" + project.getSummary());
        } else {
            projectLayout.setVisibility(View.VISIBLE);
            projectTitle.setVisibility(View.GONE);
            projectIndustry.setVisibility(View.GONE);
            projectTitle.setText(project.getName());
            RealProject realProject = project.getRealProject();
            ImageLoader.loadProjectImage(getContext(), realProject.getProjectImageUrl(), header);
            title.setText(realProject.getName());
            desc.setText(realProject.getProjectIntroduction());
            industry.setText(realProject.getIndustryCategory());
            projectDesc.setText("项目简介：" + project.getSummary());
        }
        // Runs once after layout, when the summary's real line count is known, to decide whether
        // the arrow is needed and how many lines to allow.
        projectDesc.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Above four lines the arrow is shown, and the item's saved state picks between
                // full length and four lines.
                if (projectDesc.getLayout().getLineCount() > 4) {
                    moreIcon.setVisibility(View.VISIBLE);
                    if (project.isInfoMore()) {
                        projectDesc.setMaxLines(Integer.MAX_VALUE);
                        moreIcon.setImageResource(R.drawable.unfold_up_arrow);
                    } else {
                        projectDesc.setMaxLines(4);
                        moreIcon.setImageResource(R.drawable.unfold_down_arrow);
                    }
                } else {
                    moreIcon.setVisibility(View.GONE);
                }
                // The listener removes itself so each bind measures only once. Returning false
                // cancels the current draw, so the frame is drawn again with the new line limit.
                projectDesc.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
        moreIcon.setOnClickListener(new DebounceClickListener(v -> {
            // Flips the state on the item itself, so a rebind of this row restores the same
            // expansion.
            project.setInfoMore(!project.isInfoMore());
            if (project.isInfoMore()) {
                projectDesc.setMaxLines(Integer.MAX_VALUE);
                moreIcon.setImageResource(R.drawable.unfold_up_arrow);
            } else {
                projectDesc.setMaxLines(4);
                moreIcon.setImageResource(R.drawable.unfold_down_arrow);
            }
        }));
        projectLayout.setOnClickListener(new DebounceClickListener(v -> {
            // Only a card backed by a real project forwards its code, and only when the activity
            // is set.
            if(project.getRealProject() != null) {
                if(projectListener != null) {
                    projectListener.loadProjectInfo(project.getRealProject().getCode());
                }
            }
        }));
        // The divider is hidden under the last row and shown on all others, which also resets
        // recycled views.
        if(position == getItemCount() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }
}
