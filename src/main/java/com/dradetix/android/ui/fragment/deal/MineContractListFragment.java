/*
 * Shows the user's contracts as a paged list fetched by keyword, order id and an optional filter,
 * in one of two modes fixed by the forChoose argument. In choose mode each row carries a selection
 * mark and a tap moves a single selection, which openSelectedContract then passes on with the
 * order id. Otherwise a tap opens the contract's detail screen, and a row in status 2 offers a
 * transfer button. The selection lives both in selectedPosition and in each bean's choose flag,
 * and loadPage and the item click handler keep the two matched. A confirmed filter is stored in
 * filter and the list reloads; it also reloads on every resume and whenever the fragment is shown
 * again.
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
import com.dradetix.android.entity.certification.UserCertificationInfo;
import com.dradetix.android.entity.delivery.ContractListBean;
import com.dradetix.android.entity.delivery.DeliveryTradeBean;
import com.dradetix.android.helper.ImageLoader;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.deal.ContractDetailActivity;
import com.dradetix.android.ui.activity.deal.PublishTransferActivity;
import com.dradetix.android.ui.activity.take.contract.ContractCommonActivity;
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
 * 我的合约列表
 */
public class MineContractListFragment extends BaseListFragment<ContractListBean> {

    /**
     * Index into the presenter's items of the row marked chosen. It is reset to 0 on every reload
     * because the mapping step preselects the first item of page 1, so the two must stay in step.
     */
    private int selectedPosition = 0;
    /**
     * Null until the filter dialog is first confirmed. It goes into every page request and back
     * into the dialog, so the dialog opens with the last confirmed condition.
     */
    private FilterDialog.FilterCondition filter;
    /**
     * Returns null while the presenter holds no items, which openSelectedContract turns into a
     * prompt to choose a contract first.
     */
    private ContractListBean getSelectedBean(){
        if (selectedPosition >= 0 && presenter.getItems().size()>0){
            return presenter.getItems().get(selectedPosition);
        }
        return null;
    }
    /**
     * This and the two getters below read the Bundle built by newInstance, so the fragment has to
     * be created through it; without a forChoose key the mode is browse.
     */
    private boolean isForChoose(){
        return getArguments().getBoolean("forChoose", false);
    }
    private String getKeyword(){
        return getArguments().getString("keyword");
    }
    private String getOrderId(){
        return getArguments().getString("orderId");
    }
    /**
     * Stores the three values under the keys the getters read back; keyword and orderId go
     * unchanged into each page request.
     */
    public static MineContractListFragment newInstance(String keyword, boolean forChoose, String orderId) {
        MineContractListFragment contractListFragment = new MineContractListFragment();

        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        bundle.putBoolean("forChoose", forChoose);
        bundle.putString("orderId", orderId);
        contractListFragment.setArguments(bundle);
        return contractListFragment;
    }

