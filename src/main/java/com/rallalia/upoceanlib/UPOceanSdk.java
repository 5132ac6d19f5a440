/*
 * Singleton that starts a third-party login by opening a custom-scheme URL in one specific
 * companion app. init must run first to record the host package name, and setAuthListener must
 * register a listener before login, or login throws. login also stops with a toast when the
 * companion app is not installed. The listener is only stored here, read back through
 * getAuthListener and dropped by clearAuthListener.
 */
package com.rallalia.upoceanlib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.rallalia.upoceanlib.listener.AuthListener;
import com.rallalia.upoceanlib.util.PackageChecker;

import java.util.Locale;

/**
 * U评海洋Android SDK 单例入口类
 */
public class UPOceanSdk {
    /**
     * Created lazily by getInstance and shared by every caller.
     */
    private static UPOceanSdk instance;
    /**
     * Empty until init runs, and isReady treats empty as not initialized.
     */
    private String appPackageName = "";
    private AuthListener authListener = null;

    UPOceanSdk() {
    }

    /**
     * Returns false, after a toast, only when the companion package is missing; an uninitialized
     * SDK throws instead.
     */
    private boolean isReady(Activity activity) {
        if (TextUtils.isEmpty(appPackageName)) {
            throw new RuntimeException("未初始化!");
        }
        if (!PackageChecker.isInstalled(activity, "com.rallalia.uping.ocean")) {
            Toast.makeText(activity, "U评海洋版未安装", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public static UPOceanSdk getInstance() {
        if (instance == null) {
            synchronized (UPOceanSdk.class) {
                // The second null test keeps two threads that both saw null from each creating an
                // instance.
                if (instance == null) {
                    instance = new UPOceanSdk();
                }
            }
        }
        return instance;
    }

    private void openOceanScheme(Activity activity, String schemeUrl) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(schemeUrl));
            // 只交给U评海洋版处理
            intent.setPackage("com.rallalia.uping.ocean");
            activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activity, "U评海洋版本过低，请先升级", Toast.LENGTH_SHORT).show();
        }
    }

    public AuthListener getAuthListener() {
        return authListener;
    }

    /**
     * 初始化SDK
     *
     * @param context Context
     */
    public void init(Context context) {
        appPackageName = context.getPackageName();
    }

    /**
     * 注册第三方授权结果监听
     *
     * @param authListener AuthListener
     */
    public void setAuthListener(AuthListener authListener) {
        this.authListener = authListener;
    }

    public void login(Activity activity) {
        if (!isReady(activity)) {
            return;
        }
        // Checked after isReady, so a missing app gives a toast even when no listener is set.
        if (authListener == null) {
            throw new RuntimeException("请先注册认证监听：UPOceanAuthListener!");
        }
        String authCallBackUrl = "upoceanlib://api/auth";
        String oceanScheme = String.format(Locale.getDefault(),
                "upocean://api/login/third?appName=%s&return=%s&pkgName=%s",
                PackageChecker.getAppName(activity),
                Base64.encodeToString(authCallBackUrl.getBytes(), Base64.DEFAULT),
                appPackageName
        );
        openOceanScheme(activity, oceanScheme);
    }

    /**
     * 清理监听
     */
    public void clearAuthListener() {
        authListener = null;
    }
}
