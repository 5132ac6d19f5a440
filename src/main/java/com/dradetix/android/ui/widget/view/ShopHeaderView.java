/*
 * Builds a shop header as a vertical stack: a banner, a four-column category grid and two
 * clickable text views, all inflated from one layout into this view. Every constructor funnels
 * into the three-argument one, which sets the orientation and wires the children once. Callers
 * push data afterwards. setupBanner gives the banner a new adapter for each list.
 * setupCategoryData refills the grid adapter that initView created, so initView must have run
 * first. Clicks on the search and more views open WebActivity from the top activity tracked by
 * AppManager.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.dradetix.android.helper.ImageLoader;
import com.dradetix.android.entity.shop.GoodsCategoryItemBean;
import com.dradetix.android.entity.shop.ShopBannerItemBean;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.banner.BaseBannerAdapter;
import com.dradetix.baseproject.app.AppManager;
import com.rallalia.searanch.R;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class ShopHeaderView extends LinearLayout implements View.OnClickListener{
    private Banner<ShopBannerItemBean, BaseBannerAdapter<ShopBannerItemBean>> banner;
    private RecyclerView rvCategory;
    public ShopHeaderView(Context context) {
        this(context, null);
    }

    public ShopHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        initView();
    }

    private void initView(){
        // Inflating with this as root attaches the layout's children directly under this
        // LinearLayout, which is why the findViewById calls below can resolve them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_shop_header, this);
        rvCategory = findViewById(R.id.rv_category);
        banner = findViewById(R.id.banner);

        findViewById(R.id.tv_search).setOnClickListener(this);
        findViewById(R.id.tv_more).setOnClickListener(this);

        // The adapter starts with an empty list of its own; setupCategoryData later fills that
        // same list in place rather than swapping adapters.
        MultiItemTypeAdapter<GoodsCategoryItemBean> adapter =  new CommonAdapter<GoodsCategoryItemBean>(getContext(), R.layout.item_category, new ArrayList<GoodsCategoryItemBean>()) {
            @Override
            protected void convert(ViewHolder holder, GoodsCategoryItemBean item, int position) {
                holder.setText(R.id.tv_name, item.getCategory_name());
                ImageLoader.loadImage(holder.getView(R.id.iv_img), item.getCategory_pic());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Four spans per row, so eight categories fill two rows.
        rvCategory.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvCategory.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_search:
                // Each case passes its own fixed action code to WebActivity; the activity used to
                // open it comes from AppManager's list, not from this view's context.
                WebActivity.openWithAction(AppManager.getInstance().getTopActivity(), 2001);
                break;
            case R.id.tv_more:
               WebActivity.openWithAction(AppManager.getInstance().getTopActivity(), 2006);
                break;
        }
    }

    public void setupBanner(List<ShopBannerItemBean> data){
        banner.setAdapter(new BaseBannerAdapter(data));
    }

    @SuppressWarnings("unchecked")
    public void setupCategoryData(List<GoodsCategoryItemBean> data){
        // Casts back to the adapter installed in initView; clearing and then refilling the list
        // makes the grid show exactly the given items, and notifyDataSetChanged redraws every row.
        CommonAdapter adapter = (CommonAdapter) rvCategory.getAdapter();
        adapter.getDatas().clear();
        adapter.getDatas().addAll(data);
        adapter.notifyDataSetChanged();
    }
}
