package com.rendanex.ztl.ui.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Common Button base of the app's layouts; it adds nothing to Button.
 */
public class BaseButton extends Button {

    public BaseButton(Context context) {
        super(context);
    }

    public BaseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
