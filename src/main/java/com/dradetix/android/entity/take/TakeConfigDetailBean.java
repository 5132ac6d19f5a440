/*
 * Holds four strings with plain accessors. a_phone, a_idcard and a_name repeat the same-named
 * fields of ContractInfoBean, so filling one bean from the other is a field-by-field copy.
 */
package com.dradetix.android.entity.take;

public class TakeConfigDetailBean {

    private String a_phone;
    private String a_idcard;
    private String a_name;
    /**
     * Stored as given, and nothing ties it to the three a_ fields.
     */
    private String party_a;

    public String getA_idcard() {
        return a_idcard;
    }

    public String getA_name() {
        return a_name;
    }

    public String getA_phone() {
        return a_phone;
    }

    public String getParty_a() {
        return party_a;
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

    public void setParty_a(String party_a) {
        this.party_a = party_a;
    }
}
