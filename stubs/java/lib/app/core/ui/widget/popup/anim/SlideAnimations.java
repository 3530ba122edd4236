// Stand-in for the popup animation helper: builds translate animations for popup content that
// slide in from, or out to, one edge of the content's own size.
package lib.app.core.ui.widget.popup.anim;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public final class SlideAnimations {

    private SlideAnimations() {
    }

    public static AnimationFactory create() {
        return new Builder();
    }

    public static class Builder implements AnimationFactory {
        private SlideAnimationParams params = new SlideAnimationParams();

        @Override
        public Builder withParams(SlideAnimationParams params) {
            if (params != null) {
                this.params = params;
            }
            return this;
        }

        /** From the slideFrom edge to the resting place. */
        public Animation toShow() {
            return translate(params.from, true);
        }

        /** From the resting place to the slideTo edge. */
        public Animation toDismiss() {
            return translate(params.to, false);
        }

        private Animation translate(SlideDirection edge, boolean show) {
            float dx = edge == SlideDirection.LEFT ? -1f : edge == SlideDirection.RIGHT ? 1f : 0f;
            float dy = edge == SlideDirection.TOP ? -1f : edge == SlideDirection.BOTTOM ? 1f : 0f;
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, show ? dx : 0f, Animation.RELATIVE_TO_SELF, show ? 0f : dx,
                    Animation.RELATIVE_TO_SELF, show ? dy : 0f, Animation.RELATIVE_TO_SELF, show ? 0f : dy);
            animation.setDuration(params.getDuration());
            animation.setFillAfter(!show);
            return animation;
        }
    }
}
