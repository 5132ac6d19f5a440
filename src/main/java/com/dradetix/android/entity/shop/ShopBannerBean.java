/*
 * Describes one ad position and the ads placed in it. It has mostly int fields for the id, size,
 * display, price and flags, a few strings, and adv_list of ShopBannerItemBean entries. adv_num is
 * a separately stored count, and nothing here keeps it equal to the size of adv_list.
 */
package com.dradetix.android.entity.shop;

import java.util.List;

public class ShopBannerBean {

    private String default_content;
    /**
     * Int fields stay 0 when never set, so 0 cannot be told apart from a missing value.
     */
    private int ap_class;
    private int ap_id;
    private String ap_name;
    private String ap_intro;
    /**
     * Height and width are stored as given, with no unit or ratio applied. For example, a width of
     * 750 and a height of 300 give a ratio of 2.5, so a caller dividing by one of them must guard
     * against 0.
     */
    private int ap_height;
    private int ap_width;
    private int ap_display;
    private int shop_group_id;
    private String ap_keyword;
    /**
     * is_del and is_use are ints rather than booleans, so any value can be stored, not just 0 or
     * 1.
     */
    private int is_del;
    private int ap_price;
    private int is_use;
    /**
     * Kept as a string; nothing here parses it into a colour.
     */
    private String ap_background_color;
    private int type;
    private int click_num;
    private int instance_id;
    private int adv_num;
    /**
     * Null until set; getAdv_list returns this same reference.
     */
    private List<ShopBannerItemBean> adv_list;

    /**
     * May return null, and the list is shared, so edits made by a caller change this bean.
     */
    public List<ShopBannerItemBean> getAdv_list() {
        return adv_list;
    }

    public int getAdv_num() {
        return adv_num;
    }

    public String getAp_background_color() {
        return ap_background_color;
    }

    public int getAp_class() {
        return ap_class;
    }

    public int getAp_display() {
        return ap_display;
    }

    public int getAp_height() {
        return ap_height;
    }

    public int getAp_id() {
        return ap_id;
    }

    public String getAp_intro() {
        return ap_intro;
    }

    public String getAp_keyword() {
        return ap_keyword;
    }

    public String getAp_name() {
        return ap_name;
    }

    public int getAp_price() {
        return ap_price;
    }

    public int getAp_width() {
        return ap_width;
    }

    public int getClick_num() {
        return click_num;
    }

    public String getDefault_content() {
        return default_content;
    }

    public int getInstance_id() {
        return instance_id;
    }

    public int getIs_del() {
        return is_del;
    }

    public int getIs_use() {
        return is_use;
    }

    public int getShop_group_id() {
        return shop_group_id;
    }

    public int getType() {
        return type;
    }

    public void setAdv_list(List<ShopBannerItemBean> adv_list) {
        this.adv_list = adv_list;
    }

    /**
     * Sets only the count; adv_list is not touched.
     */
    public void setAdv_num(int adv_num) {
        this.adv_num = adv_num;
    }

    public void setAp_background_color(String ap_background_color) {
        this.ap_background_color = ap_background_color;
    }

    public void setAp_class(int ap_class) {
        this.ap_class = ap_class;
    }

    public void setAp_display(int ap_display) {
        this.ap_display = ap_display;
    }

    public void setAp_height(int ap_height) {
        this.ap_height = ap_height;
    }

    public void setAp_id(int ap_id) {
        this.ap_id = ap_id;
    }

    public void setAp_intro(String ap_intro) {
        this.ap_intro = ap_intro;
    }

    public void setAp_keyword(String ap_keyword) {
        this.ap_keyword = ap_keyword;
    }

    public void setAp_name(String ap_name) {
        this.ap_name = ap_name;
    }

    public void setAp_price(int ap_price) {
        this.ap_price = ap_price;
    }

    public void setAp_width(int ap_width) {
        this.ap_width = ap_width;
    }

    public void setClick_num(int click_num) {
        this.click_num = click_num;
    }

    public void setDefault_content(String default_content) {
        this.default_content = default_content;
    }

    public void setInstance_id(int instance_id) {
        this.instance_id = instance_id;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }

    public void setIs_use(int is_use) {
        this.is_use = is_use;
    }

    public void setShop_group_id(int shop_group_id) {
        this.shop_group_id = shop_group_id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
