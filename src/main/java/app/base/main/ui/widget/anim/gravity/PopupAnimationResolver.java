package app.base.main.ui.widget.anim.gravity;

import android.view.Gravity;

import com.rendanex.ztl.R;

/**
 * Picks the enter/exit animation of a popup from the edge it is anchored to.
 */
public class PopupAnimationResolver {

    /**
     * show true gives the enter animation, false the exit animation. Bottom and top popups slide
     * from their edge; any other gravity fades.
     */
    public static int getAnimationRes(int gravity, boolean show) {
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.BOTTOM:
                return show ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
            case Gravity.TOP:
                return show ? R.anim.slide_in_top : R.anim.slide_out_top;
            default:
                return show ? R.anim.fade_in : R.anim.fade_out;
        }
    }

}
