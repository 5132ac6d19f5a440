package com.dradetix.android.entity.delivery;

import java.util.List;

/**
 * One page of the user's orders.
 */
public class DeliveryMineOrderBean {
    private List<DeliveryMineOrderListBean> list;

    public List<DeliveryMineOrderListBean> getList() {
        return list;
    }
}
