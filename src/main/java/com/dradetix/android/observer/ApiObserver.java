/*
 * Wraps ActivityObserver with a loading dialog. The dialog shows on subscription and hides on
 * error or completion. With the one-argument constructor the host is null, and no dialog is shown
 * or hidden.
 */
package com.dradetix.android.observer;

import com.dradetix.baseproject.contract.ProgressHost;
import com.dradetix.baseproject.view.BaseActivityRef;

import io.reactivex.disposables.Disposable;

/**
 * An ActivityObserver that, given a host, shows its loading dialog from subscription until the
 * call ends.
 */
public abstract class ApiObserver<T> extends ActivityObserver<T> {
    private final ProgressHost host;

    public ApiObserver(BaseActivityRef activityRef) {
        this(activityRef, null);
    }

    public ApiObserver(BaseActivityRef activityRef, ProgressHost host) {
        super(activityRef);
        this.host = host;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Super first, so the disposable is tied to the screen before the dialog shows.
        super.onSubscribe(d);
        if (host != null) {
            host.showProgressBar("加载中...", false);
        }
    }

    @Override
    public void onError(Throwable e) {
        // A server answer that is not a success also reaches here through onNext, so the dialog
        // hides on that path too, before the toast or the move to login.
        hideProgress();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        // No super call is needed, since the parent's onComplete does nothing.
        hideProgress();
    }

    private void hideProgress() {
        if (host != null) {
            host.hideProgressBar();
        }
    }
}
