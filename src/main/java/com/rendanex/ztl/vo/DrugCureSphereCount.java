/*
 * Count of projects for one cure sphere, used as one funnel level through IFunnelData. getColor
 * and getLabel come from that interface, and the label is built from the sphere name and the
 * project count. length and title are held alongside but are not used by the interface methods
 * shown.
 */
package com.rendanex.ztl.vo;

import jie.com.funnellib.IFunnelData;

/**
 * 说明：
 * 治疗领域的项目数统计
 */
public class DrugCureSphereCount implements IFunnelData {
    /**
     * One funnel level; FunnelView reads the color and the label through IFunnelData.
     */
    public int color;          // 颜色
    public String cureShpere;          // 治疗领域名称
    /**
     * Only stored and returned here; no method in this class computes it from projectCount.
     */
    public int length;         // 长度
    public int projectCount;          // 项目数
    /**
     * Not part of getLabel, so setting it does not change the funnel label.
     */
    public String title;

    @Override
    public int getColor() {
        return color;
    }

    /**
     * Returns the same value as getProjectCount.
     */
    public int getCount() {
        return projectCount;
    }

    public String getCureShpere() {
        return cureShpere;
    }

    @Override
    public String getLabel() {
        // Joins the name and the count with no separator: a sphere named A with count 12 gives
        // A12, and a null name gives null12.
        return cureShpere+projectCount;
    }

    public int getLength() {
        return length;
    }

    public int getProjectCount() {
        return projectCount;
    }

    public String getTitle() {
        return title;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCureShpere(String cureShpere) {
        this.cureShpere = cureShpere;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setProjectCount(int projectCount) {
        this.projectCount = projectCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
