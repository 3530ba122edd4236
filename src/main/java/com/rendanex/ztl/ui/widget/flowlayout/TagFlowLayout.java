/*
 * setAdapter and every data change rebuild all children: each adapter view is wrapped in a
 * TagView, given margins, checked if pre-checked and given a click listener. Clicks go through
 * toggleSelect, and setChildChecked keeps selectedViews, the wrappers' checked state and the
 * adapter's onSelected and unSelected callbacks in step. onMeasure brings wrapper visibility in
 * line with the tag views before the base class measures.
 */
package com.rendanex.ztl.ui.widget.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.rendanex.ztl.R;

import java.util.HashSet;
import java.util.Set;

import ui.flow.TagAdapter;
import ui.flow.TagFlowLayout2;
import ui.flow.TagView;

/**
 * Flow layout filled from a TagAdapter (attribute max_select = initial setMaxSelectCount). Each tag view is wrapped in a checkable TagView, so a
 * selector on the tag follows the selection. A click toggles the tag's selection (unless
 * setCanClick(false)), limited to setMaxSelectCount tags (a value below 1 means no limit; with a
 * limit of 1 a click moves the selection), then calls the OnTagClickListener.
 */
public class TagFlowLayout extends TagFlowLayout2 implements TagAdapter.OnDataChangedListener {

    public TagAdapter tagAdapter;
    /**
     * Overwritten from the attribute in the constructor, which also falls back to -1.
     */
    public int maxSelectCount = -1;
    public boolean canClick = true;
    /**
     * Positions of the checked tags; emptied on every rebuild.
     */
    public final Set<Integer> selectedViews = new HashSet<>();
    public OnSelectListener onSelectListener;
    public OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        maxSelectCount = typedArray.getInt(R.styleable.TagFlowLayout_max_select, -1);
        typedArray.recycle();
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, TagFlowLayout2 parent);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
        // Children stay clickable for a click listener even when selection is off.
        updateClickable();
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
        updateClickable();
    }

    public void setMaxSelectCount(int count) {
        this.maxSelectCount = count;
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    public Set<Integer> getSelectedList() {
        // A copy, so changes made by the caller do not touch the selection.
        return new HashSet<>(selectedViews);
    }

    public void setAdapter(TagAdapter adapter) {
        this.tagAdapter = adapter;
        // The adapter must not be null here; the rebuild follows at once.
        adapter.setOnDataChangedListener(this);
        rebuildTags();
    }

    @Override
    public void onChanged() {
        // A rebuild drops the current selection; only the adapter's pre-checked positions come
        // back.
        rebuildTags();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A hidden tag view hides its wrapper, so it takes no room in the flow.
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is a TagView, since rebuildTags adds nothing else.
            TagView container = (TagView) getChildAt(i);
            View tag = container.getTagView();
            if (tag != null && tag.getVisibility() == View.GONE) {
                container.setVisibility(View.GONE);
            } else if (container.getVisibility() == View.GONE) {
                // A wrapper hidden earlier shows again once its tag view is visible.
                container.setVisibility(View.VISIBLE);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @SuppressWarnings("unchecked")
    public final void rebuildTags() {
        removeAllViews();
        selectedViews.clear();
        TagAdapter adapter = tagAdapter;
        if (adapter == null) {
            return;
        }
        // Pre-checked tags are not limited by maxSelectCount and do not call onSelectListener.
        Set<Integer> preChecked = adapter.getPreCheckedList();
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            TagView container = new TagView(getContext());
            // The tag then draws the wrapper's checked and pressed states.
            tagView.setDuplicateParentStateEnabled(true);
            ViewGroup.LayoutParams tagParams = tagView.getLayoutParams();
            if (tagParams instanceof MarginLayoutParams) {
                // the tag's margins (from its layout) become the wrapper's margins
                container.setLayoutParams(new MarginLayoutParams((MarginLayoutParams) tagParams));
            } else if (tagParams != null) {
                // Params without margins are copied with zero margins.
                container.setLayoutParams(new MarginLayoutParams(tagParams));
            } else {
                // A tag with no params gets wrap_content and 5dp on every side.
                MarginLayoutParams lp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin, margin, margin, margin);
                container.setLayoutParams(lp);
            }
            container.addView(tagView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            addView(container);
            if (preChecked.contains(i)) {
                setChildChecked(i, container, true);
            }
            // The tag itself takes no clicks, so they reach the wrapper.
            tagView.setClickable(false);
            final int position = i;
            // The tag click listener runs even when selection is off, and its return value is not
            // used.
            container.setOnClickListener(v -> {
                if (canClick) {
                    toggleSelect(container, position);
                }
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(container, position, TagFlowLayout.this);
                }
            });
        }
        // Applies the current clickable rule to the new children.
        updateClickable();
    }

    public final void updateClickable() {
        // Children are clickable if selection is allowed or a tag click listener is set.
        boolean clickable = canClick || onTagClickListener != null;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setClickable(clickable);
        }
    }

    public final void toggleSelect(TagView container, int position) {
        // Unchecking is always allowed, whatever the limit.
        if (container.isChecked()) {
            setChildChecked(position, container, false);
        } else if (maxSelectCount == 1 && selectedViews.size() == 1) {
            // Child index equals position, since one wrapper is added per adapter item, in order.
            int previous = selectedViews.iterator().next();
            setChildChecked(previous, (TagView) getChildAt(previous), false);
            setChildChecked(position, container, true);
        } else if (maxSelectCount > 0 && selectedViews.size() >= maxSelectCount) {
            return;
        } else {
            setChildChecked(position, container, true);
        }
        if (onSelectListener != null) {
            // A fresh copy is passed after each change.
            onSelectListener.onSelected(new HashSet<>(selectedViews));
        }
    }

    public final void setChildChecked(int position, TagView container, boolean checked) {
        container.setChecked(checked);
        if (checked) {
            selectedViews.add(position);
            // tagAdapter must be set, since both branches call it.
            tagAdapter.onSelected(position, container.getTagView());
        } else {
            selectedViews.remove(position);
            tagAdapter.unSelected(position, container.getTagView());
        }
    }
}
