/*
 * Models one hit from a cage search: the outer object gives the cage number and order number and
 * refers to a trade by trade_id, while the nested TradeBean carries that trade's own details.
 * Callers reach the trade through getTrade, which returns null when no trade object was set.
 * Nothing here ties trade_id to trade.id; both are simply stored.
 */
package com.dradetix.android.entity.delivery;

public class CageSearchItemBean {

    private int id;
    /**
     * Stored as an int here, though AgreementBean keeps its trade_id as a String.
     */
    private int trade_id;
    /**
     * A single cage number; CageBean uses the same name for a list.
     */
    private String cage_no;
    private String order_no;
    private TradeBean trade;

    public String getCage_no() {
        return cage_no;
    }

    public int getId() {
        return id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public TradeBean getTrade() {
        return trade;
    }

    public int getTrade_id() {
        return trade_id;
    }

    public void setCage_no(String cage_no) {
        this.cage_no = cage_no;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setTrade(TradeBean trade) {
        this.trade = trade;
    }

    public void setTrade_id(int trade_id) {
        this.trade_id = trade_id;
    }

    /**
     * Static, so a reflection-based mapper such as Gson can create it without an enclosing
     * CageSearchItemBean instance.
     */
    public static class TradeBean {

        private int id;
        private int member_id;
        private String name;
        private int seafood_id;
        /**
         * Typed as Object so any JSON value, whether string, number, object or null, can be
         * stored; callers must check its runtime type before using it.
         */
        private Object main_url;
        /**
         * Prices and total stay as strings with no parsing helper here, unlike ContractListBean;
         * callers convert them themselves.
         */
        private String now_price;
        private String delivery_price;
        private String currency_name;
        private int now_status;
        /**
         * delivery_time is an int here, whereas ContractListBean and DeliveryMineOrderListBean
         * hold it as a String.
         */
        private int delivery_time;
        /**
         * num and transfer_num are separate counts; nothing here checks one against the other.
         */
        private int num;
        private int transfer_num;
        /**
         * A trade-level order number, stored independently of the outer order_no field.
         */
        private String order_no;
        /**
         * img and thumb are separate image strings; neither getter falls back to the other when
         * one is null.
         */
        private String img;
        private String thumb;
        private String nick;
        private String total_price;
        /**
         * file_with_id and pay_currency_id are plain int ids, 0 when absent from the data.
         */
        private int file_with_id;
        private int pay_currency_id;

        public String getCurrency_name() {
            return currency_name;
        }

        public String getDelivery_price() {
            return delivery_price;
        }

        public int getDelivery_time() {
            return delivery_time;
        }

        public int getFile_with_id() {
            return file_with_id;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public Object getMain_url() {
            return main_url;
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

        public int getSeafood_id() {
            return seafood_id;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTotal_price() {
            return total_price;
        }

        public int getTransfer_num() {
            return transfer_num;
        }

        public void setCurrency_name(String currency_name) {
            this.currency_name = currency_name;
        }

        public void setDelivery_price(String delivery_price) {
            this.delivery_price = delivery_price;
        }

        public void setDelivery_time(int delivery_time) {
            this.delivery_time = delivery_time;
        }

        public void setFile_with_id(int file_with_id) {
            this.file_with_id = file_with_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setMain_url(Object main_url) {
            this.main_url = main_url;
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

        public void setSeafood_id(int seafood_id) {
            this.seafood_id = seafood_id;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public void setTransfer_num(int transfer_num) {
            this.transfer_num = transfer_num;
        }
    }
}
