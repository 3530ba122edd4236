/*
 * Shows a searchable list of companies as DisplayProject items and returns the one the user picks.
 * loadCompanies sends the search text as companyName and always asks for page 1 with a limit of 20
 * through ProjectPresenter. showDisplayProjects replaces the list contents with the result. A
 * search runs when the screen opens and whenever Enter is pressed. A clear icon at the right edge
 * of the search field empties it. Tapping an item posts a TRANSFER_SELECT_COMPANY_SUCCESS event
 * carrying that project and closes the screen.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.DisplayProject;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.ProjectCategory;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.ProjectPresenter;
import app.ui.adapter.InvestmentSelectAdapter;
import app.ui.base.BaseActivity;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.callback.DisplayProjectListView;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanySelectActivity extends BaseActivity implements DisplayProjectListView {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.ll_title)
    public LinearLayout llTitle;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    public ProjectPresenter presenter;
    /**
     * Handed to the adapter through setData. showDisplayProjects refills it in place and the click
     * handler reads it by position, so adapter positions must match this list.
     */
    public List<DisplayProject> projects;
    public InvestmentSelectAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_select;
    }

    @Override
    public void initView() {
        presenter = new ProjectPresenter();
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), llTitle);
        initRecyclerView();
        initRefreshLayout();
        // Runs after initRecyclerView, because showDisplayProjects writes into projects and the
        // adapter that it creates.
        loadCompanies();

        ivBack.setOnClickListener(new DebounceClickListener(v -> close()));

        //输入框搜索
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Only the ACTION_DOWN of Enter triggers a search, so one key press does not load twice.
        // Returning false leaves the key event to the field's normal handling.
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //判断是否是“回车键”
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (imm.isActive()){
                        imm.hideSoftInputFromWindow(etSearch.getApplicationWindowToken(),0);
                    }
                    loadCompanies();
                }
                return false;
            }

        });

        //清空按钮
        etSearch.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable, which is set only
                // while the field has text.
                Drawable drawable = etSearch.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null){
                    return false;
                }
                //如果不是抬起事件，不再处理
                if (event.getAction() != MotionEvent.ACTION_UP){
                    return false;
                }
                // The hit test covers the icon's strip at the right edge. For example, with width
                // 600, right padding 20 and an icon 40 wide, any touch with x greater than 540
                // clears the field. Returning false lets the EditText still handle the touch.
                if (event.getX() > etSearch.getWidth() - etSearch.getPaddingRight() - drawable.getIntrinsicWidth()){
                    etSearch.setText("");
                }
                return false;
            }
        });

        final Drawable clearIcon = getResources().getDrawable(R.drawable.icon_delete);
        // setCompoundDrawables uses the drawable's own bounds, so they are set here; otherwise the
        // icon would not be sized.
        clearIcon.setBounds(0,0,clearIcon.getMinimumWidth(),clearIcon.getMinimumHeight());
        //给编辑框设置文本变化监听器
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //有输入内容时显示清空按钮
                if (etSearch.getText().length() > 0){
                    etSearch.setCompoundDrawables(null,null,clearIcon,null);
                }else{
                    etSearch.setCompoundDrawables(null,null,null,null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    public final void initRecyclerView(){
        projects = new ArrayList<>();
        adapter = new InvestmentSelectAdapter(getContext());
        recyclerView.setEmptyView(this, R.layout.view_recycler_empty,"暂无公司记录");
        recyclerView.setAdapter(adapter);
        adapter.setData(projects);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //选择某个公司，回到原界面
                org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("TRANSFER_SELECT_COMPANY_SUCCESS",projects.get(position)));
                close();
            }
        });
    }

    public final void initRefreshLayout(){
        // Pull-to-refresh and load-more are both off, so only the first 20 matches are ever
        // listed.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    public final void loadCompanies(){
        // An empty field sends an empty companyName rather than leaving the key out.
        String name = "";
        if (!TextUtils.isEmpty(etSearch.getText())){
            name = etSearch.getText().toString();
        }
        Map<String,String> params = new HashMap<>();
        params.put("companyName",name);
        params.put("page","1");
        params.put("limit","20");
        presenter.loadDisplayProjects(params,this,true);
    }

    @Override
    public void showDisplayProjects(Page<List<DisplayProject>> result) {
        // Each result replaces the previous rows instead of adding to them, matching the
        // page-1-only requests.
        projects.clear();
        projects.addAll(result.getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCategories(List<ProjectCategory> categories) {

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }
}
