// Stand-in for the Umeng share SDK (com.umeng.socialize), which is not served: the platforms a
// share can go to, as the project's platform table (com.umeng.b.b_2) names them.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, VKONTAKTE, FACEBOOK_MESSAGER, DOUBAN, LAIWANG,
    LAIWANG_DYNAMIC, YIXIN, YIXIN_CIRCLE, SINA, TENCENT, ALIPAY, RENREN, DROPBOX, GOOGLEPLUS, FACEBOOK,
    TWITTER, TUMBLR, PINTEREST, POCKET, WHATSAPP, EMAIL, SMS, LINKEDIN, LINE, FLICKR, EVERNOTE,
    FOURSQUARE, YNOTE, KAKAO, INSTAGRAM, MORE, DINGTALK
}
