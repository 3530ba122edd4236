/*
 * Adds an error page inflated from view_404 as a child of this frame, lets callers show it over or
 * hide it from the other content, and forwards its refresh button's clicks. The page is built in
 * the constructor, so both setters work right after construction.
 */
package com.rendanex.ztl.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.rendanex.ztl.R;

public class NoNetFrameLayout extends FrameLayout {
    public View errorView;
    public Button refreshButton;
    public Context context;

    public NoNetFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public NoNetFrameLayout(Context context) {
        this(context, null);
    }

    public final void initViews() {
        // Inflated with this frame as parent but not attached, so the page keeps its own layout_
        // attributes; addView then attaches it.
        errorView = LayoutInflater.from(context).inflate(R.layout.view_404, this, false);
        refreshButton = (Button) errorView.findViewById(R.id.btn_404_refresh);
        addView(errorView);
    }

    /**
     * 控制 404 页面是否可见
     *
     * @param visiable
     */
    public void set404Visiable(boolean visiable) {
        if (visiable) {
            errorView.setVisibility(View.VISIBLE);
            // Children added after construction, such as those from XML, draw above the page, so
            // it is moved to the front to cover them.
            bringChildToFront(errorView);
        } else {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新按钮点击事件
     *
     * @param mListener
     */
    public void setRefreshListener(OnClickListener mListener) {
        refreshButton.setOnClickListener(mListener);
    }
}
