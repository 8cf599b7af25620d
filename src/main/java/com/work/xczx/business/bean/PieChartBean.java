/*
 * Holds one pie slice as legend text, a numeric weight and a color resource id. All three are
 * fixed at construction.
 */
package com.work.xczx.business.bean;

/**
 * 饼图的一块：图例文字（如 "微信:33.0%"）、数值（决定这一块占的比例）和颜色（颜色资源 id，StringUtils.getColor 的返回值）
 */
public class PieChartBean {

    private String valuer;//图例文字
    private float value;//数值
    private int color;//颜色资源 id

    /**
     * value is a weight, not a percent: a slice's share is its value relative to the sum of all
     * slices.
     */
    public PieChartBean(String valuer, float value, int color) {
        this.valuer = valuer;
        this.value = value;
        this.color = color;
    }

    public String getValuer() {
        return valuer;
    }

    public float getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }
}
