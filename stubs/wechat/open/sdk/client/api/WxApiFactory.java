// Stand-in for the WeChat open SDK (project-renamed as wechat.open.sdk), which is not served.
package wechat.open.sdk.client.api;

import android.content.Context;

public class WxApiFactory {

    public static WxApi createApi(Context context, String appId) {
        return new WxApi(context);
    }
}
