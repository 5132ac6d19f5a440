package com.dradetix.android;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dradetix.android.net.ApiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a launcher would, with Robolectric as the host: the Application from the
 * manifest, the stub server as the backend, the launcher activity by its launcher intent, logged in
 * first when -Dlaunch.user=PHONE:PASSWORD names an account of the server. Then it
 * taps the views named in -Dlaunch.click (ids, comma separated), follows every activity started,
 * prints the visible texts of the screen and its dialogs and writes PNGs under target/screens/.
 * Run: mvn -B test -Dtest=Launcher [-Dlaunch.user=13900000000:demo1234] [-Dlaunch.click=tv_yes,tab3]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void launch() throws Exception {
        new ServerRule().before();
        String[] user = System.getProperty("launch.user", "").split(":");
        if (user.length == 2) {
            // the answer comes on the main looper, which this thread runs
            java.util.List<Object> done = new java.util.ArrayList<>();
            ApiService.userRepository().loginAndSave(user[0], user[1]).subscribe(done::add, done::add);
            while (done.isEmpty()) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("log in " + user[0] + ": " + done.get(0));
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = start(intent);
        for (String id : System.getProperty("launch.click", "").split(",")) {
            if (id.isEmpty()) continue;
            int res = app.getResources().getIdentifier(id, "id", app.getPackageName());
            View view = findShown(activity, res);
            System.out.println("tap " + id + (view == null ? ": not shown" : ""));
            if (view != null) view.performClick();
            activity = follow(activity);
        }
        show(activity);
    }

    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        return follow(activity);
    }

    /** Runs the main looper, waiting for background work, and starts what the screen started. */
    private static Activity follow(Activity activity) throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) next = shadowOf(activity).getNextStartedActivity();
        if (next == null || next.getComponent() == null) return activity;
        System.out.println("started " + next.getComponent().getClassName());
        return start(next);
    }

    private static View findShown(Activity activity, int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) return dialog.findViewById(id);
        }
        return activity.findViewById(id);
    }

    private static void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name);
        print(activity.getWindow().getDecorView());
        shot(activity.getWindow().getDecorView(), name);
        int n = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) continue;
            System.out.println("== dialog " + (++n));
            print(dialog.getWindow().getDecorView());
            shot(dialog.getWindow().getDecorView(), name + "-dialog" + n);
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }

    private static void shot(View view, String name) throws Exception {
        if (view.getWidth() == 0 || view.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screens/" + name + ".png");
    }
}
