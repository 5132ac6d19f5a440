package com.rallalia.uping.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.umeng.b.d_2;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * WeChat, another program, starts the callback with its answer; the share entry gets it.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void weChatsAnswerReachesTheShareEntryAndTheCallbackCloses() {
        Context app = RuntimeEnvironment.getApplication();
        Intent answer = new Intent().setClassName(app, WXEntryActivity.class.getName())
                .putExtra("_wxapi_baseresp_errcode", 0).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();

        assertTrue(activity.isFinishing());
        Intent received = d_2.b(app).c(SHARE_MEDIA.WEIXIN).b();
        assertEquals(0, received.getIntExtra("_wxapi_baseresp_errcode", -1));
    }
}
