// Stand-in for CircleDialog's DialogParams: window settings a ConfigDialog may change.
package com.mylhyl.circledialog.params;

import android.graphics.Color;

public class DialogParams {
    /** Back key closes the dialog. */
    public boolean cancelable = true;
    /** Width as a fraction (0..1) of the screen width. */
    public float width = 0.9f;
    public int backgroundColor = Color.WHITE;
    /** Opacity of the dialog window (0..1). */
    public float alpha = 1f;
    /** Darkening behind the dialog (0..1); negative keeps the theme's. */
    public float dimAmount = -1f;
}
