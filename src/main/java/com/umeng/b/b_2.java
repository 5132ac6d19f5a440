/*
 * Keeps one static registry, built once when the class loads, that maps each SHARE_MEDIA to an
 * entry. Entries of the nested a_2 type also hold two writable strings, a and b; entries of b_3
 * hold only the platform. a(platform) looks up an entry, while b and c write an id and key into
 * the QQ and WeChat entries. Those two methods cast the entries they touch to a_2, so they depend
 * on how the static block built them.
 */
package com.umeng.b;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class b_2 {

    /**
     * Inside this class, c_2 means the nested interface below, not the top-level com.umeng.b.c_2.
     */
    public static Map<SHARE_MEDIA, c_2> a;

    static {
        a = new HashMap<SHARE_MEDIA, c_2>();
        a.put(SHARE_MEDIA.QQ, new a_2(SHARE_MEDIA.QQ));
        a.put(SHARE_MEDIA.QZONE, new a_2(SHARE_MEDIA.QZONE));
        a.put(SHARE_MEDIA.WEIXIN, new a_2(SHARE_MEDIA.WEIXIN));
        a.put(SHARE_MEDIA.VKONTAKTE, new a_2(SHARE_MEDIA.WEIXIN));
        a.put(SHARE_MEDIA.WEIXIN_CIRCLE, new a_2(SHARE_MEDIA.WEIXIN_CIRCLE));
        a.put(SHARE_MEDIA.WEIXIN_FAVORITE, new a_2(SHARE_MEDIA.WEIXIN_FAVORITE));
        a.put(SHARE_MEDIA.FACEBOOK_MESSAGER, new b_3(SHARE_MEDIA.FACEBOOK_MESSAGER));
        a.put(SHARE_MEDIA.DOUBAN, new b_3(SHARE_MEDIA.DOUBAN));
        a.put(SHARE_MEDIA.LAIWANG, new a_2(SHARE_MEDIA.LAIWANG));
        a.put(SHARE_MEDIA.LAIWANG_DYNAMIC, new a_2(SHARE_MEDIA.LAIWANG_DYNAMIC));
        a.put(SHARE_MEDIA.YIXIN, new a_2(SHARE_MEDIA.YIXIN));
        a.put(SHARE_MEDIA.YIXIN_CIRCLE, new a_2(SHARE_MEDIA.YIXIN_CIRCLE));
        a.put(SHARE_MEDIA.SINA, new a_2(SHARE_MEDIA.SINA));
        a.put(SHARE_MEDIA.TENCENT, new b_3(SHARE_MEDIA.TENCENT));
        a.put(SHARE_MEDIA.ALIPAY, new a_2(SHARE_MEDIA.ALIPAY));
        a.put(SHARE_MEDIA.RENREN, new b_3(SHARE_MEDIA.RENREN));
        a.put(SHARE_MEDIA.DROPBOX, new a_2(SHARE_MEDIA.DROPBOX));
        a.put(SHARE_MEDIA.GOOGLEPLUS, new b_3(SHARE_MEDIA.GOOGLEPLUS));
        a.put(SHARE_MEDIA.FACEBOOK, new b_3(SHARE_MEDIA.FACEBOOK));
        a.put(SHARE_MEDIA.TWITTER, new a_2(SHARE_MEDIA.TWITTER));
        a.put(SHARE_MEDIA.TUMBLR, new b_3(SHARE_MEDIA.TUMBLR));
        a.put(SHARE_MEDIA.PINTEREST, new a_2(SHARE_MEDIA.PINTEREST));
        a.put(SHARE_MEDIA.POCKET, new b_3(SHARE_MEDIA.POCKET));
        a.put(SHARE_MEDIA.WHATSAPP, new b_3(SHARE_MEDIA.WHATSAPP));
        a.put(SHARE_MEDIA.EMAIL, new b_3(SHARE_MEDIA.EMAIL));
        a.put(SHARE_MEDIA.SMS, new b_3(SHARE_MEDIA.SMS));
        a.put(SHARE_MEDIA.LINKEDIN, new b_3(SHARE_MEDIA.LINKEDIN));
        a.put(SHARE_MEDIA.LINE, new b_3(SHARE_MEDIA.LINE));
        a.put(SHARE_MEDIA.FLICKR, new b_3(SHARE_MEDIA.FLICKR));
        a.put(SHARE_MEDIA.EVERNOTE, new b_3(SHARE_MEDIA.EVERNOTE));
        a.put(SHARE_MEDIA.FOURSQUARE, new b_3(SHARE_MEDIA.FOURSQUARE));
        a.put(SHARE_MEDIA.YNOTE, new b_3(SHARE_MEDIA.YNOTE));
        a.put(SHARE_MEDIA.KAKAO, new a_2(SHARE_MEDIA.KAKAO));
        a.put(SHARE_MEDIA.INSTAGRAM, new b_3(SHARE_MEDIA.INSTAGRAM));
        a.put(SHARE_MEDIA.MORE, new b_3(SHARE_MEDIA.MORE));
        a.put(SHARE_MEDIA.DINGTALK, new a_2(SHARE_MEDIA.MORE));
    }

    /**
     * Returns null for any platform the static block did not put into the map.
     */
    public static c_2 a(SHARE_MEDIA platform) {
        return a.get(platform);
    }

    public static void b(String appId, String appKey) {  //修改qq平台的配置信息
        // The cast needs QZONE to have been stored as an a_2; storing it as a b_3 would throw
        // ClassCastException here. A null appId or appKey throws NullPointerException at replace.
        a_2 qzone = (a_2) a.get(SHARE_MEDIA.QZONE);
        // Only space characters are removed, so " 1234 5" becomes "12345", but tabs or newlines
        // are kept.
        qzone.a = appId.replace(" ", "");
        qzone.b = appKey.replace(" ", "");

        // QQ receives exactly the same cleaned values as QZONE, so the two entries stay in step.
        a_2 qq = (a_2) a.get(SHARE_MEDIA.QQ);
        qq.a = appId.replace(" ", "");
        qq.b = appKey.replace(" ", "");
    }

    /**
     * Writes one id and key into all three WeChat entries. Each cast needs that entry to have been
     * stored as an a_2.
     */
    public static void c(String appId, String appKey) {
        a_2 weixin = (a_2) a.get(SHARE_MEDIA.WEIXIN);
        weixin.a = appId.replace(" ", "");
        weixin.b = appKey.replace(" ", "");

        a_2 weixinCircle = (a_2) a.get(SHARE_MEDIA.WEIXIN_CIRCLE);
        weixinCircle.a = appId.replace(" ", "");
        weixinCircle.b = appKey.replace(" ", "");

        a_2 weixinFavorite = (a_2) a.get(SHARE_MEDIA.WEIXIN_FAVORITE);
        weixinFavorite.a = appId.replace(" ", "");
        weixinFavorite.b = appKey.replace(" ", "");
    }


    public interface c_2 {
        SHARE_MEDIA getName();
    }

    /**
     * Entry with no credentials. Casting one of these to a_2 in b or c would fail.
     */
    public static class b_3 implements c_2 {
        private SHARE_MEDIA a;

        public b_3(SHARE_MEDIA platform) {
            this.a = platform;
        }

        @Override
        public SHARE_MEDIA getName() {
            return this.a;
        }
    }

    /**
     * Inside this class, this nested a_2 hides the top-level com.umeng.b.a_2.
     */
    public static class a_2 implements c_2 {
        /**
         * Both fields stay null until b or c sets them for the matching platforms.
         */
        public String a = null;
        public String b = null;

        private SHARE_MEDIA c;

        public a_2(SHARE_MEDIA platform) {
            this.c = platform;
        }

        @Override
        public SHARE_MEDIA getName() {
            return this.c;
        }
    }

}
