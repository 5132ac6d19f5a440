/*
 * Callback with three methods that each take a platform and an int. c also receives a map of
 * strings, and b receives a Throwable.
 */
package com.umeng.b;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface c_2 {

    public void a(SHARE_MEDIA share_media, int share_to_type);
    public void c(SHARE_MEDIA share_media, int share_to_type, Map<String,String> response);
    public void b(SHARE_MEDIA share_media, int share_to_type, Throwable throwable);

}
