/*
 * Handles the storage permission result for saving one image. When permission is granted, it
 * downloads the image, saves it to the album on an io thread, and shows the saved path or a
 * failure toast on the main thread. When permission is denied, it shows a toast asking for the
 * permission.
 */
package com.dradetix.android.ui.activity.dynamic;

import android.text.TextUtils;

import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.observer.LoadingObserver;
import com.dradetix.android.helper.ImageLoader;
import com.dradetix.baseproject.view.BaseActivityRef;
import com.dradetix.baseproject.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

class ImageSaveSubscriber extends ApiObserver<Boolean> {
    final String imageUrl;
    /**
     * Used both as the download context and as the loading observer's host.
     */
    final DynamicDetailsActivity activity;

    ImageSaveSubscriber(DynamicDetailsActivity activity, BaseActivityRef activityRef, String imageUrl) {
        super(activityRef);
        this.activity = activity;
        this.imageUrl = imageUrl;
    }

    @Override
    protected void onSuccess(Boolean granted) {
        if (granted) {
            // observeOn(io) before map makes the album write run off the main thread.
            ImageLoader.downloadImage(this.activity, imageUrl)
                    .observeOn(Schedulers.io())
                    .map(downloaded -> {
                        File file = ToastUtil.saveToAlbum(activity, downloaded);
                        // An empty string marks a failed save, which onSuccess below turns into
                        // the failure toast.
                        return file == null ? "" : file.getAbsolutePath();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoadingObserver<String>(activity, activity) {
                        @Override
                        protected void onSuccess(String data) {
                            ToastUtil.showToast(TextUtils.isEmpty(data) ? "下载失败" : "存储路径:" + data);
                        }
                    });
        } else {
            ToastUtil.showToast("请打开存储权限");
        }
    }

}
