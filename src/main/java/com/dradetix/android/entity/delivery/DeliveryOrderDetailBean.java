/*
 * Holds one order detail as plain fields with getters and setters, plus two nested id-and-name
 * types for its cycle and sea. Three price-like fields, cny_point, price and total_price, are kept
 * as text, and each has a companion getter that parses it to a double and returns 0 when the text
 * is not a number. Nothing here links fields: cycle and cycle_id, or sea and sea_id, are set by
 * separate setters and may disagree. A field never set reads as null for objects and 0 for ints.
 */
package com.dradetix.android.entity.delivery;

import java.util.List;

public class DeliveryOrderDetailBean {

    private AgreementBean agreement;
    private String buy_sign;
    private String cage_no;
    private String cny_point;
    /**
     * Element type is the nested Currency of ContractListBean, so changes to that class change
     * what this list holds.
     */
    private List<ContractListBean.Currency> currency;
    /**
     * Object form of the cycle; cycle_id below is a separate int and is not derived from it.
     */
    private CycleBean cycle;
    private int cycle_id;
    /**
     * Kept as a String here, while MineContractListBean.ListBean holds delivery_time as an int, so
     * values cannot move between the two without conversion.
     */
    private String delivery_time;
    private int goods_id;
    private int id;
    private String name;
    private int num;
    private String order_no;
    private int pay_currency_id;
    private String price;
    private String remaining_delivery_end;
    private String remaining_delivery_start;
    private SeaBean sea;
    private int sea_id;
    private int seafood_id;
    private String sell_sign;
    private String stage;
    private String thumb;
    private String total_price;
    private int trade_id;
    private int transfer_num;
    private String types;

    public AgreementBean getAgreement() {
        return agreement;
    }

    public String getBuy_sign() {
        return buy_sign;
    }

    public String getCage_no() {
        return cage_no;
    }

    public String getCny_point() {
        return cny_point;
    }

    /**
     * Parses cny_point with Double.parseDouble, which ignores surrounding whitespace, so "12.50"
     * gives 12.5 and " 3 " gives 3.0. Text that is not a number, such as "abc", prints the stack
     * trace and yields 0, so a caller cannot tell a failed parse from a real zero. A null
     * cny_point is not handled here, because parseDouble throws NullPointerException for null and
     * only NumberFormatException is caught.
     */
    public double getCny_pointDouble() {
        try {
            return Double.parseDouble(cny_point);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public List<ContractListBean.Currency> getCurrency() {
        return currency;
    }

    public CycleBean getCycle() {
        return cycle;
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

    public String getName() {
        return name;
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
     * Same parse as getCny_pointDouble, applied to price: "99" gives 99.0, and unparseable text
     * gives 0 after the trace is printed.
     */
    public double getPriceDouble() {
        try {
            return Double.parseDouble(price);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public String getRemaining_delivery_end() {
        return remaining_delivery_end;
    }

    public String getRemaining_delivery_start() {
        return remaining_delivery_start;
    }

    public SeaBean getSea() {
        return sea;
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

    public String getStage() {
        return stage;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTotal_price() {
        return total_price;
    }

    /**
     * Parses total_price the same way; it is not computed from price and num, so the result may
     * not equal their product.
     */
    public double getTotal_priceDouble() {
        try {
            return Double.parseDouble(total_price);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public int getTrade_id() {
        return trade_id;
    }

    public int getTransfer_num() {
        return transfer_num;
    }

    public String getTypes() {
        return types;
    }

    public void setAgreement(AgreementBean agreement) {
        this.agreement = agreement;
    }

    public void setBuy_sign(String buy_sign) {
        this.buy_sign = buy_sign;
    }

    public void setCage_no(String cage_no) {
        this.cage_no = cage_no;
    }

    public void setCny_point(String cny_point) {
        this.cny_point = cny_point;
    }

    /**
     * Stores the caller's list itself, so later changes to that list are visible through
     * getCurrency.
     */
    public void setCurrency(List<ContractListBean.Currency> currency) {
        this.currency = currency;
    }

    public void setCycle(CycleBean cycle) {
        this.cycle = cycle;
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

    public void setName(String name) {
        this.name = name;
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

    public void setRemaining_delivery_end(String remaining_delivery_end) {
        this.remaining_delivery_end = remaining_delivery_end;
    }

    public void setRemaining_delivery_start(String remaining_delivery_start) {
        this.remaining_delivery_start = remaining_delivery_start;
    }

    public void setSea(SeaBean sea) {
        this.sea = sea;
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

    public void setStage(String stage) {
        this.stage = stage;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public void setTrade_id(int trade_id) {
        this.trade_id = trade_id;
    }

    public void setTransfer_num(int transfer_num) {
        this.transfer_num = transfer_num;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    /**
     * Id-and-name pair for the cycle field; it has the same shape as SeaBean but is a separate
     * type, so one cannot be assigned to the other.
     */
    public static class CycleBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Id-and-name pair held by the sea field; its id is independent of the outer sea_id.
     */
    public static class SeaBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
