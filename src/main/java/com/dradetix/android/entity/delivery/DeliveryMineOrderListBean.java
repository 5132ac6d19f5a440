/*
 * Holds one order in the user's delivery order list, with a subset of ContractListBean's price,
 * goods and currency fields plus an order_status code; it has no now_status, cage list or
 * selection flag. Its three Double helpers follow the same parse-or-0.0 rule, and its currency
 * list reuses ContractListBean.Currency, so both lists share one currency type.
 */
package com.dradetix.android.entity.delivery;

import java.util.List;

public class DeliveryMineOrderListBean {

    /**
     * cny_point, price and total_price stay as strings; read them as numbers through the matching
     * Double helpers below.
     */
    private String cny_point;
    private String name;
    private int sea_id;
    private int id;
    private int pay_currency_id;
    private String price;
    private int goods_id;
    private String nick;
    private String thumb;
    private int num;
    private String total_price;
    private String types;
    private String img;
    /**
     * delivery_time is a String here, as in ContractListBean, not an int as in
     * CageSearchItemBean's trade.
     */
    private String delivery_time;
    private int member_id;
    /**
     * order_status is a bare int code and stays 0 when the data leaves it out.
     */
    private int order_status;
    private String order_no;
    /**
     * Shares ContractListBean.Currency, so any change to that nested class also changes this
     * list's element type.
     */
    private List<ContractListBean.Currency> currency;
    private int seafood_id;
    private int cycle_id;

    public String getCny_point() {
        return cny_point;
    }

    /**
     * Parses cny_point; bad text such as "1,5" throws NumberFormatException, which is logged and
     * gives 0.0, while a null field throws a NullPointerException that escapes this method.
     */
    public double getCny_pointDouble() {
        try {
            return Double.parseDouble(cny_point);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0.0d;
        }
    }

    public List<ContractListBean.Currency> getCurrency() {
        return currency;
    }

    public int getCycle_id() {
        return cycle_id;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getMember_id() {
        return member_id;
    }

    public String getName() {
        return name;
    }

    public String getNick() {
        return nick;
    }

    public int getNum() {
        return num;
    }

    public String getOrder_no() {
        return order_no;
    }

    public int getOrder_status() {
        return order_status;
    }

    public int getPay_currency_id() {
        return pay_currency_id;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Same rule for price: "8" gives 8.0 and "eight" gives 0.0, so a 0.0 result does not prove the
     * price is zero.
     */
    public double getPriceDouble() {
        try {
            return Double.parseDouble(price);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0.0d;
        }
    }

    public int getSea_id() {
        return sea_id;
    }

    public int getSeafood_id() {
        return seafood_id;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTotal_price() {
        return total_price;
    }

    /**
     * Same rule for total_price, read straight from the field rather than derived from price and
     * num.
     */
    public double getTotal_priceDouble() {
        try {
            return Double.parseDouble(total_price);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0.0d;
        }
    }

    public String getTypes() {
        return types;
    }

    public void setCurrency(List<ContractListBean.Currency> currency) {
        this.currency = currency;
    }

    public void setCycle_id(int cycle_id) {
        this.cycle_id = cycle_id;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setPay_currency_id(int pay_currency_id) {
        this.pay_currency_id = pay_currency_id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSea_id(int sea_id) {
        this.sea_id = sea_id;
    }

    public void setSeafood_id(int seafood_id) {
        this.seafood_id = seafood_id;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public void setTypes(String types) {
        this.types = types;
    }
}