    @Override
    protected BaseListPresenter<ContractListBean> createPresenter() {
        // The anonymous data source supplies three pieces: page loading, the row adapter built
        // over its items list, and the empty-state setup; getPageIndex and getPageSize come from
        // it.
        return new PagedDataSource<ContractListBean>() {
            @Override
            protected Observable<List<ContractListBean>> loadPage(boolean isRefresh) {
                // A reload points at the first returned item, which the mapping below marks as
                // chosen; a load-more keeps the current choice.
                if (isRefresh) {
                    selectedPosition = 0;
                }
                // The current filter is read at request time, so a newly confirmed condition
                // applies from the next load on.
                return ApiService.deliveryRepository().listTradesByType(getKeyword(), getPageIndex(), getPageSize(), getOrderId(), filter)
                        .map(new Function<DeliveryTradeBean, List<ContractListBean>>() {
                            @Override
                            public List<ContractListBean> apply(DeliveryTradeBean deliveryTradeBean) throws Exception {
                                // A null list is returned as an empty one. Only a non-empty
                                // page 1 gets its first item preselected, so something is always
                                // chosen once data loads.
                                if (isRefresh && deliveryTradeBean.getList()!=null && deliveryTradeBean.getList().size()>0) {
                                    deliveryTradeBean.getList().get(0).setChoose(true);
                                }

                                return deliveryTradeBean.getList() != null ? deliveryTradeBean.getList() : new ArrayList<ContractListBean>();
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                CommonAdapter adapter = new CommonAdapter<ContractListBean>(MineContractListFragment.this.activity, R.layout.item_mine_contract, items) {
                    // Rows are recycled, so every view this binding touches is set on each pass,
                    // including hiding views and clearing the status badge.
                    @Override
                    protected void convert(final ViewHolder viewHolder, final ContractListBean bean, int position) {
                        ImageView ivChoose = viewHolder.<ImageView>getView(R.id.iv_choose);
                        ImageView ivAvatar = viewHolder.<ImageView>getView(R.id.iv_avatar);
                        ImageView ivCover = viewHolder.<ImageView>getView(R.id.iv_cover);
                        ImageView ivStatus = viewHolder.<ImageView>getView(R.id.iv_status);
                        TextView tvName = viewHolder.<TextView>getView(R.id.tv_name);
                        TextView tvType = viewHolder.<TextView>getView(R.id.tv_type);
                        TextView tvDeliveryTime = viewHolder.<TextView>getView(R.id.tv_delivery_time);
                        TextView tvPrice = viewHolder.<TextView>getView(R.id.tv_price);
                        TextView tvNumber = viewHolder.<TextView>getView(R.id.tv_number);
                        TextView tvContractNo = viewHolder.<TextView>getView(R.id.tv_contract_no);
                        TextView tvAction = viewHolder.<TextView>getView(R.id.tv_action);

                        ImageLoader.loadAvatar(ivAvatar, bean.getImg());
                        ImageLoader.loadRoundImage(ivCover, bean.getThumb(), DensityUtil.dp2px(getContext(), 8));
                        tvName.setText(bean.getNick());

                        // The currency suffix is CNY when pay_currency_id is 1 and 积分 for any
                        // other id, and the highlight colours the value together with its suffix.
                        // For now_price 12.5 and id 1 the row reads 单价：12.5CNY with 12.5CNY in the
                        // dark colour.
                        SpannableString strPrice = TextSpanUtil.highlight("单价：" + bean.getNow_price() + (1==bean.getPay_currency_id()?"CNY":"积分"),
                                bean.getNow_price() + (1==bean.getPay_currency_id()?"CNY":"积分"),
                                getResources().getColor(R.color.text_color_normal_dark));
                        SpannableString strName = TextSpanUtil.highlight("品种："   + bean.getName(),
                                bean.getName(),
                                getResources().getColor(R.color.text_color_normal_dark));
                        // Non-string values are turned into text with +"" so they can serve as the
                        // highlighted part of the label.
                        SpannableString strNumber = TextSpanUtil.highlight("数量：" + bean.getNum(),
                                bean.getNum()+"",
                                getResources().getColor(R.color.text_color_normal_dark));
                        SpannableString strDeliveryTime = TextSpanUtil.highlight("交割时间：" + bean.getDelivery_time(),
                                bean.getDelivery_time()+"",
                                getResources().getColor(R.color.text_color_normal_dark));
                        SpannableString strOrderNo = TextSpanUtil.highlight("合约编号：" + bean.getOrder_no(),
                                bean.getOrder_no()+"",
                                getResources().getColor(R.color.text_color_normal_dark));

                        tvPrice.setText(strPrice);
                        tvType.setText(strName);
                        tvNumber.setText(strNumber);
                        tvDeliveryTime.setText(strDeliveryTime);
                        tvContractNo.setText(strOrderNo);

                        // The mark only exists in choose mode; its selected state mirrors the
                        // choose flag that the mapping step and the item click handler set.
                        if (isForChoose()) {
                            ivChoose.setVisibility(View.VISIBLE);
                            ivChoose.setSelected(bean.isChoose());
                        } else {
                            ivChoose.setVisibility(View.GONE);
                        }


                        // now_status picks the action button and the status badge: 1 shows
                        // neither, 2 a black 转让 button, 3 a grey 转让中 button with the ic_tranfser
                        // badge, 4 the ic_transfer_success badge only, and any other value shows
                        // neither. Each branch sets the badge itself because a recycled row may
                        // still hold another row's image.
                        switch (bean.getNow_status()) {
                            case 1:
                                tvAction.setVisibility(View.GONE);
                                ivStatus.setImageDrawable(null);
                                break;
                            case 2:
                                tvAction.setVisibility(View.VISIBLE);
                                ivStatus.setImageDrawable(null);
                                tvAction.setBackgroundResource(R.drawable.shape_corner_360_bg_black);
                                tvAction.setTextColor(getResources().getColor(R.color.white));
                                tvAction.setText("转让");
                                break;
                            case 3:
                                tvAction.setVisibility(View.VISIBLE);
                                ivStatus.setImageResource(R.mipmap.ic_tranfser);
                                tvAction.setBackgroundResource(R.drawable.shape_border_gray_round_21dp);
                                tvAction.setTextColor(getResources().getColor(R.color.text_color_hint));
                                tvAction.setText("转让中");
                                break;
                            case 4:
                                tvAction.setVisibility(View.GONE);
                                ivStatus.setImageResource(R.mipmap.ic_transfer_success);
                                break;
                            default:
                                tvAction.setVisibility(View.GONE);
                                ivStatus.setImageDrawable(null);
                                break;
                        }

                        // A new listener is set on each bind so it closes over this row's bean; a
                        // tap only acts for status 2 outside choose mode, and taps in any other
                        // case do nothing.
                        tvAction.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (bean.getNow_status() == 2) {
                                    if (!isForChoose()) {
                                        // 跳转发布转让页面
                                        ApiService.certificationRepository().listUserCertifications()
                                                .subscribe(new ApiObserver<UserCertificationInfo>(MineContractListFragment.this, MineContractListFragment.this) {
                                                    @Override
                                                    protected void onSuccess(UserCertificationInfo info) {
                                                        // Transfer needs a certification record with a
                                                        // non-zero id and status PASS; a null result or any
                                                        // other status shows the certify-first message
                                                        // instead.
                                                        if (info!=null && 0L!=info.getId() && info.getStatus() == UserCertificationInfo.CertifyStatusEnum.PASS.value) {
                                                            // put_time is parsed as epoch seconds and compared
                                                            // with the current time in seconds, strictly: with
                                                            // put_time 1000, a now of 1000 still shows the
                                                            // before-put-period message and 1001 opens the
                                                            // publish screen. A value Long.parseLong cannot read
                                                            // throws here.
                                                            long putTime = Long.parseLong(bean.getPut_time());
                                                            long now = System.currentTimeMillis()/1000;
                                                            if (now > putTime) {
                                                                PublishTransferActivity.start(getActivity(), bean.getId());
                                                            } else {
                                                                ToastUtil.showToast("投放期之前不能转让");
                                                            }
                                                        } else {
                                                            ToastUtil.showToast(getString(R.string.please_take_real_name_cert_first));
                                                        }
                                                    }
                                                });
                                    }
                                }
                            }
                        });
                    }
                };

                // In choose mode a tap moves the single selection: with selectedPosition 0 and a
                // tap on row 3, row 0's flag is cleared, row 3's is set, the list is redrawn and
                // selectedPosition becomes 3. A tap on the row already chosen returns early.
                // Outside choose mode the tap opens the contract detail by id.
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        ContractListBean bean = (ContractListBean) adapter.getDatas().get(position);
                        if (isForChoose()) {
                            if (selectedPosition == position) return;
                            if (selectedPosition >= 0) {
                                ((ContractListBean) adapter.getDatas().get(selectedPosition)).setChoose(false);
                            }

                            bean.setChoose(true);
                            // Redraws the rows so both the cleared mark and the newly set one are
                            // shown.
                            notifyDataChanged();
                            selectedPosition = position;
                        } else {
                            ContractDetailActivity.start(getActivity(), bean.getId());
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long presses unhandled.
                        return false;
                    }
                });

                return adapter;
            }

