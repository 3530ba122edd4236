// Stand-in for BasePopup's razerdp.util.KeyboardUtils: shows and hides the soft keyboard.
package razerdp.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /** Shows the soft keyboard for whatever view has focus. */
    public static void open(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /** Hides the soft keyboard of the activity's focused view. */
    public static void close(Activity activity) {
        View focus = activity.getCurrentFocus();
        close(focus != null ? focus : activity.getWindow().getDecorView());
    }

    /** Hides the soft keyboard of the window the view is in. */
    public static void close(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
