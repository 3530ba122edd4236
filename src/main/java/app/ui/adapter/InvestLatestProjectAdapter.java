/*
 * Binds recent investment projects into rows with a logo, name, introduction and a tag line built
 * from the round, amount and legal person. The excellent flag is hidden in every row.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.InvestLatestProject;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;

public class InvestLatestProjectAdapter extends BaseRecyclerAdapter<InvestLatestProject> {

    public InvestLatestProjectAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_index_increase;
    }

    @Override
    public void bindItem(ViewHolder holder, final int position) {
        ShapeImageView head = holder.findView(R.id.riv_head);
        ImageView isexcellent = holder.findView(R.id.iv_excellent);
        // The flag is hidden on every bind, so it never appears in this list.
        isexcellent.setVisibility(View.GONE);
        TextView title = holder.findView(R.id.tv_title);
        TextView tag = holder.findView(R.id.tv_tag);
        TextView desc = holder.findView(R.id.tv_desc);

        InvestLatestProject mapModel = getItem(position);
        ImageLoader.loadProjectImage(getContext(), mapModel.getProjectImageUrl(), head);
        title.setText(mapModel.getProjectName());
        desc.setText(mapModel.getProjectIntroduction());

        // Each non-empty part is appended in order. Round "A" with amount "1000万" gives "A |
        // 1000万"; with an empty round, the same data gives " | 1000万".
        String tagText = "";
        if (!TextUtils.isEmpty(mapModel.getInvestTurn())) {
            tagText = tagText + mapModel.getInvestTurn();
        }

        if (!TextUtils.isEmpty(mapModel.getInvestAmount())) {
            tagText = tagText + " | " + mapModel.getInvestAmount();
        }

        if (!TextUtils.isEmpty(mapModel.getLegalPerson())) {
            tagText = tagText + " | " + mapModel.getLegalPerson();
        }
        tag.setText(tagText);
    }

}
