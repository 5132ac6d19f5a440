// Stand-in for the WindVane SDK's ScreenUtil (android.taobao.windvane.util), which is not served:
// the display size in pixels.
package android.taobao.windvane.util;

import android.content.res.Resources;

public class ScreenUtil {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
