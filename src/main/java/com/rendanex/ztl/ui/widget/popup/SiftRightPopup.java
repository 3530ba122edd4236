/*
 * Shows a right-side filter panel of eight sections and reports the chosen values through a
 * listener. Project categories decide which sections are visible and which tag lists they show.
 * The constructor looks up views and wires reset, confirm and five expand/collapse toggles.
 * setProjectCategories fills the tags through refreshTags and replays any earlier preset. The
 * category type (0–7) is the shared index into typeLayouts, tagLayouts, expanded and the moreText
 * fields. Only types 0, 1, 5, 6 and 7 have tag grids, and getSelectedSifts maps their selected
 * positions back to a type-to-value map.
 */
package com.rendanex.ztl.ui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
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
import com.rendanex.ztl.vo.InvestScope;
import com.rendanex.ztl.vo.InvestTurn;
import com.rendanex.ztl.vo.ProjectCategory;

import app.ui.base.DebounceClickListener;
import ui.flow.TagAdapter;
import ui.flow.TagFlowLayout2;
import app.util.StatusBarUtils;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Extends the razerdp BasePopupWindow, whose onCreateContentView and show/dismiss animation hooks
 * below supply the layout and the slide animations.
 */
public class SiftRightPopup extends BasePopupWindow {
    /**
     * Root of the panel layout; the constructor applies status-bar padding to it.
     */
    public RelativeLayout rootLayout;
    /**
     * Null until setOnSiftListener is called, and while it is null both the confirm tap and
     * setSiftType skip notification.
     */
    public OnSiftSelectedListener listener; // 选择后传回

    /**
     * Source of both the tag contents and the position-to-value mapping; it is null until
     * setProjectCategories, and refreshTags, setSiftType and getSelectedSifts all return early
     * while it is null.
     */
    public List<ProjectCategory> projectCategories;

    /**
     * Keyed as "tag_layout_" plus the category type; only types 0, 1, 5, 6 and 7 are put, so a
     * lookup for any other type yields null.
     */
    public HashMap<String, TagFlowLayout> tagLayouts; // 筛选标签
    /**
     * Sets the size of typeLayouts and the bound checked against each category type, so a category
     * whose type is 8 or higher is skipped.
     */
    public int typeCount = 8; // 筛选总数量
    /**
     * Indexed by category type; each section starts GONE and is shown only when a category of that
     * type is present.
     */
    public LinearLayout[] typeLayouts; // 筛选LinerLayout
    /**
     * Collapse state per type index; only indexes 0, 1, 5, 6 and 7 are ever toggled, and each
     * setup*Tags call resets its own entry to false after binding.
     */
    public boolean[] expanded = new boolean[]{false, false, false, false, false, false, false, false}; // 筛选展开
    /**
     * Toggle labels under the tag grids; each is shown only when its grid lays out more than three
     * lines.
     */
    public BaseTextView moreText0, moreText1, moreText5, moreText6, moreText7; // 更多

    // 每个筛选对应的 layout id
    public int[] typeLayoutIds = {
            R.id.ll_sift_type0,
            R.id.ll_sift_type1,
            R.id.ll_sift_type2,
            R.id.ll_sift_type3,
            R.id.ll_sift_type4,
            R.id.ll_sift_type5,
            R.id.ll_sift_type6,
            R.id.ll_sift_type7,
    };

    /**
     * Min and max inputs for sections 2, 3 and 4, keyed as edit_min_layout_N and
     * edit_max_layout_N.
     */
    public HashMap<String, EditText> editTexts; // 输入框
    public Button resetButton, okButton;
    /**
     * Pending preset; values 1 and 2 trigger a reset-and-notify in setSiftType, and the value is
     * kept so setProjectCategories can replay it once data arrives.
     */
    public int siftType = 0;

