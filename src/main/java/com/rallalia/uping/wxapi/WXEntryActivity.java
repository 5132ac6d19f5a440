package com.rallalia.uping.wxapi;

import com.umeng.socialize.weixin.b.a_2;

/**
 * 微信客户端回调页
 */
public class WXEntryActivity extends a_2 {
}
