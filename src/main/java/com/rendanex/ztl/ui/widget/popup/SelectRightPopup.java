/*
 * Right-side filter drawer for project search. The category list decides which of seven sections
 * are shown, with sections indexed by category type 0 to 6. Types 0, 1, 5 and 6 get selectable tag
 * grids filled from the category's industry, area or investment-round lists. setMaxSelectCount2
 * should come before setCategories, because setCategories calls refreshCategories, and that is the
 * only place maxSelectCount is pushed into the tag layouts. After each bind a posted runnable
 * measures the grid: one with more than three lines is collapsed and gets a toggle whose state
 * lives in expandedStates. Reset rebinds from the category data, and confirm hands
 * getSelectedFilters() to the listener without dismissing.
 */
package com.rendanex.ztl.ui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.flowlayout.TagFlowLayout;
import com.rendanex.ztl.vo.Area;
import com.rendanex.ztl.vo.IndustryType;
import com.rendanex.ztl.vo.InvestTurn;
import com.rendanex.ztl.vo.ProjectCategory;

import app.ui.base.DebounceClickListener;
import app.util.StatusBarUtils;
import ui.flow.TagAdapter;
import ui.flow.TagFlowLayout2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 项目筛选右侧菜单
 */
public class SelectRightPopup extends BasePopupWindow {

    /**
     * Read by refreshCategories and getSelectedFilters. While it is null both return early and the
     * sections keep their current visibility, which is all hidden after initViews.
     */
    public List<ProjectCategory> categories;

    /**
     * Number of sections and the length of categoryLayouts. Any category whose getType() is this
     * value or larger is skipped by both refresh and read, so type 6 is the last one handled.
     */
    public int categoryCount = 7;

    // 展开收起 view
    public BaseTextView expandText0;
    /**
     * expandText1, expandText5 and expandText6 follow expandText0. Each label flips between 展开 and
     * 收起, and the bind methods hide it when its grid fits in three lines.
     */
    public BaseTextView expandText1;
    public BaseTextView expandText5;
    public BaseTextView expandText6;

    // 展开/收起
    public boolean[] expandedStates = {false, false, false, false, false, false, false, false};
    /**
     * Filled in initViews with one section per type, where the array index equals the category
     * type. All sections start GONE.
     */
    public LinearLayout[] categoryLayouts;
    /**
     * Position i must hold the section id for category type i, because initViews fills
     * categoryLayouts by walking this array in order.
     */
    public int[] categoryLayoutIds = {R.id.ll_sift_type0, R.id.ll_sift_type1, R.id.ll_sift_type2, R.id.ll_sift_type3,
            R.id.ll_sift_type4, R.id.ll_sift_type5, R.id.ll_sift_type6};
    // tag 和 edit 类型的
    public HashMap<String, TagFlowLayout> tagLayouts;
    // 编辑
    public HashMap<String, EditText> editTexts;

    public RelativeLayout rootLayout;
    public Button resetButton, okButton;

    // 最大可选数量
    public int maxSelectCount = -1;
    // 点击确认事件监听器
    public OnConfirmListener confirmListener;

