package com.rallalia.uping.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信客户端回调页
 */
public class WXEntryActivity extends WXCallbackActivity {
}