    /**
     * initViews must run first because every listener registered below dereferences the buttons
     * and toggle views it assigns.
     */
    public SiftRightPopup(Context context) {
        super(context);

        initViews();
        StatusBarUtils.setStatusBarPadding(getContext(), rootLayout);

        // Reset only re-runs refreshTags, rebuilding each grid's adapter from projectCategories;
        // the listener is not notified here.
        resetButton.setOnClickListener(new DebounceClickListener(view -> {
            refresh();
        }));

        // Confirm delivers the current selection map; the popup is not dismissed by this handler.
        okButton.setOnClickListener(new DebounceClickListener(view -> {
            if (listener != null) {
                listener.onSiftSelected(getSelectedSifts());
            }
        }));

        // Each toggle flips its flag and switches the grid between WRAP_CONTENT and the fixed
        // qb_px_252 height; a first tap sets expanded[0] to true, shows 收起 and unclamps the grid,
        // and a second tap restores 展开 and the fixed height.
        moreText0.setOnClickListener(new DebounceClickListener(view -> {
            TagFlowLayout layout = tagLayouts.get("tag_layout_0");
            // When the grid is missing, the method returns before the flag flips, so label and
            // flag stay in step.
            if (layout == null) return;
            expanded[0] = !expanded[0];
            // Changing the height field alone does not relayout the view; the setLayoutParams call
            // after the branch applies it.
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            if (expanded[0]) {
                moreText0.setText("收起");
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                moreText0.setText("展开");
                layoutParams.height = (int) getContext().getResources().getDimension(R.dimen.qb_px_252);
            }
            layout.setLayoutParams(layoutParams);
        }));

        // Same toggle as the one above, for the type 1 grid and expanded[1].
        moreText1.setOnClickListener(new DebounceClickListener(view -> {
            TagFlowLayout layout = tagLayouts.get("tag_layout_1");
            if (layout == null) return;
            expanded[1] = !expanded[1];
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            if (expanded[1]) {
                moreText1.setText("收起");
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                moreText1.setText("展开");
                layoutParams.height = (int) getContext().getResources().getDimension(R.dimen.qb_px_252);
            }
            layout.setLayoutParams(layoutParams);
        }));

        // Same toggle for the type 5 grid and expanded[5].
        moreText5.setOnClickListener(new DebounceClickListener(view -> {
            TagFlowLayout layout = tagLayouts.get("tag_layout_5");
            if (layout == null) return;
            expanded[5] = !expanded[5];
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            if (expanded[5]) {
                moreText5.setText("收起");
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                moreText5.setText("展开");
                layoutParams.height = (int) getContext().getResources().getDimension(R.dimen.qb_px_252);
            }
            layout.setLayoutParams(layoutParams);
        }));

        // Same toggle for the type 6 grid and expanded[6].
        moreText6.setOnClickListener(new DebounceClickListener(view -> {
            TagFlowLayout layout = tagLayouts.get("tag_layout_6");
            if (layout == null) return;
            expanded[6] = !expanded[6];
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            if (expanded[6]) {
                moreText6.setText("收起");
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                moreText6.setText("展开");
                layoutParams.height = (int) getContext().getResources().getDimension(R.dimen.qb_px_252);
            }
            layout.setLayoutParams(layoutParams);
        }));

        // Same toggle for the type 7 (event) grid and expanded[7].
        moreText7.setOnClickListener(new DebounceClickListener(view -> {
            TagFlowLayout layout = tagLayouts.get("tag_layout_7");
            if (layout == null) return;
            expanded[7] = !expanded[7];
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            if (expanded[7]) {
                moreText7.setText("收起");
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                moreText7.setText("展开");
                layoutParams.height = (int) getContext().getResources().getDimension(R.dimen.qb_px_252);
            }
            layout.setLayoutParams(layoutParams);
        }));
    }

