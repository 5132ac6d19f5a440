/*
 * Generic WebView screen. initView() finds the WebView and progress bar, configures settings, the
 * two clients, the JavaScript bridge and a download handler, and writes the subclass's cookies for
 * getUrl(). initData() then loads that URL, so cookies are set before the first request. Back
 * navigation and the title bar both hinge on isBackExitEnabled(): when true, the title bar shows
 * and back closes the screen; when false, the bar is hidden and back first walks the WebView
 * history. onDestroy detaches and destroys the WebView.
 */
package com.dradetix.baseproject.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class BaseWebActivity extends BaseTitleBarActivity {

    /**
     * Must not return null, since syncCookies iterates its keys directly; an empty map skips
     * cookie syncing entirely.
     */
    protected abstract Map<String, String> getCookies();

    protected abstract String getUrl();

    protected abstract boolean isBackExitEnabled();

    protected abstract Object getJsInterface();

    protected WebView webView;
    protected ProgressBar progressBar;

    @Override
    public boolean isTitleBarEnabled() {
        return isBackExitEnabled();
    }

    @Override
    public void onTitleBarLeftClick() {
        // The title-bar back button follows the same rules as the hardware back key.
        onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData() {
        String url = getUrl();
        LogUtil.debug("*************" + url + "***************");
        loadUrl(url);
    }

    @Override
    protected void initView() {
        webView = findViewById(R.id.web);
        progressBar = findViewById(R.id.pb);
        initWebSettings();
        syncCookies();
    }

    protected void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @SuppressLint("JavascriptInterface")
    @SuppressWarnings("deprecation")
    private void initWebSettings() {
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);

        // The later setSupportMultipleWindows(false) call overrides the earlier true.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(false);// 不支持缩放
        webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放。大视图模式
        webSettings.setSupportMultipleWindows(true);// 多窗口
        webSettings.setAppCacheEnabled(true);// 支持缓存
        webSettings.setGeolocationEnabled(true);// 启用地理定位
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // 提高渲染优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setSupportMultipleWindows(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, an HTTPS page will not load HTTP subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webView.setWebViewClient(createWebViewClient());
        webView.setWebChromeClient(createWebChromeClient());

        // getJsInterface() is called once for each name, so page script reaches the returned
        // object as both window.app and window.apps.
        webView.addJavascriptInterface(getJsInterface(), "app");
        webView.addJavascriptInterface(getJsInterface(), "apps");
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            try {
                // Downloads are not handled in the WebView; the URL is handed to whatever app
                // handles ACTION_VIEW, and a missing handler is only logged.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    protected abstract WebChromeClient createWebChromeClient();

    protected WebViewClient createWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String uri) {
                // Any URI not starting with "http", such as a custom scheme or tel:, goes to the
                // system; returning true stops the WebView from loading it. http and https both
                // pass the check, so returning false lets the WebView load them itself.
                if (!uri.startsWith("http")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(uri));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 处理自定义scheme-->start
                    return true;
                }
                return false;
            }
        };
    }

    private void syncCookies() {
        List<String> cookieList = new ArrayList<>();
        Map<String, String> cookies = getCookies();
        for (String key : cookies.keySet()) {
            // Each entry becomes one "name=value" string, e.g. key "token" and value "abc" give
            // "token=abc".
            String cookie = String.format(Locale.getDefault(), "%s=%s", key, cookies.get(key));
            cookieList.add(cookie);
        }
        // With no cookies, this returns before touching CookieManager, so existing cookies are
        // left as they are.
        if (cookieList.size() <= 0) return;
        android.webkit.CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
        // All stored cookies for every site are wiped before the new ones are set, not just those
        // for getUrl().
        cookieManager.removeAllCookie();
        for (String cookie : cookieList) {
            // getUrl() is the URL each cookie is scoped to, so the page loaded in initData()
            // receives them.
            cookieManager.setCookie(getUrl(), cookie);
        }
        android.webkit.CookieSyncManager.getInstance().sync();
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // flush() persists the cookies on API 21 and above, where CookieSyncManager.sync is
            // not relied on.
            cookieManager.flush();
        }
    }

    @Override
    public void onBackPressed() {
        // When exiting is enabled, back closes the screen even if the WebView has history.
        if (shouldExitOnBack()) {
            super.onBackPressed();
        } else if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    protected boolean shouldExitOnBack() {
        return isBackExitEnabled();
    }

    @Override
    protected void onDestroy() {
        try {
            ((ViewGroup) webView.getParent()).removeAllViews();
            webView.destroy();
            webView = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
