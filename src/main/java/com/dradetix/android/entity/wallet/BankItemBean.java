package com.dradetix.android.entity.wallet;

/**
 * Description : 银行属性
 */

public class BankItemBean {
}