    @Override
    public View onCreateContentView() {
        // Every id that initViews looks up is resolved inside this layout.
        return createPopupById(R.layout.popup_sift_right);
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Loads the slide_in_right animation for showing; dismissing uses slide_out_right.
        return AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_right);
    }

    /**
     * Replaces any earlier listener; passing null silences confirm and preset notifications
     * because both check for null.
     */
    public void setOnSiftListener(OnSiftSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the categories, rebuilds every section, then replays a non-zero siftType recorded
     * earlier. For example, setSiftType(1) while the categories are null only stores 1, and this
     * call then runs setSiftType(1) to preselect and notify.
     */
    public void setProjectCategories(List<ProjectCategory> projectCategories) {
        this.projectCategories = projectCategories;
        refreshTags();
        if (siftType != 0) {
            setSiftType(siftType);
        }
    }

    /**
     * Records the preset, then acts only when categories are loaded. Type 1 resets, preselects the
     * first event tag and notifies; type 2 resets and notifies; any other value is only recorded.
     * Both branches return early without a listener, but the value stays recorded for a later
     * replay.
     */
    public void setSiftType(int siftType) {
        this.siftType = siftType;
        if (projectCategories == null) return;
        if (siftType == 1) {
            // 重置后默认选中事件标签的第一项
            if (listener == null) return;
            // The reset comes before the preselection because refreshTags installs a new adapter,
            // which would discard a selection made on the old one.
            refresh();
            TagFlowLayout layout = tagLayouts.get("tag_layout_7");
            if (layout == null) return;
            // The grid may have no adapter if setupEventTags never bound one, for example when the
            // event list was empty, so null is checked before selecting.
            TagAdapter adapter = (TagAdapter) layout.getAdapter();
            // Position 0 is the first entry of the event list, so a list [2, 1, 3] makes event
            // code 2 the preset value reported below.
            if (adapter != null) adapter.setSelectedList(new int[]{0});
            listener.onSiftSelected(getSelectedSifts());
            return;
        }
        // Type 2 is a plain reset that immediately reports whatever the rebuilt grids hold.
        if (siftType == 2) {
            if (listener == null) return;
            refresh();
            listener.onSiftSelected(getSelectedSifts());
            return;
        }

    }

    // 收集各筛选类型当前选中的值
    public SparseArray<Integer> getSelectedSifts() {
        // Keyed by category type and valued by the id behind the selected tag; for example, area
        // position 2 selected in type 1 puts 1 → getAreaList().get(2).getIntValue(). The map is
        // empty when no categories are loaded.
        SparseArray<Integer> qualityTags = new SparseArray<>();
        if (projectCategories == null) {
            return qualityTags;
        }
        for (int i = 0; i < projectCategories.size(); i++) {
            ProjectCategory projectCategory = projectCategories.get(i);
            if (projectCategory == null) continue;
            // 默认筛选类型不能超过tag个数，否则显示不出
            if (typeCount <= projectCategory.getType()) continue;
            // Reading the selection also re-shows the section layout of every in-range category it
            // visits.
            typeLayouts[projectCategory.getType()].setVisibility(View.VISIBLE);
            if (projectCategory.isSiftSelect()) {
// 类型为 0，1，5，6，7，对应的tag
                TagFlowLayout tag = tagLayouts.get("tag_layout_" + projectCategory.getType());
                // The grid yields positions rather than values, so each position is mapped back
                // through the same category list the adapter was built from.
                Iterator<Integer> iterator = tag.getSelectedList().iterator();
                while (iterator.hasNext()) {
                    int index = iterator.next();
                    // The value stays -1 only when the type is none of 0, 1, 5, 6 or 7.
                    int value = -1;
                    if (projectCategory.getType() == 0) {
                        // Industry, area, turn and scope items each report getIntValue as the id
                        // for the chosen position.
                        value = projectCategory.getIndustryTypeList().get(index).getIntValue();
                    } else if (projectCategory.getType() == 1) {
                        value = projectCategory.getAreaList().get(index).getIntValue();
                    } else if (projectCategory.getType() == 5) {
                        value = projectCategory.getInvestTurnList().get(index).getIntValue();
                    } else if (projectCategory.getType() == 6) {
                        value = projectCategory.getInvestScopeList().get(index).getIntValue();
                    } else if (projectCategory.getType() == 7) {
                        // Event entries are plain Integer codes, so the code itself is reported.
                        value = projectCategory.getEventList().get(index);
                    }
                    // SparseArray.put replaces an earlier value for the same type, so if several
                    // positions were selected the last one iterated would win; refreshTags caps
                    // each grid at one selection.
                    qualityTags.put(projectCategory.getType(), value);
                }
            }
        }
        return qualityTags;
    }

    public final void initViews() {
        rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
        // The array is sized by typeCount, so typeLayoutIds must hold at least that many ids or
        // the loop goes out of bounds.
        typeLayouts = new LinearLayout[typeCount];
        for (int i = 0; i < typeCount; i++) {
            typeLayouts[i] = (LinearLayout) findViewById(typeLayoutIds[i]);
            // Every section starts hidden; refreshTags later reveals only the types that are
            // present.
            typeLayouts[i].setVisibility(View.GONE);
        }

        tagLayouts = new HashMap<>();
        // Only the five tag-based types get a grid entry, and the keys follow the "tag_layout_" +
        // type pattern that refreshTags and getSelectedSifts build.
        tagLayouts.put("tag_layout_0", (TagFlowLayout) findViewById(R.id.tfl_sift_type0));
        tagLayouts.put("tag_layout_1", (TagFlowLayout) findViewById(R.id.tfl_sift_type1));
        tagLayouts.put("tag_layout_5", (TagFlowLayout) findViewById(R.id.tfl_sift_type5));
        tagLayouts.put("tag_layout_6", (TagFlowLayout) findViewById(R.id.tfl_sift_type6));
        tagLayouts.put("tag_layout_7", (TagFlowLayout) findViewById(R.id.tfl_sift_type7));

        moreText0 = (BaseTextView) findViewById(R.id.tv_more_0);
        moreText1 = (BaseTextView) findViewById(R.id.tv_more_1);
        moreText5 = (BaseTextView) findViewById(R.id.tv_more_5);
        moreText6 = (BaseTextView) findViewById(R.id.tv_more_6);
        moreText7 = (BaseTextView) findViewById(R.id.tv_more_7);

        editTexts = new HashMap<>();
        editTexts.put("edit_min_layout_2", (EditText) findViewById(R.id.et_min_type2));
        editTexts.put("edit_max_layout_2", (EditText) findViewById(R.id.et_max_type2));
        editTexts.put("edit_min_layout_3", (EditText) findViewById(R.id.et_min_type3));
        editTexts.put("edit_max_layout_3", (EditText) findViewById(R.id.et_max_type3));
        editTexts.put("edit_min_layout_4", (EditText) findViewById(R.id.et_min_type4));
        editTexts.put("edit_max_layout_4", (EditText) findViewById(R.id.et_max_type4));

        resetButton = (Button) findViewById(R.id.btn_reset);
        okButton = (Button) findViewById(R.id.btn_ok);
    }

    public final void refreshTags() {
        // Hides every section, then walks the categories. Each in-range type reveals its section,
        // and a category marked siftSelect gets a single-choice grid bound to the list that
        // matches its type. When two categories share a type, the later one rebinds the same grid.
        if (projectCategories == null) return;
        // 隐藏所有筛选布局
        for (LinearLayout typeLayout : typeLayouts) {
            // Hiding first keeps a section hidden when its type is absent from a newly set
            // category list.
            typeLayout.setVisibility(View.GONE);
        }
        for (int i = 0; i < projectCategories.size(); i++) {
            ProjectCategory projectCategory = projectCategories.get(i);
            if (projectCategory == null) continue;
            if (typeCount <= projectCategory.getType()) continue; // 默认筛选类型不能超过tag个数，否则显示不出
            // Visibility depends only on the type being present, so non-selectable categories
            // still show their section.
            typeLayouts[projectCategory.getType()].setVisibility(View.VISIBLE);
            if (projectCategory.isSiftSelect()) {
                tagLayouts.get("tag_layout_" + projectCategory.getType()).setMaxSelectCount(1); // 限制最多选一个
                if (projectCategory.getType() == 0) {
                    setupIndustryTags(tagLayouts.get("tag_layout_" + projectCategory.getType()), projectCategory.getIndustryTypeList());
                } else if (projectCategory.getType() == 1) {
                    setupAreaTags(tagLayouts.get("tag_layout_" + projectCategory.getType()), projectCategory.getAreaList());
                } else if (projectCategory.getType() == 5) {
                    setupInvestTurnTags(tagLayouts.get("tag_layout_" + projectCategory.getType()), projectCategory.getInvestTurnList());
                } else if (projectCategory.getType() == 6) {
                    setupInvestScopeTags(tagLayouts.get("tag_layout_" + projectCategory.getType()), projectCategory.getInvestScopeList());
                } else if (projectCategory.getType() == 7) {
                    setupEventTags(tagLayouts.get("tag_layout_" + projectCategory.getType()), projectCategory.getEventList());
                }
            }
        }
    }

    /**
     * Public reset entry used by the reset button and setSiftType; it rebuilds the grids rather
     * than clearing selections in place.
     */
    public void refresh() {
        refreshTags();
    }

    // 行业领域标签数据
    public final void setupIndustryTags(TagFlowLayout tagLayout, List<IndustryType> tagNames) {
        // An empty list returns before binding, which leaves any previous adapter and grid height
        // in place.
        if (tagNames.size() <= 0 || tagLayout == null) return;
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        // Each chip shows the item's name; when selected it gets tab_bar_selected text on the
        // focus background, and when unselected it gets grey text on the normal background.
        TagAdapter<IndustryType> industryAdapter = new TagAdapter<IndustryType>(tagNames) {
            @Override
            public View getView(TagFlowLayout2 parent, int position, IndustryType industryType) {
                // Inflating against tagLayout with attach set to false gives the chip layout
                // params suited to the grid, while the grid adds the view itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.tv_quality_sift_flow_tag, tagLayout, false);
                tv.setText(industryType.getName());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView tv = (TextView) view;
                tv.setTextColor(androidx.core.content.ContextCompat.getColor(SiftRightPopup.this.getContext(), R.color.tab_bar_selected));
                tv.setBackgroundResource(R.drawable.bg_quality_sift_tag_focus);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView tv = (TextView) view;
                tv.setTextColor(Color.parseColor("#9B9B9B"));
                tv.setBackgroundResource(R.drawable.bg_quality_sift_tag_normal);
            }
        };
        tagLayout.setAdapter(industryAdapter);

        if (tagNames.size() > 0) {
            // Posted so it runs after the grid has laid out the new chips and getLines counts
            // them; rebinding also resets this grid's toggle to the collapsed label.
            tagLayout.post(() -> {
                int contentHeight;
                ViewGroup.LayoutParams layoutParams = tagLayout.getLayoutParams();
                expanded[0] = false;
                moreText0.setText("展开");
                // Above three lines the grid is clamped to the fixed height and the toggle
                // appears: 5 lines gives qb_px_252 with 展开 shown, while 2 lines gives WRAP_CONTENT
                // with the toggle hidden.
                if (tagLayout.getLines() > 3) {
                    moreText0.setVisibility(View.VISIBLE);
                    contentHeight = (int) getContext().getResources().getDimension(R.dimen.qb_px_252);
                } else {
                    moreText0.setVisibility(View.GONE);
                    contentHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                layoutParams.height = contentHeight;
                tagLayout.setLayoutParams(layoutParams);
            });

        }
    }

    /**
     * Same binding as the industry grid, here for Area names, with collapse state kept in
     * expanded[1] and moreText1.
     */
    public final void setupAreaTags(TagFlowLayout tagLayout, List<Area> tagNames) {
        if (tagNames.size() <= 0 || tagLayout == null) return;
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        TagAdapter<Area> industryAdapter = new TagAdapter<Area>(tagNames) {
            @Override
            public View getView(TagFlowLayout2 parent, int position, Area area) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv_quality_sift_flow_tag, tagLayout, false);
                tv.setText(area.getName());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView tv = (TextView) view;
                tv.setTextColor(androidx.core.content.ContextCompat.getColor(SiftRightPopup.this.getContext(), R.color.tab_bar_selected));
                tv.setBackgroundResource(R.drawable.bg_quality_sift_tag_focus);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView tv = (TextView) view;
                tv.setTextColor(Color.parseColor("#9B9B9B"));
                tv.setBackgroundResource(R.drawable.bg_quality_sift_tag_normal);
            }
        };
        tagLayout.setAdapter(industryAdapter);

        if (tagNames.size() > 0) {
            // Posted for the same reason as the industry grid, so the line count reflects the new
            // chips.
            tagLayout.post(() -> {
                int contentHeight;
                ViewGroup.LayoutParams layoutParams = tagLayout.getLayoutParams();
                expanded[1] = false;
                moreText1.setText("展开");
                if (tagLayout.getLines() > 3) {
                    moreText1.setVisibility(View.VISIBLE);
                    contentHeight = (int) getContext().getResources().getDimension(R.dimen.qb_px_252);
                } else {
                    moreText1.setVisibility(View.GONE);
                    contentHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                layoutParams.height = contentHeight;
                tagLayout.setLayoutParams(layoutParams);
            });

        }
    }

    /**
     * Same pattern for investment-turn names on the type 5 grid, using expanded[5] and moreText5.
     */
    public final void setupInvestTurnTags(TagFlowLayout tagLayout, List<InvestTurn> tagNames) {
        if (tagNames.size() <= 0 || tagLayout == null) return;
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        TagAdapter<InvestTurn> industryAdapter = new TagAdapter<InvestTurn>(tagNames) {
            @Override
            public View getView(TagFlowLayout2 parent, int position, InvestTurn investTurn) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv_quality_sift_flow_tag, tagLayout, false);
                tv.setText(investTurn.getName());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView tv = (TextView) view;
                tv.setTextColor(androidx.core.content.ContextCompat.getColor(SiftRightPopup.this.getContext(), R.color.tab_bar_selected));
                tv.setBackgroundResource(R.drawable.bg_quality_sift_tag_focus);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView tv = (TextView) view;
                tv.setTextColor(Color.parseColor("#9B9B9B"));
                tv.setBackgroundResource(R.drawable.bg_quality_sift_tag_normal);
            }
        };
        tagLayout.setAdapter(industryAdapter);
        if (tagNames.size() > 0) {
            tagLayout.post(() -> {
                int contentHeight;
                ViewGroup.LayoutParams layoutParams = tagLayout.getLayoutParams();
                expanded[5] = false;
                moreText5.setText("展开");
                if (tagLayout.getLines() > 3) {
                    moreText5.setVisibility(View.VISIBLE);
                    contentHeight = (int) getContext().getResources().getDimension(R.dimen.qb_px_252);
                } else {
                    moreText5.setVisibility(View.GONE);
                    contentHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                layoutParams.height = contentHeight;
                tagLayout.setLayoutParams(layoutParams);
            });
        }

    }

    /**
     * Same pattern for investment-scope names on the type 6 grid, using expanded[6] and moreText6.
     */
    public final void setupInvestScopeTags(TagFlowLayout tagLayout, List<InvestScope> tagNames) {
        if (tagNames.size() <= 0 || tagLayout == null) return;
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        TagAdapter<InvestScope> industryAdapter = new TagAdapter<InvestScope>(tagNames) {
            @Override
            public View getView(TagFlowLayout2 parent, int position, InvestScope investScope) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv_quality_sift_flow_tag, tagLayout, false);
                tv.setText(investScope.getName());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView tv = (TextView) view;
                tv.setTextColor(androidx.core.content.ContextCompat.getColor(SiftRightPopup.this.getContext(), R.color.tab_bar_selected));
                tv.setBackgroundResource(R.drawable.bg_quality_sift_tag_focus);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView tv = (TextView) view;
                tv.setTextColor(Color.parseColor("#9B9B9B"));
                tv.setBackgroundResource(R.drawable.bg_quality_sift_tag_normal);
            }
        };
        tagLayout.setAdapter(industryAdapter);
        if (tagNames.size() > 0) {
            tagLayout.post(() -> {
                int contentHeight;
                ViewGroup.LayoutParams layoutParams = tagLayout.getLayoutParams();
                expanded[6] = false;
                moreText6.setText("展开");
                if (tagLayout.getLines() > 3) {
                    moreText6.setVisibility(View.VISIBLE);
                    contentHeight = (int) getContext().getResources().getDimension(R.dimen.qb_px_252);
                } else {
                    moreText6.setVisibility(View.GONE);
                    contentHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                layoutParams.height = contentHeight;
                tagLayout.setLayoutParams(layoutParams);
            });
        }

    }

    /**
     * Binds raw event codes rather than named objects. Codes 1, 2 and 3 get fixed labels, and
     * collapse state uses expanded[7] and moreText7.
     */
    public final void setupEventTags(TagFlowLayout tagLayout, List<Integer> tagNames) {
        ((Logger) null).i("tag: " + tagLayout, new Object[0]);
        ((Logger) null).i("ev:" + tagNames.size(), new Object[0]);
        if (tagNames.size() <= 0 || tagLayout == null) return;
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        TagAdapter<Integer> industryAdapter = new TagAdapter<Integer>(tagNames) {
            @Override
            public View getView(TagFlowLayout2 parent, int position, Integer value) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv_quality_sift_flow_tag, tagLayout, false);
                int event = value;
                // Code 2 shows 转让中, for example; any code other than 1–3 leaves the chip with
                // whatever text the inflated layout holds.
                if (event == 1) {
                    tv.setText("增资中");
                } else if (event == 2) {
                    tv.setText("转让中");
                } else if (event == 3) {
                    tv.setText("V认证");
                } else {
                    return tv;
                }
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView tv = (TextView) view;
                tv.setTextColor(androidx.core.content.ContextCompat.getColor(SiftRightPopup.this.getContext(), R.color.tab_bar_selected));
                tv.setBackgroundResource(R.drawable.bg_quality_sift_tag_focus);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView tv = (TextView) view;
                tv.setTextColor(Color.parseColor("#9B9B9B"));
                tv.setBackgroundResource(R.drawable.bg_quality_sift_tag_normal);
            }
        };
        tagLayout.setAdapter(industryAdapter);
        if (tagNames.size() > 0) {
            // Posted so getLines counts the newly bound event chips before the grid height is
            // chosen.
            tagLayout.post(() -> {
                int contentHeight;
                ViewGroup.LayoutParams layoutParams = tagLayout.getLayoutParams();
                expanded[7] = false;
                moreText7.setText("展开");
                if (tagLayout.getLines() > 3) {
                    moreText7.setVisibility(View.VISIBLE);
                    contentHeight = (int) getContext().getResources().getDimension(R.dimen.qb_px_252);
                } else {
                    moreText7.setVisibility(View.GONE);
                    contentHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                layoutParams.height = contentHeight;
                tagLayout.setLayoutParams(layoutParams);
            });

        }
    }


    /**
     * Receives the type-to-value map on confirm and on presets 1 and 2; a type is absent from the
     * map when its grid has no selection or its category is not selectable.
     */
    public interface OnSiftSelectedListener {
        void onSiftSelected(SparseArray<Integer> qualityTags);
    }
}
