/*
 * Shows a paged list of cages that match a search keyword, one row per result with the cage
 * number, a contract number when there is one and a user nickname when there is one. The keyword
 * lives in the fragment's arguments Bundle rather than a field, and the presenter built in
 * createPresenter reads it again on every page load. searchKeyword therefore swaps the Bundle
 * first and then calls refresh. Each page response is unwrapped to its inner list, and the adapter
 * binds rows from the presenter's items list.
 */
package com.dradetix.android.ui.fragment.deal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import butterknife.BindView;

import com.dradetix.android.base.list.PagedDataSource;
import com.dradetix.android.entity.delivery.CageSearchBean;
import com.dradetix.android.entity.delivery.CageSearchItemBean;
import com.dradetix.android.net.ApiService;
import com.dradetix.baseproject.base.BaseListFragment;
import com.dradetix.baseproject.presenter.BaseListPresenter;
import com.rallalia.searanch.R;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class CageListFragment extends BaseListFragment<CageSearchItemBean> {

    /**
     * Assigned by CageListFragment_ViewBinding from the layout's list container. It is null before
     * that binding runs and again after unbind.
     */
    @BindView(R.id.fl_list_container)
    FrameLayout frameLayout;

    /**
     * Only the keyword is written to the arguments Bundle, which Android keeps when it recreates
     * the fragment.
     */
    public static CageListFragment newInstance(String keyword, boolean isMyself)
    {
        CageListFragment fragment = new CageListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads the keyword on demand instead of caching it, so the next page load sees a keyword set
     * by searchKeyword. getArguments() is null unless newInstance or searchKeyword has set a
     * Bundle.
     */
    private String getKeyword()
    {
        return getArguments().getString("keyword");
    }


    @Override
    protected void initView(View view) {
        super.initView(view);
        // Runs after super.initView so the list container is already bound when its background is
        // painted.
        frameLayout.setBackgroundColor(getResources().getColor(R.color.bgColor));
    }

    @Override
    protected BaseListPresenter<CageSearchItemBean> createPresenter() {
        return new PagedDataSource<CageSearchItemBean>() {

            @Override
            protected Observable<List<CageSearchItemBean>> loadPage(boolean isRefresh) {
                // Sends the keyword and the presenter's current page index and page size, then
                // keeps only the response's inner list. Unlike the contract lists in this package,
                // that list is passed on as is, with no empty-list substitute.
                return ApiService.deliveryRepository().searchCages(getKeyword(),
                        getPageIndex(),
                        getPageSize()).map(new Function<CageSearchBean, List<CageSearchItemBean>>() {
                    @Override
                    public List<CageSearchItemBean> apply(CageSearchBean cageSearchBean) throws Exception {
                        return cageSearchBean.getList();
                    }
                });
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                // items belongs to the presenter and is handed to the adapter by reference, so
                // rows come from the same list the presenter fills.
                MultiItemTypeAdapter<CageSearchItemBean> adapter = new CommonAdapter<CageSearchItemBean>(CageListFragment.this.activity, R.layout.item_cage_search, items) {

                    @Override
                    protected void convert(ViewHolder holder, CageSearchItemBean item, int position) {
                        TextView tvContractNo = holder.getView(R.id.tv_contract_no);
                        TextView tvName = holder.getView(R.id.tv_name);

                        holder.setText(R.id.tv_cage_no, "笼编号：" + item.getCage_no());
                        // TextUtils.isEmpty treats both null and "" as empty. Both branches set
                        // visibility because row views are recycled: without the VISIBLE branch, a
                        // row hidden for one item would stay hidden when reused for an item that
                        // has an order number.
                        if (TextUtils.isEmpty(item.getOrder_no())) {
                            tvContractNo.setVisibility(View.GONE);
                        } else {
                            tvContractNo.setVisibility(View.VISIBLE);
                            tvContractNo.setText("合约编号："+ item.getOrder_no());
                        }

                        // The null check on getTrade() comes first so that getNick() is never
                        // called on a missing trade.
                        if (item.getTrade() != null && !TextUtils.isEmpty(item.getTrade().getNick())) {
                            tvName.setVisibility(View.VISIBLE);
                            tvName.setText("用户昵称：" + item.getTrade().getNick());
                        } else {
                            tvName.setVisibility(View.GONE);
                        }


                    }
                };
                // Taps on a row do nothing, and returning false leaves long presses unconsumed.
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                    }

                    @Override
                    public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                return adapter;
            }
        };
    }

    /**
     * The whole Bundle is replaced, so only the keyword survives. refresh then reloads, and the
     * next loadPage reads the new keyword through getKeyword.
     */
    public void searchKeyword(String keyword)
    {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        setArguments(bundle);
        refresh();

    }

}
