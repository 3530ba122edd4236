package com.rendanex.ztl.ui.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Common TextView base of the app's layouts; it adds nothing to TextView.
 */
public class BaseTextView extends TextView {

    public BaseTextView(Context context) {
        super(context);
    }

    public BaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
