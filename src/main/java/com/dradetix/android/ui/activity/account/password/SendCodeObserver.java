/*
 * Handles the response of an SMS code request through ApiObserver's onSuccess hook and drives a
 * one-minute countdown on the send-code TextView. The timer is built once in the constructor,
 * started only by a successful response, and cancelled when the lifecycle owner is destroyed.
 */
package com.dradetix.android.ui.activity.account.password;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.baseproject.contract.ProgressHost;
import com.dradetix.baseproject.utils.ToastUtil;
import com.dradetix.baseproject.view.BaseActivityRef;

/**
 * Result of an SMS code request: shows the server's message and, once the code is sent, keeps
 * the send-code view disabled for a 60 second countdown. The countdown stops with the screen.
 */
public class SendCodeObserver extends ApiObserver<BaseResponse> {
    private final TextView tvSendCode;
    private final CountDownTimer timer;

    public SendCodeObserver(BaseActivityRef ref, ProgressHost host, LifecycleOwner owner, TextView tvSendCode) {
        super(ref, host);
        this.tvSendCode = tvSendCode;
        timer = new CountDownTimer(60_000, 1_000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates the remaining time, so 45300 ms left shows "45s".
                tvSendCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvSendCode.setEnabled(true);
                tvSendCode.setText("重新获取");
            }
        };
        // Cancelling on ON_DESTROY stops onTick and onFinish from writing to the TextView of a
        // finished screen.
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                timer.cancel();
            }
        });
    }

    @Override
    protected void onSuccess(BaseResponse response) {
        ToastUtil.showToast(response.getMessage());
        if (response.isSuccess()) {
            // The view stays enabled while the request is in flight and is disabled only after the
            // server reports success, so a failed response leaves it tappable.
            tvSendCode.setEnabled(false);
            timer.start();
        }
    }
}
