/*
 * Builds the home menu grid from a list of Integer codes, with each item sized to one fifth of the
 * screen width left after the side margins. bindItem maps codes 0 through 12 to a fixed icon and
 * title pair. The item list decides which entries appear and in what order.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.DensityUtils;

public class IndexMenuAdapter extends BaseRecyclerAdapter<Integer> {


    public IndexMenuAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_index_menu;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        final LinearLayout root = holder.findView(R.id.root);
        final ImageView icon = holder.findView(R.id.iv_icon);
        final BaseTextView title = holder.findView(R.id.tv_title);

        // five menu items per row, minus the side margins
        root.getLayoutParams().width = (DensityUtils.getScreenWidth(getContext())
                - ((int)getContext().getResources().getDimension(R.dimen.qb_px_15)*2))/5;

        // Codes outside 0 to 12 match no case, so the icon and title are left unchanged.
        int type = getItem(position);
        switch (type){
            // Each case sets both the icon and the title. The titles are fixed labels; for
            // instance, 0 is roadshow events and 12 is game data.
            case 0:
                icon.setImageResource(R.drawable.icon_index_menu_0);
                title.setText("路演活动");
                break;
            case 1:
                icon.setImageResource(R.drawable.icon_index_menu_1);
                title.setText("精品项目");
                break;
            case 2:
                icon.setImageResource(R.drawable.icon_index_menu_2);
                title.setText("事件库");
                break;
            case 3:
                icon.setImageResource(R.drawable.icon_index_menu_3);
                title.setText("研报库");
                break;
            case 4:
                icon.setImageResource(R.drawable.icon_index_menu_4);
                title.setText("政策库");
                break;
            case 5:
                icon.setImageResource(R.drawable.icon_index_menu_5);
                title.setText("项目库");
                break;
            case 6:
                icon.setImageResource(R.drawable.icon_index_menu_6);
                title.setText("机构库");
                break;
            case 7:
                icon.setImageResource(R.drawable.icon_index_menu_7);
                title.setText("行业库");
                break;
            case 8:
                icon.setImageResource(R.drawable.icon_index_menu_8);
                title.setText("访谈视频");
                break;
            case 9:
                icon.setImageResource(R.drawable.icon_index_menu_9);
                title.setText("医药数据");
                break;
            case 10:
                icon.setImageResource(R.drawable.icon_index_menu_10);
                title.setText("在线课堂");
                break;
            case 11:
                icon.setImageResource(R.drawable.icon_index_menu_11);
                title.setText("药品管线");

                break;
            case 12:
                icon.setImageResource(R.drawable.icon_index_menu_12);
                title.setText("游戏数据");

                break;
        }
    }
}
