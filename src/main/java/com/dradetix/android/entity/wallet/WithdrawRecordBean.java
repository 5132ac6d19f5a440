package com.dradetix.android.entity.wallet;

import java.util.List;

/**
 * One page of withdrawal records.
 */
public class WithdrawRecordBean {
    private List<WalletRecordItemBean> list;

    public List<WalletRecordItemBean> getList() {
        return list;
    }
}
