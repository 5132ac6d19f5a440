package com.dradetix.android.helper;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dradetix.android.entity.account.AuthBean;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.net.ApiService;
import com.dradetix.baseproject.app.AppManager;
import com.dradetix.baseproject.utils.DensityUtil;

/**
 * The logged-in user, as UserRepository keeps it, and what depends on it.
 */
public final class UserManager {
    private static final String LOGIN_ACTIVITY = "com.dradetix.android.ui.activity.account.login.LoginActivity";

    private UserManager() {
    }

    /**
     * Starts what needs the user's consent first: the device id service.
     */
    public static void init(Application application) {
        DeviceIdUtil.initOaid(application);
    }

    public static AuthBean getAuthBean() {
        return ApiService.userRepository().getAuth();
    }

    public static UserInfoBean getUserInfo() {
        return ApiService.userRepository().getUserInfo();
    }

    public static long getUserId() {
        return getUserInfo().getUser_id();
    }

    public static boolean isLoggedIn() {
        return getAuthBean() != null;
    }

    /**
     * Whether someone is logged in; if not and goLoginIfNot, the login screen opens.
     */
    public static boolean checkLogin(boolean goLoginIfNot) {
        boolean loggedIn = isLoggedIn();
        if (!loggedIn && goLoginIfNot) {
            goLogin();
        }
        return loggedIn;
    }

    public static void goLogin() {
        DensityUtil.startActivity(new Intent().setClassName(AppManager.getInstance().getApplication(), LOGIN_ACTIVITY));
    }

    /** Clears the session, then the login screen opens once every screen open now is closed. */
    public static void logout() {
        ApiService.userRepository().logout();
        goLogin();
        AppManager.getInstance().finishAllExcept();
    }

    public static void initWebSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    /**
     * The HTML body as a page that fits the screen width, images included.
     */
    public static String formatHtml(String body) {
        return "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto}</style></head><body>" + body + "</body></html>";
    }
}
