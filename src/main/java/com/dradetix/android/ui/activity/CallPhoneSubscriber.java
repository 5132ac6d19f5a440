/*
 * Receives the result of the CALL_PHONE permission request made by WebActivity.JsBridge.call and,
 * when it is granted, dials the number from the page through the bridge's activity.
 */
package com.dradetix.android.ui.activity;

import android.content.Intent;
import android.net.Uri;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.baseproject.view.BaseActivityRef;

class CallPhoneSubscriber extends ActivityObserver<Boolean> {

    final String phone;
    final WebActivity.JsBridge jsBridge;

    CallPhoneSubscriber(WebActivity.JsBridge jsBridge, BaseActivityRef activityRef, String phone) {
        super(activityRef);
        this.jsBridge = jsBridge;
        this.phone = phone;
    }

    @Override
    protected void onSuccess(Boolean granted) {
        // A denied permission ends here silently, with no toast and nothing sent back to the page.
        if (granted) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            jsBridge.activity.startActivity(intent);
        }
    }
}
