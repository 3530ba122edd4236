/*
 * Slides in a filter panel from the end edge where the user picks an industry, an investment round
 * and an area from tag flows, types a min and max number, and toggles a check flag.
 * setCategories() stores the category list, and refreshFlows() feeds each flow from the category
 * whose type matches (0 industry, 1 area, 5 invest turn); a posted pass then collapses tall flows
 * behind an expand toggle. OK turns the current state into a SparseIntArray via collectSelection()
 * and hands it to the SiftListener, while reset rebuilds the flows and clears the inputs.
 */
package com.rendanex.ztl.ui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import ui.flow.TagFlowLayout2;
import ui.flow.TagAdapter;
import app.util.NumberUtils;
import app.util.StatusBarUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class QualitySiftPopup extends BasePopupWindow {

    /**
     * Source for both the tag adapters and the index lookups in collectSelection(); it is null
     * until setCategories() is called, and while it is null OK does nothing and refreshFlows()
     * returns early.
     */
    public List<ProjectCategory> categories;
    /**
     * Per-flow expand state, flipped by the matching more-text tap and forced back to false when a
     * setup pass finds more than three lines.
     */
    public boolean industryExpanded = false;
    public boolean investExpanded = false;
    public boolean addressExpanded = false;
    /**
     * Check flag toggled by either the icon or its label and reported as 1 or 0 under key 4.
     */
    public boolean checked = false;

    public RelativeLayout rootLayout;
    public TagFlowLayout industryFlow;
    public TagFlowLayout investFlow;
    public TagFlowLayout addressFlow;
    public ImageView checkIcon;
    public BaseTextView checkText;
    public EditText minEdit;
    public EditText maxEdit;
    public Button resetButton;
    public Button okButton;
    public BaseTextView industryMoreText;
    public BaseTextView investMoreText;
    public BaseTextView addressMoreText;

    public SiftListener siftListener;

    public QualitySiftPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.END);
        // bindViews() has to run before anything below, since every listener and the padding call
        // dereference the bound fields.
        bindViews();
        StatusBarUtils.setStatusBarPadding(getContext(), rootLayout);

        // Icon and label both flip the same flag, so a tap on either one changes the state and
        // redraws the icon.
        checkIcon.setOnClickListener(new DebounceClickListener(v -> {
            checked = !checked;
            updateCheckIcon();
        }));

        checkText.setOnClickListener(new DebounceClickListener(v -> {
            checked = !checked;
            updateCheckIcon();
        }));

        // Toggle for an overflowing industry flow: expanded lets it wrap to full height, and
        // collapsed pins it to the qb_px_252 dimension. The label reads 收起 (collapse) while
        // expanded and 展开 (expand) while collapsed. The invest and address toggles below follow
        // the same pattern with their own flags.
        industryMoreText.setOnClickListener(new DebounceClickListener(v -> {
            industryExpanded = !industryExpanded;
            ViewGroup.LayoutParams params = industryFlow.getLayoutParams();
            if (industryExpanded) {
                industryMoreText.setText("收起");
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                industryMoreText.setText("展开");
                params.height = (int) getContext().getResources().getDimension(R.dimen.qb_px_252);
            }
            industryFlow.setLayoutParams(params);
        }));

        investMoreText.setOnClickListener(new DebounceClickListener(v -> {
            investExpanded = !investExpanded;
            ViewGroup.LayoutParams params = investFlow.getLayoutParams();
            if (investExpanded) {
                investMoreText.setText("收起");
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                investMoreText.setText("展开");
                params.height = (int) getContext().getResources().getDimension(R.dimen.qb_px_252);
            }
            investFlow.setLayoutParams(params);
        }));

        addressMoreText.setOnClickListener(new DebounceClickListener(v -> {
            addressExpanded = !addressExpanded;
            ViewGroup.LayoutParams params = addressFlow.getLayoutParams();
            if (addressExpanded) {
                addressMoreText.setText("收起");
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                addressMoreText.setText("展开");
                params.height = (int) getContext().getResources().getDimension(R.dimen.qb_px_252);
            }
            addressFlow.setLayoutParams(params);
        }));

        resetButton.setOnClickListener(new DebounceClickListener(v -> resetFilters()));

        // Both checks are needed: collectSelection() iterates categories and would fail on null,
        // and without a listener nothing receives the result.
        okButton.setOnClickListener(new DebounceClickListener(v -> {
            if (siftListener != null && categories != null) {
                siftListener.onSift(collectSelection());
            }
        }));

        new SparseIntArray();
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.popup_quality_sift);
        return view;
    }

    /**
     * Installs an adapter that inflates one tv_quality_sift_flow_tag TextView per industry type
     * and restyles it on select and unselect. An empty list or a null flow skips everything,
     * leaving the previous adapter and height in place.
     */
    public final void setupIndustryFlow(TagFlowLayout flowLayout, List<IndustryType> list) {
        if (list.size() > 0 && flowLayout != null) {
            final LayoutInflater inflater = LayoutInflater.from(getContext());
            flowLayout.setAdapter(new TagAdapter<IndustryType>(list) {
                @Override
                public View getView(TagFlowLayout2 parent, int position, IndustryType item) {
                    TextView textView = (TextView) inflater.inflate(R.layout.tv_quality_sift_flow_tag, flowLayout, false);
                    textView.setText(item.getName());
                    return textView;
                }

                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                    ((TextView) view).setTextColor(androidx.core.content.ContextCompat.getColor(QualitySiftPopup.this.getContext(), R.color.tab_bar_selected));
                    view.setBackgroundResource(R.drawable.bg_quality_sift_tag_focus);
                }

                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                    ((TextView) view).setTextColor(Color.parseColor("#9B9B9B"));
                    view.setBackgroundResource(R.drawable.bg_quality_sift_tag_normal);
                }
            });

            if (list.size() > 0) {
                // Collapse to a fixed height once the tags wrap to more than three lines
                flowLayout.post(() -> {
                    ViewGroup.LayoutParams params = flowLayout.getLayoutParams();
                    if (flowLayout.getLines() > 3) {
                        industryMoreText.setVisibility(View.VISIBLE);
                        // A freshly collapsed flow always starts in the collapsed state, so the
                        // next tap on the more text expands it.
                        industryExpanded = false;
                        industryMoreText.setText("展开");
                        params.height = (int) getContext().getResources().getDimension(R.dimen.qb_px_252);
                    } else {
                        // With three lines or fewer the toggle is hidden and the flow wraps its
                        // content; industryExpanded keeps its old value, which matters only if a
                        // later setup shows the toggle again, and that setup resets it.
                        industryMoreText.setVisibility(View.GONE);
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                    flowLayout.setLayoutParams(params);
                });
            }
        }
    }

    public void setSiftListener(SiftListener listener) {
        this.siftListener = listener;
    }

    /**
     * Replaces the category list and immediately rebuilds all three flows from it; call this
     * before relying on OK.
     */
    public void setCategories(List<ProjectCategory> categories) {
        this.categories = categories;
        refreshFlows();
    }

    /**
     * Same construction and collapse check as setupIndustryFlow(), bound to the area list and to
     * the address toggle and flag.
     */
    public final void setupAreaFlow(TagFlowLayout flowLayout, List<Area> list) {
        if (list.size() > 0 && flowLayout != null) {
            final LayoutInflater inflater = LayoutInflater.from(getContext());
            flowLayout.setAdapter(new TagAdapter<Area>(list) {
                @Override
                public View getView(TagFlowLayout2 parent, int position, Area item) {
                    TextView textView = (TextView) inflater.inflate(R.layout.tv_quality_sift_flow_tag, flowLayout, false);
                    textView.setText(item.getName());
                    return textView;
                }

                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                    ((TextView) view).setTextColor(androidx.core.content.ContextCompat.getColor(QualitySiftPopup.this.getContext(), R.color.tab_bar_selected));
                    view.setBackgroundResource(R.drawable.bg_quality_sift_tag_focus);
                }

                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                    ((TextView) view).setTextColor(Color.parseColor("#9B9B9B"));
                    view.setBackgroundResource(R.drawable.bg_quality_sift_tag_normal);
                }
            });

            if (list.size() > 0) {
                flowLayout.post(() -> {
                    ViewGroup.LayoutParams params = flowLayout.getLayoutParams();
                    if (flowLayout.getLines() > 3) {
                        addressMoreText.setVisibility(View.VISIBLE);
                        addressExpanded = false;
                        addressMoreText.setText("展开");
                        params.height = (int) getContext().getResources().getDimension(R.dimen.qb_px_252);
                    } else {
                        addressMoreText.setVisibility(View.GONE);
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                    flowLayout.setLayoutParams(params);
                });
            }
        }
    }

    /**
     * Same as setupIndustryFlow(), but for investment rounds, using the invest toggle and flag.
     */
    public final void setupInvestFlow(TagFlowLayout flowLayout, List<InvestTurn> list) {
        if (list.size() > 0 && flowLayout != null) {
            final LayoutInflater inflater = LayoutInflater.from(getContext());
            flowLayout.setAdapter(new TagAdapter<InvestTurn>(list) {
                @Override
                public View getView(TagFlowLayout2 parent, int position, InvestTurn item) {
                    TextView textView = (TextView) inflater.inflate(R.layout.tv_quality_sift_flow_tag, flowLayout, false);
                    textView.setText(item.getName());
                    return textView;
                }

                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                    ((TextView) view).setTextColor(androidx.core.content.ContextCompat.getColor(QualitySiftPopup.this.getContext(), R.color.tab_bar_selected));
                    view.setBackgroundResource(R.drawable.bg_quality_sift_tag_focus);
                }

                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                    ((TextView) view).setTextColor(Color.parseColor("#9B9B9B"));
                    view.setBackgroundResource(R.drawable.bg_quality_sift_tag_normal);
                }
            });

            if (list.size() > 0) {
                flowLayout.post(() -> {
                    ViewGroup.LayoutParams params = flowLayout.getLayoutParams();
                    if (flowLayout.getLines() > 3) {
                        investMoreText.setVisibility(View.VISIBLE);
                        investExpanded = false;
                        investMoreText.setText("展开");
                        params.height = (int) getContext().getResources().getDimension(R.dimen.qb_px_252);
                    } else {
                        investMoreText.setVisibility(View.GONE);
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                    flowLayout.setLayoutParams(params);
                });
            }
        }
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_right);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right);
    }

    /**
     * Keys: 0 industry, 1 invest turn, 2 left input, 3 right input, 4 checked flag, 5 area; -1 when unset.
     */
    public final SparseIntArray collectSelection() {
        // Every value starts at -1 so an untouched filter reads as unset; with nothing selected,
        // both edits empty and the box unchecked, the result is {0:-1, 1:-1, 2:-1, 3:-1, 4:0,
        // 5:-1}.
        int industryType = -1;
        int investType = -1;
        int leftCount = -1;
        int rightCount = -1;
        int checkedFlag = checked ? 1 : 0;
        int address = -1;

        // An empty edit keeps -1; non-empty text is converted by NumberUtils.parseIntSafe() and
        // its return value is stored as is.
        if (!TextUtils.isEmpty(minEdit.getText())) {
            leftCount = NumberUtils.parseIntSafe(minEdit.getText().toString());
        }
        if (!TextUtils.isEmpty(maxEdit.getText())) {
            rightCount = NumberUtils.parseIntSafe(maxEdit.getText().toString());
        }

        // Selected positions index into the same category list that refreshFlows() used to fill
        // that flow, so categories must not be replaced between setup and collect without going
        // through setCategories(). If a flow reports several selected positions, the last one
        // iterated wins.
        for (int i = 0; i < categories.size(); i++) {
            ProjectCategory item = categories.get(i);
            if (item != null) {
                // Type 1 maps to the address flow and key 5, and type 5 to the invest flow and key
                // 1; any other type is ignored.
                if (item.getType() == 0) {
                    for (Integer idx : industryFlow.getSelectedList()) {
                        industryType = item.getIndustryTypeList().get(idx).getIntValue();
                    }
                } else if (item.getType() == 1) {
                    for (Integer idx : addressFlow.getSelectedList()) {
                        address = item.getAreaList().get(idx).getIntValue();
                    }
                } else if (item.getType() == 5) {
                    for (Integer idx : investFlow.getSelectedList()) {
                        investType = item.getInvestTurnList().get(idx).getIntValue();
                    }
                }
            }
        }

        SparseIntArray result = new SparseIntArray();
        result.put(0, industryType);
        result.put(1, investType);
        result.put(2, leftCount);
        result.put(3, rightCount);
        result.put(4, checkedFlag);
        result.put(5, address);
        return result;
    }

    public final void bindViews() {
        industryFlow = (TagFlowLayout) findViewById(R.id.tfl_industry);
        investFlow = (TagFlowLayout) findViewById(R.id.tfl_invest);
        checkIcon = (ImageView) findViewById(R.id.iv_check);
        checkText = (BaseTextView) findViewById(R.id.tv_check);
        minEdit = (EditText) findViewById(R.id.et_left);
        maxEdit = (EditText) findViewById(R.id.et_right);
        addressFlow = (TagFlowLayout) findViewById(R.id.tfl_address);
        resetButton = (Button) findViewById(R.id.btn_reset);
        okButton = (Button) findViewById(R.id.btn_ok);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
        industryMoreText = (BaseTextView) findViewById(R.id.tv_industry_more);
        investMoreText = (BaseTextView) findViewById(R.id.tv_invest_more);
        addressMoreText = (BaseTextView) findViewById(R.id.tv_address_more);
    }

    /**
     * Walks categories and, for each of types 0, 1 and 5, limits that flow to one selection and
     * re-installs its adapter. If two categories share a type, the later one's list ends up in the
     * flow.
     */
    public final void refreshFlows() {
        if (categories == null) return;
        for (int i = 0; i < categories.size(); i++) {
            ProjectCategory item = categories.get(i);
            if (item != null) {
                if (item.getType() == 0) {
                    industryFlow.setMaxSelectCount(1);
                    setupIndustryFlow(industryFlow, item.getIndustryTypeList());
                } else if (item.getType() == 1) {
                    addressFlow.setMaxSelectCount(1);
                    setupAreaFlow(addressFlow, item.getAreaList());
                } else if (item.getType() == 5) {
                    investFlow.setMaxSelectCount(1);
                    setupInvestFlow(investFlow, item.getInvestTurnList());
                }
            }
        }
    }

    /**
     * Keeps the icon in step with checked; call it after every change to the flag.
     */
    public final void updateCheckIcon() {
        if (checked) {
            checkIcon.setImageResource(R.drawable.icon_quality_check_yes);
        } else {
            checkIcon.setImageResource(R.drawable.icon_quality_check_no);
        }
    }

    /**
     * Rebuilds the flows through refreshFlows(), which also re-runs the collapse check, then
     * empties both edits and unchecks the flag; nothing is sent to the listener.
     */
    public final void resetFilters() {
        refreshFlows();
        minEdit.setText("");
        maxEdit.setText("");
        checked = false;
        updateCheckIcon();
    }

    /**
     * Receives the array built by collectSelection() when OK is tapped, with keys 0 to 5 as
     * documented there.
     */
    public interface SiftListener {
        void onSift(SparseIntArray selection);
    }
}
