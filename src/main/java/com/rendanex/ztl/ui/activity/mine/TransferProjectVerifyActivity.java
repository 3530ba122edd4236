/*
 * Shows transfer projects in four tabs: one with all projects and three status groups, each with a
 * badge count. The list is not requested here but arrives as a sticky MY_TRANSFER_CHECK event.
 * handleData splits that list by status into four lists, then setupTabs builds one fragment per
 * list and the tab strip with its badges. A TRANSFER_CHECK_ACTION_SUCCESS event closes the screen,
 * and EventBus registration in initData is paired with unregistering in onDestroy.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.fragment.mine.TransferProjectVerifyAllFragment;
import com.rendanex.ztl.ui.fragment.mine.TransferProjectVerifyCloseFragment;
import com.rendanex.ztl.ui.fragment.mine.TransferProjectVerifyInsertFragment;
import com.rendanex.ztl.ui.fragment.mine.TransferProjectVerifyUpdateFragment;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.SmoothViewPager;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.tablayout.SlidingTabLayout;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.MyTransferProject;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.base.TabFragmentAdapter;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class TransferProjectVerifyActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    public SmoothViewPager viewPager;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    /**
     * Filled only in handleData; setupTabs hands these same list objects to the fragments, so they
     * must exist before it runs.
     */
    public List<MyTransferProject> allProjects;
    public List<MyTransferProject> insertProjects;
    public List<MyTransferProject> updateProjects;
    public List<MyTransferProject> closeProjects;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_project_verify;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // handleData is a sticky subscriber, so a MY_TRANSFER_CHECK event posted before this
        // screen opened is delivered when register() runs, and that delivery is what first builds
        // the tabs.
        EventBus.getDefault().register(this);

        StatusBarUtils.setStatusBarPadding(this, titleBar);

        titleBar.setTitle("转让项目审核");

        // 导航栏
        LayoutInflater inflater = LayoutInflater.from(getContext());
        ClickImageView back_imageView = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
        back_imageView.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(back_imageView);
        back_imageView.setOnClickListener(new DebounceClickListener(v -> {
            close();
        }));
    }

    /**
     * Tab order must match the badge indexes below: index 0 is the all tab, which never gets a
     * badge, and 1 to 3 are the insert, update and close groups.
     */
    public final void setupTabs(int insertApplyCount, int updateApplyCount, int closeApplyCount) {
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("发起审核");
        titles.add("更新审核");
        titles.add("关闭审核");

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new TransferProjectVerifyAllFragment(allProjects));
        fragments.add(new TransferProjectVerifyInsertFragment(insertProjects));
        fragments.add(new TransferProjectVerifyUpdateFragment(updateProjects));
        fragments.add(new TransferProjectVerifyCloseFragment(closeProjects));

        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        tabFragmentAdapter.setFragments(fragments);
        tabFragmentAdapter.setTitles(titles);
        // An offscreen limit equal to the fragment count, here 4, keeps every tab's fragment alive
        // while the user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(tabFragmentAdapter);
        tabLayout.setViewPager(viewPager);

        float size1 = getResources().getDimension(R.dimen.qb_px_7);
        float size2 = getResources().getDimension(R.dimen.qb_px_2);

        // A badge is shown only for a positive count, so a group with no projects whose isApply()
        // is true shows its tab without one.
        if (insertApplyCount > 0) {
            tabLayout.showBadge(1, insertApplyCount);
            tabLayout.setBadgeMargin(1, size2, size1);
        }

        if (updateApplyCount > 0) {
            tabLayout.showBadge(2, updateApplyCount);
            tabLayout.setBadgeMargin(2, size2, size1);
        }

        if (closeApplyCount > 0) {
            tabLayout.showBadge(3, closeApplyCount);
            tabLayout.setBadgeMargin(3, size2, size1);
        }
    }

    @Subscribe(priority = 0, sticky = true, threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent<List<MyTransferProject>> event) {
        if (event.getCmd().equals("MY_TRANSFER_CHECK")) {
            // New lists on each event, so a repeated event builds fresh fragments from new data
            // instead of adding to the old lists.
            allProjects = new ArrayList<>();
            insertProjects = new ArrayList<>();
            updateProjects = new ArrayList<>();
            closeProjects = new ArrayList<>();

            List<MyTransferProject> remoteProjects = event.getData();
            // The all tab receives every project, including statuses that match none of the groups
            // below.
            allProjects.addAll(remoteProjects);
            int insertApplyCount = 0, updateApplyCount = 0, closeApplyCount = 0;

            // Group by status: insert (2, 9, 10), update (12, 13), close (4, 5, 11)
            for (int i = 0; i < remoteProjects.size(); i++) {
                MyTransferProject remoteProject = remoteProjects.get(i);

                // Example: statuses 2 (isApply true), 9, 12 (isApply true) and 7 give insert [2,
                // 9] with count 1, update [12] with count 1, and close empty with count 0. All
                // four go into the all list, and 7 appears only there.
                if (remoteProject.getStatus() == 2 || remoteProject.getStatus() == 9 || remoteProject.getStatus() == 10) {
                    insertProjects.add(remoteProject);

                    // Only projects whose isApply() is true are counted; the counts become the
                    // badges, while the group list keeps every project of that status.
                    if (remoteProject.isApply()) {
                        insertApplyCount++;
                    }
                } else if (remoteProject.getStatus() == 12 || (remoteProject.getStatus() == 13)) {
                    updateProjects.add(remoteProject);

                    if (remoteProject.isApply()) {
                        updateApplyCount++;
                    }
                } else if (remoteProject.getStatus() == 4 || remoteProject.getStatus() == 5 || (remoteProject.getStatus() == 11)) {
                    closeProjects.add(remoteProject);

                    if (remoteProject.isApply()) {
                        closeApplyCount++;
                    }
                }
            }

            // Runs after grouping, so the fragments receive the filled lists and the badges get
            // the final counts.
            setupTabs(insertApplyCount, updateApplyCount, closeApplyCount);
        } else if (event.getCmd().equals("TRANSFER_CHECK_ACTION_SUCCESS")) {
            close();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
