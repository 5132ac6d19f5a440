/*
 * Holds one ad inside a banner position and implements BannerItem, so a banner can show it through
 * getImage and getUrl. Those two methods return adv_image and adv_url. The other fields, such as
 * the title, code, ids, sort index, background and click count, have plain accessors.
 */
package com.dradetix.android.entity.shop;

import com.dradetix.android.ui.banner.BannerItem;

public class ShopBannerItemBean implements BannerItem {

    /**
     * slide_sort is only stored; nothing here orders items by it.
     */
    private int slide_sort;
    private String adv_image;
    private String adv_code;
    private String adv_url;
    private String adv_title;
    /**
     * ap_id and shop_group_id repeat ints that are also held by ShopBannerBean; nothing here
     * checks that they match the owning position.
     */
    private int ap_id;
    private int position_id;
    private int adv_id;
    private int shop_group_id;
    private String background;
    private int click_num;

    public String getAdv_code() {
        return adv_code;
    }

    public int getAdv_id() {
        return adv_id;
    }

    public String getAdv_image() {
        return adv_image;
    }

    public String getAdv_title() {
        return adv_title;
    }

    public String getAdv_url() {
        return adv_url;
    }

    public int getAp_id() {
        return ap_id;
    }

    public String getBackground() {
        return background;
    }

    public int getClick_num() {
        return click_num;
    }

    public int getPosition_id() {
        return position_id;
    }

    public int getShop_group_id() {
        return shop_group_id;
    }

    public int getSlide_sort() {
        return slide_sort;
    }

    public void setAdv_code(String adv_code) {
        this.adv_code = adv_code;
    }

    public void setAdv_id(int adv_id) {
        this.adv_id = adv_id;
    }

    /**
     * This also changes what getImage returns, since both read adv_image.
     */
    public void setAdv_image(String adv_image) {
        this.adv_image = adv_image;
    }

    public void setAdv_title(String adv_title) {
        this.adv_title = adv_title;
    }

    /**
     * This also changes getUrl, which returns the same field.
     */
    public void setAdv_url(String adv_url) {
        this.adv_url = adv_url;
    }

    public void setAp_id(int ap_id) {
        this.ap_id = ap_id;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setClick_num(int click_num) {
        this.click_num = click_num;
    }

    public void setPosition_id(int position_id) {
        this.position_id = position_id;
    }

    public void setShop_group_id(int shop_group_id) {
        this.shop_group_id = shop_group_id;
    }

    public void setSlide_sort(int slide_sort) {
        this.slide_sort = slide_sort;
    }

    /**
     * Returns adv_image as it is, which may be null.
     */
    @Override
    public String getImage() {
        return adv_image;
    }

    @Override
    public String getUrl() {
        return adv_url;
    }
}
