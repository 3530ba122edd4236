/*
 * Supplies the item_my_score_record layout for every String item and binds nothing to it, so each
 * row shows the layout exactly as inflated.
 */
package app.ui.adapter;

import android.content.Context;

import com.rendanex.ztl.R;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;

public class ScoreRecordAdapter extends BaseRecyclerAdapter<String> {
    public ScoreRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int pos) {
        return R.layout.item_my_score_record;
    }

    @Override
    public void bindItem(ViewHolder holder, int pos) {

    }
}
