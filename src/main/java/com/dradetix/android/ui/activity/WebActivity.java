/*
 * Hosts a web page whose address is chosen by an integer action code: openWithAction builds the
 * URL, inserts a timestamp and starts the activity, and getUrl reads it back for the base class.
 * getCookies and getJsInterface give the page cookies and a JsBridge through which script can go
 * back, close, log in, dial or save an image; dialing and saving go through permission requests
 * answered by CallPhoneSubscriber and DownloadImageSubscriber. File inputs in the page go through
 * onShowFileChooser, which keeps the WebView callback in fileCallback until a denied permission or
 * onActivityResult answers it.
 */
package com.dradetix.android.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dradetix.baseproject.utils.LogUtil;

import com.dradetix.android.entity.account.AuthBean;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.helper.UserManager;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.baseproject.app.AppManager;
import com.dradetix.baseproject.activity.BaseWebActivity;
import com.dradetix.baseproject.utils.DensityUtil;
import com.dradetix.baseproject.utils.ToastUtil;
import com.rallalia.searanch.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebActivity extends BaseWebActivity {

    /**
     * Uses the top activity from AppManager as the launch context and does nothing if none is
     * tracked.
     */
    public static void openFromCurrent(int action, String... params) {
        Activity lastActivity = AppManager.getInstance().getTopActivity();
        if (lastActivity == null) {
            return;
        }
        openWithAction(lastActivity, action, params);
    }

    public static void openWithAction(Activity activity, int action, String... params) {
        final String urlPrefix = "http://h5.example/h5/#/";
        Intent intent = new Intent(activity, WebActivity.class);
        String urlOrigin = "";
        // Actions 10001, 1000, 2002 and 2004 read params[0], so callers must pass at least one
        // parameter for them; any action not listed leaves the URL empty.
        switch (action) {
            case 10001:
                urlOrigin = params[0];
                break;
            case 1000:
                urlOrigin = "http://shop.example/lottery/"+params[0];
                break;
            case 2000:
                urlOrigin = urlPrefix + "address";
                break;
            case 2001:
                urlOrigin = urlPrefix + "search";
                break;
            case 2002:
                urlOrigin = urlPrefix + "goodsDetails?goods_id="+params[0];
                break;
            case 2003:
                urlOrigin = urlPrefix + "cart";
                break;
            case 2004:
                urlOrigin = urlPrefix + "orders?order_status="+params[0];
                break;
            case 2005:
                urlOrigin = urlPrefix + "afterSale";
                break;
            case 2006:
                urlOrigin = urlPrefix + "allGoodsClass";
                break;
            case 3000:
                urlOrigin = "http://h5.example/land/#/Customerchat";
                break;
        }
        LogUtil.debug("******************"+urlOrigin+"******************");
        // An unknown action, or action 10001 with an empty parameter, returns here without
        // starting anything.
        if (TextUtils.isEmpty(urlOrigin)) {
            return;
        }
        // 在“h5/”或“land/”之后插入时间戳
        String url = urlOrigin;
        // The timestamp goes right after the first "land/" (5 characters), e.g.
        // land/#/Customerchat becomes land/?timestamp=T/#/Customerchat, where T is the current
        // time in milliseconds.
        if (action == 3000) {
            int i = url.indexOf("land/");
            if (-1 != i) {
                StringBuilder sbUrl = new StringBuilder();
                sbUrl.append(url.substring(0, i + 5));
                sbUrl.append("?timestamp=").append(System.currentTimeMillis()).append("/");
                sbUrl.append(url.substring(i + 5));
                url = sbUrl.toString();
            }
        } else {
            // Same insertion after the first "h5/" (3 characters): h5/#/cart becomes
            // h5/?timestamp=T/#/cart, and a URL without "h5/" is left unchanged.
            int i = url.indexOf("h5/");
            if (-1 != i) {
                StringBuilder sbUrl = new StringBuilder();
                sbUrl.append(url.substring(0, i + 3));
                sbUrl.append("?timestamp=").append(System.currentTimeMillis()).append("/");
                sbUrl.append(url.substring(i + 3));
                url = sbUrl.toString();
            }
        }
        LogUtil.debug("******************format:"+url+"******************");
        intent.putExtra("url", url);
        intent.putExtra("action", action);
        activity.startActivity(intent);
    }

    @Override
    protected Map<String, String> getCookies() {
        // from and platform are always set; shop_token is added only when auth info exists and the
        // user fields only when user info exists, so with neither the page gets just the first
        // two.
        Map<String, String> cookies = new HashMap<>();
        cookies.put("from", "android");
        cookies.put("platform", "android");
        AuthBean authBean = UserManager.getAuthBean();
        if (authBean != null) {
            cookies.put("shop_token", authBean.getShop_token());
        }
        UserInfoBean infoBean = UserManager.getUserInfo();
        if (infoBean != null) {
            cookies.put("name", infoBean.getName());
            cookies.put("email", "");
            cookies.put("phone", infoBean.getPhone());
            String masterId = "" + infoBean.getUser_id();
            // The numeric user id is turned into a string before DensityUtil.encode, whose result
            // becomes the clientId cookie.
            cookies.put("clientId", DensityUtil.encode(masterId));
        }
        return cookies;
    }

    @Override
    protected Object getJsInterface() {
        return new JsBridge(this);
    }

    @Override
    public String getUrl() {
        String url = getIntent().getStringExtra("url");
        // Falls back to the url query parameter of the intent's data URI when no url extra was
        // passed; the result may still be null or empty.
        if (TextUtils.isEmpty(url) && getIntent().getData() != null) {
            url = getIntent().getData().getQueryParameter("url");
        }
        return url;
    }

    class JsBridge {
        protected Activity activity;

        public JsBridge(Activity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void back() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.onBackPressed();
                }
            });
        }

        @JavascriptInterface
        public void call(String phone) {
            // The permission request is started on the UI thread, and its result is moved to the
            // main thread before CallPhoneSubscriber can start the dial intent.
            runOnUiThread(() -> {
                mRxPermission.request(Manifest.permission.CALL_PHONE)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CallPhoneSubscriber(this, WebActivity.this, phone));
            });
        }

        @JavascriptInterface
        public void goLogin() {
            UserManager.goLogin();
        }

        @JavascriptInterface
        public void goback() {
            activity.finish();
        }

        @JavascriptInterface
        public void downloadImage(String imageUrl) {
            runOnUiThread(() -> {
                // No observeOn is applied here; DownloadImageSubscriber does its own thread
                // switching for the save and the toast.
                mRxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new DownloadImageSubscriber(this, WebActivity.this, imageUrl));
            });
        }

        @JavascriptInterface
        public void finish() {
            activity.finish();
        }
    }

    /**
     * Set by onShowFileChooser and answered by either the permission-denial branch or
     * onActivityResult; it holds the most recent chooser's callback.
     */
    private ValueCallback<Uri[]> fileCallback;
    @Override
    protected WebChromeClient createWebChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is hidden once loading reaches 100 and shown again for any lower value,
                // e.g. on the next navigation.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title fills the title bar only in back-exit mode (action 10001) and
                // only when no title text is already set.
                if (isBackExitEnabled() && TextUtils.isEmpty(getTitleText())) {
                    titleBar.setTitleText(title);
                }
            }

            // 相机、文件选择
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams) {
                // The callback is stored before the permission request so both the denial branch
                // and onActivityResult can answer it.
                fileCallback = filePathCallback;
                mRxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                        .subscribe(new ActivityObserver<Boolean>(WebActivity.this){
                            @Override
                            protected void onSuccess(Boolean granted) {
                                if (granted) {
                                    SelectionCreator selector = Matisse.from(WebActivity.this)
                                            .choose(MimeType.ofImage());
                                    selector.capture(true);
                                    selector.captureStrategy(new CaptureStrategy(false, "com.rallalia.searanch.FileProvider"));
                                    selector.theme(R.style.LightMatisse);
                                    // A single selectable image is what lets onActivityResult read
                                    // only the first path.
                                    selector.maxSelectable(1);
                                    selector.countable(true);
                                    selector.originalEnable(false);
                                    selector.thumbnailScale(0.85f);
                                    selector.imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine());
                                    // Request code 100 is the value onActivityResult checks before
                                    // answering fileCallback.
                                    selector.forResult(100);
                                } else {
                                    ToastUtil.showToast("请打开相关权限！");
                                    // Passing null tells the WebView the chooser was cancelled.
                                    fileCallback.onReceiveValue(null);
                                }
                            }
                        });
                // Returning true means this activity takes over the file chooser and must call
                // fileCallback later, which the branches above and onActivityResult do.
                return true;
            }
        };
    }

    @Override
    public boolean isUseRxPermission() {
        return true;
    }

    @Override
    protected boolean isBackExitEnabled() {
        return getAction() == 10001;
    }

    protected int getAction() {
        // Activities started without an action extra, such as through a data URI, get 10000, so
        // isBackExitEnabled is false for them.
        return getIntent().getIntExtra("action", 10000);
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.colorPrimaryDark);
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected void initData() {
        super.initData();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A confirmed pick sends the one chosen file as a file URI, while a cancel or missing data
        // sends an empty array; any exception thrown while reading the result is printed.
        if (requestCode == 100) {
            try {
                if (resultCode == RESULT_OK && null != data) {
                    List<String> mSelectPath = Matisse.obtainPathResult(data);
                    File file = new File(mSelectPath.get(0));
                    Uri uri = Uri.fromFile(file);
                    if (null != fileCallback){
                        fileCallback.onReceiveValue(new Uri[]{uri});
                    }
                } else {
                    if (null != fileCallback){
                        fileCallback.onReceiveValue(new Uri[]{});
                    }
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
