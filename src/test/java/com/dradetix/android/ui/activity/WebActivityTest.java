/*
 * Tests WebActivity's URL building, its cookie setup, and its JavaScript bridge against the stub
 * server. openWithAction is checked through the intent it starts. Other tests build WebActivity
 * from an intent carrying "url" and "action" extras, then use the WebView shadow to read the last
 * loaded URL, the interface registered as "app", and the chrome client. Permissions are granted or
 * denied explicitly before the bridge calls and the file chooser, because those paths ask for them
 * and then idle the main looper.
 */
package com.dradetix.android.ui.activity;

import static com.dradetix.android.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dradetix.android.ServerRule;
import com.dradetix.android.helper.UserManager;
import com.dradetix.baseproject.utils.DensityUtil;
import com.rallalia.searanch.R;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void anActionOpensItsPageWithATimestampAfterTheBasePath() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Action 2004 with "all" yields the orders page with that order_status under the h5 base.
        // A timestamp query comes after the base path and before the "#" route.
        WebActivity.openWithAction(from, 2004, "all");
        Intent orders = shadowOf(from).getNextStartedActivity();
        assertEquals(2004, orders.getIntExtra("action", 0));
        assertTrue(orders.getStringExtra("url").matches("http://h5\\.example/h5/\\?timestamp=\\d+/#/orders\\?order_status=all"));
        // Action 3000 uses the land base and the Customerchat route instead.
        WebActivity.openWithAction(from, 3000);
        assertTrue(shadowOf(from).getNextStartedActivity().getStringExtra("url")
                .matches("http://h5\\.example/land/\\?timestamp=\\d+/#/Customerchat"));
    }

    @Test
    public void thePageGetsTheUsersCookies() throws Exception {
        // Registering fills UserManager with the auth and user info that the cookie values below
        // are built from.
        server.register("13800000004");
        String url = "http://h5.example/h5/?timestamp=1/#/cart";
        WebActivity web = open(new Intent().putExtra("url", url).putExtra("action", 2003));

        WebView view = web.findViewById(R.id.web);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.getSettings().getMixedContentMode());
        // The cookies are read back for the page URL and must include the platform, the user's
        // shop token, and the user id encoded by DensityUtil.encode.
        String cookies = CookieManager.getInstance().getCookie(url);
        assertTrue(cookies.contains("platform=android"));
        assertTrue(cookies.contains("shop_token=" + UserManager.getAuthBean().getShop_token()));
        assertTrue(cookies.contains("clientId=" + DensityUtil.encode("" + UserManager.getUserInfo().getUser_id())));
    }

    @Test
    public void bridgeCallsReachTheirHandlers() throws Exception {
        WebActivity web = open(new Intent().putExtra("url", "http://h5.example/h5/#/address").putExtra("action", 2000));
        WebView view = web.findViewById(R.id.web);
        // The bridge object is the one registered under the JavaScript name "app".
        WebActivity.JsBridge app = (WebActivity.JsBridge) shadowOf(view).getJavascriptInterface("app");

        app.goLogin();
        assertEquals("com.dradetix.android.ui.activity.account.login.LoginActivity",
                shadowOf(web).getNextStartedActivity().getComponent().getClassName());

        // Both permissions are granted so the call and the image download go ahead without a
        // prompt. Idling the looper runs the posted permission callback that starts the call.
        shadowOf(web.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.call("4001234567");
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4001234567", call.getDataString());

        app.downloadImage("http://img.example/seed/news_1.png");
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("存储路径:"));
        // The toast reads "存储路径:" (five characters) followed by the path, so substring(5) is the
        // saved file's path. The file must not be empty.
        assertTrue(new File(ShadowToast.getTextOfLatestToast().substring(5)).length() > 0);
    }

    @Test
    public void pickingAnImageAnswersThePageAndARefusalToo() throws Exception {
        WebActivity web = open(new Intent().putExtra("url", "http://h5.example/h5/#/afterSale").putExtra("action", 2005));
        WebView view = web.findViewById(R.id.web);
        // The reference starts as "none", so a later null shows the chooser callback actually ran
        // with null.
        AtomicReference<Object> picked = new AtomicReference<>("none");

        shadowOf(view).getWebChromeClient().onShowFileChooser(view, picked::set, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Answering the RxPermissions fragment with a denied camera permission must cancel the
        // chooser by passing null to the callback.
        web.getSupportFragmentManager().findFragmentByTag("RxPermissions")
                .onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(picked.get());

        shadowOf(web.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, picked::set, null);
        shadowOf(Looper.getMainLooper()).idle();
        // With the permissions granted, the chooser starts an ACTION_GET_CONTENT picker for
        // result.
        ShadowActivity.IntentForResult pick = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The file is created so the returned URI points at an existing file. The callback must
        // receive it as the only element of a Uri array.
        File photo = new File(web.getCacheDir(), "photo.png");
        photo.createNewFile();
        shadowOf(web).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(Uri.fromFile(photo), ((Uri[]) picked.get())[0]);
    }

    private static WebActivity open(Intent intent) {
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }
}
