/*
 * Holds picked image paths for a grid capped at maxCount, with a trailing add tile shown while
 * fewer than maxCount items are present. addImages and the delete button keep the tile last by
 * removing it and appending it again around each change, and they notify RecyclerView of each
 * single insert or removal. Tapping the add tile reports the cap and the number of free slots to
 * the listener. getImagePaths returns the images in grid order without the tile.
 */
package com.dradetix.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dradetix.android.entity.publish.UploadImageBean;
import com.dradetix.android.helper.ImageLoader;
import com.rallalia.searanch.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked images. A TYPE_ADD bean is the trailing "add" tile and is never counted as an
 * image.
 */
public class UploadImageAdapter extends CommonAdapter<UploadImageBean> {

    private int maxCount = 9;
    private AddClickListener listener;

    public UploadImageAdapter(Context context, List<UploadImageBean> data) {
        super(context, R.layout.item_upload_img, data);
        // The add tile is appended to data after super, so an empty list starts as a grid holding
        // just the tile.
        data.add(new UploadImageBean(UploadImageBean.TYPE_ADD));
    }

    public void addImages(List<String> data){
        // The tile is taken off first so that new images land before it. After the removal the
        // list size equals the tile's old index: for 3 images plus the tile, index 3 is removed
        // and notified.
        if(mDatas.get(mDatas.size() - 1).getType() == UploadImageBean.TYPE_ADD){
            mDatas.remove(mDatas.size() - 1);
            notifyItemRemoved(mDatas.size());
        }
        for (String path : data) {
            UploadImageBean bean = new UploadImageBean(path);
            mDatas.add(bean);
            notifyItemInserted(mDatas.size() - 1);
        }
        // This check only decides whether the tile returns. With 7 items it comes back (7 < 9);
        // with 9 it stays off.
        if(mDatas.size() < maxCount){
            UploadImageBean bean = new UploadImageBean(UploadImageBean.TYPE_ADD);
            mDatas.add(bean);
            notifyItemInserted(mDatas.size() - 1);
        }
    }

    @Override
    protected void convert(ViewHolder holder, UploadImageBean bean, int position) {
        FrameLayout flContainer = holder.getView(R.id.fl_container);
        ImageView ivDelete = holder.getView(R.id.iv_delete);
        ImageView ivImg = holder.getView(R.id.iv_img);
        if(bean.getType() == UploadImageBean.TYPE_ADD){
            ivImg.setImageResource(R.mipmap.ic_add_image);
            ivDelete.setVisibility(View.GONE);
        }
        else{
            ImageLoader.loadImage(ivImg, bean.getImg());
            ivDelete.setVisibility(View.VISIBLE);
            ivDelete.setOnClickListener(v -> {
                // Both calls read the same position, because RecyclerView learns of the removal
                // only in notifyItemRemoved. Deleting one image from a full grid of 9 leaves 8
                // images and no tile, so the tile is appended again below.
                mDatas.remove(holder.getAdapterPosition());
                notifyItemRemoved(holder.getAdapterPosition());
                if(mDatas.get(mDatas.size() - 1).getType() != UploadImageBean.TYPE_ADD){
                    mDatas.add(new UploadImageBean(UploadImageBean.TYPE_ADD));
                    notifyItemInserted(mDatas.size() - 1);
                }
            });
        }
        if(bean.getType() == UploadImageBean.TYPE_ADD){
            flContainer.setOnClickListener(v -> {
                if(listener != null){
                    listener.onAddClick(maxCount, getRemainingCount());
                }
            });
        }
    }

    public List<String> getImagePaths(){
        List<String> data = new ArrayList<>();
        for (UploadImageBean bean : getDatas()) {
            if(bean.getType() == UploadImageBean.TYPE_ADD){
                continue;
            }
            data.add(bean.getImg());
        }
        return data;
    }

    /**
     * Counts only TYPE_NORMAL beans. For example, with 9 slots and 3 images the result is 6.
     */
    public int getRemainingCount(){
        int useCount = 0;
        for (UploadImageBean bean : getDatas()) {
            if(bean.getType() == UploadImageBean.TYPE_NORMAL){
                useCount++;
            }
        }
        return maxCount - useCount;
    }

    public void setListener(AddClickListener listener) {
        this.listener = listener;
    }

    public interface AddClickListener{
        void onAddClick(int maxCount, int canUseCount);
    }

}
