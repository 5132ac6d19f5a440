/*
 * Holds one goods record read-only: there are no setters or constructor, so values only arrive by
 * reflection, as in deserialization. Any field absent from the data stays null.
 */
package com.dradetix.android.entity.delivery;

/**
 * Goods to adopt: its sea area, seafood kind and cycle, prices and the number available.
 */
public class DeliveryGoodsDetailsBean {
    /**
     * One shape shared by the three nested objects, seafood, sea and cycle, which each carry only
     * a name.
     */
    public static class NameBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    private NameBean seafood;
    private NameBean sea;
    private NameBean cycle;
    /**
     * Prices, times and the count are kept as text as received; a caller needing numbers must
     * parse them.
     */
    private String price;
    private String delivery_price;
    private String delivery_time;
    private String num;
    private String thumb;

    public NameBean getSeafood() {
        return seafood;
    }

    public NameBean getSea() {
        return sea;
    }

    public NameBean getCycle() {
        return cycle;
    }

    public String getPrice() {
        return price;
    }

    public String getDelivery_price() {
        return delivery_price;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public String getNum() {
        return num;
    }

    public String getThumb() {
        return thumb;
    }
}
