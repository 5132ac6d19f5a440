package com.dradetix.android.entity.wallet;

/**
 * One account book entry. number_type 1 is income; content names the kind of entry (recharge, adopt, ...).
 */
public class WalletItemBean {
    private String description;
    private String add_time;
    private String number;
    private int number_type;
    private String content;

    public String getDescription() {
        return description;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getNumber() {
        return number;
    }

    public int getNumber_type() {
        return number_type;
    }

    public String getContent() {
        return content;
    }
}
