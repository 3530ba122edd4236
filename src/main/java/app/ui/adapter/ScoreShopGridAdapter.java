/*
 * Supplies the cells of the points-shop grid using the item_grid_score_shop layout. Binding looks
 * up the image view but assigns it nothing, so each cell shows the layout as declared.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;

import com.rendanex.ztl.R;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;

public class ScoreShopGridAdapter extends BaseRecyclerAdapter<String> {

    public ScoreShopGridAdapter(final Context mContext) {
        super(mContext);
    }

    @Override
    public void bindItem(final ViewHolder holder, final int position) {
        final ShapeImageView riv_head = holder.findView(R.id.riv_head);

    }

    @Override
    public int getLayoutRes(final int position) {
        return R.layout.item_grid_score_shop;
    }
}
