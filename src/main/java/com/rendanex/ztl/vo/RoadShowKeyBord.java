package com.rendanex.ztl.vo;

/**
 * Soft keyboard change posted on the event bus by the road show screens: whether the keyboard is
 * showing, its height, and the visible frame's width and bottom (pixels), as reported by
 * KeyboardListener.
 */
public class RoadShowKeyBord {

    public boolean show;
    public int keyboardHeight;
    public int keyboardWidth;
    public int bottomHeight;

    public RoadShowKeyBord(boolean show, int keyboardHeight, int keyboardWidth, int bottomHeight) {
        this.show = show;
        this.keyboardHeight = keyboardHeight;
        this.keyboardWidth = keyboardWidth;
        this.bottomHeight = bottomHeight;
    }

    public boolean isShow() {
        return show;
    }
}
