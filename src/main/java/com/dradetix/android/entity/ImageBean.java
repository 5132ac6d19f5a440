/*
 * Image record holding a URL and a pixel size. Its getters replace a missing or non-positive size
 * with the default, and the sizing helpers build on those getters.
 */
package com.dradetix.android.entity;

import java.io.Serializable;

public class ImageBean implements Serializable {
    public static final int DEFAULT_IMAGE_HEIGHT = 280;
    public static final int DEFAULT_IMAGE_WIDTH = 360;

    private int id;
    private String imgUrl;
    private int width;

    private int height;

    /**
     * Picks a fixed aspect from orientation: landscape gives 3/4 of the width, portrait 4/3, and
     * square the width itself. For example, a 400-wide landscape image gives 300.
     */
    public int getDisplayHeight(int displayWidth) {
        if (getWidth() > getHeight()) {
            return (int) (((float) displayWidth) / 4 * 3);
        } else if (getWidth() < getHeight()) {
            return (int) (((float) displayWidth) / 3 * 4);
        } else {
            return displayWidth;
        }
    }

    public int getHeight() {
        return height > 0 ? height : DEFAULT_IMAGE_HEIGHT;
    }

    // maxWidth、maxHeight 当imageWidth 和 imageHeight 比他们大时，以它们为准
    public int[] getImageWrapWH(int maxWidth, int maxHeight) { // 根据放大比例 和限定高度 来获取 图片宽高
        // Example: an 800×600 image with limits 400 and 250 gives iw 400, then ih 300 clamped to
        // 250, so the clamp can break the aspect ratio. Since getWidth is always positive, iw is 0
        // only when maxWidth is 0.
        int iw = Math.min(getWidth(), maxWidth);
        if (iw == 0) iw = DEFAULT_IMAGE_WIDTH;
        int ih = getHeight() * iw / getWidth();
        ih = Math.min(ih, maxHeight);
        return new int[]{
                iw, ih
        };
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getWidth() {
        return width > 0 ? width : DEFAULT_IMAGE_WIDTH;
    }

}
