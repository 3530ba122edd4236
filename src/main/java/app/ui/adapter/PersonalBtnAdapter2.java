/*
 * Binds the vertical buttons of the personal page. Each shows an icon and title, plus extra text
 * chosen by matching the title string: a count for one item, and a sign-in hint for another when
 * the user has not signed in. The settings item shows a badge when the stored newest version code
 * is higher than the running app's. setSignedIn stores the flag and rebinds all rows so the hint
 * updates.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.tablayout.widget.MsgView;
import com.rendanex.ztl.vo.PersonalBtnVO;

import app.data.PrefsHelper;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.AppVersionUtils;

public class PersonalBtnAdapter2 extends BaseRecyclerAdapter<PersonalBtnVO> {

    /**
     * Starts as true, so the sign-in hint stays hidden until setSignedIn(false) is called.
     */
    public boolean signedIn = true;

    public PersonalBtnAdapter2(Context ctx) {
        super(ctx);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_mine_btn_vertical;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        ImageView imageView = holder.findView(R.id.iv_icon);
        TextView textView = holder.findView(R.id.tv_title);
        TextView centerTextView = holder.findView(R.id.tv_tips);
        MsgView msgView = holder.findView(R.id.msg_view);
        PersonalBtnVO i = getItem(position);
        imageView.setImageResource(i.getResId());
        textView.setText(i.getTitle());
        // Branches compare the title text exactly, so renaming a title in the data would silently
        // drop its extra text.
        if (i.getTitle().equals("我的转让")) {
            // Concatenating with an empty string turns the count into text, so setText does not
            // take a number as a string resource id.
            centerTextView.setText("" + i.getRedNum());
            centerTextView.setTextColor(Color.BLACK);
        } else if (i.getTitle().equals("我的积分")) {
            if (signedIn) {
                centerTextView.setText("");
            } else {
                centerTextView.setText("签到领积分");
            }
            centerTextView.setTextColor(Color.parseColor("#9B9B9B"));
        } else {
            // Every other title gets empty text, which also clears text left on a recycled view.
            centerTextView.setText("");
        }
        // Reads the stored version code from the preferences named after the package on every
        // bind. The badge appears only for the settings item, and only while that stored value is
        // greater than AppVersionUtils.getVersionCode().
        msgView.setVisibility(i.getTitle().equals("设置") && new PrefsHelper(getContext(), getContext().getPackageName()).getInt("APP_NEW_VERSION_CODE") > AppVersionUtils.getVersionCode() ? View.VISIBLE : View.GONE);
    }

    public void setSignedIn(boolean signedIn) {
        this.signedIn = signedIn;
        // notifyDataSetChanged rebinds every row, since only the row with the sign-in hint depends
        // on this flag and it is found by title.
        notifyDataSetChanged();
    }
}
