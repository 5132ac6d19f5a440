/*
 * Lists the user's own transfer or buy orders, chosen by the type argument (sell or buy), paged
 * from listMineOrders with an optional filter. Each row shows its price across currencies and its
 * order status. Open orders in status 2 or 3 get a withdraw button that calls cancelOrder and
 * reloads on success. A tap routes by the row's own types field to the transfer or buy detail
 * screen. The empty state depends on the type, and for buy its button checks real-name
 * certification before opening the publish screen. The list reloads on every resume, when shown
 * again and after a confirmed filter.
 */
package com.dradetix.android.ui.fragment.deal;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.base.list.PagedDataSource;
import com.dradetix.android.entity.certification.UserCertificationInfo;
import com.dradetix.android.entity.delivery.ContractListBean;
import com.dradetix.android.entity.delivery.DeliveryMineOrderBean;
import com.dradetix.android.entity.delivery.DeliveryMineOrderListBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.helper.ImageLoader;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.deal.BuyingDetailActivity;
import com.dradetix.android.ui.activity.deal.GetTransferActivity;
import com.dradetix.android.ui.activity.deal.PublishBuyingActivity;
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
 * 我的转让/求购记录Fragment
 */
public class MineDeliveryOrderFragment extends BaseListFragment<DeliveryMineOrderListBean> {

    /**
     * Null until the filter dialog is first confirmed; it is sent with every page request and
     * handed back to the dialog as its starting condition.
     */
    private FilterDialog.FilterCondition filter;

