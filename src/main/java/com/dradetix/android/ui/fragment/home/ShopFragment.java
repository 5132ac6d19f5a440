/*
 * Shop tab: a paged two-column goods grid managed by a BaseListPresenter, under a header view that
 * shows categories and banners. Header data loads in initView and again whenever the fragment is
 * shown after being hidden. The grid's pages come from getGoods using the presenter's page index
 * and size. Each response is reduced to its recommend list and passed to onLoadSuccess or
 * onLoadError together with the refresh flag. Tapping a goods item or the cart opens WebActivity
 * with an action code.
 */
package com.dradetix.android.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.dradetix.android.entity.response.BaseListResponse;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.shop.GoodsBean;
import com.dradetix.android.entity.shop.GoodsCategoryItemBean;
import com.dradetix.android.entity.shop.GoodsListBean;
import com.dradetix.android.entity.shop.ShopBannerBean;
import com.dradetix.android.helper.ImageLoader;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.widget.view.ShopHeaderView;
import com.dradetix.baseproject.base.BaseListFragment;
import com.dradetix.baseproject.presenter.BaseListPresenter;
import com.dradetix.baseproject.utils.DensityUtil;
import com.dradetix.baseproject.widget.decoration.GridInsetDecoration;
import com.rallalia.searanch.R;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * 商城
 */
public class ShopFragment extends BaseListFragment<GoodsListBean> {

    @BindView(R.id.shop_header_view)
    ShopHeaderView shopHeaderView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initView(View view) {
        // super.initView runs first so the base list setup happens before the header requests
        // start.
        super.initView(view);
        loadCategories();
        loadBanners();

    }

    /**
     * 加载商品分类
     */
    private void loadCategories() {
        ApiService
                .userRepository()
                .getGoodsCategories()
                .subscribe(new ActivityObserver<BaseListResponse<GoodsCategoryItemBean>>(this) {
                    @Override
                    protected void onSuccess(BaseListResponse<GoodsCategoryItemBean> goodsCategoryItemBeanBaseResponse) {
                        // A null list leaves the header's current categories untouched.
                        if (goodsCategoryItemBeanBaseResponse.getListData() != null) {
                            shopHeaderView.setupCategoryData(goodsCategoryItemBeanBaseResponse.getListData());
                        }
                    }
                });
    }

    /**
     * 加载广告位
     */
    private void loadBanners() {
        ApiService
                .userRepository()
                .getShopBanner()
                .subscribe(new ActivityObserver<BaseResponse<ShopBannerBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<ShopBannerBean> shopBannerBeanBaseResponse) {
                        // Both the data object and its adv_list are checked, because either may be
                        // null and the banner is only set up when both exist.
                        if (shopBannerBeanBaseResponse.getData() != null && shopBannerBeanBaseResponse.getData().getAdv_list() != null) {
                            shopHeaderView.setupBanner(shopBannerBeanBaseResponse.getData().getAdv_list());
                        }
                    }
                });
    }

    @Override
    protected BaseListPresenter<GoodsListBean> createPresenter() {
        return new BaseListPresenter<GoodsListBean>() {
            @Override
            public void loadData(boolean isRefresh) {
                // getPageIndex and getPageSize come from the presenter, so the same call serves
                // both a refresh and a next-page load.
                ApiService
                        .userRepository()
                        .getGoods(getPageIndex(), getPageSize())
                        .map(new Function<BaseResponse<GoodsBean>, List<GoodsListBean>>() {

                            @Override
                            public List<GoodsListBean> apply(BaseResponse<GoodsBean> goodsBeanBaseResponse) throws Exception {
                                // Only the recommend list is kept from the response. If getData()
                                // returns null, the exception thrown here reaches onError rather
                                // than onSuccess.
                                return goodsBeanBaseResponse.getData().getRecommend();
                            }
                        })
                        .subscribe(new ActivityObserver<List<GoodsListBean>>(ShopFragment.this) {
                            @Override
                            protected void onSuccess(List<GoodsListBean> recommendBeans) {
                                onLoadSuccess(recommendBeans, isRefresh);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // super.onError keeps the base observer's handling. onLoadError
                                // then lets the list end its refresh or load-more state, using the
                                // same isRefresh flag as the request.
                                super.onError(e);
                                onLoadError(e, isRefresh);

                            }
                        });
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                // The adapter reads the presenter's items list directly, so onLoadSuccess changes
                // what it shows without creating a new adapter.
                MultiItemTypeAdapter<GoodsListBean> recyclerAdapter =
                        new CommonAdapter<GoodsListBean>(activity, R.layout.item_goods_list, items) {
                            @Override
                            protected void convert(ViewHolder holder, GoodsListBean bean, int position) {
                                TextView name = holder.getView(R.id.tv_name);
                                TextView price = holder.getView(R.id.tv_price);
                                ImageView img = holder.getView(R.id.iv_img);
                                name.setText(bean.getGoods_name());
                                // The price is shown with the prefix "￥：", and the cover image
                                // gets rounded corners with radius 10.
                                price.setText("￥：" + bean.getPrice());
                                ImageLoader.loadRoundImage(img, bean.getPic_cover_mid(), 10);
                            }
                        };
                recyclerAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                        // The position is looked up in the same items list the adapter displays,
                        // and the goods id is passed with action code 2002.
                        GoodsListBean bean = items.get(position);
                        WebActivity.openWithAction(getActivity(), 2002, bean.getGoods_id());
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                        // Returning false means long presses are not consumed.
                        return false;
                    }
                });

                return recyclerAdapter;
            }

            @Override
            public RecyclerView.ItemDecoration createItemDecoration() {
                // The 2 matches the span count in createLayoutManager. The 10dp spacing is
                // converted to pixels for the current screen density.
                return new GridInsetDecoration(2, DensityUtil.dp2px(activity, 10), true);
            }

            @Override
            public RecyclerView.LayoutManager createLayoutManager() {
                return new GridLayoutManager(context, 2);
            }

        };
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isAdded() && !hidden) {
            loadCategories();
            loadBanners();

        }
    }

    /**
     * The cart opens WebActivity with action code 2003 and no id.
     */
    @OnClick(R.id.tv_shop_cart)
    public void onViewClicked() {
        //购物车
        WebActivity.openWithAction(getActivity(), 2003);

    }
}
