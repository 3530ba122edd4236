/*
 * One bar of an investment event chart holds a text label for the x axis and an int height for y,
 * which defaults to 0.
 */
package com.rendanex.ztl.vo;

public class InvestEventBar {
    public String xValue;
    public int yValue;

    public String getxValue() {
        return xValue;
    }

    public int getyValue() {
        return yValue;
    }

    public void setxValue(String xValue) {
        this.xValue = xValue;
    }

    public void setyValue(int yValue) {
        this.yValue = yValue;
    }
}
