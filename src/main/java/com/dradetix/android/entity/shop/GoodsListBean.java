/*
 * Describes one goods entry: an id, a name, small and mid cover images, a price and a promotion
 * price, all kept as strings with plain accessors.
 */
package com.dradetix.android.entity.shop;

public class GoodsListBean {

    private String goods_id;
    private String goods_name;
    private String pic_cover_small;
    private String pic_cover_mid;
    /**
     * Both prices are text, so arithmetic needs parsing, for example new BigDecimal("19.90"),
     * which throws NumberFormatException on non-numeric text.
     */
    private String price;
    private String promotion_price;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getPic_cover_mid() {
        return pic_cover_mid;
    }

    public String getPic_cover_small() {
        return pic_cover_small;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Returned as stored; nothing here decides which of the two prices applies.
     */
    public String getPromotion_price() {
        return promotion_price;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setPic_cover_mid(String pic_cover_mid) {
        this.pic_cover_mid = pic_cover_mid;
    }

    public void setPic_cover_small(String pic_cover_small) {
        this.pic_cover_small = pic_cover_small;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPromotion_price(String promotion_price) {
        this.promotion_price = promotion_price;
    }

}
