/*
 * Shows an about-us screen: a title bar with a back button, a player that streams one intro clip,
 * and a description that a text link expands and collapses. initData() does all the setup,
 * including a TextViewPopup that holds the same description text. The lifecycle callbacks pass
 * pause, resume and destroy on to the player. Orientation changes hide the title bar and bottom
 * bar in landscape, and key presses reach the player before the activity's own handling.
 */
package com.rendanex.ztl.ui.activity;

import android.content.res.Configuration;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.roadshow.IjkPlayerDoubleView;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.popup.TextViewPopup;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.util.StatusBarUtils;

public class AboutUsActivity extends BaseActivity {
    /** The media server of the intro video; a run may point it at another server. */
    public static String mediaUrl = "https://media.example/";


    @BindView(R.id.player_view)
    public IjkPlayerDoubleView playerView;
    @BindView(R.id.tv_show_detail)
    public BaseTextView tvShowDetail;
    @BindView(R.id.tv_desc)
    public BaseTextView tvDesc;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.ll_bottom_act)
    public LinearLayout llBottom;

    @BindView(R.id.ll_root)
    public LinearLayout llRoot;

    /**
     * True while the description is collapsed. A tap expands it, labels the link 收起详情 and flips
     * this to false; the next tap returns to 4 lines and 展示详情.
     */
    public boolean isShow = true;
    public TextViewPopup popup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle(R.string.about_us_title);
        //返回按钮
        ClickImageView backImageView = (ClickImageView) LayoutInflater.from(getContext()).inflate(R.layout.common_header_left_image, titleBar, false);
        backImageView.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(backImageView);
        backImageView.setOnClickListener(new DebounceClickListener(v -> {
            close();
        }));

        // Single stream: no secondary view. This also sets up the player (setupVideoViews).
        playerView.setDualEnabled(false);
        playerView.setTitle(null);
        // The clip path is joined to mediaUrl with no separator, so mediaUrl must end with a
        // slash.
        playerView.setPrimaryVideoUrl(mediaUrl + "UI-video/intro.mp4");
        popup = new TextViewPopup(getContext());
        popup.setText(getString(R.string.about_us_desc));
        popup.setPopupGravity(Gravity.BOTTOM);
        tvShowDetail.setOnClickListener(new DebounceClickListener(v -> {
            if (isShow) {
                tvShowDetail.setText("收起详情");
                // Integer.MAX_VALUE removes the line limit, so the full description shows.
                tvDesc.setMaxLines(Integer.MAX_VALUE);
            } else {
                tvShowDetail.setText("展示详情");
                tvDesc.setMaxLines(4);
            }
            isShow = !isShow;
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player when the activity is destroyed; onPause and onResume below pause and
        // resume playback with the screen.
        playerView.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        playerView.pausePlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        playerView.resumePlayback();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only portrait and landscape change visibility; any other orientation value leaves both
        // bars as they were. The player gets the new configuration in every case.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            titleBar.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            titleBar.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        }
        playerView.handleConfigChange(newConfig);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When handleKey returns true the key counts as consumed, and the activity's default
        // handling, such as back, is skipped.
        if (playerView.handleKey(keyCode))
            return true;
        return super.onKeyDown(keyCode, event);
    }
}
