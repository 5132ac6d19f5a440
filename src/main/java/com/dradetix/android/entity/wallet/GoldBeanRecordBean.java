package com.dradetix.android.entity.wallet;

/**
 * Description : 金豆记录
 */

public class GoldBeanRecordBean  {
}
