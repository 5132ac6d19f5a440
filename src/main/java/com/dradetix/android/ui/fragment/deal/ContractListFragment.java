/*
 * Lists contracts of one type string in pages, optionally narrowed by a filter condition picked in
 * a dialog. The type comes from the arguments and the filter from a field, and loadPage reads both
 * on every request, so showFilterDialog only stores the confirmed condition and calls refresh.
 * Each row shows the counterparty, prices per currency, variety, quantity and an action button.
 * Tapping the action first fetches the user's real-name certification, and only a passed status
 * lets it open the buy or transfer screen, which is refused for the user's own contracts. Tapping
 * a row opens a detail screen chosen by the contract's types value.
 */
package com.dradetix.android.ui.fragment.deal;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.base.list.PagedDataSource;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.certification.UserCertificationInfo;
import com.dradetix.android.entity.delivery.ContractListBean;
import com.dradetix.android.entity.delivery.DeliveryTradeBean;
import com.dradetix.android.helper.ImageLoader;
import com.dradetix.android.helper.UserManager;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.ui.activity.deal.BuyingDetailActivity;
import com.dradetix.android.ui.activity.deal.GetTransferActivity;
import com.dradetix.android.ui.activity.deal.MineContractActivity;
import com.dradetix.android.ui.dialog.FilterDialog;
import com.dradetix.baseproject.base.BaseListFragment;
import com.dradetix.baseproject.presenter.BaseListPresenter;
import com.dradetix.baseproject.utils.DensityUtil;
import com.dradetix.baseproject.utils.ToastUtil;
import com.dradetix.baseproject.util.text.TextSpanUtil;
import com.rallalia.searanch.R;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 出售中合约/收购中合约
 */
public class ContractListFragment extends BaseListFragment<ContractListBean> {

    /**
     * Null until a filter is confirmed, so the first load sends null to listTrades. Being a plain
     * field, it is not kept in the arguments when the fragment is recreated.
     */
    private FilterDialog.FilterCondition filter;

