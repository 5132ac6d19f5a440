package com.dradetix.android.entity.wallet;

/**
 * 做任务赚积分页面 明细列表
 */
public class MineTaskPointRecordBean {
}
