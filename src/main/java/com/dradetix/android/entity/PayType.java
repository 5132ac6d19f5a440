/*
 * Integer codes for the two settlement kinds: cash (CNY) and points.
 */
package com.dradetix.android.entity;

/**
 * 交易类型
 */
public interface PayType {
    int PAY_TYPE_CNY = 1;
    int PAY_TYPE_POINT = 2;
}
