/*
 * Search header bar built from common_search_header, with a title text, a search box, and message
 * and scan buttons that each route their event to an optional listener set through the setters.
 * The constructor loads the two icons, inflates and attaches the header, and wires every child
 * listener in bindViews. Because the listener fields are read only when an event fires, they may
 * be set or replaced at any time. The search box shows the search icon on the left and, only while
 * it holds text, the clear icon on the right; tapping that icon empties the box, and Enter hides
 * the keyboard and fires the search-start listener.
 */
package com.rendanex.ztl.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.tablayout.widget.MsgView;

import app.ui.base.DebounceClickListener;

public class SearchTitleBar extends LinearLayout{

	public InputMethodManager inputMethodManager;
	public View rootView;
	public LayoutInflater inflater;
	public TextView titleText;
	public ClickImageView msgButton;
	public ClickImageView saoButton;
	public EditText searchEdit;
	public LinearLayout rootLayout;
	public FrameLayout msgLayout;
	public FrameLayout saoLayout;
	public FrameLayout textLayout;
	public MsgView unreadView;
	/**
	 * Left and right compound drawables of the search box, swapped in and out as the text changes.
	 */
	public Drawable searchIcon;
	public Drawable clearIcon;

	public OnTextClickListener textClickListener;
	public OnMsgClickListener msgClickListener;
	public OnSaoClickListener saoClickListener;
	public OnSearchClickListener searchClickListener;
	public OnSearchStartListener searchStartListener;
	public OnClearListener clearListener;

	/**
	 * Click on the search box.
	 */
	public static interface OnSearchClickListener {
		void onClick(View view);
	}
	/**
	 * Click on the text button.
	 */
	public static interface OnTextClickListener {
		void onClick(View view);
	}
	/**
	 * Click on the message button.
	 */
	public static interface OnMsgClickListener {
		void onClick(View view);
	}

	/**
	 * Click on the scan button.
	 */
	public static interface OnSaoClickListener {
		void onClick(View view);
	}

	/**
	 * Enter key pressed in the search box.
	 */
	public static interface OnSearchStartListener {
		void onClick(View view);
	}

	/**
	 * Tap on the clear icon of the search box.
	 */
	public static interface OnClearListener {
		void onClear();
	}

	public SearchTitleBar(Context paramContext) {
		this(paramContext, null);
	}

	public SearchTitleBar(Context paramContext, AttributeSet paramAttributeSet) {
		this(paramContext, paramAttributeSet, 0);
	}

	public SearchTitleBar(Context paramContext, AttributeSet paramAttributeSet,
                          int paramInt) {
		super(paramContext, paramAttributeSet, paramInt);
		initView(paramContext);
	}

	/**
	 * Looks up ids only inside the inflated header.
	 */
	public View findView(int viewId) {
		return this.rootView.findViewById(viewId);

	}

