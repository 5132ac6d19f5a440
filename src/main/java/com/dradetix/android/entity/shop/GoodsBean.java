/*
 * Holds the recommended goods list; getRecommend returns the stored reference, which is null when
 * never set.
 */
package com.dradetix.android.entity.shop;

import java.util.List;

public class GoodsBean {

    private List<GoodsListBean> recommend;

    public List<GoodsListBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<GoodsListBean> recommend) {
        this.recommend = recommend;
    }
}
