/*
 * Holds six contract strings behind plain getters and setters. There is no constructor beyond the
 * default and no checking, so every field stays null until its setter is called.
 */
package com.dradetix.android.entity.take;

public class ContractInfoBean {

    private String a_phone;
    private String a_idcard;
    private String a_name;

    /**
     * The b_ side has only an id card and a phone. There is no b_name to match a_name, so any code
     * copying one side to the other must leave the name out.
     */
    private String contract;
    private String b_idcard;
    private String b_phone;
    public String getA_idcard() {
        return a_idcard;
    }

    public String getA_name() {
        return a_name;
    }

    public String getA_phone() {
        return a_phone;
    }

    public String getB_idcard() {
        return b_idcard;
    }

    public String getB_phone() {
        return b_phone;
    }

    public String getContract() {
        return contract;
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

    public void setB_idcard(String b_idcard) {
        this.b_idcard = b_idcard;
    }

    public void setB_phone(String b_phone) {
        this.b_phone = b_phone;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }
}