            @Override
            protected void initView(View view) {
                super.initView(view);

                // Choose mode only shows a no-match message; browse mode adds a button and a
                // second action that open MainActivity with 2 and 1 respectively.
                if (isForChoose()) {
                    presenter.getLoadPageView().setEmptyViewText("未找到匹配项", "");
                } else {
                    presenter.getLoadPageView().setEmptyViewText("您还没有合约哟~", "");
                    presenter.getLoadPageView().setEmptyButtonText("去认养");
                    presenter.getLoadPageView().setEmptyAction1Text("去市场看看");
                    presenter.getLoadPageView().setEmptyButtonClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MainActivity.start(MineContractListFragment.this.getActivity(), 2);
                        }
                    });
                    presenter.getLoadPageView().setEmptyAction1ClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MainActivity.start(MineContractListFragment.this.getActivity(), 1);
                        }
                    });
                }

            }
        };

    }

    /**
     * Called from outside this class. Hides the dialog's name field, and on confirm stores the
     * condition and reloads the list with it.
     */
    public void showFilterDialog(){
        FilterDialog filterDialog = new FilterDialog(getActivity(), filter);
        filterDialog.setNameVisible(false);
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
     * Passes 2, the chosen contract's id and the order id, both as strings, to
     * ContractCommonActivity; with no items a toast asks the user to choose a contract first.
     */
    public void openSelectedContract() {
        ContractListBean bean = getSelectedBean();
        if (bean!=null) {
            ContractCommonActivity.startForOrder(getActivity(), 2, bean.getId()+"", getOrderId()+"");
        } else {
            ToastUtil.showToast("请先选择合约");
        }
    }

    /**
     * When the fragment is shown again after being hidden, the list reloads; the isAdded check
     * skips the reload if the fragment is not attached.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isAdded() && !hidden) {
            refresh();
        }
    }

    /**
     * Reloads on every resume, so returning from a screen started here shows current statuses.
     */
    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }
}
