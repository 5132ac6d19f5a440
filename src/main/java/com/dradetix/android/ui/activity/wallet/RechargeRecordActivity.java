/*
 * Shows the user's recharge history as a paged list. The presenter fetches one page at a time from
 * the wallet repository and hands the result or the error to the base list. The adapter renders
 * each record's time, amount and a status text chosen from its status code.
 */
package com.dradetix.android.ui.activity.wallet;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.dradetix.android.entity.wallet.RechargeRecordBean;
import com.dradetix.android.entity.wallet.WalletRecordItemBean;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.baseproject.activity.BaseListActivity;
import com.dradetix.baseproject.presenter.BaseListPresenter;
import com.rallalia.searanch.R;

public class RechargeRecordActivity extends BaseListActivity<WalletRecordItemBean> {

    @Override
    public String getTitleText() {
        // The screen title "充值记录" means "recharge records".
        return "充值记录";
    }

    @Override
    protected BaseListPresenter<WalletRecordItemBean> createPresenter() {
        return new BaseListPresenter<WalletRecordItemBean>() {

            // Requests the page given by the presenter's current index and size. The refresh flag
            // is passed unchanged to onLoadSuccess or onLoadError, which decide how to apply it.
            @Override
            public void loadData(boolean refresh) {
                ApiService.walletRepository().getRechargeRecords(getPageIndex(), getPageSize())
                        .subscribe(new ActivityObserver<RechargeRecordBean>(RechargeRecordActivity.this) {
                            @Override
                            protected void onSuccess(RechargeRecordBean result) {
                                // Only the record list inside the response is handed to the base
                                // list.
                                onLoadSuccess(result.getList(), refresh);
                            }

                            // super.onError runs first so the observer's own error handling still
                            // happens. Then the list is told the load failed, with the same
                            // refresh flag.
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                onLoadError(e, refresh);
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                // Binds the presenter's items list to the item_wallet_record row layout.
                return new CommonAdapter<WalletRecordItemBean>(RechargeRecordActivity.this, R.layout.item_wallet_record, items) {

                    @Override
                    protected void convert(ViewHolder holder, WalletRecordItemBean item, int position) {
                        TextView tvContent = holder.getView(R.id.tv_content);
                        TextView tvTime = holder.getView(R.id.tv_time);
                        TextView tvNumber = holder.getView(R.id.tv_number);

                        tvTime.setText(item.getAdd_time());
                        // The amount always gets a plus sign, e.g. num 50 shows "+50".
                        tvNumber.setText("+" + item.getNum());

                        // The status code maps to text: 0 is "recharge failed", 1 is "unpaid", 2
                        // is "recharge succeeded". Any other code leaves the content line empty.
                        String status;
                        switch(item.getStatus()) {
                            case 0:
                                status = "充值失败";
                                break;
                            case 1:
                                status = "未支付";
                                break;
                            case 2:
                                status = "充值成功";
                                break;
                            default:
                                status = "";
                                break;
                        }
                        tvContent.setText(status);
                    }
                };
            }
        };
    }

}
