/*
 * Shows a paged list of withdrawal records. The base list activity drives the presenter's loadData
 * with a refresh flag. loadData fetches one page through the wallet repository and hands the
 * result to onLoadSuccess or the error to onLoadError, passing the same flag on. The adapter
 * renders each WalletRecordItemBean into a row with time, amount and a status label.
 */
package com.dradetix.android.ui.activity.wallet;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.entity.wallet.WalletRecordItemBean;
import com.dradetix.android.entity.wallet.WithdrawRecordBean;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.baseproject.activity.BaseListActivity;
import com.dradetix.baseproject.presenter.BaseListPresenter;
import com.rallalia.searanch.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class WithdrawRecordActivity extends BaseListActivity<WalletRecordItemBean> {

    @Override
    protected BaseListPresenter<WalletRecordItemBean> createPresenter() {
        return new BaseListPresenter<WalletRecordItemBean>() {

            @Override
            public void loadData(final boolean refresh) {
                // The page index and size come from the base list class, so paging state lives
                // there and not in this presenter.
                ApiService.walletRepository()
                        .getWithdrawRecords(getPageIndex(), getPageSize())
                        .subscribe(new ActivityObserver<WithdrawRecordBean>(WithdrawRecordActivity.this) {
                            @Override
                            protected void onSuccess(WithdrawRecordBean bean) {
                                // The refresh flag is passed through unchanged, so the base class
                                // sees the same flag for the result that it used for the request.
                                onLoadSuccess(bean.getList(), refresh);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The observer's default error handling runs first, and then the
                                // list is told the load failed so it can end its loading state.
                                super.onError(e);
                                onLoadError(e, refresh);
                            }
                        });

            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                // `items` is the list owned by the base list presenter; the adapter renders that
                // same list.
                return new CommonAdapter<WalletRecordItemBean>(WithdrawRecordActivity.this, R.layout.item_wallet_record, items) {
                    @Override
                    protected void convert(ViewHolder holder, WalletRecordItemBean item, int position) {
                        TextView tvContent = holder.getView(R.id.tv_content);
                        TextView tvTime = holder.getView(R.id.tv_time);
                        TextView tvNumber = holder.getView(R.id.tv_number);

                        tvTime.setText(item.getAdd_time());
                        // Every record is shown with a leading minus because these are
                        // withdrawals; for example, num 50 shows "-50".
                        tvNumber.setText("-" + item.getNum());
                        // Status 0 means failed, 1 means unpaid and 2 means succeeded. Any other
                        // value clears the text, so a recycled row never shows the label of an
                        // earlier item.
                        switch (item.getStatus()) {
                            case 0:
                                tvContent.setText("提现失败");
                                break;
                            case 1:
                                tvContent.setText("未支付");
                                break;
                            case 2:
                                tvContent.setText("提现成功");
                                break;
                            default:
                                tvContent.setText("");
                                break;
                        }
                    }
                };
            }
        };
    }

    @Override
    public String getTitleText() {
        return "提现记录";
    }
}
