package com.dradetix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CalendarView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.entity.certification.SendCertificationBean;
import com.dradetix.android.entity.request.RegisterRequest;
import com.dradetix.android.net.ApiService;
import com.rallalia.searanch.R;

import io.reactivex.Observable;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URL;
import java.util.Collections;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import server.StubServer;

/**
 * Starts the stub backend once per JVM (per Robolectric sandbox), points the JVM's HTTP proxy at it
 * so every .example host reaches it, and clears its state before each test. Also holds the steps the
 * tests share: users and money made through the app's repositories, and driving the main looper.
 */
public class ServerRule extends ExternalResource {
    private static int port;

    @Override
    protected void before() throws Exception {
        if (port == 0) {
            port = StubServer.start(0);
        }
        StubServer.reset();
        System.setProperty("http.proxyHost", InetAddress.getLoopbackAddress().getHostAddress());
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** The plain answer of a dev hook, e.g. dev("sms?phone=13800000000") for the last SMS code. */
    public String dev(String hook) throws IOException {
        try (InputStream in = new URL("http://api.example/_dev/" + hook).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").hasNext() ? s.next() : "";
        }
    }

    /** Registers 海哥 (password secret1, pay password 123456) through the app's repositories, which logs him in. */
    public void register(String phone) throws Exception {
        String key = await(ApiService.commonRepository().getVerifyCodeImage()).getKey();
        await(ApiService.commonRepository().sendVerifyCode(phone, dev("captcha?key=" + key), false));
        RegisterRequest request = new RegisterRequest();
        request.setName("海哥");
        request.setPhone(phone);
        request.setVerifiable_code(dev("sms?phone=" + phone));
        request.setPassword("secret1");
        request.setPay_password("123456");
        await(ApiService.userRepository().register(request));
    }

    /** Recharges CNY (currency 1) or points bought for cny yuan (currency 2); the server settles it. */
    public void recharge(int currency, double cny) throws Exception {
        String key = await(ApiService.walletRepository().submitRecharge(currency, cny, "alipay")).getClient().getKey();
        dev("pay?id=" + key.replaceAll("^out_trade_no=(\\d+)&.*", "$1"));
    }

    /** Passes the real-name certification of the logged-in user as 张三, with the picture given. */
    public static void certify(String picture) throws Exception {
        String bizId = await(ApiService.certificationRepository().verifyNameIdNumber("张三", "11010519491231002X")).bizId;
        await(ApiService.certificationRepository().faceLiveness(bizId));
        SendCertificationBean bean = new SendCertificationBean();
        bean.setType("user");
        bean.setName("张三");
        bean.setNumber("11010519491231002X");
        bean.setPicList(Collections.singletonList(picture));
        await(ApiService.certificationRepository().submitCertification(bean));
    }

    /** Runs the main looper until the observable answers; its error fails the test. */
    public static <T> T await(Observable<T> call) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        call.subscribe(result::set, result::set);
        waitFor(() -> result.get() != null);
        if (result.get() instanceof Throwable) {
            throw new AssertionError(result.get());
        }
        @SuppressWarnings("unchecked") T t = (T) result.get();
        return t;
    }

    /** Runs the main looper, giving the io threads time, until the condition holds (about 3 s at most). */
    public static void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Lets the calls on the io threads answer and the main looper deliver them. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** A PNG of the given size in the app's cache; the same size always gives the same file. */
    public static File png(int width, int height) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), width + "x" + height + ".png");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Taps a view and runs the main looper, which also lets the next debounced tap through. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at position of a list laid out on a 1080x1920 screen. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Builds the activity started last, which must be of class cls. */
    public static <A extends Activity> A next(Class<A> cls) {
        Intent intent = nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens the calendar from a date view, taps a day of January 2030 and confirms it. */
    public static void pickDate(View dateView, int day) {
        click(dateView);
        Dialog dialog = ShadowDialog.getLatestDialog();
        CalendarView calendar = dialog.findViewById(R.id.v_calendar);
        // What the calendar reports when a day is tapped.
        Object delegate = ReflectionHelpers.getField(calendar, "mDelegate");
        ReflectionHelpers.<CalendarView.OnDateChangeListener>getField(delegate, "mOnDateChangeListener")
                .onSelectedDayChange(calendar, 2030, 0, day);
        click(dialog.findViewById(R.id.tv_confirm));
    }
}
