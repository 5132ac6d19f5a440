/*
 * Checks that a 401 answer from the stub backend makes the app start the login screen, with no
 * other handling by the caller.
 */
package com.dradetix.android.net;

import static com.dradetix.android.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dradetix.android.ServerRule;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.ui.activity.account.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Calls go through the app's repositories and the Retrofit client the application builds with
 * EncryptHttpConfig, to the stub backend and back.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerRoundTripTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aCallThatTheServerAnswersWith401OpensTheLoginScreen() throws Exception {
        // Logging out first means the refresh goes out without a login, the case this test expects
        // the server to answer with 401.
        ApiService.userRepository().logout();
        // onSuccess does nothing, because the result under test is the activity started as a side
        // effect.
        ApiService.userRepository().refreshUserInfo().subscribe(new ApiObserver<UserInfoBean>(d -> { }) {
            @Override
            protected void onSuccess(UserInfoBean data) {
            }
        });
        // The answer arrives asynchronously, so the test polls until an activity start has been
        // recorded.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent started = ServerRule.nextStarted();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }
}
