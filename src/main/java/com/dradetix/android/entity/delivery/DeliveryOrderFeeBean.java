/*
 * Carries a single delivery_fee value as text; it reads null until setDelivery_fee is called.
 */
package com.dradetix.android.entity.delivery;

public class DeliveryOrderFeeBean {

    private String delivery_fee;

    public String getDelivery_fee() {
        return delivery_fee;
    }

    public void setDelivery_fee(String delivery_fee) {
        this.delivery_fee = delivery_fee;
    }
}
