/*
 * Serializable user profile filled by Gson. Alternate JSON keys let this one class read the id,
 * name and phone under differing key names. Money and point figures are kept as strings, next to
 * two booleans named password and pay_password. AuthBean holds one of these as its user.
 */
package com.dradetix.android.entity.account;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Each field is a primitive or a String, so the whole object can be written with Java
 * serialization.
 */
public class UserInfoBean implements Serializable {
    /**
     * Either user_id or id fills this long; if neither key is present, it stays 0.
     */
    @SerializedName(alternate = {"id"}, value = "user_id")
    private long user_id;

    /**
     * Read from name_value, name or nick, so several response shapes map to this one field.
     */
    @SerializedName(alternate = {"name", "nick"}, value = "name_value")
    private String name;
    /**
     * Either phone or mobi maps here.
     */
    @SerializedName(alternate = "mobi", value = "phone")
    private String phone;

    private String avatar;

    private String user_code;

    private String bio;

    private String sex;

    private String followers_count;

    private String followings_count;

    private String location;

    private String friends_set;

    private String sound;
    private String vibrate;


    //红包糖果
    private String red_candy;
    private String bean;

    /**
     * Balance and the point fields are Strings. Any arithmetic needs parsing first, and callers
     * must handle empty or null text.
     */
    private String balance;

    private String task_point;

    private String sea_point;

    private boolean pay_password;

    private boolean password;

    private String certification_info;

    public String getAvatar() {
        return avatar;
    }

    public String getBalance() {
        return balance;
    }

    public String getBean() {
        return bean;
    }

    public String getCertification_info() {
        return certification_info;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getSea_point() {
        return sea_point;
    }

    public String getTask_point() {
        return task_point;
    }

    public String getUser_code() {
        return user_code;
    }

    public long getUser_id() {
        return user_id;
    }

    public boolean hasSetPassword() {
        return true;
    }

    public boolean hasSetPayPassword() {
        return true;
    }

    public boolean isPassword() {
        return password;
    }

    public boolean isPay_password() {
        return pay_password;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBean(String bean) {
        this.bean = bean;
    }

    public void setCertification_info(String certification_info) {
        this.certification_info = certification_info;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(boolean password) {
        this.password = password;
    }

    public void setPay_password(boolean pay_password) {
        this.pay_password = pay_password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSea_point(String sea_point) {
        this.sea_point = sea_point;
    }

    public void setTask_point(String task_point) {
        this.task_point = task_point;
    }

    public void setUser_code(String user_code) {
        this.user_code = user_code;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

}
