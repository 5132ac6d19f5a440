/*
 * Describes an agreement between party A and party B on one trade and order, with each side's
 * phone, ID card and signing time plus a status and a type code. All values pass through getters
 * and setters unchanged; times stay as strings and are never parsed here.
 */
package com.dradetix.android.entity.delivery;

public class AgreementBean {

    private int id;
    /**
     * trade_id is a String while order_id below is an int, so a JSON mapper filling this class
     * needs a whole number for order_id but accepts any text for trade_id.
     */
    private String trade_id;
    private int order_id;
    /**
     * type and status are bare int codes; when the data leaves them out they keep Java's default
     * of 0.
     */
    private int type;
    private String party_a;
    private String a_phone;
    private String a_name;
    private String a_idcard;
    private String a_sign_time;
    /**
     * Party B has phone, ID card and sign time fields but no name field of its own, unlike party
     * A.
     */
    private String party_b;
    private String b_phone;
    private String b_idcard;
    private String b_sign_time;
    private int status;
    /**
     * add_time and updated_time are kept as received strings; any ordering or formatting is left
     * to callers.
     */
    private String add_time;
    private String updated_time;

    public String getA_idcard() {
        return a_idcard;
    }

    public String getA_name() {
        return a_name;
    }

    public String getA_phone() {
        return a_phone;
    }

    public String getA_sign_time() {
        return a_sign_time;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getB_idcard() {
        return b_idcard;
    }

    public String getB_phone() {
        return b_phone;
    }

    public String getB_sign_time() {
        return b_sign_time;
    }

    public int getId() {
        return id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public String getParty_a() {
        return party_a;
    }

    public String getParty_b() {
        return party_b;
    }

    public int getStatus() {
        return status;
    }

    public String getTrade_id() {
        return trade_id;
    }

    public int getType() {
        return type;
    }

    public String getUpdated_time() {
        return updated_time;
    }

    public void setA_idcard(String a_idcard) {
        this.a_idcard = a_idcard;
    }

    public void setA_name(String a_name) {
        this.a_name = a_name;
    }

    public void setA_phone(String a_phone) {
        this.a_phone = a_phone;
    }

    public void setA_sign_time(String a_sign_time) {
        this.a_sign_time = a_sign_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setB_idcard(String b_idcard) {
        this.b_idcard = b_idcard;
    }

    public void setB_phone(String b_phone) {
        this.b_phone = b_phone;
    }

    public void setB_sign_time(String b_sign_time) {
        this.b_sign_time = b_sign_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setParty_a(String party_a) {
        this.party_a = party_a;
    }

    public void setParty_b(String party_b) {
        this.party_b = party_b;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTrade_id(String trade_id) {
        this.trade_id = trade_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdated_time(String updated_time) {
        this.updated_time = updated_time;
    }
}
