/*
 * Wraps one list of ContractListBean; list stays null unless filled.
 */
package com.dradetix.android.entity.delivery;

import java.util.List;

/**
 * One page of trades.
 */
public class DeliveryTradeBean {
    private List<ContractListBean> list;

    public List<ContractListBean> getList() {
        return list;
    }
}