    /**
     * The type goes into the arguments so getType can read it again after recreation.
     */
    public static ContractListFragment newInstance(String type) {
        ContractListFragment fragment = new ContractListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String getType() {
        return getArguments().getString("type");
    }

    /**
     * Opts this fragment into the base list fragment's event-bus setting.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected BaseListPresenter<ContractListBean> createPresenter() {
        return new PagedDataSource<ContractListBean>() {

            @Override
            protected Observable<List<ContractListBean>> loadPage(boolean isRefresh) {
                // Sends the type, the current page index and size, and the current filter. Because
                // the filter is read here, a refresh after the dialog applies it from the first
                // request.
                return ApiService.deliveryRepository().listTrades(getType(),
                        getPageIndex(),
                        getPageSize(),
                        filter
                ).map(new Function<DeliveryTradeBean, List<ContractListBean>>() {
                    @Override
                    public List<ContractListBean> apply(DeliveryTradeBean deliveryTradeBean) throws Exception {
                        // A null list and an empty list both become a fresh empty ArrayList, so
                        // this mapping never hands null to the presenter.
                        if (null != deliveryTradeBean.getList() && deliveryTradeBean.getList().size() > 0) {
                            return deliveryTradeBean.getList();
                        }

                        return new ArrayList<>();
                    }
                });
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                MultiItemTypeAdapter<ContractListBean> adapter = new CommonAdapter<ContractListBean>(ContractListFragment.this.activity, R.layout.item_contract_list, items) {

                    @Override
                    protected void convert(ViewHolder holder, ContractListBean item, int position) {
                        ImageView ivAvatar = holder.getView(R.id.iv_avatar);
                        ImageView ivCover = holder.getView(R.id.iv_cover);
                        TextView tvName = holder.getView(R.id.tv_name);
                        TextView tvType = holder.getView(R.id.tv_type);
                        TextView tvDeliveryTime = holder.getView(R.id.tv_delivery_time);
                        TextView tvNumber = holder.getView(R.id.tv_number);
                        TextView tvMoney = holder.getView(R.id.tv_money);
                        TextView tvPrice = holder.getView(R.id.tv_price);
                        TextView tvAction = holder.getView(R.id.tv_action);

                        tvName.setText(item.getNick());
                        tvType.setText(item.getName());

                        // Amounts are built by appending "/" plus amount plus unit for each
                        // currency, then dropping the leading slash. For currency ids 1 then 2 the
                        // text grows to "/<cny>CNY/<points>积分", which becomes
                        // "<cny>CNY/<points>积分". Ids other than 1 and 2 add nothing, and with no
                        // matching currency both strings stay empty.
                        String totalText = "";
                        String priceString = "";

                        // Walks getCurrency() in list order, so the order of the parts follows the
                        // response.
                        for (int i = 0; i < item.getCurrency().size(); i++) {
                            ContractListBean.Currency currency = item.getCurrency().get(i);
                            if (1 == currency.getCurrency_id()) {
                                //人民币
                                if (item.getCurrency().size() >= 2) {
                                    // When the contract carries two or more currencies, the CNY
                                    // total and unit price are the raw values divided by
                                    // cny_point. With a single currency, the raw total and price
                                    // are shown unchanged.
                                    totalText = totalText + "/" + item.getTotal_priceDouble()/item.getCny_pointDouble() + "CNY" ;
                                    priceString = priceString + "/" + item.getPriceDouble() / item.getCny_pointDouble() + "CNY";
                                } else {
                                    totalText = totalText + "/" + item.getTotal_price() + "CNY" ;
                                    priceString = priceString + "/" + item.getPrice() + "CNY";
                                }
                            } else if (2 == currency.getCurrency_id()) {
                                //积分
                                totalText = totalText + "/" + item.getTotal_price() + "积分";
                                priceString = priceString + "/" + item.getPrice()+ "积分";
                            }
                        }

                        // replaceFirst takes a regular expression, but "/" has no special meaning
                        // in one, so only the first slash is removed and the separators between
                        // parts stay.
                        tvMoney.setText(totalText.replaceFirst("/", ""));
                        tvPrice.setText(priceString.replaceFirst("/", ""));
                        // Plain delivery time. For "sell" rows it is replaced below by a labelled
                        // version.
                        tvDeliveryTime.setText(item.getDelivery_time());

                        // Each labelled field passes TextSpanUtil.highlight the full label text,
                        // its value part and a dark text color.
                        String contentFirst = "品种：" + item.getName();
                        String contentSecond = item.getName();
                        SpannableString typeText = TextSpanUtil.highlight(contentFirst, contentSecond, getResources().getColor(R.color.text_color_normal_dark));

                        String contentFirstNum = "数量：" + String.valueOf(item.getNum());
                        String contentSecondNum = String.valueOf(item.getNum());
                        SpannableString numberText = TextSpanUtil.highlight(contentFirstNum, contentSecondNum, getResources().getColor(R.color.text_color_normal_dark));

                        tvType.setText(typeText);
                        tvNumber.setText(numberText);

                        ImageLoader.loadImage(ivAvatar, item.getImg());
                        // The corner radius of 8dp is converted to pixels for the current screen
                        // density before loading the rounded cover.
                        ImageLoader.loadRoundImage(ivCover, item.getThumb(), DensityUtil.dp2px(getContext(), 8));


                        // Only "sell" rows show a delivery time. Both branches set visibility so
                        // that a recycled row does not keep the previous item's state.
                        if ("sell".equals(item.getTypes())) {
                            tvDeliveryTime.setVisibility(View.VISIBLE);
                            String contentFirstTime = "交割时间：" + item.getDelivery_time();
                            String contentSecondTime = "" + item.getDelivery_time();
                            SpannableString deliveryTimeText = TextSpanUtil.highlight(contentFirstTime, contentSecondTime, getResources().getColor(R.color.text_color_normal_dark));
                            tvDeliveryTime.setText(deliveryTimeText);
                        } else {
                            tvDeliveryTime.setVisibility(View.GONE);
                        }


                        // Any types value other than "sell" or "buy" clears the label, so a
                        // recycled row never shows an old action text.
                        if ("sell".equals(item.getTypes())) {
                            tvAction.setText("买它");
                        } else if ("buy".equals(item.getTypes())) {
                            tvAction.setText("转给他");
                        } else {
                            tvAction.setText("");
                        }

                        // A new listener is set on every bind and captures this row's item, so a
                        // tap always acts on the contract currently shown.
                        tvAction.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Certification is fetched again on each tap instead of being
                                // cached. The ApiObserver receives this fragment twice in its
                                // constructor.
                                ApiService.certificationRepository().listUserCertifications()
                                        .subscribe(new ApiObserver<UserCertificationInfo>(ContractListFragment.this, ContractListFragment.this) {
                                            @Override
                                            protected void onSuccess(UserCertificationInfo certificationInfo) {
                                                // Stops with a toast unless certification info
                                                // exists, has a non-zero id and its status equals
                                                // the PASS value.
                                                if (certificationInfo == null || certificationInfo.getId() == 0 || certificationInfo.getStatus() != UserCertificationInfo.CertifyStatusEnum.PASS.value) {
                                                    ToastUtil.showToast(getString(R.string.please_take_real_name_cert_first));
                                                    return;
                                                }

                                                UserInfoBean userInfoBean = UserManager.getUserInfo();
                                                if ("sell".equals(item.getTypes())) {
                                                    // A "sell" contract can be opened for buying only by
                                                    // someone other than its member. GetTransferActivity
                                                    // gets the contract id, false and "sell".
                                                    if (userInfoBean.getUser_id() != item.getMember_id()) {
                                                        GetTransferActivity.startWithJustRead(getActivity(), item.getId(), false, "sell");
                                                    } else {
                                                        ToastUtil.showToast("不能买本人的转让单");
                                                    }
                                                } else if ("buy".equals(item.getTypes())) {
                                                    // A "buy" contract can be answered only by someone
                                                    // other than its member. MineContractActivity gets 2
                                                    // and the contract id as a string.
                                                    if (userInfoBean.getUser_id() != item.getMember_id()) {
                                                        MineContractActivity.startWithTypeAndOrder(getActivity(), 2, String.valueOf(item.getId()));
                                                    } else {
                                                        ToastUtil.showToast("不能转让给本人");
                                                    }
                                                }
                                            }
                                        });
                            }
                        });
                    }
                };
                // Row taps use the presenter's items at the tapped position. "sell" opens
                // GetTransferActivity with a null second argument, "buy" opens
                // BuyingDetailActivity, and any other types value does nothing.
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                        ContractListBean contractListBean = items.get(position);
                        if ("sell".equals(contractListBean.getTypes())) {
                            GetTransferActivity.startWithSign(getActivity(), contractListBean.getId(), null, contractListBean.getTypes());
                        } else if ("buy".equals(contractListBean.getTypes())) {
                            BuyingDetailActivity.start(getActivity(), contractListBean.getId());
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long presses unconsumed.
                        return false;
                    }
                });
                return adapter;
            }
        };
    }

    /**
     * The dialog starts from the current filter. Only a confirm replaces the field and reloads the
     * list through refresh, which makes loadPage send the new condition.
     */
    public void showFilterDialog() {
        FilterDialog filterDialog = new FilterDialog(getActivity(),filter);
        filterDialog.setConfirmListener(new FilterDialog.FilterConfirmListener() {
            @Override
            public void onConfirm(FilterDialog.FilterCondition fc) {
                filter = fc;
                refresh();
            }
        });
        filterDialog.showDialog();

    }
}
