/*
 * Login result read by Gson: tokens plus the user. The user field carries a UserInfoBean, while
 * user_id is kept separately as a plain number.
 */
package com.dradetix.android.entity.account;

import com.google.gson.annotations.SerializedName;

public class AuthBean {
    private String shop_token;
    /**
     * Gson reads either a token key or an access_token key into this field.
     */
    @SerializedName(alternate = "access_token", value = "token")
    private String token;
    /**
     * It has a getter but no setter, so within this class only deserialization fills it.
     */
    private String token_type;

    private UserInfoBean user;
    private long user_id;

    public String getShop_token() {
        return shop_token;
    }

    public String getToken() {
        return token;
    }

    public String getToken_type() {
        return token_type;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setShop_token(String shop_token) {
        this.shop_token = shop_token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }
}
