package com.dradetix.baseproject.view;

import io.reactivex.disposables.Disposable;

/**
 * A screen that owns the subscriptions started for it and clears them when it goes away.
 */
public interface BaseActivityRef {
    void addDisposable(Disposable disposable);
}
