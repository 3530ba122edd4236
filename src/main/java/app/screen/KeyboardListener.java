package app.screen;

/**
 * Callback for soft keyboard visibility changes.
 */
public interface KeyboardListener {

    /**
     * keyboardHeight is 0 when hidden. Width and bottom come from the window's visible display
     * frame, in pixels.
     */
    void onKeyboardChanged(boolean visible , int keyboardHeight , int keyboardWidth , int bottomHeight) ;
}
