/*
 * Binds each project into a selection row showing a logo and the company name.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.DisplayProject;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;

public class InvestmentSelectAdapter extends BaseRecyclerAdapter<DisplayProject> {


    public InvestmentSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_investment_select;
    }

    @Override
    public void bindItem(ViewHolder holder, final int position) {
        ShapeImageView logo= holder.findView(R.id.riv_head);
        TextView name =  holder.findView(R.id.tv_name);

        DisplayProject entity=getItem(position);

        // The logo is loaded from the project image URL through loadDefaultImage, while the label
        // shows the company name.
        ImageLoader.loadDefaultImage(getContext(), entity.getProjectImageUrl(),logo);
        name.setText(entity.getCompanyName());
    }
}
