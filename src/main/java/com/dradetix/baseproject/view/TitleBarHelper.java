package com.dradetix.baseproject.view;

/**
 * Default answers of {@link TitleBarView}: no title, no right images.
 */
public final class TitleBarHelper {

    public static String getTitle(TitleBarView view) {
        return "";
    }

    public static int getRightImageRes(TitleBarView view) {
        return 0;
    }

    public static int getRightSecImageRes(TitleBarView view) {
        return 0;
    }
}
