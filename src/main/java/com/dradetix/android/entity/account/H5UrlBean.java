package com.dradetix.android.entity.account;

/**
 * The link of the app's H5 download page.
 */
public class H5UrlBean {
    private String sun_url;

    public String getSun_url() {
        return sun_url;
    }
}
