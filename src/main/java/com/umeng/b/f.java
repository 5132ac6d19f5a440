package com.umeng.b;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Callback with three methods that each take a platform. Only c also receives a Throwable.
 */
public interface f {
    public void a(SHARE_MEDIA share_media);
    public void b(SHARE_MEDIA share_media);
    public void c(SHARE_MEDIA share_media, Throwable throwable);
}
