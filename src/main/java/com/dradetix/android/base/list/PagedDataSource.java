package com.dradetix.android.base.list;

import android.content.Context;
import android.view.View;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.baseproject.presenter.BaseListPresenter;

import java.util.List;

import io.reactivex.Observable;

/**
 * A list presenter whose pages come from an Observable: loadPage gives page getPageIndex(), and
 * its result or error goes to onLoadSuccess or onLoadError.
 */
public abstract class PagedDataSource<T> extends BaseListPresenter<T> {

    protected abstract Observable<List<T>> loadPage(boolean isRefresh);

    @Override
    public void loadData(boolean isRefresh) {
        loadPage(isRefresh).subscribe(new ActivityObserver<List<T>>(activityRef) {
            @Override
            protected void onSuccess(List<T> data) {
                onLoadSuccess(data, isRefresh);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onLoadError(e, isRefresh);
            }
        });
    }

    @Override
    public void init(Context context, View view) {
        super.init(context, view);
        initView(view);
    }

    /**
     * Runs once the list views exist, e.g. to set up the load page view.
     */
    protected void initView(View view) {
    }
}
