/*
 * Shows the detail page of one roadshow event and routes its main button to sign-up, the live room
 * or the replay. initData reads the event code from the intent and starts two loads: event info
 * and live info. Their callbacks, showRoadShow and showLiveInfo, each store their result and call
 * bindRoadShowData, which fills the page only once both are present. For offline events the
 * address is geocoded, and showLocation builds a map popup that the location row opens. A sign-up
 * success message received over EventBus reloads the event info.
 */
package com.rendanex.ztl.ui.activity.roadshow;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.ui.widget.popup.MapPopup;
import com.rendanex.ztl.vo.MapLocation;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.ParticipantList;
import com.rendanex.ztl.vo.RoadShowAnnouncement;
import com.rendanex.ztl.vo.RoadShowInfo;
import com.rendanex.ztl.vo.RoadShowLiveInfo;
import com.rendanex.ztl.vo.RoadShowProjectList;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.api.RoadShowApi;
import app.api.GeocodeRepository;
import app.ui.adapter.RoadShowInfoAdapter;
import app.ui.adapter.ParticipantAdapter;
import app.ui.callback.LocationView;
import app.ui.callback.RoadShowView;
import app.ui.callback.RoadShowLiveView;
import app.util.StatusBarUtils;
import app.util.DateUtils;
import app.util.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoadShowInfoActivity extends BaseActivity implements RoadShowView, LocationView, RoadShowLiveView {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_location)
    public TextView tvLocation;
    @BindView(R.id.ll_location)
    public LinearLayout llLocation;
    @BindView(R.id.recycler_view_join)
    public SuperRecyclerView recyclerViewJoin;
    @BindView(R.id.ll_join)
    public LinearLayout llJoin;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;
    @BindView(R.id.tv_company_1)
    public TextView tvCompany1;
    @BindView(R.id.tv_company_2)
    public TextView tvCompany2;
    @BindView(R.id.tv_company_3)
    public TextView tvCompany3;
    @BindView(R.id.tv_company_4)
    public TextView tvCompany4;
    @BindView(R.id.btn_sign)
    public Button btnSign;

    @BindView(R.id.ll_company_1)
    public LinearLayout llCompany1;
    @BindView(R.id.ll_company_2)
    public LinearLayout llCompany2;
    @BindView(R.id.ll_company_3)
    public LinearLayout llCompany3;
    @BindView(R.id.ll_company_4)
    public LinearLayout llCompany4;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.tv_online)
    public BaseTextView tvOnline;


    public RoadShowApi roadShowPresenter;
    public GeocodeRepository locationPresenter;
    /**
     * Null until showRoadShow runs; the button handler ignores clicks until then.
     */
    public RoadShowInfo roadShowInfo;
    public String roadShowCode;
    /**
     * Null until showLiveInfo runs. Its role value decides where the button goes for events that
     * have not started.
     */
    public RoadShowLiveInfo roadShowLiveInfo;
    public RoadShowInfoAdapter projectAdapter;
    /**
     * The same list instance is handed to projectAdapter in setupRecyclerViews, so updates must
     * clear and refill it rather than assign a new list.
     */
    public List<RoadShowProjectList> projectList;
    public ParticipantAdapter participantAdapter;
    /**
     * Shared with participantAdapter in the same way as projectList.
     */
    public List<ParticipantList> participantList;

    /**
     * Set only by showMap, which runs after an offline event's address has been geocoded. It stays
     * null for online events, so tapping the location row then does nothing.
     */
    public MapPopup mapPopup = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_roadshow_info;
    }

    @Override
    public void initView() {
        // Created here because initData uses both to start its requests.
        roadShowPresenter = new RoadShowApi();
        locationPresenter = new GeocodeRepository();
    }

    @Override
    public void initData() {
        // Registered so that handleData receives MessageEvents; onDestroy unregisters.
        EventBus.getDefault().register(this);

        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("路演活动");
        ClickImageView ivLeft = (ClickImageView) LayoutInflater.from(getContext()).inflate(R.layout.common_header_left_image, titleBar, false);
        ivLeft.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(ivLeft);
        ivLeft.setOnClickListener(new DebounceClickListener(view1 -> close()));
        btnSign.setVisibility(View.VISIBLE);
        //报名查看回放
        btnSign.setOnClickListener(new DebounceClickListener(v -> {
            // Clicks before the event info has arrived are ignored.
            if (roadShowInfo == null) {
                return;
            }
            // Routing depends on status. Status 0 goes to the live room or the sign-up page.
            // Statuses 1 and 3 open the live room or the replay, for online events only. Any other
            // status does nothing.
            if (roadShowInfo.getStatus() == 0) {
                // Routing for a pending event needs the viewer's role, so wait for the live info.
                if (roadShowLiveInfo == null) {
                    return;
                }
                //如果自己是受邀嘉宾，且是线上活动，跳往直播页
                if (roadShowLiveInfo.getMyRole() == 2 && roadShowInfo.getOnlineFlag() == 1) {
                    //直接进入直播状态
                    //跳转到活动中页面
                    Intent intent = new Intent(RoadShowInfoActivity.this, RoadShowLiveActivity.class);
                    //活动开始的时间
                    intent.putExtra("startTime", roadShowInfo.getStartTime());
                    //活动名称
                    intent.putExtra("roadShowName", roadShowInfo.getName());
                    intent.putExtra("roadShowCode", roadShowInfo.getCode());
                    startIntentWithAnim(intent);
                } else {
                    //跳转到报名页
                    Intent intent = new Intent(RoadShowInfoActivity.this, RoadShowSignActivity.class);
                    // The sign-up page receives the title, place and time as currently shown in
                    // the text views, so it relies on bindRoadShowData having filled them.
                    intent.putExtra("roadshowCode", roadShowInfo.getCode());
                    intent.putExtra("imgUrl", roadShowInfo.getImageUrl());
                    intent.putExtra("title", tvTitle.getText().toString());
                    intent.putExtra("location", tvLocation.getText().toString());
                    intent.putExtra("time", tvTime.getText().toString());
                    startIntentWithAnim(intent);
                }
            } else if (roadShowInfo.getStatus() == 1) {
                // A running offline event has no live room, so the click is ignored, matching the
                // greyed button set in bindRoadShowData.
                if (roadShowInfo.getOnlineFlag() != 1) {
                    return;
                }
                //跳转到活动中页面
                Intent intent = new Intent(RoadShowInfoActivity.this, RoadShowLiveActivity.class);
                //活动开始的时间
                intent.putExtra("startTime", roadShowInfo.getStartTime());
                //活动名称
                intent.putExtra("roadShowName", roadShowInfo.getName());
                intent.putExtra("roadShowCode", roadShowInfo.getCode());
                startIntentWithAnim(intent);
            } else {
                // Status 2 and any status other than 0, 1 or 3 fall through here without action.
                if (roadShowInfo.getStatus() == 3) {
                    if (roadShowInfo.getOnlineFlag() != 1) {
                        return;
                    }
                    //跳转到回放页面
                    Intent intent = new Intent(RoadShowInfoActivity.this, RoadShowVideoActivity.class);
                    //活动名称
                    intent.putExtra("roadShowName", roadShowInfo.getName());
                    intent.putExtra("roadShowCode", roadShowInfo.getCode());
                    startIntentWithAnim(intent);
                }
            }
        }));


        llLocation.setOnClickListener(new DebounceClickListener(v -> {
            if (mapPopup == null) {
                return;
            }
            // The popup is shown only when it holds at least three locations; showMap always
            // supplies exactly three.
            if (mapPopup.getLocations() != null && mapPopup.getLocations().size() >= 3) {
                mapPopup.showPopupWindow();
            }
        }));


        // Must run before the loads below, because bindRoadShowData clears and refills the lists
        // created here.
        setupRecyclerViews();

        roadShowCode = getIntent().getStringExtra("code");
        // The two requests run independently, and their callbacks may arrive in either order;
        // bindRoadShowData waits for both.
        roadShowPresenter.loadRoadShowInfo(roadShowCode, this);
        roadShowPresenter.loadLiveInfo(roadShowCode, this);
    }

    public final void bindRoadShowData() {
        // Both callbacks call this. Whichever arrives first returns here, and the second one does
        // the binding. A later reload of the info binds again, reusing the live info already held.
        if (roadShowInfo == null || roadShowLiveInfo == null) {
            return;
        }
        //线下活动
        if (roadShowInfo.getOnlineFlag() == 0) {
            // Only onlineFlag 0 triggers geocoding; the result arrives in showLocation. Each
            // rebind repeats the request.
            locationPresenter.geocodeAddress(roadShowInfo.getLocation(), this);
        }

        ImageLoader.loadDefaultImage(getContext(), roadShowInfo.getImageUrl(), ivHead);
        tvTitle.setText(roadShowInfo.getName());
        // The start and end times are epoch milliseconds, which DateFormat.format accepts as a
        // Number.
        String startFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(roadShowInfo.getStartTime());
        //如果是同一天
        boolean sameDate = DateUtils.isSameDate(new Date(roadShowInfo.getStartTime()), new Date(roadShowInfo.getEndTime()));
        //如果是同一天,只显示时:分
        SimpleDateFormat format = sameDate ? new SimpleDateFormat("HH:mm", Locale.getDefault()) : new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
        String endFormat = format.format(roadShowInfo.getEndTime());

        tvTime.setText(startFormat + "-" + endFormat);

        tvLocation.setText(roadShowInfo.getLocation());

        participantList.clear();
        // Refilled in place, because participantAdapter holds this same list.
        participantList.addAll(roadShowInfo.getParticipantList());
        participantAdapter.notifyDataSetChanged();

        // The participant row is shown only with six or more participants; with five or fewer it
        // is hidden.
        if (participantList.size() >= 6) {
            llJoin.setVisibility(View.VISIBLE);
        } else {
            llJoin.setVisibility(View.GONE);
        }

        projectList.clear();
        projectList.addAll(roadShowInfo.getRoadshowProjectList());
        projectAdapter.notifyDataSetChanged();

        // Each organiser row is hidden when its text is null or empty, so only units that are
        // filled in take space.
        if (TextUtils.isEmpty(roadShowInfo.getHostUnit())) {
            llCompany1.setVisibility(View.GONE);
        } else {
            llCompany1.setVisibility(View.VISIBLE);
            tvCompany1.setText(roadShowInfo.getHostUnit());
        }
        if (TextUtils.isEmpty(roadShowInfo.getOrganizeUnit())) {
            llCompany2.setVisibility(View.GONE);
        } else {
            llCompany2.setVisibility(View.VISIBLE);
            tvCompany2.setText(roadShowInfo.getOrganizeUnit());
        }
        if (TextUtils.isEmpty(roadShowInfo.getCoorganizeUnit())) {
            llCompany3.setVisibility(View.GONE);
        } else {
            llCompany3.setVisibility(View.VISIBLE);
            tvCompany3.setText(roadShowInfo.getCoorganizeUnit());
        }
        if (TextUtils.isEmpty(roadShowInfo.getGuideUnit())) {
            llCompany4.setVisibility(View.GONE);
        } else {
            llCompany4.setVisibility(View.VISIBLE);
            tvCompany4.setText(roadShowInfo.getGuideUnit());
        }

        //如果是待开始，如果是受邀嘉宾，且是线上活动，显示观看直播，否则显示报名
        if (roadShowInfo.getStatus() == 0) {
            if (roadShowLiveInfo.getMyRole() == 2 && roadShowInfo.getOnlineFlag() == 1) {
                btnSign.setClickable(true);
                btnSign.setText("观看直播");
            } else {
                btnSign.setClickable(true);
                //我要报名
                btnSign.setText("我要报名");
            }
            btnSign.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            btnSign.setBackgroundResource(R.drawable.bg_sign_btn);
            btnSign.setVisibility(View.VISIBLE);
        } else {
            //如果是直播中，显示观看直播
            if (roadShowInfo.getStatus() == 1) {
                //线上才可以点击
                if (roadShowInfo.getOnlineFlag() == 1) {
                    btnSign.setClickable(true);
                    btnSign.setText("观看直播");
                    btnSign.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    btnSign.setBackgroundResource(R.drawable.bg_sign_btn);
                } else {
                    btnSign.setClickable(false);
                    btnSign.setText("报名截止");
                    btnSign.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    btnSign.setBackgroundResource(R.drawable.bg_sign_btn_gray);
                }
                btnSign.setVisibility(View.VISIBLE);
            } else {
                //如果是已结束，回放准备中，不可以点击
                if (roadShowInfo.getStatus() == 2) {
                    btnSign.setClickable(false);
                    if (roadShowInfo.getOnlineFlag() == 1) {
                        btnSign.setText("回放正在火速赶来");
                    } else {
                        btnSign.setText("活动结束");
                    }
                    btnSign.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    btnSign.setBackgroundResource(R.drawable.bg_sign_btn_gray);
                } else if (roadShowInfo.getStatus() == 3) {
                    //已结束，并且线上，可以点击观看回放；线下时按钮保持原样
                    if (roadShowInfo.getOnlineFlag() == 1) {
                        btnSign.setClickable(true);
                        btnSign.setText("观看回放");
                        btnSign.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                        btnSign.setBackgroundResource(R.drawable.bg_sign_btn);
                    }
                } else {
                    // Statuses outside 0 to 3 are shown as ended and not clickable.
                    btnSign.setClickable(false);
                    btnSign.setText("活动结束");
                    btnSign.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    btnSign.setBackgroundResource(R.drawable.bg_sign_btn_gray);
                }
                // Reached for every status except 0 and 1, including offline status 3, whose text
                // and colours are left as they were.
                btnSign.setVisibility(View.VISIBLE);
            }


        }

        // onlineFlag 1 is labelled online. Any other value, not just 0, is labelled offline,
        // although only 0 triggers geocoding above.
        if (roadShowInfo.getOnlineFlag() == 1) {
            tvOnline.setText("线上");
        } else {
            tvOnline.setText("线下");
        }
    }

    public final void setupRecyclerViews() {
        // With nested scrolling off, the project list scrolls together with the enclosing page.
        recyclerView.setNestedScrollingEnabled(false);
        projectList = new ArrayList<>();
        projectAdapter = new RoadShowInfoAdapter(getContext(), this);
        recyclerView.setAdapter(projectAdapter);
        // The adapter keeps this list, which bindRoadShowData later refills.
        projectAdapter.setData(projectList);

        participantList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Participants are laid out in a single horizontal row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewJoin.setLayoutManager(layoutManager);
        participantAdapter = new ParticipantAdapter(this);
        recyclerViewJoin.setAdapter(participantAdapter);
        participantAdapter.setData(participantList);
    }

    @Override
    public void showLocation(double lat, double lng) {
        // Receives the geocoding result for an offline address. The popup is built here but not
        // shown; the location row shows it on tap.
        showMap(lat, lng);
    }

    @Override
    public void showRoadShow(RoadShowInfo data) {
        // Replaces any earlier info, for example after a sign-up reload, and rebinds the page.
        roadShowInfo = data;
        bindRoadShowData();
    }

    @Override
    public void showAnnouncement(RoadShowAnnouncement roadShowAnnouncement) {

    }

    @Override
    public void showLiveInfo(RoadShowLiveInfo roadShowLiveInfo) {
        this.roadShowLiveInfo = roadShowLiveInfo;
        bindRoadShowData();
    }

    @Override
    public void setLiveState(boolean isLiving) {

    }

    @Override
    public void showLiveUrl(String liveUrl) {

    }

    public final void showMap(double lat, double lng) {
        // Every '|' character is removed from the event name before it is used as the map title.
        String title = roadShowInfo.getName();
        if (title.contains("|"))
            title = title.replace("|", "");
        String address = roadShowInfo.getLocation();
        // Each geocoding result replaces the previous popup with a new one.
        mapPopup = new MapPopup(getContext());
        SparseArray<MapLocation> sparseArray = new SparseArray<>();

        // Three entries, types 0 to 2 under keys 0 to 2, carry the same coordinates, title and
        // address and differ only in type. This meets the three-entry check in the location click
        // handler.
        MapLocation manageLocation = new MapLocation();
        manageLocation.setType(0);
        manageLocation.setLat(lat);
        manageLocation.setLon(lng);
        manageLocation.setActivityName(title);
        manageLocation.setLocationName(address);
        sparseArray.put(0, manageLocation);

        MapLocation vrLocation = new MapLocation();
        vrLocation.setType(1);
        vrLocation.setLat(lat);
        vrLocation.setLon(lng);
        vrLocation.setActivityName(title);
        vrLocation.setLocationName(address);
        sparseArray.put(1, vrLocation);

        MapLocation gdLocation = new MapLocation();
        gdLocation.setType(2);
        gdLocation.setLat(lat);
        gdLocation.setLon(lng);
        gdLocation.setActivityName(title);
        gdLocation.setLocationName(address);
        sparseArray.put(2, gdLocation);

        mapPopup.setLocations(sparseArray);
    }

    /**
     * 处理推送过来的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        // Only a sign-up success triggers a reload, and only of the event info; the live info from
        // the first load is reused. ThreadMode.MAIN makes this run on the main thread, so it may
        // touch views.
        if (event.getCmd().equals("ROAD_SHOW_SIGN_SUCC")) {//报名成功重新请求刷新界面
            roadShowPresenter.loadRoadShowInfo(roadShowCode, this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initData, so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }
}
