/*
 * Checks that the device id stays the same across a simulated restart and is sent on outgoing
 * requests. The test initialises UserManager and reads the id. It then initialises the preferences
 * and UserManager again, as a second start would, and expects the same id. Finally it takes the
 * application's own OkHttp client by reflection and adds an interceptor that records the
 * "deviceId" header and answers locally. The recorded header must equal the id.
 */
package com.dradetix.android.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.text.TextUtils;

import com.dradetix.baseproject.app.BaseApplication;
import com.dradetix.baseproject.utils.PreferenceUtils;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdUtilTest {

    @Test
    public void theIdStaysTheSameFromOneStartToTheNextAndRequestsCarryIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserManager.init(app);
        String id = DeviceIdUtil.getDeviceId();
        assertFalse(TextUtils.isEmpty(id));

        // Next start: settings are opened again and the OAID service (which gives none here) asked again.
        PreferenceUtils.getInstance().init(app);
        UserManager.init(app);
        assertEquals(id, DeviceIdUtil.getDeviceId());

        // The app's own HTTP client, with the network replaced by a catcher of the request sent.
        Field field = BaseApplication.class.getDeclaredField("httpClient");
        // getDeclaredField does not check access, so access has to be opened before the field can
        // be read.
        field.setAccessible(true);
        AtomicReference<String> sent = new AtomicReference<>();
        // newBuilder keeps the interceptors the application already configured, and addInterceptor
        // appends this one after them. It therefore sees the request with any headers they added.
        // It builds a 200 response itself without calling chain.proceed, so nothing is sent over
        // the network.
        OkHttpClient client = ((OkHttpClient) field.get(app)).newBuilder().addInterceptor(chain -> {
            sent.set(chain.request().header("deviceId"));
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), "{\"code\":200}")).build();
        }).build();
        // The response is closed only to release its body; the header check happens inside the
        // interceptor.
        client.newCall(new Request.Builder().url("http://api.example/").build()).execute().close();
        assertEquals(id, sent.get());
    }
}
