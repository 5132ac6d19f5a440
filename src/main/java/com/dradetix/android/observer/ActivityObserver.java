package com.dradetix.android.observer;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.helper.UserManager;
import com.dradetix.baseproject.utils.ToastUtil;
import com.dradetix.baseproject.view.BaseActivityRef;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands each result to onSuccess; a server answer that is not a success goes to onError. The subscription ends with the screen; an error is shown as a
 * toast: the server's message, or a network message. A 401 also sends the user to login.
 */
public abstract class ActivityObserver<T> implements Observer<T> {
    private final BaseActivityRef activityRef;

    public ActivityObserver(BaseActivityRef activityRef) {
        this.activityRef = activityRef;
    }

    protected abstract void onSuccess(T data);

    @Override
    public void onSubscribe(Disposable d) {
        activityRef.addDisposable(d);
    }

    @Override
    public void onNext(T data) {
        if (data instanceof BaseResponse && !((BaseResponse<?>) data).isSuccess()) {
            onError(new ServerCodeErrorException((BaseResponse<?>) data));
            return;
        }
        onSuccess(data);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ServerCodeErrorException) {
            ToastUtil.showToast(e.getMessage());
            if (((ServerCodeErrorException) e).getCode() == 401) {
                UserManager.goLogin();
            }
        } else {
            ToastUtil.showToast("网络异常，请稍后重试");
        }
    }

    @Override
    public void onComplete() {
    }
}
