/*
 * Click listener that, for every click, has its stored MineFragment open RealNameCheckActivity,
 * ignoring which view was clicked.
 */
package ui.mine;

import android.view.View;

import com.rendanex.ztl.ui.activity.login.RealNameCheckActivity;
import com.rendanex.ztl.ui.fragment.MineFragment;

public class MineRealNameClickListenerAlt implements View.OnClickListener {
    public final MineFragment fragment;

    /**
     * Stores the fragment without a null check, so it must be non-null.
     */
    public MineRealNameClickListenerAlt(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openActivity(RealNameCheckActivity.class);
    }
}
