// Stand-in for MPAndroidChart's ViewPortHandler: the type MoveViewJob.getInstance takes; the charts
// here keep their content area themselves.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
