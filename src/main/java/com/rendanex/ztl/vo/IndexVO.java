/*
 * Describes one item on an index screen with an int view type and a flag for whether its info is
 * shown; these default to 0 and false.
 */
package com.rendanex.ztl.vo;

public class IndexVO {

    public int getViewType() {
        return viewType;
    }

    public boolean isShowInfo() {
        return isShowInfo;
    }

    /**
     * view type
     */
    public int viewType;

    /**
     * 是否显示信息
     */
    public boolean isShowInfo;

    public void setShowInfo(boolean showInfo) {
        isShowInfo = showInfo;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
