// Stand-in for an internal of the Umeng share SDK (not served): the table of platform handlers,
// one per SHARE_MEDIA, made when first asked for. The handlers here need no context.
package com.umeng.b.g;

import android.content.Context;

import com.umeng.b.i.b_2;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class a_2 {
    private final Map<SHARE_MEDIA, b_2> a = new EnumMap<>(SHARE_MEDIA.class);

    public a_2(Context context) {
    }

    /** Called with the caller's context on every use of the share entry. */
    public void c(Context context) {
    }

    public synchronized b_2 a(SHARE_MEDIA platform) {
        b_2 handler = a.get(platform);
        if (handler == null) {
            handler = new b_2();
            a.put(platform, handler);
        }
        return handler;
    }
}
