/*
 * Shows a feed of NewsHot items, each with an HH:mm time, a title and an HTML body that can be
 * expanded or collapsed. Expansion is kept on each item in showContent and also by code in
 * expandedCodes, which is reapplied on every bind; clearExpanded empties it. One share popup is
 * created with the adapter and reused for all rows. A row whose code matches the saved
 * last_hot_news_code, and whose position is above 20, shows a marker that posts NEWS_HOT_REFRESH
 * when tapped.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.popup.NewsHotSharePopup;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.NewsHot;

import app.data.PrefsHelper;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.base.ViewHolder;
import app.util.TextFormatUtils;

import androidx.core.text.HtmlCompat;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewsHotAdapter extends BaseRecyclerAdapter<NewsHot> {
    /**
     * Gains an item's code when a tap expands it and loses it when a tap collapses it.
     */
    public List<String> expandedCodes = new ArrayList<>();
    public NewsHotSharePopup sharePopup;

    public NewsHotAdapter(Context context) {
        super(context);
        sharePopup = new NewsHotSharePopup(getContext());
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_news_hot;
    }

    @Override
    public void bindItem(ViewHolder holder, final int position) {
        TextView tvTime = holder.findView(R.id.tv_time);
        TextView tvTitle = holder.findView(R.id.tv_title);
        TextView tvContent = (BaseTextView)holder.findView(R.id.tv_content);
        LinearLayout llMore = holder.findView(R.id.ll_more);
        TextView tvMore = (BaseTextView)holder.findView(R.id.tv_more);
        ImageView ivMore = holder.findView(R.id.iv_more);
        ImageView civShare = (ClickImageView)holder.findView(R.id.civ_share);
        TextView tvLast = (BaseTextView)holder.findView(R.id.tv_last);

        NewsHot vo = getItem(position);

        // A listed code forces showContent on. Nothing here forces it off, so an item collapses
        // only through its own toggle.
        if (expandedCodes.indexOf(vo.getCode())>=0) {
            vo.setShowContent(true);
        }

        PrefsHelper prefsHelper = new PrefsHelper(getContext(), getContext().getPackageName());
        String lastCode = prefsHelper.getString("last_hot_news_code");
        boolean last = false;
        // Both conditions are needed. With code "A" saved, the item with code "A" at position 25
        // shows the marker, but at position 10 it does not.
        if (lastCode.equals(vo.getCode())) {
            if (position>20) {
                last = true;
            }
        }

        if (last) {
            tvLast.setVisibility(View.VISIBLE);
        } else {
            tvLast.setVisibility(View.GONE);
        }

        if (vo.isShowContent()) {
            tvContent.setVisibility(View.VISIBLE);
            tvMore.setText("收起");
            ivMore.setImageResource(R.drawable.hot_up_arrow);
        } else {
            tvContent.setVisibility(View.GONE);
            tvMore.setText("展开");
            ivMore.setImageResource(R.drawable.hot_down_arrow);
        }

        // new Date reads the publish date as epoch milliseconds, and HOUR_OF_DAY gives the hour
        // from 0 to 23 in the device's default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(vo.getPublishDate()));
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        tvTime.setText(TextFormatUtils.padZero(hour)+":"+TextFormatUtils.padZero(minute));
        tvTitle.setText(vo.getTitle());
        // The body is parsed as HTML with flags 0, which is HtmlCompat's legacy mode.
        tvContent.setText(HtmlCompat.fromHtml(vo.getMainBody(), 0));

        // The toggle flips the item, updates expandedCodes to match and redraws every row, so the
        // label, the arrow and the body's visibility all follow the new state.
        llMore.setOnClickListener(new DebounceClickListener(v -> {
            vo.setShowContent(!vo.isShowContent());
            if (vo.isShowContent()) {
                expandedCodes.add(vo.getCode());
            } else {
                expandedCodes.remove(vo.getCode());
            }
            notifyDataSetChanged();
        }));

        civShare.setOnClickListener(new DebounceClickListener(v -> {
            // A tap while the shared popup is already open is ignored, so the popup is not
            // refilled while it is showing.
            if (!sharePopup.isShowing()) {
                sharePopup.setTime(vo.getPublishDate());
                sharePopup.setTitle(vo.getTitle());
                sharePopup.setContent(vo.getMainBody());
                sharePopup.showPopupWindow();
            }
        }));

        tvLast.setOnClickListener(new DebounceClickListener(v -> {
            //刷新
            EventBus.getDefault().post(new MessageEvent("NEWS_HOT_REFRESH"));
        }));
    }

    public void clearExpanded() {
        expandedCodes.clear();
    }
}
