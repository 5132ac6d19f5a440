/*
 * Receives the storage-permission result for WebActivity.JsBridge.downloadImage; when granted it
 * downloads the image, copies it into the album off the main thread and reports the saved path or
 * a failure in a toast.
 */
package com.dradetix.android.ui.activity;

import android.text.TextUtils;

import com.dradetix.android.helper.ImageLoader;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.baseproject.utils.ToastUtil;
import com.dradetix.baseproject.view.BaseActivityRef;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

class DownloadImageSubscriber extends ActivityObserver<Boolean> {

    final String imageUrl;
    final WebActivity.JsBridge jsBridge;

    DownloadImageSubscriber(WebActivity.JsBridge jsBridge, BaseActivityRef activityRef, String imageUrl) {
        super(activityRef);
        this.jsBridge = jsBridge;
        this.imageUrl = imageUrl;
    }

    @Override
    protected void onSuccess(Boolean granted) {
        if (granted) {
            // The cast assumes the bridge's activity is a WebActivity; any other activity throws
            // ClassCastException here.
            WebActivity activity = (WebActivity) jsBridge.activity;
            ImageLoader.downloadImage(activity, imageUrl)
                    .observeOn(Schedulers.io())
                    .map(file -> {
                        File imgFile = ToastUtil.saveToAlbum(activity, file);
                        // A null album file becomes an empty string, so the toast below picks the
                        // failure message instead of a path.
                        return null == imgFile ? "" : imgFile.getAbsolutePath();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<String>(activity, activity) {
                        @Override
                        protected void onSuccess(String result) {
                            ToastUtil.showToast(TextUtils.isEmpty(result) ? "下载失败" : "存储路径:"+ result);
                        }
                    });
        } else {
            ToastUtil.showToast("请打开存储权限");
        }
    }

}
