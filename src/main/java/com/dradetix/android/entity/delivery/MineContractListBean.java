/*
 * Models a set of contracts as a count plus a list of ListBean rows. Each row is a flat record of
 * ids, prices as text, times as ints and a few untyped fields. count is its own field and is never
 * derived from list, so the two can disagree; read list.size() for the rows actually held.
 */
package com.dradetix.android.entity.delivery;

import java.util.List;

public class MineContractListBean {

    private int count;
    /**
     * Null until set; getList returns this reference, so check an unset list before iterating.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One contract row; it is static, so it can be created without an outer MineContractListBean
     * instance.
     */
    public static class ListBean {

        /**
         * add_time and delivery_time are ints here, whereas DeliveryOrderDetailBean and
         * DeliveryTradeDetailBean hold delivery_time as a String.
         */
        private int add_time;
        private String currency_name;
        private int cycle_id;
        private int delivery_time;
        /**
         * Typed as Object, like img and thumb below, so any runtime type may arrive; cast only
         * after an instanceof check, and expect null when it is unset.
         */
        private Object from_member_id;
        private int goods_id;
        private int id;
        private Object img;
        /**
         * member_id is an int while from_member_id is an Object, so the two cannot be compared
         * directly without conversion.
         */
        private int member_id;
        private String name;
        private String nick;
        /**
         * now_price and total_price are text with no parsing helper, so callers convert them;
         * neither is computed from the other or from num.
         */
        private String now_price;
        /**
         * Bare int status with no constants or range defined in this class.
         */
        private int now_status;
        private int num;
        private String order_no;
        private int pay_currency_id;
        private int sea_id;
        private int seafood_id;
        /**
         * Object here but String in the other delivery beans, so code shared across them must not
         * assume a String.
         */
        private Object thumb;
        private String total_price;

        public int getAdd_time() {
            return add_time;
        }

        public String getCurrency_name() {
            return currency_name;
        }

        public int getCycle_id() {
            return cycle_id;
        }

        public int getDelivery_time() {
            return delivery_time;
        }

        public Object getFrom_member_id() {
            return from_member_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public int getId() {
            return id;
        }

        public Object getImg() {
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

        public String getNow_price() {
            return now_price;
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

        public int getSea_id() {
            return sea_id;
        }

        public int getSeafood_id() {
            return seafood_id;
        }

        public Object getThumb() {
            return thumb;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setAdd_time(int add_time) {
            this.add_time = add_time;
        }

        public void setCurrency_name(String currency_name) {
            this.currency_name = currency_name;
        }

        public void setCycle_id(int cycle_id) {
            this.cycle_id = cycle_id;
        }

        public void setDelivery_time(int delivery_time) {
            this.delivery_time = delivery_time;
        }

        public void setFrom_member_id(Object from_member_id) {
            this.from_member_id = from_member_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(Object img) {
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

        public void setNow_price(String now_price) {
            this.now_price = now_price;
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

        public void setSea_id(int sea_id) {
            this.sea_id = sea_id;
        }

        public void setSeafood_id(int seafood_id) {
            this.seafood_id = seafood_id;
        }

        public void setThumb(Object thumb) {
            this.thumb = thumb;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }
    }
}
