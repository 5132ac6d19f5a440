/*
 * String constants for the contract list filter; interface fields are implicitly public, static
 * and final.
 */
package com.dradetix.android.entity.delivery;

public interface ContractListType {
    /**
     * 全部
     */
    String TYPE_ALL = "";
    /**
     * 买单
     */
    String TYPE_BUY = "buy";
    /**
     * 卖单
     */
    String TYPE_SELL = "sell";
    /**
     * 交易单
     */
    String TYPE_TRADE = "trade";
}
