/*
 * Shows personal-page buttons. Each row binds an icon from the item's drawable resource id and the
 * item's title.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.PersonalBtnVO;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;

public class PersonalBtnAdapter extends BaseRecyclerAdapter<PersonalBtnVO> {

    public PersonalBtnAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        ImageView ivHead = holder.findView(R.id.iv_head);
        TextView titleTv = holder.findView(R.id.tv_title);
        // The item carries a resource id rather than an image URL, so the icon is set directly
        // without going through ImageLoader.
        ivHead.setImageResource(getItem(position).getResId());
        titleTv.setText(getItem(position).getTitle());
    }


    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_mine_btn;
    }
}
