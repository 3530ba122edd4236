/*
 * Centered popup that shows a road-show live poster image and cannot be closed by touching outside
 * it, only by its close icon or by tapping the poster. bindPoster stores the poster and loads its
 * image. Tapping the poster opens RoadShowInfoActivity with the poster's target code when the
 * target type is 1, and in every case then dismisses.
 */
package com.rendanex.ztl.ui.widget.popup;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.roadshow.RoadShowInfoActivity;
import com.rendanex.ztl.vo.RoadShowLivePoster;

import app.ui.base.DebounceClickListener;
import app.util.ImageLoader;

import razerdp.basepopup.BasePopupWindow;

public class RoadShowLivePosterPopup extends BasePopupWindow {
    public RoadShowLivePosterPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
        bindListeners();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_road_show_live_poster);
    }

    public RoadShowLivePoster poster;

    public void bindPoster(RoadShowLivePoster poster) {
        this.poster = poster;
        // A null poster loads nothing, so the image view keeps its current content and a tap on it
        // only dismisses.
        if (poster != null) {
            ImageLoader.loadDefaultImage(getContext(), poster.getPosterImgUrl(), (ImageView) findViewById(R.id.iv_poster));
        }
    }

    public final void bindListeners() {
        findViewById(R.id.iv_close).setOnClickListener(new DebounceClickListener(v -> {
            dismiss();
        }));
        findViewById(R.id.iv_poster).setOnClickListener(new DebounceClickListener(v -> {
            if (poster != null) {
                // Only target type 1 navigates; any other type falls through to the dismiss below.
                if (poster.getTargetType() == 1) {
                    Intent intent = new Intent(getContext(), RoadShowInfoActivity.class);
                    intent.putExtra("code", poster.getTargetCode());
                    getContext().startActivity(intent);
                }
            }
            dismiss();
        }));
    }
}
