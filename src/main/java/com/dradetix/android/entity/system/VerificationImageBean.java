package com.dradetix.android.entity.system;

/**
 * A captcha image (an http URL or a data:image URL) and the key it is checked under.
 */
public class VerificationImageBean {
    private String key;
    private String url;

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }
}
