/*
 * Bundles a trade_id with a price as text, currencys as text and sell_day as an int, all set by
 * the constructor and changeable later through setters. It implements Serializable, and every
 * field is an int or a String, so instances serialize without extra handling.
 */
package com.dradetix.android.entity.delivery;

import java.io.Serializable;

public class PublishTransferRequestBean implements Serializable {
    private int trade_id;
    /**
     * 转让价格
     */
    private String price;
    /**
     * 币种
     */
    private String currencys;
    /**
     * 有效天数
     */
    private int sell_day;

    public PublishTransferRequestBean(int trade_id, String price, String currencys, int sell_day) {
        this.trade_id = trade_id;
        this.price = price;
        this.currencys = currencys;
        this.sell_day = sell_day;
    }

    public String getCurrencys() {
        return currencys;
    }

    public String getPrice() {
        return price;
    }

    public int getSell_day() {
        return sell_day;
    }

    public int getTrade_id() {
        return trade_id;
    }

    public void setCurrencys(String currencys) {
        this.currencys = currencys;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSell_day(int sell_day) {
        this.sell_day = sell_day;
    }

    public void setTrade_id(int trade_id) {
        this.trade_id = trade_id;
    }
}
