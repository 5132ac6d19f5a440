// Stand-in for an internal of the Tencent open SDK (not served): the SDK's settings for one kind
// of business (or the common ones when the kind is null), kept in preferences. Unset or without a
// context, a setting reads 0.
package com.tencent.open.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class c_2 {
    private final SharedPreferences a;

    private c_2(SharedPreferences settings) {
        a = settings;
    }

    public static c_2 d(Context context, String type) {
        return new c_2(context == null ? null
                : context.getSharedPreferences("tencent_open_settings" + (type == null ? "" : "_" + type), Context.MODE_PRIVATE));
    }

    public int b(String key) {
        return a == null ? 0 : a.getInt(key, 0);
    }
}
