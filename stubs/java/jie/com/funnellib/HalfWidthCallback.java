// Stand-in for funnellib's HalfWidthCallback: the half width (px) of each funnel level.
package jie.com.funnellib;

public interface HalfWidthCallback {

    /**
     * @param halfWidth half width of the previous level (0 for the first)
     * @param count     number of levels
     * @param i         level index, counted from the bottom
     */
    float getHalfStrategy(float halfWidth, int count, int i);
}
