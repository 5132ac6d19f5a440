package com.dradetix.android.entity.delivery;

/**
 * A seafood kind a buy request can ask for.
 */
public class DeliverySeafoodItemBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
