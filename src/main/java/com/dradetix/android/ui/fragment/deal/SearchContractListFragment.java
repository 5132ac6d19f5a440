/*
 * Searches contracts by keyword in one of two modes fixed by the isMyself flag: one calls
 * listTradesByType and the other listTradesByCategory, both with paging and the filter field. Each
 * row shows price, variety, quantity, delivery time and contract number. A status badge and an
 * action button depend on now_status and on whether the current user owns the contract. An owner
 * of a transferable contract can open the transfer screen once the put time has passed. Keyword
 * and mode both live in the arguments, so searchKeyword rewrites both before refreshing. The list
 * also reloads on every resume and whenever the fragment is shown again, and tapping a row opens
 * the contract detail screen.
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

import com.dradetix.android.base.list.PagedDataSource;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.delivery.ContractListBean;
import com.dradetix.android.entity.delivery.DeliveryTradeBean;
import com.dradetix.android.helper.ImageLoader;
import com.dradetix.android.helper.UserManager;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.ui.activity.deal.ContractDetailActivity;
import com.dradetix.android.ui.activity.deal.PublishTransferActivity;
import com.dradetix.android.ui.dialog.FilterDialog;
import com.dradetix.baseproject.base.BaseListFragment;
import com.dradetix.baseproject.presenter.BaseListPresenter;
import com.dradetix.baseproject.utils.DensityUtil;
import com.dradetix.baseproject.utils.ToastUtil;
import com.dradetix.baseproject.util.text.TextSpanUtil;
import com.dradetix.baseproject.widget.LoadPageView;
import com.rallalia.searanch.R;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class SearchContractListFragment extends BaseListFragment<ContractListBean> {

    /**
     * Passed unchanged into both search requests.
     */
    private FilterDialog.FilterCondition filter;

    /**
     * Both the keyword and the mode flag are stored in the arguments so they survive recreation
     * and can be carried over by searchKeyword.
     */
    public static SearchContractListFragment newInstance(String keyword, boolean isMyself)
    {
        SearchContractListFragment fragment = new SearchContractListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        bundle.putBoolean("isMyself", isMyself);
        fragment.setArguments(bundle);
        return fragment;

    }
    private String getKeyword()
    {
        return getArguments().getString("keyword");
    }

    /**
     * Falls back to false when the flag is absent, which selects the category search.
     */
    private boolean isMyself() {
        return getArguments().getBoolean("isMyself", false);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

    }

    @Override
    protected BaseListPresenter<ContractListBean> createPresenter() {
        return new PagedDataSource<ContractListBean>() {

            @Override
            protected Observable<List<ContractListBean>> loadPage(boolean isRefresh) {
                // The mode is read on every page load, so each page of a search uses the same
                // request type as long as the arguments keep the same flag.
                if (isMyself()) {
                    // Sends the keyword, the current page index and size, an empty string and the
                    // filter.
                    return ApiService.deliveryRepository().listTradesByType(getKeyword(),
                            getPageIndex(),
                            getPageSize(),
                            "",
                            filter
                    ).map(new Function<DeliveryTradeBean, List<ContractListBean>>() {
                        @Override
                        public List<ContractListBean> apply(DeliveryTradeBean deliveryTradeBean) throws Exception {
                            // A missing list is returned as an empty one, which shows the empty state.
                            return deliveryTradeBean.getList() != null ? deliveryTradeBean.getList() : new ArrayList<ContractListBean>();
                        }
                    });
                } else {
                    return ApiService.deliveryRepository().listTradesByCategory(getKeyword(),
                            getPageIndex(),
                            getPageSize(),
                            "",
                            filter
                    ).map(new Function<DeliveryTradeBean, List<ContractListBean>>() {
                        @Override
                        public List<ContractListBean> apply(DeliveryTradeBean deliveryTradeBean) throws Exception {
                            // In category mode the first item of each page is marked as chosen
                            // before it reaches the adapter. The type-mode branch does not do
                            // this.
                            if(null != deliveryTradeBean.getList() && deliveryTradeBean.getList().size() > 0){
                                deliveryTradeBean.getList().get(0).setChoose(true);
                            }
                            // A missing list becomes an empty one, as in the other branch.
                            return deliveryTradeBean.getList() != null ? deliveryTradeBean.getList() : new ArrayList<ContractListBean>();
                        }
                    });
                }
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                // Declared with the raw CommonAdapter type, so the click handler below has to cast
                // what getDatas() returns.
                CommonAdapter adapter = new CommonAdapter<ContractListBean>(SearchContractListFragment.this.activity, R.layout.item_mine_contract, items) {

                    @Override
                    protected void convert(ViewHolder holder, ContractListBean item, int position) {
                        ImageView ivChoose = holder.getView(R.id.iv_choose);
                        ImageView ivAvatar = holder.getView(R.id.iv_avatar);
                        ImageView ivCover = holder.getView(R.id.iv_cover);
                        ImageView ivStatus = holder.getView(R.id.iv_status);
                        TextView tvName = holder.getView(R.id.tv_name);
                        TextView tvType = holder.getView(R.id.tv_type);
                        TextView tvDeliveryTime = holder.getView(R.id.tv_delivery_time);
                        TextView tvPrice = holder.getView(R.id.tv_price);
                        TextView tvNumber = holder.getView(R.id.tv_number);
                        TextView tvContractNo = holder.getView(R.id.tv_contract_no);
                        TextView tvAction = holder.getView(R.id.tv_action);


                        ImageLoader.loadImage(ivAvatar, item.getImg());
                        ImageLoader.loadRoundImage(ivCover, item.getThumb(), DensityUtil.dp2px(getContext(), 8));
                        tvName.setText(item.getNick());
                        // The unit follows pay_currency_id: 1 gives CNY and any other id gives 积分.
                        // For example, id 1 produces the label "单价：<now_price>CNY" with
                        // "<now_price>CNY" as the highlighted part.
                        String contentFirst = "单价：" + String.valueOf(item.getNow_price());
                        contentFirst = contentFirst + (item.getPay_currency_id() == 1 ? "CNY" : "积分");
                        String contentSecond = String.valueOf(item.getNow_price()) + (item.getPay_currency_id() == 1 ? "CNY" : "积分");
                        SpannableString priceText = TextSpanUtil.highlight(contentFirst, contentSecond, getResources().getColor(R.color.text_color_normal_dark));

                        String contentFirstName = "品种：" + item.getName();
                        String contentSecondName = item.getName();
                        SpannableString nameText = TextSpanUtil.highlight(contentFirstName, contentSecondName, getResources().getColor(R.color.text_color_normal_dark));

                        String contentFirstNum = "数量：" + String.valueOf(item.getNum());
                        String contentSecondNum = String.valueOf(item.getNum());
                        SpannableString numberText = TextSpanUtil.highlight(contentFirstNum, contentSecondNum, getResources().getColor(R.color.text_color_normal_dark));

                        // Unlike ContractListFragment, the delivery time is shown for every row
                        // whatever the contract type.
                        String contentFirstTime = "交割时间：" + item.getDelivery_time();
                        String contentSecondTime = "" + item.getDelivery_time();
                        SpannableString deliveryTimeText = TextSpanUtil.highlight(contentFirstTime, contentSecondTime, getResources().getColor(R.color.text_color_normal_dark));


                        String contentFirstOrderNo = "合约编号：" + item.getOrder_no();
                        String contentSecondOrderNo = "" + item.getOrder_no();
                        SpannableString orderNoText = TextSpanUtil.highlight(contentFirstOrderNo, contentSecondOrderNo, getResources().getColor(R.color.text_color_normal_dark));


                        tvPrice.setText(priceText);
                        tvType.setText(nameText);
                        tvNumber.setText(numberText);
                        tvDeliveryTime.setText(deliveryTimeText);
                        tvContractNo.setText(orderNoText);
                        // The choose icon is hidden on every bind, so a chosen flag set in
                        // loadPage does not show here.
                        ivChoose.setVisibility(View.GONE);

                        // The current user is looked up once per bind and used only for the
                        // ownership check in status 2.
                        UserInfoBean userInfoBean = UserManager.getUserInfo();
                        // Status 1 and unknown values show neither button nor badge. Status 2
                        // shows a black "转让" button only to the contract's member. Status 3 shows
                        // a gray "转让中" button and the transfer badge to everyone. Status 4 shows
                        // only the success badge. Every branch sets the button's visibility and
                        // the badge, so recycled rows are reset.
                        switch (item.getNow_status()) {
                            case 1:
                                tvAction.setVisibility(View.GONE);
                                ivStatus.setImageDrawable(null);
                                break;
                            case 2:
                                //可转让
                                ivStatus.setImageDrawable(null);
                                // A non-owner gets no button for a transferable contract.
                                if (userInfoBean.getUser_id() != item.getMember_id())
                                    tvAction.setVisibility(View.GONE);
                                else {
                                    tvAction.setBackgroundResource(R.drawable.shape_corner_360_bg_black);
                                    tvAction.setTextColor(getResources().getColor(R.color.white));
                                    tvAction.setVisibility(View.VISIBLE);
                                    tvAction.setText("转让");
                                }
                                break;
                            case 3:
                                //转让中
                                tvAction.setVisibility(View.VISIBLE);
                                ivStatus.setImageResource(R.mipmap.ic_tranfser);
                                tvAction.setBackgroundResource(R.drawable.shape_border_gray_round_21dp);
                                tvAction.setTextColor(getResources().getColor(R.color.text_color_hint));
                                tvAction.setText("转让中");
                                break;
                            case 4:
                                //已成功转让
                                tvAction.setVisibility(View.GONE);
                                ivStatus.setImageResource(R.mipmap.ic_transfer_success);
                                break;
                            default:
                                tvAction.setVisibility(View.GONE);
                                ivStatus.setImageDrawable(null);
                                break;
                        }

                        // Only status 2 reacts to taps. The status 3 button is visible, but
                        // tapping it does nothing.
                        tvAction.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (item.getNow_status()) {
                                    case 2:
                                        //转让
                                        long now = System.currentTimeMillis() / 1000;
                                        // put_time must be a decimal string; otherwise
                                        // Long.parseLong throws NumberFormatException.
                                        long putTime = Long.parseLong(item.getPut_time());
                                        if (now > putTime)
                                            PublishTransferActivity.start(getActivity(), item.getId());
                                        else
                                            ToastUtil.showToast("投放期之前不能转让");
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    }
                };
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                        // The position comes from the tapped holder and indexes the adapter's own
                        // data list. Only the contract id is passed to the detail screen.
                        ContractListBean contractListBean = (ContractListBean) adapter.getDatas().get(position);
                        ContractDetailActivity.start(getActivity(), contractListBean.getId());
                    }

                    @Override
                    public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                return adapter;
            }

            @Override
            public LoadPageView getLoadPageView() {
                // Delegates to the base implementation.
                return super.getLoadPageView();
            }

            @Override
            protected void initLoadPageView(View contentView) {
                super.initLoadPageView(contentView);
                // Runs after the base view is set up, so the empty-state view exists when its text
                // is replaced with the no-match message and an empty second text.
                SearchContractListFragment.this.presenter.getLoadPageView().setEmptyViewText("未找到匹配项", "");

            }
        };
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads when the fragment becomes visible again after being hidden, but only while it is
        // attached to an activity.
        if (isAdded() && !hidden) {
            refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is fetched again when the user returns from the
        // detail or transfer screens.
        refresh();
    }

    public void searchKeyword(String keyword)
    {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        // isMyself() reads the old Bundle here, before setArguments replaces it, which keeps the
        // search mode unchanged while the keyword changes.
        bundle.putBoolean("isMyself", isMyself());
        setArguments(bundle);
        refresh();

    }
}
