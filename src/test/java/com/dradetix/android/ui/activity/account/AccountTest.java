/*
 * Drives each account task through the app's real screens under Robolectric: register, log in by
 * password or through the UPOcean app, recover and change both passwords, edit the profile, read
 * messages, log out and share an invite code. A ServerRule supplies the stub server, and the
 * server's dev endpoints hand out the codes a user would receive. Each test types into fields and
 * clicks views, then waits for a toast, a started activity or the user state in UserManager.
 * Server-side results are checked through the app's own repositories. The helpers at the end
 * answer captcha dialogs and take started-activity intents off the queue; a test must feed those
 * intents to Robolectric itself to open the next screen.
 */
package com.dradetix.android.ui.activity.account;

import static com.dradetix.android.ServerRule.await;
import static com.dradetix.android.ServerRule.certify;
import static com.dradetix.android.ServerRule.click;
import static com.dradetix.android.ServerRule.png;
import static com.dradetix.android.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.ServerRule;
import com.dradetix.android.helper.UserManager;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.InviteFriendActivity;
import com.dradetix.android.ui.activity.SettingsActivity;
import com.dradetix.android.ui.activity.account.login.LoginActivity;
import com.dradetix.android.ui.activity.account.password.ChangeLoginPasswordActivity;
import com.dradetix.android.ui.activity.account.password.ChangePayPasswordActivity;
import com.dradetix.android.ui.activity.account.password.FindLoginPasswordActivity;
import com.dradetix.android.ui.activity.account.password.FindPayPasswordActivity;
import com.dradetix.android.ui.activity.account.password.PasswordManageActivity;
import com.dradetix.android.ui.activity.account.password.PayPasswordManageActivity;
import com.dradetix.android.ui.activity.account.register.RegisterActivity;
import com.dradetix.baseproject.utils.PreferenceUtils;
import com.rallalia.searanch.R;
import com.rallalia.upoceanlib.AuthActivity;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The account jobs, each through its screens against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The phone every test registers or types; the rule below is an instance field, so JUnit
     * builds a new ServerRule for each test method.
     */
    private static final String PHONE = "13900000001";

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void logIn() throws Exception {
        server.register(PHONE);
        // Logging out first means the session can only come from the screen, so the later
        // isLoggedIn checks measure only what the screen did.
        ApiService.userRepository().logout();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login.findViewById(R.id.tv_login));
        // Tapping login with both fields empty is refused on the client with a toast asking for
        // complete information, before any request.
        assertEquals("请输入完整的信息", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_username, PHONE);
        type(login, R.id.et_pwd, "wrong-pass");
        click(login.findViewById(R.id.tv_login));
        // The wrong password is judged by the server, so this waits for its
        // account-or-password-wrong toast, then checks no session was kept.
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.isLoggedIn());

        // secret1 is the password these tests log a registered phone in with, as DealFixture.login
        // does; the phone typed above stays in its field.
        type(login, R.id.et_pwd, "secret1");
        click(login.findViewById(R.id.tv_login));
        assertStarted(MainActivity.class);
        assertEquals(PHONE, UserManager.getUserInfo().getPhone());
        // auth_info is the preference the login persists; logOut checks the same key is gone
        // afterwards.
        assertTrue(PreferenceUtils.getInstance().contains("auth_info"));
    }

    @Test
    public void logInThroughUPOcean() throws Exception {
        server.register(PHONE);
        ApiService.userRepository().logout();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login.findViewById(R.id.iv_uping));
        // With no package of that name installed, the UPOcean button only toasts that the app is
        // missing.
        assertEquals("U评海洋版未安装", ShadowToast.getTextOfLatestToast());

        PackageInfo ocean = new PackageInfo();
        ocean.packageName = "com.rallalia.uping.ocean";
        // Adding a bare PackageInfo to the shadow package manager is enough for the next tap to
        // find the app installed.
        shadowOf(login.getPackageManager()).installPackage(ocean);
        click(login.findViewById(R.id.iv_uping));
        Intent open = shadowOf(login).getNextStartedActivity();
        assertEquals("upocean", open.getData().getScheme());
        assertEquals("com.rallalia.uping.ocean", open.getPackage());

        // The UPOcean app answers through the callback URI with a code the server knows.
        Intent callback = new Intent(Intent.ACTION_VIEW, Uri.parse("upoceanlib://api/auth?code=" + server.dev("seatoken?phone=" + PHONE)));
        // Checks that the manifest routes the callback URI to the library's AuthActivity, then
        // starts that activity with it, as the system would.
        assertEquals(AuthActivity.class.getName(), login.getPackageManager().resolveActivity(callback, 0).activityInfo.name);
        Robolectric.buildActivity(AuthActivity.class, callback).setup();
        assertStarted(MainActivity.class);
        assertEquals(PHONE, UserManager.getUserInfo().getPhone());
    }

    @Test
    public void registerThenLogIn() throws Exception {
        // Unlike the other tests, nothing is registered beforehand; the form does it.
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        type(register, R.id.et_phone, PHONE);
        click(register.findViewById(R.id.tv_send_code));
        answerCaptcha("验证码已发送");
        // type=1 fetches the SMS code issued for registration; the recovery screens below ask for
        // type=2.
        type(register, R.id.et_code, server.dev("sms?type=1&phone=" + PHONE));
        type(register, R.id.et_name, "新用户");
        type(register, R.id.et_pwd, "secret1");
        type(register, R.id.et_pay_pwd, "123456");
        click(register.findViewById(R.id.tv_register));
        assertStarted(MainActivity.class);
        assertEquals("新用户", UserManager.getUserInfo().getName());

        // Logging back in through the repository proves the server stored the password typed on
        // the form.
        ApiService.userRepository().logout();
        await(ApiService.userRepository().loginAndSave(PHONE, "secret1"));
        assertTrue(UserManager.isLoggedIn());
    }

    @Test
    public void findLoginPasswordBySmsCode() throws Exception {
        server.register(PHONE);
        ApiService.userRepository().logout();
        FindLoginPasswordActivity find = Robolectric.setupActivity(FindLoginPasswordActivity.class);
        type(find, R.id.et_phone, PHONE);
        click(find.findViewById(R.id.tv_send_code));
        answerCaptcha("验证码已发送");
        // Once a code has gone out, the send button stays disabled.
        assertFalse(find.findViewById(R.id.tv_send_code).isEnabled());
        type(find, R.id.et_code, server.dev("sms?type=2&phone=" + PHONE));
        type(find, R.id.et_pwd, "another1");
        click(find.findViewById(R.id.tv_confirm));
        assertStarted(LoginActivity.class);
        await(ApiService.userRepository().loginAndSave(PHONE, "another1"));
    }

    @Test
    public void changeLoginPassword() throws Exception {
        server.register(PHONE);
        ChangeLoginPasswordActivity change = Robolectric.setupActivity(ChangeLoginPasswordActivity.class);
        type(change, R.id.et_old_password, "secret1");
        type(change, R.id.et_new_password, "changed1");
        type(change, R.id.et_sure_new_password, "changed2");
        // The screen's confirm is its title bar's right action, called directly; a confirmation
        // that differs from the new password is refused before any request.
        change.onTitleBarRightClick();
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());

        type(change, R.id.et_sure_new_password, "changed1");
        change.onTitleBarRightClick();
        assertStarted(LoginActivity.class);
        await(ApiService.userRepository().loginAndSave(PHONE, "changed1"));
    }

    @Test
    public void changePayPasswordFromTheMenu() throws Exception {
        server.register(PHONE);
        PasswordManageActivity menu = Robolectric.setupActivity(PasswordManageActivity.class);
        click(menu.findViewById(R.id.bt_change_pay_password));
        // Robolectric records started activities without launching them, so each menu step builds
        // the next screen from the intent assertStarted returns.
        PayPasswordManageActivity payMenu = Robolectric.buildActivity(PayPasswordManageActivity.class,
                assertStarted(PayPasswordManageActivity.class)).setup().get();
        click(payMenu.findViewById(R.id.bt_change_login_password));
        ChangePayPasswordActivity change = Robolectric.buildActivity(ChangePayPasswordActivity.class,
                assertStarted(ChangePayPasswordActivity.class)).setup().get();
        type(change, R.id.et_old_password, "123456");
        type(change, R.id.et_new_password, "654321");
        type(change, R.id.et_sure_new_password, "654321");
        change.onTitleBarRightClick();
        // The screen finishes only after the server accepts, so waiting for isFinishing puts the
        // toast check after the reply.
        waitFor(change::isFinishing);
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recoverPayPasswordBySmsCode() throws Exception {
        server.register(PHONE);
        FindPayPasswordActivity find = Robolectric.setupActivity(FindPayPasswordActivity.class);
        type(find, R.id.et_phone, PHONE);
        click(find.findViewById(R.id.tv_send_code));
        answerCaptcha("验证码已发送");
        type(find, R.id.et_code, server.dev("sms?type=2&phone=" + PHONE));
        // Five digits is refused on the client; the pay password must be six digits.
        type(find, R.id.et_pwd, "12345");
        click(find.findViewById(R.id.tv_confirm));
        assertEquals("请输入6位数字密码", ShadowToast.getTextOfLatestToast());

        type(find, R.id.et_pwd, "246810");
        click(find.findViewById(R.id.tv_confirm));
        waitFor(find::isFinishing);
        assertEquals("支付密码已重置", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changeAvatarAndNickname() throws Exception {
        server.register(PHONE);
        UserInfoActivity info = Robolectric.setupActivity(UserInfoActivity.class);
        click(info.findViewById(R.id.ll_head));
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Returns a 40×40 PNG file URI as the gallery pick, which makes the screen start a crop of
        // it.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(40, 40))));
        // the system's crop writes the square image where it was asked to
        Intent crop = shadowOf(info).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT); // the provider's cache path
        // No cropper runs here, so a PNG is written to the cache-dir file named by the crop's
        // output URI before RESULT_OK is returned.
        java.nio.file.Files.copy(png(40, 40).toPath(), new File(info.getCacheDir(), output.getLastPathSegment()).toPath());
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null);
        // The avatar upload is asynchronous; the stored user info gains a non-empty avatar once it
        // succeeds.
        waitFor(() -> !UserManager.getUserInfo().getAvatar().isEmpty());

        click(info.findViewById(R.id.cb_nick));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_input)).setText("海洋牧场主");
        dialog.findViewById(R.id.tv_dialog_ok).performClick();
        waitFor(() -> "海洋牧场主".equals(UserManager.getUserInfo().getName()));
        // Fetching the user info again from the server shows the new name was saved there, not
        // only locally.
        assertEquals("海洋牧场主", await(ApiService.userRepository().refreshUserInfo()).getName());
    }

    @Test
    public void readMyMessages() throws Exception {
        server.register(PHONE);
        // A passed real-name certification leaves a message; a company one waiting for review does not.
        certify(png(40, 40).getPath());
        await(ApiService.certificationRepository().submitBusinessCertification("海之源水产有限公司",
                png(40, 40).getPath()));

        MineMessageActivity messages = Robolectric.setupActivity(MineMessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        // Waits for the adapter to be set and filled, then expects exactly one message, the one
        // for the passed real-name certification.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        // The list needs a measure and a layout at a phone-sized 1080×1920 before getChildAt
        // returns a bound row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("实名认证已通过", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void logOut() throws Exception {
        server.register(PHONE);
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        click(settings.findViewById(R.id.tv_logout));
        // One tap clears the session and the stored auth_info, starts the login screen and
        // finishes settings.
        assertFalse(UserManager.isLoggedIn());
        assertFalse(PreferenceUtils.getInstance().contains("auth_info"));
        assertStarted(LoginActivity.class);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void inviteFriend() throws Exception {
        server.register(PHONE);
        InviteFriendActivity invite = Robolectric.setupActivity(InviteFriendActivity.class);
        TextView code = invite.findViewById(R.id.tv_invite_code);
        assertEquals(UserManager.getUserInfo().getUser_code(), code.getText().toString());
        ImageView qr = invite.findViewById(R.id.iv_qr);
        // The QR image is set asynchronously, so this waits for a drawable.
        waitFor(() -> qr.getDrawable() != null);

        click(invite.findViewById(R.id.tv_invite_code));
        ClipboardManager clipboard = invite.getSystemService(ClipboardManager.class);
        assertEquals(code.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    // ---- helpers

    /** Types the answer of the captcha the shown CaptchaDialog loaded and sends it. */
    private void answerCaptcha(String expectedToast) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView image = dialog.findViewById(R.id.iv_captcha);
        // Waits for the captcha image before reading the key, so the key read from preferences
        // belongs to the captcha on screen.
        waitFor(() -> image.getDrawable() != null);
        String key = PreferenceUtils.getInstance().getString("sp_verify_code_img_key");
        ((EditText) dialog.findViewById(R.id.et_dialog_input)).setText(server.dev("captcha?key=" + key));
        dialog.findViewById(R.id.tv_dialog_ok).performClick();
        waitFor(() -> expectedToast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The next started activity, which must be of the class given. */
    private static Intent assertStarted(Class<? extends Activity> clazz) throws Exception {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes what it returns; testing started[0] != null first stops a
        // later poll from taking a second intent once one was found.
        waitFor(() -> started[0] != null
                || (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(new ComponentName(RuntimeEnvironment.getApplication(), clazz), started[0].getComponent());
        // Returned so a caller can open the screen with the exact intent, extras included.
        return started[0];
    }
}
