/*
 * Wraps one list of TakeTodayListBean; list stays null unless filled.
 */
package com.dradetix.android.entity.take;

import java.util.List;

/**
 * Today's adoptions.
 */
public class TakeTodayBean {
    private List<TakeTodayListBean> list;

    public List<TakeTodayListBean> getList() {
        return list;
    }
}
