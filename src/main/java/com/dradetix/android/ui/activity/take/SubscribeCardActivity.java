/*
 * Shows a paged list of wallet account-book entries of type 3, with a wallet count in the header.
 * The anonymous presenter's loadData asks the wallet repository for one page at the presenter's
 * page index and size. It passes the result to onLoadSuccess, or a failure to onLoadError,
 * together with the refresh flag. On a refresh it also reloads the header count through
 * loadCardNumber. The adapter from createAdapter draws each entry as a row. The buy button starts
 * MainActivity and then closes this screen, while the back button only closes it.
 */
package com.dradetix.android.ui.activity.take;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.entity.account.UserWalletBean;
import com.dradetix.android.entity.wallet.WalletItemBean;
import com.dradetix.android.helper.PriceFormatter;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.baseproject.activity.BaseListActivity;
import com.dradetix.baseproject.presenter.BaseListPresenter;
import com.dradetix.baseproject.utils.ToastUtil;
import com.rallalia.searanch.R;

import java.util.List;

public class SubscribeCardActivity extends BaseListActivity<WalletItemBean> {

    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.iv_back)
    ImageView ivBack;


    /**
     * Fetches the wallet of the given type and writes its num into the header, formatted with
     * scale 0. Only loadData calls it, and only on a refresh.
     */
    private void loadCardNumber(int type) {
        ApiService.walletRepository().getUserWallet(type)
                .subscribe(new ApiObserver<UserWalletBean>(this, this) {
                    @Override
                    protected void onSuccess(UserWalletBean data) {
                        tvNumber.setText(PriceFormatter.formatScale(data.getNum(), 0));
                    }
                });
    }


    @Override
    protected BaseListPresenter<WalletItemBean> createPresenter() {
        return new BaseListPresenter<WalletItemBean>() {
            @Override
            public void loadData(boolean isRefresh) {
                // The header count is reloaded only on a refresh, so fetching later pages does not
                // request it again.
                if (isRefresh) {
                    loadCardNumber(3);
                }
                // Uses the same type 3 as the header count, with empty strings for the other
                // filter arguments.
                ApiService.walletRepository().getAccountBook(3, "", "", this.getPageIndex(),
                        this.getPageSize(), "")
                        .subscribe(new ActivityObserver<List<WalletItemBean>>(SubscribeCardActivity.this) {
                            @Override
                            protected void onSuccess(List<WalletItemBean> items) {
                                onLoadSuccess(items, isRefresh);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The base observer's error handling runs first; then the list is
                                // told about the failure, with the refresh flag so it can tell a
                                // failed reload from a failed next page.
                                super.onError(e);
                                onLoadError(e, isRefresh);
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                return new CommonAdapter<WalletItemBean>(SubscribeCardActivity.this, R.layout.item_wallet, items) {
                    @Override
                    protected void convert(ViewHolder holder, WalletItemBean item, int position) {
                        // This local view is the row's number and hides the header field of the
                        // same name.
                        TextView tvNumber = holder.getView(R.id.tv_number);
                        holder.setText(R.id.tv_content, item.getDescription());
                        holder.setText(R.id.tv_time, item.getAdd_time());
                        // A number_type of 1 gets a "+" prefix and any other value gets "-"; e.g.
                        // number 5 shows "+5" for type 1 and "-5" for type 2.
                        tvNumber.setText((item.getNumber_type() == 1
                                ? "+" : "-") + item.getNumber());
                        // Selected state is true only for type 1 rows, so the row layout can style
                        // those entries apart from the others.
                        tvNumber.setSelected(item.getNumber_type() == 1);
                        // The icon is hidden in every row.
                        holder.getView(R.id.iv_icon).setVisibility(View.GONE);
                    }
                };
            }
        };
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscribe_card;
    }

    @Override
    protected void initView() {
        super.initView();
        // The screen draws under a translucent status bar and has no title bar, so the back
        // button's top margin is set to the status bar height to keep it below the bar. The cast
        // assumes the button's parent is a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivBack.getLayoutParams();
        params.topMargin = ToastUtil.getStatusBarHeight(this);
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    public boolean isTitleBarEnabled() {
        return false;
    }

    @OnClick({R.id.tv_to_buy, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_to_buy:
                // Starts MainActivity with argument 2.
                MainActivity.start(this, 2);
                // falls through: this screen closes after opening the shop
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