    /**
     * initViews has to run before anything else here, since every setOnClickListener call below
     * dereferences a view field it assigns. The reset button calls refreshCategories, which
     * rebuilds every grid from the category data's isSelect flags.
     */
    public SelectRightPopup(Context context) {
        super(context);
        // 初始化视图
        initViews();
        StatusBarUtils.setStatusBarPadding(getContext(), rootLayout);

        // 重置
        resetButton.setOnClickListener(new DebounceClickListener(v -> refreshCategories()));

        // 确定
        okButton.setOnClickListener(new DebounceClickListener(v -> {
            // With no listener the click does nothing. Otherwise the listener gets a fresh map
            // built from the grids' current selections, and the popup stays open.
            if (confirmListener != null) {
                confirmListener.onConfirm(getSelectedFilters());
            }
        }));

        // 展开/收起
        expandText0.setOnClickListener(new DebounceClickListener(v -> {
            // If no layout is registered under this key, the toggle has no effect. The three
            // toggles below repeat this pattern for keys 1, 5 and 6.
            TagFlowLayout flowLayout = tagLayouts.get("tag_layout_0");
            if (flowLayout == null) return;
            // The state is flipped before the params are read, so the new value picks the height.
            // false gives the same qb_px_252 height the bind methods use when collapsing; true
            // gives WRAP_CONTENT so every line shows.
            expandedStates[0] = !expandedStates[0];
            ViewGroup.LayoutParams params = flowLayout.getLayoutParams();
            if (expandedStates[0]) {
                expandText0.setText("收起");
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 展开：适应所有子项高度
            } else {
                expandText0.setText("展开");
                params.height = (int) getContext().getResources().getDimension(R.dimen.qb_px_252); // 收起：固定3行高度
            }
            // Reassigning the params is what requests a new layout; changing params.height alone
            // would not resize the grid.
            flowLayout.setLayoutParams(params);
        }));

        // 展开/收起
        expandText1.setOnClickListener(new DebounceClickListener(v -> {
            // Same toggle for the area grid (type 1). bindAreaTags puts expandedStates[1] back to
            // collapsed on every bind.
            TagFlowLayout flowLayout = tagLayouts.get("tag_layout_1");
            if (flowLayout == null) return;
            expandedStates[1] = !expandedStates[1];
            ViewGroup.LayoutParams params = flowLayout.getLayoutParams();
            if (expandedStates[1]) {
                expandText1.setText("收起");
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 展开：适应所有子项高度
            } else {
                expandText1.setText("展开");
                params.height = (int) getContext().getResources().getDimension(R.dimen.qb_px_252); // 收起：固定3行高度
            }
            flowLayout.setLayoutParams(params);
        }));

        // 展开/收起
        expandText5.setOnClickListener(new DebounceClickListener(v -> {
            // Same toggle for the investment-round grid (type 5), which bindInvestTurnTags resets.
            TagFlowLayout flowLayout = tagLayouts.get("tag_layout_5");
            if (flowLayout == null) return;
            expandedStates[5] = !expandedStates[5];
            ViewGroup.LayoutParams params = flowLayout.getLayoutParams();
            if (expandedStates[5]) {
                expandText5.setText("收起");
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 展开：适应所有子项高度
            } else {
                expandText5.setText("展开");
                params.height = (int) getContext().getResources().getDimension(R.dimen.qb_px_252); // 收起：固定3行高度
            }
            flowLayout.setLayoutParams(params);
        }));

        // 展开/收起
        expandText6.setOnClickListener(new DebounceClickListener(v -> {
            // Same toggle for the second industry grid (type 6), which bindIndustryTags resets
            // when given that layout.
            TagFlowLayout flowLayout = tagLayouts.get("tag_layout_6");
            if (flowLayout == null) return;
            expandedStates[6] = !expandedStates[6];
            ViewGroup.LayoutParams params = flowLayout.getLayoutParams();
            if (expandedStates[6]) {
                expandText6.setText("收起");
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 展开：适应所有子项高度
            } else {
                expandText6.setText("展开");
                params.height = (int) getContext().getResources().getDimension(R.dimen.qb_px_252); // 收起：固定3行高度
            }
            flowLayout.setLayoutParams(params);
        }));

    }

    @Override
    public View onCreateContentView() {
        // Inflates popup_select_right, the layout whose ids every findViewById call in initViews
        // looks up.
        return createPopupById(R.layout.popup_select_right);
    }

    /**
     * 设置确认事件监听器
     */
    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    /**
     * 设置项目分类数据
     */
    public void setCategories(List<ProjectCategory> categories) {
        // Only the reference is stored, so later refreshes and getSelectedFilters read whatever
        // the list holds at that time.
        this.categories = categories;
        // Binds at once using the maxSelectCount set so far. A later setMaxSelectCount2 takes
        // effect only on the next refresh, through the reset button or another setCategories.
        refreshCategories();
    }

    public void setMaxSelectCount2(int maxCount) {
        // Only stored here; refreshCategories copies it into each tag layout before binding.
        this.maxSelectCount = maxCount;
    }

