/*
 * Draws a vertical timeline of numbered catalog rows. Each row's connector lines, colored dot,
 * label and look marker come only from its position; the String item at that position is never
 * read. The first row is styled apart from the rest.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.tablayout.widget.MsgView;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;

public class CourseCatalogAdapter extends BaseRecyclerAdapter<String> {

    public CourseCatalogAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_course_catalog;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        View topline = holder.findView(R.id.line_top);
        MsgView circleView = holder.findView(R.id.circle_view);
        View bottomline = holder.findView(R.id.line_bottom);

        TextView tvCte = (BaseTextView) holder.findView(R.id.tv_course);
        BaseTextView tvName = holder.findView(R.id.tv_name);
        TextView tvLook = (BaseTextView) holder.findView(R.id.tv_look);

        // The first row hides its upper connector. Every later row shows it and hides its lower
        // connector only when it is the last row. With a single item the first branch wins, so
        // that row keeps its lower connector.
        if (position == 0) {
            topline.setVisibility(View.INVISIBLE);
            bottomline.setVisibility(View.VISIBLE);
        }  else {
            int lastIndex = getItemCount() - 1;
            topline.setVisibility(View.VISIBLE);
            if(position == lastIndex){
                bottomline.setVisibility(View.INVISIBLE);
            }else{
                bottomline.setVisibility(View.VISIBLE);
            }
        }

        // Only the first row gets the first dot color and the look marker. GONE makes the marker
        // take no space on the other rows.
        if(position == 0){
            circleView.setBackgroundColor(Color.parseColor("#EE817E"));
            tvLook.setVisibility(View.VISIBLE);
        }else{
            circleView.setBackgroundColor(Color.parseColor("#72C815"));
            tvLook.setVisibility(View.GONE);
        }

        // Labels are one-based, so position 2 shows "C 3".
        tvCte.setText("C "+(position+1));
    }

}
