// Stand-in for the popup animation helper's factory: collects parameters before building.
package lib.app.core.ui.widget.popup.anim;

public interface AnimationFactory {

    AnimationFactory withParams(SlideAnimationParams params);
}
