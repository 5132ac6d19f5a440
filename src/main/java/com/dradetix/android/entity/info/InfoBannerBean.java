package com.dradetix.android.entity.info;

import com.dradetix.android.ui.banner.BannerItem;

/**
 * A home banner: its image and the page a tap opens.
 */
public class InfoBannerBean implements BannerItem {
    private String image;
    private String url;

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
