// Stand-in for the Umeng share SDK's WeChat callback activity (com.umeng.socialize.weixin.view,
// not served): WeChat starts the app's wxapi.WXEntryActivity; the intent goes to the WeChat handler of
// the share entry (com.umeng.b.d_2), and the activity closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.b.d_2;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d_2.b(getApplicationContext()).c(SHARE_MEDIA.WEIXIN).a(getIntent());
        finish();
    }
}
