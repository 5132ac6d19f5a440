package com.dradetix.android.entity.account;

import java.io.Serializable;

/**
 * An article found by its main key; content is HTML.
 */
public class NewItemBean implements Serializable {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
