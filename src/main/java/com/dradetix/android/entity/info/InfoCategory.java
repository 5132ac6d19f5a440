/*
 * A category id, kept as text, with its display name.
 */
package com.dradetix.android.entity.info;

/**
 * An article category.
 */
public class InfoCategory {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
