/*
 * Holds one row of a contract list: the trade's ids, member, prices, timing and status, the cages
 * it covers as ContractCageBean entries, and the currencies it accepts as nested Currency pairs.
 * Price-like values arrive as strings; three helpers turn cny_point, price and total_price into
 * doubles and fall back to 0.0 on bad text. isChoose is local selection state that callers toggle
 * with setChoose. The nested Currency type is also used by DeliveryMineOrderListBean.
 */
package com.dradetix.android.entity.delivery;

import java.util.List;

public class ContractListBean {

    private int member_id;
    /**
     * from_member_id is a String while member_id above is an int, so the two cannot be compared
     * directly without conversion.
     */
    private String from_member_id;
    private String nick;
    private int id;
    private int pay_currency_id;
    /**
     * delivery_time and put_time are stored as received strings with no parsing.
     */
    private String delivery_time;
    private int cycle_id;
    private String put_time;
    private String order_no;
    private String name;
    private String price;
    private int sea_id;
    private int seafood_id;
    private int num;
    private String total_price;
    private String types;
    private String cny_point;
    private String currency_name;
    private String now_price;
    private String img;
    private String thumb;
    private int now_status;
    private String add_time;
    private int goods_id;
    /**
     * Cages covered by this contract, each a cage number with its trade id; stays null if never
     * set.
     */
    private List<ContractCageBean> cage;
    /**
     * Accepted currencies as id and name pairs; pay_currency_id in this class is a separate int
     * that nothing here checks against this list.
     */
    private List<Currency> currency;
    /**
     * Selection flag; starts false on each new instance and changes only through setChoose or a
     * direct field write.
     */
    private boolean isChoose = false;

    public String getAdd_time() {
        return add_time;
    }

    public List<ContractCageBean> getCage() {
        return cage;
    }

    public String getCny_point() {
        return cny_point;
    }

    /**
     * Parses cny_point with Double.parseDouble, which trims outer whitespace, so " 6.45 " gives
     * 6.45. Text that is not a number, such as "abc", throws NumberFormatException, which is
     * logged and turned into 0.0, so callers cannot tell a bad value from a real zero. A null
     * field throws NullPointerException instead, which this catch does not handle.
     */
    public double getCny_pointDouble() {
        try {
            return Double.parseDouble(cny_point);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0.0d;
        }
    }

    public List<Currency> getCurrency() {
        return currency;
    }

    public String getCurrency_name() {
        return currency_name;
    }

    public int getCycle_id() {
        return cycle_id;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public String getFrom_member_id() {
        return from_member_id;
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

    public String getPrice() {
        return price;
    }

    /**
     * Same parse-or-0.0 rule as getCny_pointDouble, applied to price: "12.50" gives 12.5, while
     * "N/A" gives 0.0 after the stack trace is printed.
     */
    public double getPriceDouble() {
        try {
            return Double.parseDouble(price);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0.0d;
        }
    }

    public String getPut_time() {
        return put_time;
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
     * Same rule for total_price; the value is parsed from that field alone, not computed from
     * price and num.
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

    public boolean isChoose() {
        return isChoose;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setCage(List<ContractCageBean> cage) {
        this.cage = cage;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setCny_point(String cny_point) {
        this.cny_point = cny_point;
    }

    public void setCurrency(List<Currency> currency) {
        this.currency = currency;
    }

    public void setCurrency_name(String currency_name) {
        this.currency_name = currency_name;
    }

    public void setCycle_id(int cycle_id) {
        this.cycle_id = cycle_id;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public void setFrom_member_id(String from_member_id) {
        this.from_member_id = from_member_id;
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

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPut_time(String put_time) {
        this.put_time = put_time;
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

    /**
     * Currency id and name pair; static, so it can be built without an outer ContractListBean,
     * which lets DeliveryMineOrderListBean reuse it for its own currency list.
     */
    public static class Currency {

        private int currency_id;
        private String currency_name;

        public int getCurrency_id() {
            return currency_id;
        }

        public String getCurrency_name() {
            return currency_name;
        }

        public void setCurrency_id(int currency_id) {
            this.currency_id = currency_id;
        }

        public void setCurrency_name(String currency_name) {
            this.currency_name = currency_name;
        }
    }

}
