/*
 * Holds one trade's detail as plain fields with getters and setters and no logic. Money-like
 * values such as delivery_fee, delivery_price and fee are kept as text with no parsing helper,
 * unlike DeliveryOrderDetailBean, so callers convert them. The cage field is a list of
 * ContractCageBean records, and getCage and setCage pass the same list reference in and out. Unset
 * ints read 0, and unset Strings and the list read null.
 */
package com.dradetix.android.entity.delivery;

import java.util.List;

public class DeliveryTradeDetailBean {

    private String buy_sign;
    private String currency_name;
    private int cycle_id;
    private String delivery_fee;
    private String delivery_price;
    /**
     * Text here, while put_time and start_time below are ints; the code does not relate these
     * three values.
     */
    private String delivery_time;
    /**
     * Separate from delivery_fee; neither is computed from the other here.
     */
    private String fee;
    private int goods_id;
    private int id;
    /**
     * Plain int; nothing here derives it from the time fields.
     */
    private int left_days;
    private String main_url;
    private String name;
    /**
     * Bare int status; no constants or range are defined in this class, so valid values come from
     * whatever fills it.
     */
    private int now_status;
    private int num;
    private String order_no;
    private int pay_currency_id;
    private int put_time;
    private int sea_id;
    private int seafood_id;
    private String sell_sign;
    /**
     * Only a stage name is kept here, not the id and day range that DeliveryStageItemBean carries.
     */
    private String stage_name;
    private int start_time;
    private String thumb;
    private int transfer_num;
    /**
     * Null when never set, so check it before iterating.
     */
    private List<ContractCageBean> cage;

    public String getBuy_sign() {
        return buy_sign;
    }

    public List<ContractCageBean> getCage() {
        return cage;
    }

    public String getCurrency_name() {
        return currency_name;
    }

    public int getCycle_id() {
        return cycle_id;
    }

    public String getDelivery_fee() {
        return delivery_fee;
    }

    public String getDelivery_price() {
        return delivery_price;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public String getFee() {
        return fee;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public int getId() {
        return id;
    }

    public int getLeft_days() {
        return left_days;
    }

    public String getMain_url() {
        return main_url;
    }

    public String getName() {
        return name;
    }

    public int getNow_status() {
        return now_status;
    }

    public int getNum() {
        return num;
    }

    public String getOrder_no() {
        return order_no;
    }

    public int getPay_currency_id() {
        return pay_currency_id;
    }

    public int getPut_time() {
        return put_time;
    }

    public int getSea_id() {
        return sea_id;
    }

    public int getSeafood_id() {
        return seafood_id;
    }

    public String getSell_sign() {
        return sell_sign;
    }

    public String getStage_name() {
        return stage_name;
    }

    public int getStart_time() {
        return start_time;
    }

    public String getThumb() {
        return thumb;
    }

    public int getTransfer_num() {
        return transfer_num;
    }

    public void setBuy_sign(String buy_sign) {
        this.buy_sign = buy_sign;
    }

    /**
     * Stores the given list itself rather than a copy, so the caller's later edits show through
     * getCage.
     */
    public void setCage(List<ContractCageBean> cage) {
        this.cage = cage;
    }

    public void setCurrency_name(String currency_name) {
        this.currency_name = currency_name;
    }

    public void setCycle_id(int cycle_id) {
        this.cycle_id = cycle_id;
    }

    public void setDelivery_fee(String delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    public void setDelivery_price(String delivery_price) {
        this.delivery_price = delivery_price;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLeft_days(int left_days) {
        this.left_days = left_days;
    }

    public void setMain_url(String main_url) {
        this.main_url = main_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNow_status(int now_status) {
        this.now_status = now_status;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setPay_currency_id(int pay_currency_id) {
        this.pay_currency_id = pay_currency_id;
    }

    public void setPut_time(int put_time) {
        this.put_time = put_time;
    }

    public void setSea_id(int sea_id) {
        this.sea_id = sea_id;
    }

    public void setSeafood_id(int seafood_id) {
        this.seafood_id = seafood_id;
    }

    public void setSell_sign(String sell_sign) {
        this.sell_sign = sell_sign;
    }

    public void setStage_name(String stage_name) {
        this.stage_name = stage_name;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTransfer_num(int transfer_num) {
        this.transfer_num = transfer_num;
    }
}
