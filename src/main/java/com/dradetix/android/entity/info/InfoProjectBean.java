/*
 * Holds an id and a name as read-only strings; nothing in this class sets them.
 */
package com.dradetix.android.entity.info;

public class InfoProjectBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
