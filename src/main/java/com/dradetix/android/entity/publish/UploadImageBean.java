/*
 * Represents one entry in an image list. The entry is either TYPE_NORMAL with an image string in
 * img, or TYPE_ADD, and it carries a flag saying whether it is uploaded.
 */
package com.dradetix.android.entity.publish;

public class UploadImageBean {
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_ADD = 2;

    /**
     * Every constructor assigns type again, so this initial value never survives construction.
     */
    private int type = TYPE_NORMAL;
    private String img;
    private boolean isUpload = false;

    public UploadImageBean(int type) {
        this.type = type;
    }

    public UploadImageBean(int type, String img) {
        this.type = type;
        this.img = img;
    }

    /**
     * The String constructors always set TYPE_NORMAL; only the int constructors can make a
     * TYPE_ADD entry.
     */
    public UploadImageBean(String img) {
        type = TYPE_NORMAL;
        this.img = img;
    }

    public UploadImageBean(String img, boolean isUpload) {
        type = TYPE_NORMAL;
        this.img = img;
        this.isUpload = isUpload;
    }

    public String getImg() {
        return img;
    }

    public int getType() {
        return type;
    }

    public boolean isUpload() {
        return isUpload;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }

}
