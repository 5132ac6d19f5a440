package com.dradetix.android.net;

import static com.dradetix.android.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dradetix.android.ServerRule;
import com.dradetix.android.entity.account.AuthBean;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.request.RegisterRequest;
import com.dradetix.android.entity.system.VerificationImageBean;
import com.dradetix.android.helper.UserManager;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.baseproject.view.BaseActivityRef;

import io.reactivex.Observable;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Calls go through the app's repositories and the Retrofit client the application builds with
 * EncryptHttpConfig, to the stub backend and back.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerRoundTripTest {
    @Rule
    public ServerRule server = new ServerRule();

    private final BaseActivityRef screen = d -> { };

    @Test
    public void registeredUserLogsInWithTokenAndAWrongPasswordShowsTheServersMessage() throws Exception {
        String phone = "13800000001";
        VerificationImageBean image = await(ApiService.commonRepository().getVerifyCodeImage());
        assertTrue(image.getUrl().startsWith("data:image/png;base64,"));
        String answer = server.dev("captcha?key=" + image.getKey());
        assertTrue(await(ApiService.commonRepository().sendVerifyCode(phone, answer, false)).isSuccess());

        RegisterRequest request = new RegisterRequest();
        request.setName("海哥");
        request.setPhone(phone);
        request.setVerifiable_code(server.dev("sms?phone=" + phone));
        request.setPassword("secret1");
        request.setPay_password("123456");
        request.setInvite("");
        AuthBean auth = await(ApiService.userRepository().register(request));
        assertNotNull(auth.getToken());
        assertEquals(auth.getToken(), UserManager.getAuthBean().getToken());
        // The token travels inside the encrypted data, so the server knows who asks.
        UserInfoBean user = await(ApiService.userRepository().refreshUserInfo());
        assertEquals(phone, user.getPhone());

        showErrors(ApiService.userRepository().loginAndSave(phone, "wrong"));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callWithoutTokenShowsTheLoginFailure() throws Exception {
        UserManager.logout();
        showErrors(ApiService.userRepository().refreshUserInfo());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    /** Subscribes like a screen does and runs the main looper until the call has ended. */
    private <T> void showErrors(Observable<T> call) throws Exception {
        AtomicReference<Boolean> ended = new AtomicReference<>(false);
        call.doFinally(() -> ended.set(true)).subscribe(new ApiObserver<T>(screen) {
            @Override
            protected void onSuccess(T data) {
            }
        });
        while (!ended.get()) {
            idle();
        }
        idle();
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
    }
}
