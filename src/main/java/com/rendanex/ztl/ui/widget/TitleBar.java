/*
 * Builds a reusable header bar by inflating one header layout into this LinearLayout and exposing
 * its left, right, padding, title and center slots. Construction runs initView, which inflates the
 * layout and then calls initViews. initViews looks up every slot, adds default left and right
 * image buttons, and sets the starting visibilities: side slots hidden, title shown, center gone.
 * Each set…View method replaces one slot's content and shows it. setCenterView and setTitle switch
 * between the center slot and the title, so whichever was called last is the one visible.
 */
package com.rendanex.ztl.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendanex.ztl.R;

/**
 * 
 * 类作用描述 在继承LinearLayout的基础上封装Header
 */
public class TitleBar extends LinearLayout {

	/**
	 * Kept from initView so the add…Button methods can inflate their layouts later.
	 */
	public LayoutInflater inflater;
	public LinearLayout rightContainer;
	public LinearLayout leftPaddingContainer;
	public LinearLayout rightPaddingContainer;
	public LinearLayout leftContainer;
	public LinearLayout centerContainer;
	public ImageButton leftButton;
	public ImageButton rightButton;
	public TextView subtitleView;

	public View rootView;
	public LinearLayout titleContainer;

	public TitleBar(Context context) {
		super(context);
		initView(context);
	}

	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**
	 * Searches only inside the inflated header, so it returns null for ids outside that layout and
	 * cannot work before initView has set rootView.
	 */
	public View findChildView(int id){
		return rootView.findViewById(id);
	}

	//添加左侧按钮
	public final void addLeftButton() {
		// Inflated with no parent, so the button layout's own layout_ attributes are dropped and
		// the container's default params apply. leftButton refers to the view with that id inside
		// the inflated layout, not to its root.
		View leftBt = inflater.inflate(R.layout.common_header_leftbutton, null);
		leftContainer.addView(leftBt);
		leftButton = (ImageButton) leftBt.findViewById(R.id.ib_titlebar_left);
	}

	public final void initView(Context context) {
		inflater = LayoutInflater.from(context);
		// The whole header layout becomes the single child of this LinearLayout. initViews must
		// run after this because every lookup goes through rootView. Inflated against this bar (not
		// attached) so the header keeps its layout_ attributes and fills the bar's width.
		rootView = inflater.inflate(R.layout.common_header, this, false);
		this.addView(rootView);
		initViews();
	}

	public final void addRightButton() {
		View rightBt = inflater.inflate(R.layout.common_header_rightbutton, null);
		rightContainer.addView(rightBt);
		rightButton = (ImageButton) rightBt.findViewById(R.id.ib_titlebar_right);
	}

	/**
	 * Each cast assumes the header layout declares these ids with these view types; a mismatch
	 * throws ClassCastException here, during construction.
	 */
	public final void initViews() {
		leftContainer = (LinearLayout) findChildView(R.id.header_layout_leftview_container);
		leftPaddingContainer = (LinearLayout) findChildView(R.id.header_layout_leftview_30_padding_container);
		rightContainer = (LinearLayout) findChildView(R.id.header_layout_rightview_container);
		rightPaddingContainer = (LinearLayout) findChildView(R.id.header_layout_rightview_0_padding_container);
		titleContainer = (LinearLayout) findChildView(R.id.header_title);
		subtitleView = (TextView) findChildView(R.id.header_htv_subtitle);
		centerContainer = (LinearLayout) findChildView(R.id.header_layout_middleview_container);
		addLeftButton();
		addRightButton();
		// INVISIBLE rather than GONE keeps the side slots' space reserved, so showing them later
		// does not change the room left for the other slots.
		leftContainer.setVisibility(View.INVISIBLE);
		rightContainer.setVisibility(View.INVISIBLE);
		rightPaddingContainer.setVisibility(View.INVISIBLE);
		titleContainer.setVisibility(View.VISIBLE);
		subtitleView.setVisibility(View.VISIBLE);
		centerContainer.setVisibility(View.GONE);
	}

	/**
	 * 设置中间的view
	 */
	public void setCenterView(View view) {
		// Hiding the title first makes the supplied view the only middle content; setTitle
		// reverses this.
		titleContainer.setVisibility(View.GONE);
		centerContainer.removeAllViews();
		centerContainer.addView(view);
		centerContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置左侧按钮2
	 */
	public void setLeft30View(View view) {
		leftPaddingContainer.removeAllViews();
		leftPaddingContainer.addView(view);
		leftPaddingContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置左侧按钮1
	 */
	public void setLeftView(View view) {
		// Clears the slot first, including the default button that addLeftButton put there, so
		// repeated calls replace views instead of stacking them.
		leftContainer.removeAllViews();
		leftContainer.addView(view);
		leftContainer.setVisibility(View.VISIBLE);
	}
	/**
	 * 设置右侧按钮2
	 */
	public void setRight0View(View view) {
		rightPaddingContainer.removeAllViews();
		rightPaddingContainer.addView(view);
		rightPaddingContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置右侧按钮
	 */
	public void setRightView(View view) {
		rightContainer.removeAllViews();
		rightContainer.addView(view);
		rightContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置标题居中
	 */
	public void setTitle(int resid) {
		// Also shows the title container again and hides any view set through setCenterView.
		subtitleView.setText(resid);
		titleContainer.setVisibility(View.VISIBLE);
		centerContainer.setVisibility(View.GONE);
	}

	/**
	 * 设置标题居中
	 */
	public void setTitle(CharSequence title) {
		subtitleView.setText(title);
		titleContainer.setVisibility(View.VISIBLE);
		centerContainer.setVisibility(View.GONE);
	}

	public void setTitleColor(int color) {
		subtitleView.setTextColor(color);
	}

	public void setTitleBackGroundColor(int color) {
		rootView.setBackgroundColor(color);
	}
	public void setTitleBackGround(int resid) {
		rootView.setBackgroundResource(resid);
	}
}
