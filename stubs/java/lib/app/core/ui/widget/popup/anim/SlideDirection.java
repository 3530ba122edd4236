// Stand-in for the popup animation helper's directions (BasePopup's animation builder).
package lib.app.core.ui.widget.popup.anim;

public enum SlideDirection {
    LEFT, TOP, RIGHT, BOTTOM, CENTER
}
