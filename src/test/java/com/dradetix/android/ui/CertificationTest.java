/*
 * Drives the certification screens against the stub backend through Robolectric. Each test logs in
 * first and grants the camera permission. It fills and submits forms by setting EditText contents
 * and clicking views, then checks toasts, started intents and the records read back through the
 * repositories. The face verification outcome comes from the static RPVerify.result, which some
 * tests overwrite; it is saved when the test instance is created and restored after each test.
 * certifyRealName is the shared first step for tests that need a passed real-name certification
 * before they go on.
 */
package com.dradetix.android.ui;

import static com.dradetix.android.ServerRule.await;
import static com.dradetix.android.ServerRule.click;
import static com.dradetix.android.ServerRule.nextStarted;
import static com.dradetix.android.ServerRule.png;
import static com.dradetix.android.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.dradetix.android.ServerRule;
import com.dradetix.android.entity.certification.CompanyCertificationInfo;
import com.dradetix.android.entity.certification.UserCertificationInfo;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.ui.activity.certification.CertificationListActivity;
import com.dradetix.android.ui.activity.certification.CompanyCertificationInputActivity;
import com.dradetix.android.ui.activity.certification.RealUserCertificationActivity;
import com.dradetix.android.ui.activity.certification.UserCertificationDetailsActivity;
import com.rallalia.searanch.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The certification screens against the stub backend, as the seeded user 13900000000. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Captured per test instance so restoreFaceCheck can put back whatever value the static field
     * had before the test changed it. Without this, one test's outcome would carry into the next.
     */
    private final RPResult faceCheck = RPVerify.result;

    @After
    public void restoreFaceCheck() {
        RPVerify.result = faceCheck;
    }

    @Before
    public void logIn() throws Exception {
        // await blocks until the login call completes, so every test starts with a stored session
        // for the seeded user.
        await(ApiService.userRepository().loginAndSave("13900000000", "demo1234"));
        // The permission is granted up front so permission checks on these screens pass without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void statusListShowsTheServerStatesAndCompanyWaitsForRealName() throws Exception {
        Activity list = Robolectric.buildActivity(CertificationListActivity.class).setup().get();
        // The statuses load asynchronously. The real-name row must first show "not certified"
        // (未认证) before the company row's "certified" (已认证) is checked.
        waitFor(() -> "未认证".contentEquals(right(list, R.id.cb_user)));
        assertEquals("已认证", right(list, R.id.cb_company).toString());

        // With real name not yet certified, a tap on the company row is refused with a toast. A
        // tap on the real-name row instead starts the real-name screen.
        click(list.findViewById(R.id.cb_company));
        assertEquals("实名认证通过后才能进行其他认证", ShadowToast.getTextOfLatestToast());
        click(list.findViewById(R.id.cb_user));
        assertEquals(RealUserCertificationActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void realNameWithAPassedFaceVerificationIsSubmitted() throws Exception {
        certifyRealName();
        assertEquals("提交审核成功", ShadowToast.getTextOfLatestToast());
        // The submission is read back from the server, so this checks what was stored and not only
        // the toast.
        UserCertificationInfo cert = await(ApiService.certificationRepository().listUserCertifications());
        assertEquals("张三", cert.getName());
        assertEquals(1, cert.getFiles().size());
        assertEquals(UserCertificationInfo.CertifyStatusEnum.PASS.value, cert.getStatus());
    }

    @Test
    public void aFailedFaceVerificationShowsTheFailureMessage() throws Exception {
        // The face check is forced to fail for this test; @After restores the previous value.
        RPVerify.result = RPResult.AUDIT_FAIL;
        Activity screen = fillRealName();
        click(screen.findViewById(R.id.bt_next));
        waitFor(() -> "认证失败".equals(ShadowToast.getTextOfLatestToast()));
        // An id of 0 shows that no real-name record was stored after the failure.
        assertEquals(0, await(ApiService.certificationRepository().listUserCertifications()).getId());
    }

    @Test
    public void companyCertificationChecksItsInputsThenUploadsTheLicenceAndSubmits() throws Exception {
        certifyRealName();
        // A development request to the stub backend for this phone with pass=0 is made before the
        // company submission. The test then expects that submission's check_status to be 1.
        server.dev("review?phone=13900000000&pass=0");
        Activity screen = Robolectric.buildActivity(CompanyCertificationInputActivity.class).setup().get();
        // The inputs are validated in order: an empty name is reported first, and the missing
        // licence only once a name is set.
        click(screen.findViewById(R.id.tv_confirm));
        assertEquals("请输入公司名称", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_name)).setText("海之源水产有限公司");
        click(screen.findViewById(R.id.tv_confirm));
        assertEquals("请选择公司营业执照", ShadowToast.getTextOfLatestToast());

        // The upload tap starts a picker for result. The test answers it with a 40x30 PNG file
        // URI, as if the user had picked that image.
        click(screen.findViewById(R.id.iv_upload));
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(40, 30))));
        click(screen.findViewById(R.id.tv_confirm));
        // Upload and submit run asynchronously, so the test waits for the screen to finish before
        // reading the toast and the stored record.
        waitFor(screen::isFinishing);
        assertEquals("提交成功，等待审核", ShadowToast.getTextOfLatestToast());
        CompanyCertificationInfo company = await(ApiService.certificationRepository().getCompanyCertification());
        assertEquals("海之源水产有限公司", company.getBusiness_name());
        assertEquals(1, company.getCheck_status());
    }

    @Test
    public void theListOpensTheDetailsWithThePhoneAndThePicture() throws Exception {
        certifyRealName();
        Activity list = Robolectric.buildActivity(CertificationListActivity.class).setup().get();
        waitFor(() -> "已认证".contentEquals(right(list, R.id.cb_user)));
        click(list.findViewById(R.id.cb_user));
        // The details screen is built from the intent the list started, so it receives the same
        // extras the list put in.
        Activity details = Robolectric.buildActivity(UserCertificationDetailsActivity.class, nextStarted()).setup().get();
        assertEquals("认证已通过", text(details, R.id.tv_status_hint));
        assertEquals("手机号：13900000000", text(details, R.id.tv_id_phone));
        assertEquals(View.VISIBLE, details.findViewById(R.id.iv_pic_one).getVisibility());
        // The real-name submission stored one file, so only the first picture view is shown.
        assertEquals(View.GONE, details.findViewById(R.id.iv_pic_two).getVisibility());
        waitFor(() -> ((ImageView) details.findViewById(R.id.iv_pic_one)).getDrawable() != null);
    }

    /** Name and id number checked, face verification passed, face image downloaded and submitted. */
    private void certifyRealName() throws Exception {
        // Forcing a pass makes the face step succeed; the previous value is restored after the
        // test.
        RPVerify.result = RPResult.AUDIT_PASS;
        Activity screen = fillRealName();
        click(screen.findViewById(R.id.bt_next));
        waitFor(screen::isFinishing);
    }

    private Activity fillRealName() {
        Activity screen = Robolectric.buildActivity(RealUserCertificationActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_name)).setText("张三");
        ((EditText) screen.findViewById(R.id.et_number)).setText("11010519491231002X");
        return screen;
    }

    private static CharSequence right(Activity activity, int id) {
        // Each status row contains a child view from the base project's layout that holds the
        // right-hand text; this reads that child's text rather than the row itself.
        return ((TextView) activity.findViewById(id).findViewById(com.dradetix.baseproject.R.id.tv_cbn_right)).getText();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
