/*
 * Asks the server for the latest Android build and, when it is newer, shows a custom dialog that
 * downloads the APK. Control runs from getAndroidVersion to onSuccess, then through the version
 * and ignore checks, and ends in AllenVersionChecker.executeMission. Cancelling the dialog writes
 * update_ignore_date, and later automatic checks read it to stay quiet for the rest of that date.
 */
package com.dradetix.android.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.dradetix.android.entity.system.AndroidVersionBean;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.ui.dialog.VersionDialog;
import com.dradetix.baseproject.activity.BaseActivity;
import com.dradetix.baseproject.utils.FileUtils;
import com.dradetix.baseproject.utils.PreferenceUtils;
import com.dradetix.baseproject.utils.ToastUtil;
import com.rallalia.searanch.R;

import java.util.Date;

public class VersionUpdater {
    // showIfLatest 是否在已是最新版本时还显示提示
    public static void checkForUpdate(BaseActivity mActivity, boolean showIfLatest) {
        // A true showIfLatest marks a user-started check: it adds a toast when the app is already
        // current and bypasses the ignore-today rule.
        ApiService.commonRepository().getAndroidVersion().subscribe(new ActivityObserver<AndroidVersionBean>(mActivity) {
            @Override
            protected void onSuccess(final AndroidVersionBean version) {
                // 35 为当前安装包的版本号
                boolean isNewVersion = 35 < version.getVersion_code();
                // Example: a server version_code of 35 or lower stops here, while 36 goes on to
                // the prompt.
                if (!isNewVersion) {
                    if (showIfLatest) ToastUtil.showToast("当前是最新版本！");
                    return;
                }

                final UIData data;
                final boolean isForce = version.isForceUpdate();

                long ignoreUpdateTimeMillis = PreferenceUtils.getInstance().getLong("update_ignore_date");
                boolean ignoreToday = false;
                try {
                    Date ignoreDate = new Date(ignoreUpdateTimeMillis);
                    Date nowDate = new Date(System.currentTimeMillis());
                    // Compares year, month and day of month in the default time zone, so a cancel
                    // at 09:00 silences checks until midnight, not for 24 hours.
                    ignoreToday = ignoreDate.getYear() == nowDate.getYear() &&
                            ignoreDate.getMonth() == nowDate.getMonth() &&
                            ignoreDate.getDate() == nowDate.getDate();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Forced updates and user-started checks always show; only automatic, optional
                // prompts are skipped after a cancel on the same date.
                if (ignoreToday && !isForce && !showIfLatest) return;

                String downloadUrl = version.getLink();
                String newContent = version.getDescription();
                data = UIData.create()
                        .setTitle("发现新版本")
                        .setDownloadUrl(downloadUrl)
                        .setContent(newContent);
                data.getVersionBundle().putString("version", version.getVersion());
                // The force flag travels in the version bundle so the dialog factory below can
                // read it back.
                data.getVersionBundle().putBoolean("force", isForce);

                AllenVersionChecker.getInstance()
                        .downloadOnly(data)
                        .setDownloadAPKPath(FileUtils.getCacheDirectory(mActivity, true).getAbsolutePath() + "/")
                        .setForceRedownload(true)
                        .setForceUpdateListener(isForce ? new ForceUpdateListener() {
                            @Override
                            public void onShouldForceUpdate() {

                            }
                        } : null)
                        .setCustomVersionDialogListener(new CustomVersionDialogListener() {
                            @Override
                            public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                                // The library's context is cast to Activity, so a non-Activity
                                // context would throw ClassCastException.
                                VersionDialog versionDialog = new VersionDialog((Activity) context);
                                versionDialog.setData(version);
                                versionDialog.getView(R.id.versionchecklib_version_dialog_cancel)
                                        .setVisibility(data.getVersionBundle().getBoolean("force") ? View.GONE : View.VISIBLE);
                                return versionDialog.getDialog();
                            }
                        }).setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        // Stores the current time as the ignore date that the next automatic check
                        // reads.
                        PreferenceUtils.getInstance().putLong("update_ignore_date",
                                System.currentTimeMillis());
                    }
                })
                        .executeMission(mActivity);
            }
        });
    }
}
