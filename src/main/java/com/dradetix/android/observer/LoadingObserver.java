package com.dradetix.android.observer;

import com.dradetix.baseproject.contract.ProgressHost;
import com.dradetix.baseproject.view.BaseActivityRef;

/**
 * An ApiObserver that always has a host to show loading on.
 */
public abstract class LoadingObserver<T> extends ApiObserver<T> {

    public LoadingObserver(BaseActivityRef activityRef, ProgressHost host) {
        super(activityRef, host);
    }
}
