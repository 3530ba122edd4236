// Stand-in for MPAndroidChart's MoveViewJob. The app calls getInstance(null, ...) only to clear
// the job pool's references to destroyed views; this stand-in keeps no pool and no job state.
package com.github.mikephil.charting.jobs;

import android.view.View;

import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class MoveViewJob {

    public static MoveViewJob getInstance(ViewPortHandler viewPortHandler, float xValue, float yValue,
                                          Transformer trans, View v) {
        return new MoveViewJob();
    }
}
