/*
 * Collects the sign-up values as strings for one registration request: phone, nickname, login
 * password, payment password, invite code and verification code. It has plain getters and setters
 * and does no validation.
 */
package com.dradetix.android.entity.request;

import java.io.Serializable;

/**
 * 注册请求参数
 */
public class RegisterRequest implements Serializable {
    /**
     * 手机号码
     */
    private String phone;
    /**
     * 昵称
     */
    private String name;
    /**
     * 密码
     */
    private String password;
    /**
     * 佣金账户交易密码
     */
    private String pay_password;
    /**
     * 邀请码
     */
    private String invite;
    /**
     * 验证码
     */
    private String verifiable_code;

    public String getInvite() {
        return invite;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getPay_password() {
        return pay_password;
    }

    public String getPhone() {
        return phone;
    }

    public String getVerifiable_code() {
        return verifiable_code;
    }

    public void setInvite(String invite) {
        this.invite = invite;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the password exactly as passed; nothing here hashes or encodes it.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * The payment password is likewise kept as the raw value given.
     */
    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * The code is stored unchanged; neither its length nor its format is checked.
     */
    public void setVerifiable_code(String verifiable_code) {
        this.verifiable_code = verifiable_code;
    }
}
