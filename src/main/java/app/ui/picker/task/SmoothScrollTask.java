/*
 * Timer task for inertial wheel scrolling. The first run clamps the fling velocity to ±2000. Each
 * later step moves totalScrollY by a hundredth of the velocity, takes 20 off the velocity's
 * magnitude and posts message 1000 to redraw. When the magnitude is 20 or less, the task cancels
 * the timer and posts 2000 so WheelHandler starts a FLING smooth scroll. On a non-looping wheel
 * the scroll is held inside the item range.
 */
package app.ui.picker.task;

import com.rendanex.ztl.ui.widget.wheelview.view.WheelView;

import java.util.TimerTask;

/**
 * <pre>
 *     desc   : 惯性滚动，速度衰减到阈值后通知重新定位
 * </pre>
 */
public final class SmoothScrollTask extends TimerTask {

    public final float velocity;
    public float currentVelocity;
    public final WheelView wheelView;

    public SmoothScrollTask(WheelView view, float velocity) {
        this.wheelView = view;
        this.velocity = velocity;
        // Sentinel checked in run; while it is still set, run copies in the clamped fling
        // velocity.
        this.currentVelocity = 2.14748365E9F;
    }

    @Override
    public final void run() {
        float absVelocity;
        int velocityToFly;
        if (this.currentVelocity == 2.14748365E9F) {
            if (Math.abs(this.velocity) > 2000.0F) {
                if (this.velocity > 0.0F) {
                    absVelocity = 2000.0F;
                } else {
                    absVelocity = -2000.0F;
                }
            } else {
                absVelocity = this.velocity;
            }
            this.currentVelocity = absVelocity;
        }

        // Trace for a fling of 1500: the step moves 15 px and the velocity drops to 1480. Steps
        // repeat until the magnitude is at most 20.
        if (Math.abs(this.currentVelocity) >= 0.0F && Math.abs(this.currentVelocity) <= 20.0F) {
            this.wheelView.cancelFuture();
            this.wheelView.getHandler().sendEmptyMessage(2000);
        } else {
            velocityToFly = (int) (this.currentVelocity / 100.0F);
            this.wheelView.setTotalScrollY(this.wheelView.getTotalScrollY() - (float) velocityToFly);
            int initPosition;
            float minPosY;
            float maxPosY;
            if (!this.wheelView.isLoop()) {
                initPosition = this.wheelView.getInitPosition();
                // Example: initPosition 2, itemHeight 40 and 10 items give a range of -80 to 280.
                minPosY = -(float) initPosition * this.wheelView.getItemHeight();
                maxPosY = (float) (this.wheelView.getItemsCount() - 1 - initPosition) * this.wheelView.getItemHeight();
                // Within a quarter item of an edge, the limit becomes the position before this
                // step. The step is then undone and pinned there.
                if ((double) this.wheelView.getTotalScrollY() - (double) this.wheelView.getItemHeight() * 0.25D < (double)
                        minPosY) {
                    minPosY = this.wheelView.getTotalScrollY() + (float) velocityToFly;
                } else if ((double) this.wheelView.getTotalScrollY() + (double) this.wheelView.getItemHeight()
                        * 0.25D > (double) maxPosY) {
                    maxPosY = this.wheelView.getTotalScrollY() + (float) velocityToFly;
                }

                if (this.wheelView.getTotalScrollY() <= minPosY) {
                    // Setting ±40 leaves ±20 after the decay below, so the next run ends the
                    // fling.
                    this.currentVelocity = 40.0F;
                    this.wheelView.setTotalScrollY((int) minPosY);
                } else if (this.wheelView.getTotalScrollY() >= maxPosY) {
                    this.wheelView.setTotalScrollY((int) maxPosY);
                    this.currentVelocity = -40.0F;
                }
            }

            if (this.currentVelocity < 0.0F) {
                this.currentVelocity += 20.0F;
            } else {
                this.currentVelocity -= 20.0F;
            }

            // Message 1000 makes WheelHandler invalidate the view and redraw it.
            this.wheelView.getHandler().sendEmptyMessage(1000);
        }

    }
}
