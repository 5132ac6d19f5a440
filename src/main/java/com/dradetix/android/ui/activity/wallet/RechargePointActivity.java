/*
 * Sells point packages. initView loads the packages from walletRepository into a three-column
 * PointAdapter grid, preselects the first one and shows its points and price in tvPoint and
 * tvMoney. The price to pay travels as tvMoney's tag, which PointAdapter sets when it binds a
 * selected row, and the payment way travels as tvRechargeWay's tag. On confirm, the "balance" way
 * calls applyRecharge and only shows the server message, while other ways call submitRecharge and
 * launch Alipay or WeChat. External payment results arrive as the same three broadcasts
 * RechargeBalanceActivity handles.
 */
package com.dradetix.android.ui.activity.wallet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelpay.PayReq;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.wallet.RechargeBean;
import com.dradetix.android.entity.wallet.RechargeItemBean;
import com.dradetix.android.helper.AmountFormatter;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.ui.dialog.PayWayDialog;
import com.dradetix.baseproject.activity.BaseTitleBarActivity;
import com.dradetix.baseproject.utils.ToastUtil;
import com.dradetix.paylib.PayHelper;
import com.rallalia.searanch.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值积分
 */
public class RechargePointActivity
        extends BaseTitleBarActivity {
    @BindView(R.id.tv_recharge_way)
    TextView tvRechargeWay;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * This field is package-private because PointClickListener writes the chosen package's points
     * into it.
     */
    @BindView(R.id.tv_point)
    TextView tvPoint;
    /**
     * The text shows the formatted price. The tag holds the raw cny string that onViewClicked
     * parses.
     */
    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * initView reads index 0 as the default way, so the list must not be empty.
     */
    private List<PayWayDialog.PayWay> payWays = PayWayDialog.PayWay.getBalanceAlipayWays();

    @Override
    public String getTitleText() {
        return "充值";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_point;
    }


    @Override
    protected void initData() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.rallalia.searanch.PAY_SUCCESS");
        intentFilter.addAction("com.rallalia.searanch.PAY_ERROR");
        intentFilter.addAction("com.rallalia.searanch.PAY_CANCEL");
        // The receiver is registered on the activity itself and unregistered from it in onDestroy.
        // The two calls must stay on the same context.
        registerReceiver(payResultReceiver, intentFilter);
    }

    @Override
    protected void initView() {
        tvRechargeWay.setText(payWays.get(0).getName());
        tvRechargeWay.setTag(payWays.get(0).getValue());

        // The grid starts with an empty list and is filled when getRechargeItems succeeds.
        PointAdapter adapter =
                new PointAdapter(this, this,
                                 R.layout.item_withdraw_money, new ArrayList<>());
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);

        ApiService.walletRepository().getRechargeItems()
                  .subscribe(new ApiObserver<List<RechargeItemBean>>(this, this) {
                      @Override
                      protected void onSuccess(List<RechargeItemBean> rechargeItemBeans) {
                          // With an empty list, nothing is selected and no row binds, so
                          // PointAdapter never sets tvMoney's tag.
                          if (rechargeItemBeans.size() > 0) {
                              // The first bean is marked before the adapter sees it. When convert
                              // binds it, selectedPosition becomes 0 and its price goes into
                              // tvMoney's tag.
                              rechargeItemBeans.get(0).setSelected(true);
                              tvPoint.setText(rechargeItemBeans.get(0).getIntegral());
                              tvMoney.setText("￥ " + AmountFormatter
                                      .format(rechargeItemBeans.get(0).getCny(), 2));
                          }
                          // The adapter's own list is refilled in place. The notify call then
                          // rebinds the visible rows through convert.
                          adapter.getDatas().clear();
                          adapter.getDatas().addAll(rechargeItemBeans);
                          adapter.notifyDataSetChanged();
                      }
                  });
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(payResultReceiver);
        super.onDestroy();
    }

    BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            hideProgressBar();

            String action = intent.getAction();
            if ("com.rallalia.searanch.PAY_SUCCESS".equals(action)) {
                ToastUtil.showToast("充值成功");
                finish();
            } else if ("com.rallalia.searanch.PAY_ERROR".equals(action)) {
                ToastUtil.showToast("充值失败");
            } else {
                ToastUtil.showToast("充值取消");
            }
        }
    };

    @OnClick({R.id.ll_recharge_way, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_recharge_way:
                showPayWayDialog();
                break;
            case R.id.tv_confirm:
                // The tag is the String that PointAdapter stored from getCny. It holds the last
                // selected row that convert bound.
                String payPrice = (String) tvMoney.getTag();
                if (TextUtils.isEmpty(payPrice)) {
                    ToastUtil.showToast(getString(R.string.text_please_input_money));
                    return;
                }

                // A tag that is not a number would throw NumberFormatException here.
                double price = Double.parseDouble(payPrice);
                if (price <= 0) {
                    ToastUtil.showToast(R.string.text_money_must_bigger_than_zero);
                    return;
                }

                // Raw types let either branch assign its own pair for the single subscribe below.
                // Each observable must be paired with an observer of its response type,
                // BaseResponse or RechargeBean.
                Observable observable;
                ApiObserver observer;
                if ("balance"
                            .equals(tvRechargeWay.getTag())) {
                    // The "balance" way pays from the wallet. The server message is toasted, and
                    // the screen neither closes nor waits for a broadcast.
                    observable = ApiService.walletRepository()
                                           .applyRecharge(2, price,
                                                   (String) tvRechargeWay.getTag());
                    observer = new ApiObserver<BaseResponse>(this, this) {
                        @Override
                        protected void onSuccess(BaseResponse baseResponse) {
                            ToastUtil.showToast(baseResponse.getMessage());
                        }
                    };
                } else {
                    // Other ways create an external order. The first argument is 2 here, against 1
                    // for the balance top-up screen.
                    observable = ApiService.walletRepository()
                            .submitRecharge(2, price, (String) tvRechargeWay.getTag());
                    observer = new ApiObserver<RechargeBean>(this, this) {
                        @Override
                        protected void onSuccess(RechargeBean rechargeBean) {
                            // The tag is read when the response arrives. A way other than "alipay"
                            // or "wechat" starts no payment.
                            if ("alipay"
                                        .equals(tvRechargeWay.getTag())) {
                                PayHelper.payByAlipay(
                                        RechargePointActivity.this,
                                        rechargeBean.getClient().getKey());
                            } else if ("wechat"
                                               .equals(tvRechargeWay.getTag())) {
                                // The WeChat PayReq is copied field by field from the server's
                                // client block.
                                RechargeBean.ClientBean client = rechargeBean.getClient();
                                PayReq req = new PayReq();
                                req.partnerId = client.getPartnerid();
                                req.prepayId = client.getPrepayid();
                                req.packageValue = client.getPackageX();
                                req.nonceStr = client.getNoncestr();
                                req.timeStamp = client.getTimestamp();
                                req.sign = client.getSign();
                                PayHelper.payByWechat(
                                        RechargePointActivity.this,
                                        req);
                            }
                        }
                    };
                }
                // Each confirm tap subscribes once and sends one request.
                observable.subscribe(observer);
                break;
        }
    }

    private void showPayWayDialog() {
        // The callback sets both the shown name and the tag that decides the branch on confirm.
        new PayWayDialog(this, payWays, true, payWay -> {
            tvRechargeWay.setText(payWay.getName());
            tvRechargeWay.setTag(payWay.getValue());
        }).showDialog();
    }
}
