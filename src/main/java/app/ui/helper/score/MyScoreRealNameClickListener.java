/*
 * A click listener that opens the real-name verification screen through the score activity's
 * openActivity. It ignores which view was clicked, so one instance can serve several views.
 */
package app.ui.helper.score;

import android.view.View;

import com.rendanex.ztl.ui.activity.login.RealNameCheckActivity;
import com.rendanex.ztl.ui.activity.mine.MyScoreActivity;

public class MyScoreRealNameClickListener implements View.OnClickListener {

    public final MyScoreActivity activity;

    public MyScoreRealNameClickListener(MyScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openActivity(RealNameCheckActivity.class);
    }
}
