/*
 * Holder whose whole item view is the ImageView a banner adapter creates, kept in a field so
 * onBindView can load images into it.
 */
package com.dradetix.android.ui.banner;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class BannerHolder extends RecyclerView.ViewHolder {

    ImageView imageView;

    public BannerHolder(ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }
}
