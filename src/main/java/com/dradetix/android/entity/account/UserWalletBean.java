/*
 * Wallet record with an amount and a frozen amount, both as strings, plus a record id and a member
 * id.
 */
package com.dradetix.android.entity.account;

public class UserWalletBean {

    /**
     * Amounts stay as text; turning them into numbers is left to callers, who must handle null.
     */
    private String freeze_num;
    private int id;
    private int member_id;
    private String num;

    public String getFreeze_num() {
        return freeze_num;
    }

    public int getId() {
        return id;
    }

    public int getMember_id() {
        return member_id;
    }

    public String getNum() {
        return num;
    }

    public void setFreeze_num(String freeze_num) {
        this.freeze_num = freeze_num;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
