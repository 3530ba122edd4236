/*
 * Turns a MsgView badge into either a small dot or a numbered pill by changing its text, padding
 * and layout size. Sizes are given in dp and scaled by the screen density, so a density of 3 makes
 * 18 dp into 54 px.
 */
package app.ui.badge;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.rendanex.ztl.ui.widget.tablayout.widget.MsgView;

public class MsgBadgeHelper {

    public static void applyBadge(MsgView badge, int dotNum) {
        if (badge == null) {
            return;
        }
        // The badge must sit inside a RelativeLayout, otherwise this cast throws
        // ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) badge.getLayoutParams();
        DisplayMetrics dm = badge.getResources().getDisplayMetrics();
        badge.setVisibility(View.VISIBLE);
        // Zero or a negative count gives a bare 5 dp dot with no text and no stroke.
        if ((dotNum <= 0)) {//圆点消息
            badge.setStrokeWidth(0);
            badge.setText("");
            params.width = (int) (5 * dm.density);
            params.height = (int) (5 * dm.density);
        } else {
            params.height = (int) (18 * dm.density);
            // Examples: 7 gives an 18 dp circle, 42 gives a pill that wraps its content with 6 dp
            // side padding, and 150 shows "99+".
            if (dotNum > 0 && dotNum < 10) {
                params.width = (int) (18 * dm.density);
                badge.setText(dotNum + "");
            } else if (dotNum > 9 && dotNum < 100) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                badge.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                badge.setText(dotNum + "");
            } else {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                badge.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                badge.setText("99+");
            }
        }
        // The edited params only take effect once they are set back on the view.
        badge.setLayoutParams(params);

    }

}