    /**
     * Builds the area grid for type 1 in three steps: a new adapter, an initial selection taken
     * from each Area's isSelect flag, then a posted collapse check driving expandText1.
     */
    public final void bindAreaTags(TagFlowLayout flowLayout, List<Area> areaList) {
        // An empty list or a null layout returns without touching the layout, so its existing
        // adapter and height stay as they were.
        if(areaList.size()>0 && flowLayout !=null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());

            // A new adapter is created on every call. The selection shown afterwards is whatever
            // setSelectedPositions receives below.
            TagAdapter<Area> mTagAdapter = new TagAdapter<Area>(areaList) {
                @Override
                public View getView(TagFlowLayout2 parent, int position, Area pType) {
                    // Inflated with attachToRoot false because the view is returned to the flow
                    // layout, which places it itself.
                    TextView textView = (TextView) inflater.inflate(R.layout.tv_quality_sift_flow_tag, flowLayout, false);
                    textView.setText(pType.getName());
                    return textView;
                }

                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                    TextView tv_item = (TextView) view;
                    // Selected look is tab_bar_selected text on the focus background. unSelected
                    // below restores grey text and the normal background, so the two overrides
                    // must change together.
                    tv_item.setTextColor(androidx.core.content.ContextCompat.getColor(SelectRightPopup.this.getContext(), R.color.tab_bar_selected));
                    tv_item.setBackgroundResource(R.drawable.bg_quality_sift_tag_focus);
                }

                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                    TextView tv_item = (TextView) view;
                    tv_item.setTextColor(Color.parseColor("#9B9B9B"));
                    tv_item.setBackgroundResource(R.drawable.bg_quality_sift_tag_normal);
                }
            };
            // 设置适配器
            flowLayout.setAdapter(mTagAdapter);

            // Collects the positions of items whose isSelect is true, in list order. For example,
            // flags [false, true, false, true] give [1, 3].
            List<Integer> lists = new ArrayList<>();
            for (int i = 0; i < areaList.size(); i++) {
                if (areaList.get(i).isSelect()) {
                    lists.add(i);
                }
            }
            mTagAdapter.setSelectedPositions(lists);
            if (areaList.size() > 0) {
                // Posted so it runs after the flow layout has laid out the new tags; only then
                // does getLines() count them.
                flowLayout.post(() -> {
                    ViewGroup.LayoutParams params = flowLayout.getLayoutParams();
                    // Every bind starts collapsed so the flag matches the 展开 label set next. For
                    // example, tags that wrap to 5 lines show the toggle and are clamped to
                    // qb_px_252, while 2 lines hide the toggle and use WRAP_CONTENT.
                    expandedStates[1] = false;
                    expandText1.setText("展开");
                    if (flowLayout.getLines() > 3) { // 假设最多显示3行
                        expandText1.setVisibility(View.VISIBLE);
                        params.height = (int) getContext().getResources().getDimension(R.dimen.qb_px_252);
                    } else {
                        expandText1.setVisibility(View.GONE);
                        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    }
                    flowLayout.setLayoutParams(params);
                });
            }

        }
    }

    /**
     * Same binding as bindAreaTags, for the investment-round grid (type 5), driving expandText5
     * and expandedStates[5].
     */
    public final void bindInvestTurnTags(TagFlowLayout flowLayout, List<InvestTurn> turnList) {
        if(turnList.size()>0 && flowLayout !=null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            TagAdapter<InvestTurn> mTagAdapter = new TagAdapter<InvestTurn>(turnList) {
                @Override
                public View getView(TagFlowLayout2 parent, int position, InvestTurn pType) {
                    TextView textView = (TextView) inflater.inflate(R.layout.tv_quality_sift_flow_tag, flowLayout, false);
                    textView.setText(pType.getName());
                    return textView;
                }

                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                    TextView tv_item = (TextView) view;
                    tv_item.setTextColor(androidx.core.content.ContextCompat.getColor(SelectRightPopup.this.getContext(), R.color.tab_bar_selected));
                    tv_item.setBackgroundResource(R.drawable.bg_quality_sift_tag_focus);
                }

                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                    TextView tv_item = (TextView) view;
                    tv_item.setTextColor(Color.parseColor("#9B9B9B"));
                    tv_item.setBackgroundResource(R.drawable.bg_quality_sift_tag_normal);
                }
            };
            // 设置适配器
            flowLayout.setAdapter(mTagAdapter);
            List<Integer> lists = new ArrayList<>();
            for (int i = 0; i < turnList.size(); i++) {
                if (turnList.get(i).isSelect()) {
                    lists.add(i);
                }
            }
            // Preselects every InvestTurn whose isSelect flag is true, by list position.
            mTagAdapter.setSelectedPositions(lists);
            if (turnList.size() > 0) {
                // Runs after layout so getLines() sees the new tags. More than three lines
                // collapses the grid and shows expandText5; otherwise the grid wraps its content.
                flowLayout.post(() -> {
                    ViewGroup.LayoutParams params = flowLayout.getLayoutParams();
                    expandedStates[5] = false;
                    expandText5.setText("展开");
                    if (flowLayout.getLines() > 3) { // 假设最多显示3行
                        expandText5.setVisibility(View.VISIBLE);
                        params.height = (int) getContext().getResources().getDimension(R.dimen.qb_px_252);
                    } else {
                        expandText5.setVisibility(View.GONE);
                        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    }
                    flowLayout.setLayoutParams(params);
                });
            }
        }
    }

    /**
     * Called for both type 0 and type 6. The row check below sets the visibility of the toggle
     * that matches the given layout.
     */
    public final void bindIndustryTags(TagFlowLayout flowLayout, List<IndustryType> typeList) {
     // Same binding as bindAreaTags for the industry grids. Which toggle index to use is decided
     // before the runnable is posted.
     if(typeList.size()>0 && flowLayout !=null) {
         LayoutInflater inflater = LayoutInflater.from(getContext());
         TagAdapter<IndustryType> mTagAdapter = new TagAdapter<IndustryType>(typeList) {
             @Override
             public View getView(TagFlowLayout2 parent, int position, IndustryType pType) {
                 TextView textView = (TextView) inflater.inflate(R.layout.tv_quality_sift_flow_tag, flowLayout, false);
                 textView.setText(pType.getName());
                 return textView;
             }

             @Override
             public void onSelected(int position, View view) {
                 super.onSelected(position, view);
                 TextView tv_item = (TextView) view;
                 tv_item.setTextColor(androidx.core.content.ContextCompat.getColor(SelectRightPopup.this.getContext(), R.color.tab_bar_selected));
                 tv_item.setBackgroundResource(R.drawable.bg_quality_sift_tag_focus);
             }

             @Override
             public void unSelected(int position, View view) {
                 super.unSelected(position, view);
                 TextView tv_item = (TextView) view;
                 tv_item.setTextColor(Color.parseColor("#9B9B9B"));
                 tv_item.setBackgroundResource(R.drawable.bg_quality_sift_tag_normal);
             }
         };
         // 设置适配器
         flowLayout.setAdapter(mTagAdapter);
         List<Integer> lists = new ArrayList<>();
         for (int i = 0; i < typeList.size(); i++) {
             if (typeList.get(i).isSelect()) {
                 lists.add(i);
             }
         }
         mTagAdapter.setSelectedPositions(lists);
         if (typeList.size() > 0) {
             // The comparison is by identity with the map entry, so only the exact tag_layout_6
             // instance selects index 6. Every other layout, including tag_layout_0, gets 0.
             final int idx = flowLayout == tagLayouts.get("tag_layout_6") ? 6 : 0;
             final BaseTextView expandText = idx == 6 ? expandText6 : expandText0;
             // Because idx and expandText are captured here, the runnable stays tied to this
             // layout's toggle even if another bind runs before it executes.
             flowLayout.post(() -> {
                 ViewGroup.LayoutParams params = flowLayout.getLayoutParams();
                 expandedStates[idx] = false;
                 expandText.setText("展开");
                 if (flowLayout.getLines() > 3) { // 假设最多显示3行
                     expandText.setVisibility(View.VISIBLE);
                     params.height = (int) getContext().getResources().getDimension(R.dimen.qb_px_252);
                 } else {
                     expandText.setVisibility(View.GONE);
                     params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                 }
                 flowLayout.setLayoutParams(params);
             });
         }
     }
    }


    /**
     * 设置弹窗动画
     */
    @Override
    public Animation onCreateDismissAnimation() {
        // Slides out to the right, mirroring the slide_in_right show animation below.
        return AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_right);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right);
    }

    /**
     * 获取选中的筛选条件
     */
    public SparseArray<SparseIntArray> getSelectedFilters() {
        // Maps each category type to a SparseIntArray whose keys run 0, 1, 2… in the order
        // getSelectedList yields positions, and whose values are tag positions. For example, type
        // 1 with tags 2 and 5 selected gives {1: {0: 2, 1: 5}}.
        SparseArray<SparseIntArray> researchList = new SparseArray<>();
        // With no categories the result is empty, and the confirm listener still receives it.
        if (categories == null) return researchList;

        for (int i = 0; i < categories.size(); i++) {
            ProjectCategory category = categories.get(i);
            // Skips null entries and types at or above categoryCount, the same filter
            // refreshCategories applies.
            if (category == null || categoryCount <= category.getType()) continue;
            // Reading also re-shows the category's section as a side effect.
            categoryLayouts[category.getType()].setVisibility(View.VISIBLE);

            // Only categories flagged isSiftSelect contribute; the rest get no entry at all rather
            // than an empty one.
            if (category.isSiftSelect()) {
                TagFlowLayout tagFlowLayout = tagLayouts.get("tag_layout_" + category.getType());
                SparseIntArray researchInfos = new SparseIntArray();
                int rangPos = 0;
                // A flagged category needs a tagLayouts entry under its type, and initViews
                // registers only types 0, 1, 5 and 6.
                for (int j : tagFlowLayout.getSelectedList()) {
                    researchInfos.put(rangPos, j);
                    rangPos++;
                }
                researchList.put(category.getType(), researchInfos);
            }
        }
        return researchList;
    }

    /**
     * 初始化视图组件
     */
    public final void initViews() {

        // Each cast below assumes the view with that id in popup_select_right is of that widget
        // type; a mismatch throws ClassCastException during construction.
        rootLayout = (RelativeLayout) findViewById(R.id.rl_root);

        // 初始化分类布局
        categoryLayouts = new LinearLayout[categoryCount];
        // Every section starts hidden; refreshCategories shows only the types present in
        // categories.
        for (int i = 0; i < categoryCount; i++) {
            categoryLayouts[i] = (LinearLayout) findViewById(categoryLayoutIds[i]);
            categoryLayouts[i].setVisibility(View.GONE);
        }

        // Keys are "tag_layout_" plus the category type, the same form refreshCategories,
        // getSelectedFilters and the toggles build when they look a grid up.
        tagLayouts = new HashMap<>();
        tagLayouts.put("tag_layout_" + 0, (TagFlowLayout) findViewById(R.id.tfl_sift_type0));
        tagLayouts.put("tag_layout_" + 1, (TagFlowLayout) findViewById(R.id.tfl_sift_type1));
        tagLayouts.put("tag_layout_" + 5, (TagFlowLayout) findViewById(R.id.tfl_sift_type5));
        tagLayouts.put("tag_layout_" + 6, (TagFlowLayout) findViewById(R.id.tfl_sift_type6));

        expandText0 = (BaseTextView) findViewById(R.id.tv_more_0);
        expandText1 = (BaseTextView) findViewById(R.id.tv_more_1);
        expandText5 = (BaseTextView) findViewById(R.id.tv_more_5);
        expandText6 = (BaseTextView) findViewById(R.id.tv_more_6);

        // Types 2, 3 and 4 get min and max input fields instead of tag grids. The keys are
        // "edit_min_layout_" or "edit_max_layout_" plus the type.
        editTexts = new HashMap<>();
        editTexts.put("edit_min_layout_" + 2, (EditText) findViewById(R.id.et_min_type2));
        editTexts.put("edit_max_layout_" + 2, (EditText) findViewById(R.id.et_max_type2));

        editTexts.put("edit_min_layout_" + 3, (EditText) findViewById(R.id.et_min_type3));
        editTexts.put("edit_max_layout_" + 3, (EditText) findViewById(R.id.et_max_type3));

        editTexts.put("edit_min_layout_" + 4, (EditText) findViewById(R.id.et_min_type4));
        editTexts.put("edit_max_layout_" + 4, (EditText) findViewById(R.id.et_max_type4));

        // 重置
        resetButton = (Button) findViewById(R.id.btn_reset);
        // 确定
        okButton = (Button) findViewById(R.id.btn_ok);

    }

    /**
     * 刷新分类显示
     */
    public final void refreshCategories() {
        // With no categories nothing is hidden or rebound, so the reset button does nothing until
        // setCategories has been called.
        if (categories == null) return;
        // 初始化选项
        for (LinearLayout linearLayout : categoryLayouts) {
            // Hiding every section first leaves the loop below as the only source of visibility,
            // so types missing from the list disappear on refresh.
            linearLayout.setVisibility(View.GONE);
        }

        for (int i = 0; i < categories.size(); i++) {
            ProjectCategory category = categories.get(i);
            if (category == null || categoryCount <= category.getType()) continue;
            categoryLayouts[category.getType()].setVisibility(View.VISIBLE);

            if (category.isSiftSelect()) {
                TagFlowLayout tagFlowLayout = tagLayouts.get("tag_layout_" + category.getType());
                // Applied on every refresh, before binding, so a changed maxSelectCount reaches
                // the layout only here.
                tagFlowLayout.setMaxSelectCount(maxSelectCount);
                // The binder is chosen by type: 0 and 6 share the industry binder, 1 uses areas
                // and 5 uses investment rounds. A flagged category of any other type gets only
                // setMaxSelectCount.
                if (category.getType() == 0 || category.getType() == 6) {
                    bindIndustryTags(tagLayouts.get("tag_layout_" + category.getType()), category.getIndustryTypeList());
                } else if (category.getType() == 1) {
                    bindAreaTags(tagLayouts.get("tag_layout_" + category.getType()), category.getAreaList());
                } else if (category.getType() == 5) {
                    bindInvestTurnTags(tagLayouts.get("tag_layout_" + category.getType()), category.getInvestTurnList());
                }
            }
        }
    }

    /**
     * 确认事件监听器
     */
    public interface OnConfirmListener {
        /**
         * Receives the map built by getSelectedFilters, keyed by category type with the ordered
         * selected tag positions inside.
         */
        void onConfirm(SparseArray<SparseIntArray> researchList);
    }
}
