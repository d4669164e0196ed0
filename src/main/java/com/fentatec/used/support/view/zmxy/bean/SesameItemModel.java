/*
 * One score band: its min and max are mapped by SesameCreditPanel onto one arc segment, while area
 * is a label the panel does not draw.
 */
package com.fentatec.used.support.view.zmxy.bean;

/**
 * 芝麻分的一个分数段
 */
public class SesameItemModel {
    private String area;
    private int min;
    private int max;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }
}
