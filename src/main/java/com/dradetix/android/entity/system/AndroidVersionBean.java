package com.dradetix.android.entity.system;

/**
 * The newest Android version, where to download it and whether the update is forced.
 */
public class AndroidVersionBean {
    private int version_code;
    private String version;
    private String link;
    private String description;
    private boolean force_update;

    public int getVersion_code() {
        return version_code;
    }

    public String getVersion() {
        return version;
    }

    public String getLink() {
        return link;
    }

    public String getDescription() {
        return description;
    }

    public boolean isForceUpdate() {
        return force_update;
    }
}
