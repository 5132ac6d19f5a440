/*
 * Pairs one cage number with a trade id, built directly through the two-argument constructor or
 * changed through setters; ContractListBean holds a list of these, and Serializable allows Java
 * serialization.
 */
package com.dradetix.android.entity.delivery;

import java.io.Serializable;

public class ContractCageBean implements Serializable {

    private String cage_no;
    private int trade_id;

    public ContractCageBean(String cage_no, int trade_id) {
        this.cage_no = cage_no;
        this.trade_id = trade_id;
    }

    public String getCage_no() {
        return cage_no;
    }

    public int getTrade_id() {
        return trade_id;
    }

    public void setCage_no(String cage_no) {
        this.cage_no = cage_no;
    }

    public void setTrade_id(int trade_id) {
        this.trade_id = trade_id;
    }
}
