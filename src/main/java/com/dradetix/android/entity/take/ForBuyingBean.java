/*
 * Carries one purchase line as seven values set by a single all-argument constructor, with setters
 * to change any of them later. Price and the two delivery bounds are strings, so any arithmetic or
 * date handling is left to callers. It implements Serializable, and since every field is an int or
 * a String, an instance can go through Java serialization as it stands.
 */
package com.dradetix.android.entity.take;

import java.io.Serializable;

public class ForBuyingBean implements Serializable {

    /**
     * goods_id : 商品id
     * stage_id : 期数id
     * price : 单价
     * num : 下单数量
     * currency_id : 货币种类id
     * remaining_delivery_start : 剩余配送周期开始时间
     * remaining_delivery_end : 剩余配送周期结束时间
     */

    private int stage_id;
    private String price;
    private int num;
    private int currency_id;
    private String remaining_delivery_start;
    private String remaining_delivery_end;
    private int goods_id;

    /**
     * The parameters start with goods_id, which is not the field declaration order, so check
     * positions when calling. There is no no-arg constructor, so callers must pass all seven
     * values. Nothing rejects a zero or negative num or id.
     */
    public ForBuyingBean(int goods_id, int stage_id, String price, int num, int currency_id, String remaining_delivery_start, String remaining_delivery_end) {
        this.goods_id = goods_id;
        this.stage_id = stage_id;
        this.price = price;
        this.num = num;
        this.currency_id = currency_id;
        this.remaining_delivery_start = remaining_delivery_start;
        this.remaining_delivery_end = remaining_delivery_end;
    }

    public int getCurrency_id() {
        return currency_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public int getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public String getRemaining_delivery_end() {
        return remaining_delivery_end;
    }

    public String getRemaining_delivery_start() {
        return remaining_delivery_start;
    }

    public int getStage_id() {
        return stage_id;
    }

    public void setCurrency_id(int currency_id) {
        this.currency_id = currency_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRemaining_delivery_end(String remaining_delivery_end) {
        this.remaining_delivery_end = remaining_delivery_end;
    }

    public void setRemaining_delivery_start(String remaining_delivery_start) {
        this.remaining_delivery_start = remaining_delivery_start;
    }

    public void setStage_id(int stage_id) {
        this.stage_id = stage_id;
    }
}
