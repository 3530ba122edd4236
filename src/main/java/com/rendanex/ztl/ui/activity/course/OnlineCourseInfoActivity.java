/*
 * Shows one course's detail screen: a player view, title, a tappable description tip, two lists, a
 * header block and a bottom comment bar, all bound from activity_online_course_info. initData sets
 * a black status bar, calls setLightStatusBar with false, and pads the root layout with
 * StatusBarUtils. It then creates the description popup and fills the first list before wiring the
 * tip's click, so descPopup already exists when a tap arrives. Tapping the tip shows that popup
 * anchored to the player view.
 */
package com.rendanex.ztl.ui.activity.course;

import am.widget.shapeimageview.ShapeImageView;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.equity.InterviewPlayerView;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.ui.widget.popup.OnlineCourseDescPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.adapter.CourseCatalogAdapter;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class OnlineCourseInfoActivity extends BaseActivity {
    @BindView(R.id.player_view)
    public InterviewPlayerView playerView;
    @BindView(R.id.tv_title)
    public BaseTextView tvTitle;
    @BindView(R.id.tv_desc_tip)
    public BaseTextView tvDescTip;
    @BindView(R.id.recycler_view_1)
    public SuperRecyclerView recyclerView1;
    @BindView(R.id.ll_list_1)
    public LinearLayout llList1;

    @BindView(R.id.siv_head)
    public ShapeImageView sivHead;
    @BindView(R.id.tv_head_name)
    public BaseTextView tvHeadName;
    @BindView(R.id.tv_head_desc)
    public BaseTextView tvHeadDesc;

    @BindView(R.id.recycler_view_2)
    public SuperRecyclerView recyclerView2;

    @BindView(R.id.ll_list_2)
    public LinearLayout llList2;

    @BindView(R.id.scroll_view)
    public NestedScrollView scrollView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.line)
    public View line;
    @BindView(R.id.tv_hot_comment)
    public BaseTextView tvHotComment;
    @BindView(R.id.tv_hot_comment_num)
    public BaseTextView tvHotCommentNum;

    @BindView(R.id.civ_comment)
    public ClickImageView civComment;
    @BindView(R.id.bottom)
    public LinearLayout bottom;

    @BindView(R.id.ll_root)
    public LinearLayout llRoot;


    /**
     * Built once in setupDescPopup and reused for every tap on the description tip.
     */
    public OnlineCourseDescPopup descPopup;

    /**
     * Attached only to recyclerView1; recyclerView2 gets no adapter in this class.
     */
    public CourseCatalogAdapter catalogAdapter;

    public List<String> dataList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_course_info;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarColor(getContext(), ContextCompat.getColor(this, R.color.black));
        StatusBarUtils.setLightStatusBar(this, false);
        StatusBarUtils.setStatusBarPadding(getContext(), llRoot);
        setupDescPopup();
        setupRecyclerView();
        // Relies on setupDescPopup having run above; a listener set earlier could fire while
        // descPopup is still null.
        tvDescTip.setOnClickListener(new DebounceClickListener(v -> descPopup.showPopupWindow(playerView)));
    }

    public final void setupDescPopup() {
        descPopup = new OnlineCourseDescPopup(getContext());
        // Description and time strings are set once at creation and never updated afterwards in
        // this class.
        descPopup.setDescAndTime("11111", "");
    }


    public final void setupRecyclerView() {
        dataList = new ArrayList<>();
        catalogAdapter = new CourseCatalogAdapter(getContext());
        // The adapter is attached before setData and before the list has any entries, so the
        // refresh below is what shows the rows.
        recyclerView1.setAdapter(catalogAdapter);
        catalogAdapter.setData(dataList);
        // Ten empty strings become ten catalog rows with no per-row data.
        for (int i = 0; i < 10; i++) {
            dataList.add("");
        }
        // A single refresh after the loop covers all ten additions.
        catalogAdapter.notifyDataSetChanged();
    }
}
