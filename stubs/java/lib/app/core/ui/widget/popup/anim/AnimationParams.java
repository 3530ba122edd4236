// Stand-in for the popup animation helper's common parameters (duration).
package lib.app.core.ui.widget.popup.anim;

public abstract class AnimationParams<T extends AnimationParams<T>> {
    protected long duration = 300L;

    @SuppressWarnings("unchecked")
    public T setDuration(long duration) {
        this.duration = duration;
        return (T) this;
    }

    public long getDuration() {
        return duration;
    }
}