	public final void bindViews() {
		this.rootLayout = ((LinearLayout) findView(R.id.ll_root));
		this.searchEdit = ((EditText) findView(R.id.edit_search));
		this.msgButton = ((ClickImageView) findView(R.id.btn_msg));
		this.saoButton = ((ClickImageView) findView(R.id.btn_sao));
		this.titleText = ((TextView) findView(R.id.tv_text));

		this.msgLayout = ((FrameLayout) findView(R.id.msgLayout));
		this.saoLayout = ((FrameLayout) findView(R.id.saoLayout));
		this.textLayout = ((FrameLayout) findView(R.id.textLayout));

		this.unreadView = ((MsgView) findView(R.id.mv_unread));

		// Each click passes through DebounceClickListener and then reaches the listener if one is
		// set.
		this.titleText.setOnClickListener(new DebounceClickListener(v -> {
			if (textClickListener != null) {
				textClickListener.onClick(v);
			}
		}));

		this.msgButton.setOnClickListener(new DebounceClickListener(v -> {
			if (msgClickListener != null) {
				msgClickListener.onClick(v);
			}
		}));

		this.saoButton.setOnClickListener(new DebounceClickListener(v -> {
			if (saoClickListener != null) {
				saoClickListener.onClick(v);
			}
		}));

		this.searchEdit
				.setOnClickListener(new DebounceClickListener(v -> {
					if (searchClickListener != null) {
						searchClickListener.onClick(v);
					}
				}));
		// Key code 66 is KeyEvent.KEYCODE_ENTER and action 0 is ACTION_DOWN, so this fires once
		// per Enter press and not again on key-up. Returning false leaves the key to the
		// EditText's own handling.
		this.searchEdit.setOnKeyListener(new View.OnKeyListener() {

			public boolean onKey(View paramView, int paramInt,
                                 KeyEvent paramKeyEvent) {
				if ((paramInt == 66)
						&& (paramKeyEvent.getAction() == 0)) {
					if (SearchTitleBar.this.inputMethodManager.isActive())
						SearchTitleBar.this.inputMethodManager
								.hideSoftInputFromWindow(
										SearchTitleBar.this.searchEdit
												.getApplicationWindowToken(), 0);
					if (searchStartListener != null) {
						searchStartListener.onClick(paramView);
					}
				}
				return false;
			}
		});
		// getCompoundDrawables()[2] is the right drawable, which is present only while the clear
		// icon is shown; action 1 is ACTION_UP, so the clear happens when the finger lifts.
		this.searchEdit.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
				Drawable localDrawable = searchEdit
						.getCompoundDrawables()[2];
				if (localDrawable == null)
					return false;
				if (paramMotionEvent.getAction() != 1)
					return false;
				// The hit region is everything right of width − paddingRight − icon width: a 600
				// px box with 20 px of right padding and a 40 px icon clears on x above 540.
				// Setting empty text makes onTextChanged remove the clear icon.
				if (paramMotionEvent.getX() > SearchTitleBar.this.searchEdit
						.getWidth()
						- SearchTitleBar.this.searchEdit.getPaddingRight()
						- localDrawable.getIntrinsicWidth()) {
					SearchTitleBar.this.searchEdit.setText("");
					if (clearListener != null) {
						clearListener.onClear();
					}
				}
				// Returning false lets the EditText still handle the touch, for focus, cursor
				// placement and clicks.
				return false;
			}
		});
		this.searchEdit
				.addTextChangedListener(new TextWatcher() {
					public void afterTextChanged(Editable paramEditable) {
					}

					public void beforeTextChanged(CharSequence paramCharSequence,
												  int paramInt1, int paramInt2, int paramInt3) {
					}

					// Reads the box's current text rather than the parameters, and re-applies the
					// searchIcon field, so whatever setSearchEnable left there is used here too.
					public void onTextChanged(CharSequence paramCharSequence,
											  int paramInt1, int paramInt2, int paramInt3) {
						if (SearchTitleBar.this.searchEdit.getText().length() > 0)
							searchEdit.setCompoundDrawables(
									SearchTitleBar.this.searchIcon, null,
									SearchTitleBar.this.clearIcon, null);
						else
							searchEdit.setCompoundDrawables(
									SearchTitleBar.this.searchIcon, null, null,
									null);
					}
				});
	}

	public final void initView(Context paramContext) {
		this.searchIcon = getResources().getDrawable(R.drawable.icon_search);
		// setCompoundDrawables draws with a drawable's existing bounds, so both icons get their
		// minimum sizes as bounds when loaded.
		this.searchIcon.setBounds(0, 0, this.searchIcon.getMinimumWidth(),
				this.searchIcon.getMinimumHeight());
		this.clearIcon = getResources().getDrawable(R.drawable.icon_delete);
		this.clearIcon.setBounds(0, 0, this.clearIcon.getMinimumWidth(),
				this.clearIcon.getMinimumHeight());
		// The string is Context.INPUT_METHOD_SERVICE; the Enter handler uses this manager to hide
		// the keyboard.
		this.inputMethodManager = ((InputMethodManager) paramContext
				.getSystemService("input_method"));
		this.inflater = LayoutInflater.from(paramContext);
		// Inflated against this bar (not attached) so the header root keeps its layout_ attributes
		// and fills the bar's width.
		this.rootView = this.inflater.inflate(R.layout.common_search_header, this, false);
		addView(this.rootView);
		// Must follow addView of the inflated header, since bindViews looks up every child in
		// rootView.
		bindViews();
	}

	/**
	 * Takes View.VISIBLE, INVISIBLE or GONE and applies it to the button's container, not the
	 * button.
	 */
	public void setBtnMsgVisible(int visible) {
		this.msgLayout.setVisibility(visible);
	}

	public void setBtnSaoVisible(int visible) {
		this.saoLayout.setVisibility(visible);
	}

	public void setEditBackGround(int resId) {
		this.searchEdit.setBackgroundResource(resId);
	}

	public void setEditHint(int resId) {
		this.searchEdit.setHint(resId);
	}

	public void setEditHint(String paramString) {
		this.searchEdit.setHint(paramString);
	}

	public void setEditHintColor(int resId) {
		this.searchEdit.setHintTextColor(ContextCompat.getColor(getContext(), resId));
	}

	public void setEditText(String paramString) {
		this.searchEdit.setText(paramString);
	}

	public void setMsgOnClick(OnMsgClickListener paramOnMsgClickListener) {
		this.msgClickListener = paramOnMsgClickListener;
	}

	/**
	 * A count above 0 is shown as text, for example 3 becomes "3"; 0 or a negative count hides the
	 * badge.
	 */
	public void setMsgUnReadCount(int count) {
		if (count > 0) {
			this.unreadView.setVisibility(View.VISIBLE);
			this.unreadView.setText(count + "");
		} else {
			this.unreadView.setVisibility(View.GONE);
		}
	}

	public void setOnClearListener(OnClearListener paramOnClearListener) {
		this.clearListener = paramOnClearListener;
	}

	public void setRootBackGround(int resId) {
		this.rootLayout.setBackgroundResource(resId);
	}

	public void setSaoOnClick(OnSaoClickListener paramOnSaoClickListener) {
		this.saoClickListener = paramOnSaoClickListener;
	}

	/**
	 * Enabling makes the box focusable for typing and drops the left search icon; disabling
	 * removes focusability and reloads the icon. The drawables are re-applied at once, and later
	 * text changes keep showing whatever searchIcon now holds.
	 */
	@SuppressWarnings("deprecation")
	public void setSearchEnable(boolean booleanFocus) {
		this.searchEdit.setFocusable(booleanFocus);
		this.searchEdit.setFocusableInTouchMode(booleanFocus);
		if (booleanFocus) {
			this.searchIcon = null;
		} else {
			this.searchIcon = getResources().getDrawable(R.drawable.icon_search);
			this.searchIcon.setBounds(0, 0, this.searchIcon.getMinimumWidth(),
					this.searchIcon.getMinimumHeight());
		}
		if (this.searchEdit.getText().length() > 0)
			searchEdit.setCompoundDrawables(this.searchIcon, null,
					this.clearIcon, null);
		else
			searchEdit.setCompoundDrawables(this.searchIcon, null, null,
					null);
	}

	public void setSearchOnClick(OnSearchClickListener paramOnSearchClickListener) {
		this.searchClickListener = paramOnSearchClickListener;
	}

	public void setSearchOnStartClick(OnSearchStartListener paramOnSearchStartListener) {
		this.searchStartListener = paramOnSearchStartListener;
	}

	public void setTextOnClick(OnTextClickListener paramOnTextClickListener) {
		this.textClickListener = paramOnTextClickListener;
	}

	public void setTextViewVisible(int visible) {
		this.textLayout.setVisibility(visible);
	}


}
