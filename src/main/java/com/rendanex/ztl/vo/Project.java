/*
 * Groups three nested project objects, display, increase and transfer, with an int type. Each
 * accessor only reads or assigns its own field.
 */
package com.rendanex.ztl.vo;

public class Project {
    public DisplayProject displayProject;
    public IncreaseProject increaseProject;
    public TransferProject transferProject;
    /**
     * Nothing in this class checks that type agrees with which nested object is set. Any of the
     * three may be null, so callers must choose which one to read.
     */
    public int type;

    public DisplayProject getDisplayProject() {
        return displayProject;
    }

    public IncreaseProject getIncreaseProject() {
        return increaseProject;
    }

    public TransferProject getTransferProject() {
        return transferProject;
    }

    public int getType() {
        return type;
    }

    public void setDisplayProject(DisplayProject displayProject) {
        this.displayProject = displayProject;
    }

    public void setIncreaseProject(IncreaseProject increaseProject) {
        this.increaseProject = increaseProject;
    }

    public void setTransferProject(TransferProject transferProject) {
        this.transferProject = transferProject;
    }

    public void setType(int type) {
        this.type = type;
    }
}
