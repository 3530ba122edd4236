// Stand-in for MPAndroidChart's MoveViewJob. The app calls getInstance(null, ...) only to clear
// the job pool's references to destroyed views; this stand-in keeps no pool.
package com.github.mikephil.charting.jobs;

import android.view.View;

import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class MoveViewJob {
    protected ViewPortHandler mViewPortHandler;
    protected float xValue;
    protected float yValue;
    protected Transformer mTrans;
    protected View view;

    public static MoveViewJob getInstance(ViewPortHandler viewPortHandler, float xValue, float yValue,
                                          Transformer trans, View v) {
        MoveViewJob job = new MoveViewJob();
        job.mViewPortHandler = viewPortHandler;
        job.xValue = xValue;
        job.yValue = yValue;
        job.mTrans = trans;
        job.view = v;
        return job;
    }
}