    /**
     * Withdraws the order with this id; on success the server's message is toasted and the list is
     * fetched again. Only the success path is handled here.
     */
    private void cancelOrder(int id){
        ApiService.deliveryRepository().cancelOrder(id)
                .subscribe(new ApiObserver<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse bean) {
                        ToastUtil.showToast(bean.getMessage());
                        presenter.refresh();
                    }
                });
    }
    /**
     * Reads the type string stored by newInstance; the code below compares it with sell and buy,
     * and any other value gets neither branch's empty-state setup.
     */
    private String getType(){
        return getArguments().getString("type");
    }
    public static MineDeliveryOrderFragment newInstance(String type) {
        MineDeliveryOrderFragment mineDeliveryFragment = new MineDeliveryOrderFragment();

        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        mineDeliveryFragment.setArguments(bundle);
        return mineDeliveryFragment;
    }

    @Override
    protected BaseListPresenter<DeliveryMineOrderListBean> createPresenter() {
        return new PagedDataSource<DeliveryMineOrderListBean>() {
            @Override
            protected Observable<List<DeliveryMineOrderListBean>> loadPage(boolean isRefresh) {
                // A null or empty list from the server becomes a new empty list, so the data
                // source always receives a non-null page.
                return ApiService.deliveryRepository().listMineOrders(getType(), getPageIndex(), getPageSize(), filter)
                        .map(new Function<DeliveryMineOrderBean, List<DeliveryMineOrderListBean>>() {
                            @Override
                            public List<DeliveryMineOrderListBean> apply(DeliveryMineOrderBean bean) throws Exception {
                                if (bean.getList()!=null && bean.getList().size()>0){
                                    return bean.getList();
                                } else {
                                    return new ArrayList<>();
                                }
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                CommonAdapter adapter = new CommonAdapter<DeliveryMineOrderListBean>(MineDeliveryOrderFragment.this.activity, R.layout.item_mine_delivery, items) {
                    // Rows are recycled, so visibility and texts are set on every bind rather than
                    // only when they differ from the layout.
                    @Override
                    protected void convert(ViewHolder viewHolder, final DeliveryMineOrderListBean bean, int position) {
                        ImageView ivAvatar = viewHolder.<ImageView>getView(R.id.iv_avatar);
                        ImageView ivCover = viewHolder.<ImageView>getView(R.id.iv_cover);
                        TextView tvStatus = viewHolder.<TextView>getView(R.id.tv_status);
                        TextView tvName = viewHolder.<TextView>getView(R.id.tv_name);
                        TextView tvPrice = viewHolder.<TextView>getView(R.id.tv_price);
                        TextView tvType = viewHolder.<TextView>getView(R.id.tv_type);
                        TextView tvDeliveryTime = viewHolder.<TextView>getView(R.id.tv_delivery_time);
                        TextView tvNumber = viewHolder.<TextView>getView(R.id.tv_number);
                        TextView tvContractNo = viewHolder.<TextView>getView(R.id.tv_contract_no);
                        TextView tvAction = viewHolder.<TextView>getView(R.id.tv_action);

                        ImageLoader.loadAvatar(ivAvatar, bean.getImg());
                        ImageLoader.loadRoundImage(ivCover, bean.getThumb(), DensityUtil.dp2px(getContext(), 8));
                        tvName.setText(bean.getNick());

                        // The contract number line is hidden when order_no is null or empty; its
                        // text is still set further down.
                        if (TextUtils.isEmpty(bean.getOrder_no())){
                            tvContractNo.setVisibility(View.GONE);
                        } else {
                            tvContractNo.setVisibility(View.VISIBLE);
                        }

                        // Builds one segment per currency, each starting with a slash, and the
                        // replaceFirst below strips the first slash. Currency 1 shows CNY: with
                        // two or more currencies its value is price divided by cny_point,
                        // otherwise the price as given. Currency 2 shows the price in 积分, and
                        // other ids add nothing. For price 100, cny_point 10 and currencies 1 then
                        // 2, the text becomes 10.0CNY/100积分; an empty currency list leaves it
                        // blank.
                        String priceText = "";
                        for (int i = 0; i < bean.getCurrency().size(); i++) {
                            ContractListBean.Currency currency = bean.getCurrency().get(i);
                            if (1==currency.getCurrency_id()) {
                                if (bean.getCurrency().size()>=2) {
                                    double priceCNY = bean.getPriceDouble() / bean.getCny_pointDouble();
                                    priceText += "/" + priceCNY;
                                } else {
                                    priceText += "/" + bean.getPrice();
                                }
                                priceText += "CNY";
                            } else if (2==currency.getCurrency_id()){
                                priceText += "/" + bean.getPrice() + "积分";
                            }
                        }
                        priceText = priceText.replaceFirst("/", "");
                        tvPrice.setText(priceText);

                        SpannableString strType = TextSpanUtil.highlight("品种：" + bean.getName(),
                                bean.getName(),
                                getResources().getColor(R.color.text_color_normal_dark));
                        SpannableString strNumber = TextSpanUtil.highlight("数量：" + bean.getNum(),
                                bean.getNum()+"",
                                getResources().getColor(R.color.text_color_normal_dark));
                        SpannableString strOrderNo = TextSpanUtil.highlight("合约编号：" + bean.getOrder_no(),
                                bean.getOrder_no()+"",
                                getResources().getColor(R.color.text_color_normal_dark));
                        tvType.setText(strType);
                        tvNumber.setText(strNumber);
                        tvContractNo.setText(strOrderNo);

                        // Delivery time depends on the fragment's type, not the row's, and only
                        // sell lists show it.
                        if ("sell".equals(getType())) {
                            tvDeliveryTime.setVisibility(View.VISIBLE);
                            SpannableString strDeliveryTime = TextSpanUtil.highlight("交割时间：" + bean.getDelivery_time(),
                                    bean.getDelivery_time()+"",
                                    getResources().getColor(R.color.text_color_normal_dark));
                            tvDeliveryTime.setText(strDeliveryTime);
                        } else {
                            tvDeliveryTime.setVisibility(View.GONE);
                        }


                        // order_status sets the status label and the withdraw button: 1 (已完成) and
                        // 4 (已取消) hide the button, while 2 (转让中) and 3 (求购中) show 撤回.
                        switch (bean.getOrder_status()) {
                            case 1:
                                tvStatus.setText("已完成");

                                tvAction.setVisibility(View.GONE);
                                break;
                            case 2:
                                tvStatus.setText("转让中");

                                tvAction.setVisibility(View.VISIBLE);
                                tvAction.setText("撤回");
                                tvAction.setTextColor(getResources().getColor(R.color.text_color_normal_dark));
                                tvAction.setBackgroundResource(R.drawable.shape_border_dark_gray_round_21dp);
                                break;
                            case 3:
                                tvStatus.setText("求购中");

                                tvAction.setVisibility(View.VISIBLE);
                                tvAction.setText("撤回");
                                tvAction.setTextColor(getResources().getColor(R.color.text_color_normal_dark));
                                tvAction.setBackgroundResource(R.drawable.shape_border_dark_gray_round_21dp);
                                break;
                            case 4: // 已取消
                                tvStatus.setText("已取消");

                                tvAction.setVisibility(View.GONE);
                                break;
                        }

                        // The click re-checks the status, so only orders in status 2 or 3 are
                        // withdrawn, matching when the button is visible.
                        tvAction.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (2==bean.getOrder_status() || 3==bean.getOrder_status()) {
                                    cancelOrder(bean.getId());
                                }
                            }
                        });
                    }
                };

                // Routes on the row's own types field: sell opens GetTransferActivity with the
                // fragment's type and a null third argument, buy opens BuyingDetailActivity, and
                // any other value ignores the tap.
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        DeliveryMineOrderListBean bean = (DeliveryMineOrderListBean) adapter.getDatas().get(position);
                        if ("sell".equals(bean.getTypes())) {

                            GetTransferActivity.startWithSign(getActivity(), bean.getId(), null, getType());
                        } else if ("buy".equals(bean.getTypes())) { // 求购
                            BuyingDetailActivity.start(getActivity(), bean.getId());
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                return adapter;
            }

            @Override
            protected void initView(View view) {
                super.initView(view);
                // The empty state and its button depend on the type: sell sends the user to
                // MainActivity with 1, and buy checks certification first. No empty text is set
                // here for any other type.
                if ("sell".equals(getType())) {
                    presenter.getLoadPageView().setEmptyViewText("您还没有转让记录哟~", "");
                    presenter.getLoadPageView().setEmptyButtonText("去市场看看");
                    presenter.getLoadPageView().setEmptyButtonClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MainActivity.start(MineDeliveryOrderFragment.this.getActivity(), 1);
                        }
                    });
                } else if ("buy".equals(getType())) {
                    presenter.getLoadPageView().setEmptyViewText("您还没有求购记录哟~", "");
                    presenter.getLoadPageView().setEmptyButtonText("发布求购");
                    presenter.getLoadPageView().setEmptyButtonClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The certification list is requested on each tap, so a change in the
                            // user's status takes effect without reloading the page.
                            ApiService.certificationRepository().listUserCertifications()
                                    .subscribe(new ApiObserver<UserCertificationInfo>(MineDeliveryOrderFragment.this, MineDeliveryOrderFragment.this) {
                                        @Override
                                        protected void onSuccess(UserCertificationInfo bean) {
                                            // Publishing a buy request needs a certification
                                            // record with a non-zero id and status PASS; otherwise
                                            // the certify-first message is shown.
                                            if (bean!=null && 0L!=bean.getId() && bean.getStatus() == UserCertificationInfo.CertifyStatusEnum.PASS.value) {
                                                DensityUtil.startActivity(PublishBuyingActivity.class);
                                            } else {
                                                ToastUtil.showToast(getString(R.string.please_take_real_name_cert_first));
                                            }
                                        }
                                    });
                        }
                    });
                }
            }
        };

    }

    /**
     * Always hides the name field, and hides the time field for buy lists, matching the delivery
     * time that only sell rows display; confirming stores the condition and reloads.
     */
    public void showFilterDialog(){
        FilterDialog filterDialog = new FilterDialog(getActivity(), filter);
        boolean isSell = getType().equals("sell");
        filterDialog.setNameVisible(false);
        if (!isSell) {
            filterDialog.setTimeVisible(false);
        }
        filterDialog.setConfirmListener(new FilterDialog.FilterConfirmListener() {
            @Override
            public void onConfirm(FilterDialog.FilterCondition condition) {
                filter = condition;
                refresh();
            }
        });
        filterDialog.showDialog();
    }

    /**
     * Reloads when the fragment is shown again after being hidden; the reload is skipped while it
     * is not attached.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isAdded() && !hidden) {
            refresh();
        }
    }

    /**
     * Reloads on every resume, so a return from a detail or publish screen started here shows
     * fresh orders.
     */
    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }
}
