/*
 * One chart point: a date string paired with sum_num, a float total. A float keeps only about
 * seven significant digits, so large totals lose precision.
 */
package com.dradetix.android.entity.take;

public class TakeChartBean {

    private String date;
    private float sum_num;

    public String getDate() {
        return date;
    }

    public float getSum_num() {
        return sum_num;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setSum_num(float sum_num) {
        this.sum_num = sum_num;
    }
}
