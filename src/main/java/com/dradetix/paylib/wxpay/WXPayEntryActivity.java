/*
 * Receives WeChat payment callbacks and turns them into package-scoped broadcasts. The SDK
 * delivers each result as an intent. onCreate and onNewIntent pass it to handleIntent, which calls
 * back onResp, and the activity finishes after each response.
 */
package com.dradetix.paylib.wxpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.dradetix.paylib.PayHelper;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Built with the same shared app id that PayHelper.payByWechat uses.
		api = WXAPIFactory.createWXAPI(this, PayHelper.wxAppId);
		api.handleIntent(getIntent(), this);
	}


	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent current when an existing instance is reused for a new result.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {}

	@Override
	public void onResp(BaseResp resp) {
		// 支付结果
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			// Non-pay responses skip this switch, and error codes other than these three send no
			// broadcast.
			switch (resp.errCode) {
				case BaseResp.ErrCode.ERR_USER_CANCEL: // 用户取消
					Intent intentCancel = new Intent("com.rallalia.searanch.PAY_CANCEL");
					intentCancel.setPackage(getPackageName());
					sendBroadcast(intentCancel);
					break;
				case BaseResp.ErrCode.ERR_COMM: // 支付失败
					Intent intentError= new Intent("com.rallalia.searanch.PAY_ERROR");
					intentError.setPackage(getPackageName());
					sendBroadcast(intentError);
					break;
				case BaseResp.ErrCode.ERR_OK: // 支付成功
					Intent intentSuccess= new Intent("com.rallalia.searanch.PAY_SUCCESS");
					intentSuccess.setPackage(getPackageName());
					sendBroadcast(intentSuccess);
					break;
			}
		}
		// Runs for every response, pay or not, so each handled response closes the screen.
		finish();
	}
}
