// Stand-in for the popup animation helper's translate parameters: the edge a popup slides in
// from and the edge it slides out to (CENTER = no movement).
package lib.app.core.ui.widget.popup.anim;

public class SlideAnimationParams extends AnimationParams<SlideAnimationParams> {
    SlideDirection from = SlideDirection.CENTER;
    SlideDirection to = SlideDirection.CENTER;

    public SlideAnimationParams slideFrom(SlideDirection... directions) {
        if (directions != null && directions.length > 0) {
            from = directions[0];
        }
        return this;
    }

    public SlideAnimationParams slideTo(SlideDirection... directions) {
        if (directions != null && directions.length > 0) {
            to = directions[0];
        }
        return this;
    }
}
