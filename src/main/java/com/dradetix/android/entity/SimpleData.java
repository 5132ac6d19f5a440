/*
 * Single-string wrapper that Gson fills from whichever of data_value, id, sms_mark, award_number
 * or total_num the JSON holds.
 */
package com.dradetix.android.entity;

import com.google.gson.annotations.SerializedName;

public class SimpleData {

    @SerializedName(value = "data_value", alternate = {"id", "sms_mark", "award_number", "total_num"})
    private String data;

    public String getData() {
        return data;
    }
}
