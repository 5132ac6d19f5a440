/*
 * Wraps a day count as a ListChoiceDialog.Labeled item; getItemValue gives the day as decimal
 * text, so 7 becomes "7".
 */
package com.dradetix.android.entity.delivery;

import com.dradetix.android.ui.dialog.ListChoiceDialog;

public class DeliveryDayBean implements ListChoiceDialog.Labeled {
    private int day;

    public DeliveryDayBean(int day) {
        this.day = day;
    }

    public int getDay() {
        return day;
    }

    @Override
    public String getItemValue() {
        return String.valueOf(day);
    }

    public void setDay(int day) {
        this.day = day;
    }
}
