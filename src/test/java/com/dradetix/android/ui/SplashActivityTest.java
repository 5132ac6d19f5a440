/*
 * Tests the first-start agreement flow with nobody logged in. launch resolves the launcher
 * activity from the package manager, builds it with Robolectric and idles the main looper so
 * posted work, such as showing the dialog, has run. Tests then press the dialog's yes or no view
 * or click its link spans. They check the saved "sp_agreed_agreement" flag and the activity
 * started next.
 */
package com.dradetix.android.ui;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dradetix.android.net.ApiService;
import com.dradetix.baseproject.utils.PreferenceUtils;
import com.rallalia.searanch.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.dradetix.android.ServerRule.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void nobodyLoggedIn() {
        // Logging out before each test makes the splash take the not-logged-in path.
        ApiService.userRepository().logout();
    }

    private Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is taken from the launch intent, not named directly, so the first test also
        // checks that SplashActivity is the launcher.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void firstStartShowsTheAgreement() throws Exception {
        Activity splash = launch();
        assertTrue(splash instanceof SplashActivity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().contains("《用户协议》"));
    }

    @Test
    public void acceptSavesTheFlagAndGoesToLogin() throws Exception {
        Activity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting must store the flag before login opens; declining, tested below, must leave it
        // false.
        assertTrue(PreferenceUtils.getInstance().getBoolean("sp_agreed_agreement", false));
        assertTrue(nextStarted().getComponent().getClassName().endsWith("LoginActivity"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void declineClosesAndAsksAgain() throws Exception {
        Activity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_no).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(PreferenceUtils.getInstance().getBoolean("sp_agreed_agreement", false));
        // Because the flag was not saved, a second launch must show the agreement again.
        launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void agreementLinksOpenTheirPages() throws Exception {
        launch();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        // The two links are read as ClickableSpans in text order and matched in that order against
        // the expected pages.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[] pages = {"http://docs.example/agreement.html", "http://docs.example/privacy.html"};
        for (int i = 0; i < 2; i++) {
            // Each link is clicked directly on the span. It must start WebActivity with the page
            // address in the "url" extra.
            links[i].onClick(content);
            Intent web = nextStarted();
            assertNotNull(web);
            assertTrue(web.getComponent().getClassName().endsWith("WebActivity"));
            assertEquals(pages[i], web.getStringExtra("url"));
        }
    }
}
