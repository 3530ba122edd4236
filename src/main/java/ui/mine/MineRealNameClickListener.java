/*
 * On any click, asks the MineFragment given at construction to open RealNameCheckActivity; the
 * clicked view is not used.
 */
package ui.mine;

import android.view.View;

import com.rendanex.ztl.ui.activity.login.RealNameCheckActivity;
import com.rendanex.ztl.ui.fragment.MineFragment;

public class MineRealNameClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    /**
     * The fragment must be non-null, since it is stored without a check.
     */
    public MineRealNameClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openActivity(RealNameCheckActivity.class);
    }
}
