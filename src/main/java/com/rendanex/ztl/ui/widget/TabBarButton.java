/*
 * Tab button made of an icon and a label inflated from tab_bar_button; the setters write straight
 * to those two child views.
 */
package com.rendanex.ztl.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendanex.ztl.R;

public class TabBarButton extends LinearLayout{

	public View contentView;
	public ImageView icon;
	public TextView label;

	/**
	 * Both constructors inflate the layout, so icon and label are set for the setters.
	 */
	public TabBarButton(Context context) {
		super(context);
		initView(context);
	}
	
	public TabBarButton(Context context, AttributeSet arr) {
		super(context, arr);
		initView(context);
	}
	
	public View findView(int id) {
		return this.contentView.findViewById(id);
	}

	public final void bindViews() {
		this.icon = ((ImageView) findView(R.id.tab_img));
		this.label = ((TextView) findView(R.id.tab_text));
	}

	public final void initView(Context context) {
		// Inflated with no parent, so the layout root's layout_ attributes are not applied, and
		// addView gives it this LinearLayout's default layout params instead.
		this.contentView = LayoutInflater.from(context).inflate(R.layout.tab_bar_button, null);
		addView(this.contentView);
		bindViews();
	}

	/**
	 * Returns the icon's image drawable, not its background.
	 */
	public Drawable getImgBackground() {
		return this.icon.getDrawable();
	}

	public void setImg(int id) {
		this.icon.setImageResource(id);
	}

	/**
	 * Only top padding remains; the icon's left, right and bottom padding are set to 0.
	 */
	public void setPaddingTop(int top) {
		this.icon.setPadding(0, top, 0, 0);
	}

	public void setText(int id) {
		this.label.setText(id);
	}

	/**
	 * Takes a color resource id, not a color value, and resolves it through the resources.
	 */
	public void setTextColor(int id) {
		this.label.setTextColor(getResources().getColor(id));
	}
	
	
}
