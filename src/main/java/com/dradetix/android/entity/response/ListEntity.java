/*
 * Gson fills list from the key list_value, list, rows or article; getList may return null.
 */
package com.dradetix.android.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListEntity<T> {
    @SerializedName(value = "list_value", alternate = {"list","rows", "article"})
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
