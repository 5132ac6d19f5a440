/*
 * Banner adapter that shows each item as a full-size, center-cropped ImageView. Only items that
 * implement BannerItem supply an image and a link; an item of any other type binds as an empty
 * page that cannot be clicked. A non-empty link opens WebActivity on tap, except for
 * ShopBannerItemBean items, whose tap does nothing.
 */
package com.dradetix.android.ui.banner;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dradetix.android.entity.shop.ShopBannerItemBean;
import com.dradetix.android.helper.ImageLoader;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.baseproject.app.AppManager;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BaseBannerAdapter<T> extends BannerAdapter<T, BannerHolder>{

    public BaseBannerAdapter(List<T> datas) {
        super(datas);
    }

    @Override
    public BannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        // MATCH_PARENT in both directions lets the image fill the whole banner page.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerHolder(imageView);
    }

    @Override
    public void onBindView(BannerHolder holder, T data, int position, int size) {
        String image = null;
        String link = null;
        if(data instanceof BannerItem){
            BannerItem item = (BannerItem) data;
            image = item.getImage();
            link = item.getUrl();
        }
        // Empty or null image and link values are not passed on; they clear what a recycled page
        // showed for its previous item.
        if(!TextUtils.isEmpty(image)){
            ImageLoader.loadImage(holder.imageView, image);
        } else {
            Glide.with(holder.imageView).clear(holder.imageView);
        }
        if(!TextUtils.isEmpty(link)){
            final String webUrl = link;
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is still attached for ShopBannerItemBean, so the page takes the
                    // tap without opening anything.
                    if(!(data instanceof ShopBannerItemBean)){
                        // Launches from AppManager's top activity, passing 10001 along with the
                        // URL.
                        WebActivity.openWithAction(AppManager.getInstance().getTopActivity(), 10001, webUrl);
                    }
                }
            });
        } else {
            holder.imageView.setOnClickListener(null);
        }
    }
}
