/*
 * Starts app payments through two SDKs. payByAlipay runs the Alipay PayTask off the main thread
 * and reports the outcome as a package-scoped success or error broadcast. payByWechat only hands
 * the request to the WeChat API; its result arrives later in WXPayEntryActivity, which sends the
 * same kind of broadcasts plus a cancel action. wxAppId is shared by both WeChat paths.
 */
package com.dradetix.paylib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.alipay.sdk.app.PayTask;
import com.dradetix.paylib.alipay.PayResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PayHelper {
    /**
     * 微信的 APP ID
     */
    public static String wxAppId = "YOUR_WECHAT_APP_ID";

    public static void payByAlipay(final Activity activity, final String orderInfo) {
        // The blocking payV2 call runs on an io thread, and the observer callbacks run there too.
        // Callers learn the result only from the broadcasts.
        Observable.just(orderInfo)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .map(s -> {
                    PayTask alipay = new PayTask(activity);
                    Map<String, String> result = alipay.payV2(orderInfo, true);

                    PayResult payResult = new PayResult(result);
                    String resultStatus = payResult.getResultStatus();

                    // Only status "9000" maps to true; any other status, including null, maps to
                    // false.
                    return "9000".equals(resultStatus);
                })
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean b) {
                        Intent intent = b ? new Intent("com.rallalia.searanch.PAY_SUCCESS") : new Intent("com.rallalia.searanch.PAY_ERROR");
                        // Limiting the broadcast to this app's package means only this app
                        // receives the payment outcome.
                        intent.setPackage(activity.getPackageName());
                        activity.sendBroadcast(intent);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Exceptions thrown by the SDK call or by PayResult end here and are
                        // reported as an error, the same as a failed status.
                        Intent intent = new Intent("com.rallalia.searanch.PAY_ERROR");
                        intent.setPackage(activity.getPackageName());
                        activity.sendBroadcast(intent);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 微信支付
     */
    public static void payByWechat(Context context, PayReq req){
        // appId is overwritten with wxAppId, so any value the caller put in req is ignored.
        req.appId = wxAppId;
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), wxAppId);
        api.sendReq(req);
    }
}
