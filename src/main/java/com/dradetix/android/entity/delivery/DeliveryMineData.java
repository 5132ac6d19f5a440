package com.dradetix.android.entity.delivery;

/**
 * Counts of the user's trades, buy requests and sell orders.
 */
public class DeliveryMineData {
    private int trade;
    private int buy;
    private int sell;

    public int getTrade() {
        return trade;
    }

    public int getBuy() {
        return buy;
    }

    public int getSell() {
        return sell;
    }
}
