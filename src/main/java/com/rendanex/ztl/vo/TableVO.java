/*
 * Holds one piece of cell text with an int style code and an int width and height, as a mutable
 * bean with no checks.
 */
package com.rendanex.ztl.vo;

public class TableVO {
    /**
     * Style, width and height all default to 0 and accept negative values; no unit or style
     * mapping is defined here.
     */
    public int styleInt;
    public String content;
    public int textWidth;
    public int textHeight;

    public String getContent() {
        return content;
    }

    public int getStyleInt() {
        return styleInt;
    }

    public int getTextHeight() {
        return textHeight;
    }

    public int getTextWidth() {
        return textWidth;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStyleInt(int styleInt) {
        this.styleInt = styleInt;
    }

    public void setTextHeight(int textHeight) {
        this.textHeight = textHeight;
    }

    public void setTextWidth(int textWidth) {
        this.textWidth = textWidth;
    }
}
