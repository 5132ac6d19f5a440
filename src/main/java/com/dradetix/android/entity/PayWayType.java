/*
 * String identifiers for six payment channels, among them bank, WeChat, balance, Alipay and
 * points.
 */
package com.dradetix.android.entity;

/**
 * 支付方式
 */
public interface PayWayType {
    String TYPE_BANK = "bank";
    String TYPE_WECHAT = "wechat";
    String TYPE_BALANCE = "balance";
    String TYPE_ALIPAY = "alipay";
    String TYPE_UPING = "uping";
    String TYPE_POINT = "point";
}
