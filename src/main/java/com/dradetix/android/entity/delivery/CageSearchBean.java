package com.dradetix.android.entity.delivery;

import java.util.List;

/**
 * One page of cage search results.
 */
public class CageSearchBean {
    private List<CageSearchItemBean> list;

    public List<CageSearchItemBean> getList() {
        return list;
    }
}
