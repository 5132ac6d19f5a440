/*
 * Describes one stage option with an id, a name and an int day range from start_day to end_day,
 * and can be offered through ListChoiceDialog as a Labeled item.
 */
package com.dradetix.android.entity.delivery;

import com.dradetix.android.ui.dialog.ListChoiceDialog;

public class DeliveryStageItemBean implements ListChoiceDialog.Labeled {

    private int end_day;
    private int id;
    private String name;
    private int start_day;

    public int getEnd_day() {
        return end_day;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStart_day() {
        return start_day;
    }

    public void setEnd_day(int end_day) {
        this.end_day = end_day;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStart_day(int start_day) {
        this.start_day = start_day;
    }

    @Override
    public String getItemValue() {
        return name;
    }
}
