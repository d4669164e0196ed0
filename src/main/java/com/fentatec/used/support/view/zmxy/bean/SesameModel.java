/*
 * Carries all SesameCreditPanel draws: the user's score, placed on the arc and printed in the
 * centre, the score range that maps onto the arc, the assessment and three lines of text, and the
 * list of bands.
 */
package com.fentatec.used.support.view.zmxy.bean;

import java.util.ArrayList;

/**
 * 芝麻分面板的数据：分数、范围、评价、文字和分数段
 */
public class SesameModel {
    private int userTotal;
    private String assess;
    /**
     * totalMin and totalMax bound the arc: scores are clamped into this range, and equal values
     * are treated as a range of one.
     */
    private int totalMin;
    private int totalMax;
    private String firstText;
    private String topText;
    private String fourText;
    /**
     * Starts as an empty list, so a model without bands still draws the dot and the text.
     */
    private ArrayList<SesameItemModel> sesameItemModels = new ArrayList<>();

    public int getUserTotal() {
        return userTotal;
    }

    public void setUserTotal(int userTotal) {
        this.userTotal = userTotal;
    }

    public String getAssess() {
        return assess;
    }

    public void setAssess(String assess) {
        this.assess = assess;
    }

    public int getTotalMin() {
        return totalMin;
    }

    public void setTotalMin(int totalMin) {
        this.totalMin = totalMin;
    }

    public int getTotalMax() {
        return totalMax;
    }

    public void setTotalMax(int totalMax) {
        this.totalMax = totalMax;
    }

    public String getFirstText() {
        return firstText;
    }

    public void setFirstText(String firstText) {
        this.firstText = firstText;
    }

    public String getTopText() {
        return topText;
    }

    public void setTopText(String topText) {
        this.topText = topText;
    }

    public String getFourText() {
        return fourText;
    }

    public void setFourText(String fourText) {
        this.fourText = fourText;
    }

    public ArrayList<SesameItemModel> getSesameItemModels() {
        return sesameItemModels;
    }

    public void setSesameItemModels(ArrayList<SesameItemModel> sesameItemModels) {
        this.sesameItemModels = sesameItemModels;
    }
}
