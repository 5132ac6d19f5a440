/*
 * Wraps an article list and a category list. Both getters return a new empty list when their field
 * is null, so callers can iterate without checking for null.
 */
package com.dradetix.android.entity.info;

import java.util.ArrayList;
import java.util.List;

public class InfoDataBean {

    private List<InfoListBean> article;

    private List<InfoCategory> category;

    public List<InfoListBean> getInfoList() {
        if(article == null) {
            return new ArrayList<>();
        } else {
            return article;
        }
    }

    public List<InfoCategory> getInfoTypeList() {
        if(category == null) {
            return new ArrayList<>();
        } else {
            return category;
        }
    }
}
