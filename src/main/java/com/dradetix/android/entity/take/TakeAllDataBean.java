/*
 * Wraps a count plus a list of nested ListBean rows, each holding seventeen order-style values.
 * count and list are set separately, so count is neither derived from nor checked against
 * list.size(). list stays null until setList runs. ListBean matches TakeAllDataListBean field for
 * field, except that thumb is typed Object here rather than String.
 */
package com.dradetix.android.entity.take;

import java.util.List;

public class TakeAllDataBean {

    /**
     * Stored as given, so it can differ from the number of entries in list, including when list is
     * null or empty.
     */
    private int count;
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
     * Because it is static, rows can be created without an outer TakeAllDataBean instance. Every
     * int field starts at 0 and every reference field starts at null.
     */
    public static class ListBean {

        /**
         * add_time is an int here, while TakeTodayListBean keeps its add_time as a String, so
         * values cannot move between the two without conversion.
         */
        private int add_time;
        private int seafood_id;
        /**
         * Prices are kept as strings, and this class computes no total from now_price and num, so
         * total_price holds only what was set.
         */
        private String total_price;
        private int id;
        /**
         * Typed Object, so whatever value is set is kept as it is. Callers must check its runtime
         * type before using it as a String, otherwise a cast can fail with ClassCastException.
         */
        private Object thumb;
        private String name;
        private int num;
        private String now_price;
        private int from_member_id;
        private String order_no;
        private int member_id;
        /**
         * pay_currency_id and currency_name are separate fields, and setting one does not update
         * the other.
         */
        private int pay_currency_id;
        private String currency_name;
        private String delivery_time;
        /**
         * cycle_id, sea_id and goods_id are plain ints that default to 0, so an unset value cannot
         * be told apart from a value deliberately set to 0.
         */
        private int cycle_id;
        private int sea_id;
        private int goods_id;

        public int getAdd_time() {
            return add_time;
        }

        public int getSeafood_id() {
            return seafood_id;
        }

        public String getTotal_price() {
            return total_price;
        }

        public int getId() {
            return id;
        }

        public Object getThumb() {
            return thumb;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public String getNow_price() {
            return now_price;
        }

        public int getFrom_member_id() {
            return from_member_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public int getMember_id() {
            return member_id;
        }

        public int getPay_currency_id() {
            return pay_currency_id;
        }

        public String getCurrency_name() {
            return currency_name;
        }

        public String getDelivery_time() {
            return delivery_time;
        }

        public int getCycle_id() {
            return cycle_id;
        }

        public int getSea_id() {
            return sea_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setAdd_time(int add_time) {
            this.add_time = add_time;
        }

        public void setSeafood_id(int seafood_id) {
            this.seafood_id = seafood_id;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setThumb(Object thumb) {
            this.thumb = thumb;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setNow_price(String now_price) {
            this.now_price = now_price;
        }

        public void setFrom_member_id(int from_member_id) {
            this.from_member_id = from_member_id;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public void setPay_currency_id(int pay_currency_id) {
            this.pay_currency_id = pay_currency_id;
        }

        public void setCurrency_name(String currency_name) {
            this.currency_name = currency_name;
        }

        public void setDelivery_time(String delivery_time) {
            this.delivery_time = delivery_time;
        }

        public void setCycle_id(int cycle_id) {
            this.cycle_id = cycle_id;
        }

        public void setSea_id(int sea_id) {
            this.sea_id = sea_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }
    }
}
