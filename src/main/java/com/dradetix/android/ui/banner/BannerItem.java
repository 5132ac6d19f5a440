/*
 * Supplies the image and the click link that BaseBannerAdapter reads from each banner item.
 */
package com.dradetix.android.ui.banner;

public interface BannerItem {
    String getImage();
    String getUrl();
}
