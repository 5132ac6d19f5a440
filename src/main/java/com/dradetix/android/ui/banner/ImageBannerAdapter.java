/*
 * Banner of ImageBean images that reports taps and long presses to an optional listener, with the
 * page position and image URL, instead of opening links. Its ImageView has no scale type set, so
 * images use ImageView's default fitting, not the base class's center crop.
 */
package com.dradetix.android.ui.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dradetix.android.entity.ImageBean;
import com.dradetix.android.helper.ImageLoader;

import java.util.List;

public class ImageBannerAdapter extends BaseBannerAdapter<ImageBean> {

    private ImageListener listener;

    public ImageBannerAdapter(List<ImageBean> datas) {
        super(datas);
    }

    @Override
    public BannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerHolder(imageView);
    }

    @Override
    public void onBindView(BannerHolder holder, ImageBean data, int position, int size) {
        ImageLoader.loadImage(holder.imageView, data.getImgUrl());
        holder.imageView.setOnClickListener(view -> {
            if(listener != null){
                listener.onImageClick(view, position, data.getImgUrl());
            }
        });
        holder.imageView.setOnLongClickListener(view -> {
            if(listener != null){
                listener.onImageLongClick(position, data.getImgUrl());
            }
            // Returning false leaves the long press unconsumed, so releasing it can also deliver
            // onImageClick.
            return false;
        });
    }

    public void setListener(ImageListener listener) {
        this.listener = listener;
    }

    public interface ImageListener{
        void onImageClick(View view, int position, String url);
        void onImageLongClick(int position, String url);
    }
}
