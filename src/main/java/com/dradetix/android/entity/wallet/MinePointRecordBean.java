package com.dradetix.android.entity.wallet;

/**
 * 我的积分 明细列表
 */
public class MinePointRecordBean {
}
