// Stand-in for the WeChat open SDK's api (project-renamed as wechat.open.sdk), which is not served.
// WeChat Pay is a billing service: with no WeChat here nothing is paid, so a pay request comes
// back, as WeChat does, to the app's WXPayEntryActivity with an unpaid answer (errCode -1).
package wechat.open.sdk.client.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import wechat.open.sdk.client.model.WxResponse;
import wechat.open.sdk.client.pay.WxPayRequest;

public class WxApi {
    private static final String TYPE = "_wxapi_command_type";
    private static final String ERR_CODE = "_wxapi_baseresp_errcode";

    private final Context context;

    WxApi(Context context) {
        this.context = context;
    }

    /** Starts the app's activity named WXPayEntryActivity with the payment's answer. */
    public void sendReq(WxPayRequest req) {
        try {
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo activity : activities) {
                if (activity.name.endsWith(".WXPayEntryActivity")) {
                    context.startActivity(new Intent().setClassName(context, activity.name)
                            .putExtra(TYPE, WxResponse.COMMAND_PAY_BY_WX).putExtra(ERR_CODE, -1)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return;
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    /** Hands an answer that came back from WeChat to the handler; other intents are ignored. */
    public void handleIntent(Intent intent, WxEventHandler handler) {
        if (intent != null && intent.hasExtra(TYPE)) {
            handler.onResp(new WxResponse(intent.getIntExtra(TYPE, 0), intent.getIntExtra(ERR_CODE, -1)));
        }
    }
}
