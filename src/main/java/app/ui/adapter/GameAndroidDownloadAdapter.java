/*
 * Renders a download table in which position 0 is always a header row with fixed column titles.
 * Later positions are data rows from GameAndroidDownload items. Styling depends on position: row 0
 * gets the header background, middle rows a flat fill, and the last row bg_clinic_bottom. A
 * divider sits under every row except the last.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.GameAndroidDownload;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;

public class GameAndroidDownloadAdapter extends BaseRecyclerAdapter<GameAndroidDownload> {
    public GameAndroidDownloadAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int pos) {
        return R.layout.item_game_android_download;
    }

    @Override
    public void bindItem(ViewHolder holder, int pos) {
        BaseTextView tvName = holder.findView(R.id.tv_name);
        BaseTextView tvMonthDownload = holder.findView(R.id.tv_month_download);
        BaseTextView tvLastDownload = holder.findView(R.id.tv_last_download);
        BaseTextView tvTotalDownload = holder.findView(R.id.tv_total_download);
        LinearLayout llContent = holder.findView(R.id.ll_content);
        View line = holder.findView(R.id.line);

        GameAndroidDownload item = getItem(pos);
        // Slot 0 always becomes the header, and so does any null item. The item stored at index 0
        // is therefore never displayed: a list of four items shows a header plus three data rows.
        if (pos == 0 || item == null) {
            tvName.setText("应用市场");
            tvMonthDownload.setText("近30天下载量");
            tvLastDownload.setText("昨日下载量");
            tvTotalDownload.setText("累计下载量");

            tvName.setTextColor(Color.BLACK);
            tvMonthDownload.setTextColor(Color.BLACK);
            tvLastDownload.setTextColor(Color.BLACK);
            tvTotalDownload.setTextColor(Color.BLACK);

            llContent.setBackgroundResource(R.drawable.bg_clinic_title);
        } else {
            tvName.setText(item.getAndroidMarket());
            // Appending "" turns each amount into a String, so setText treats it as text whatever
            // type the getter returns.
            tvMonthDownload.setText(item.getMonthAmount() + "");
            tvLastDownload.setText(item.getYesterdayAmount() + "");
            tvTotalDownload.setText(item.getTotalAmount() + "");

            tvName.setTextColor(Color.parseColor("#4A4A4A"));
            tvMonthDownload.setTextColor(Color.parseColor("#4A4A4A"));
            tvLastDownload.setTextColor(Color.parseColor("#4A4A4A"));
            tvTotalDownload.setTextColor(Color.parseColor("#4A4A4A"));

            // The last data row takes the bottom background instead of the flat fill. A one-item
            // list never reaches this check, because its only row is the header.
            if (pos != (getItemCount() - 1)) {
                llContent.setBackgroundColor(Color.parseColor("#FCFCFC"));
            } else {
                llContent.setBackgroundResource(R.drawable.bg_clinic_bottom);
            }
        }

        line.setVisibility(pos == (getItemCount() - 1) ? View.GONE : View.VISIBLE);
    }
}
