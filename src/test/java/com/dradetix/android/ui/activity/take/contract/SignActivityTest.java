/*
 * Drives the signature pad under Robolectric: each test opens it the way a caller would, draws one
 * stroke on the paint view, then presses save or reset and checks what the pad hands back.
 * startPad starts SignActivity for a result from a bare host activity and builds the pad from the
 * captured intent, so the pad sees the extras startSign put in. stroke feeds the view a down, two
 * moves and an up.
 */
package com.dradetix.android.ui.activity.take.contract;

import static com.dradetix.android.ServerRule.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.rallalia.searanch.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The signing pad: strokes become an image file the contract screens upload. */
@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {

    private static SignActivity startPad() {
        Activity contract = Robolectric.setupActivity(Activity.class);
        // The pad is not launched here; the host only records the intent, which is then replayed
        // into a pad built by hand.
        SignActivity.startSign(contract, 104);
        return Robolectric.buildActivity(SignActivity.class,
                shadowOf(contract).getNextStartedActivityForResult().intent).setup().get();
    }

    private static void stroke(View pad) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Each event moves 40 px right and 15 px down: (20,20), (60,35), (100,50), (140,65).
            // The stroke therefore has real length and is not a single dot.
            MotionEvent event = MotionEvent.obtain(t, t, actions[i], 20 + 40 * i, 20 + 15 * i, 0);
            pad.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void savingReturnsTheImageFileOfTheStrokes() {
        SignActivity pad = startPad();
        stroke(pad.findViewById(R.id.paint_view));
        click(pad.findViewById(R.id.tv_save));
        ShadowActivity result = shadowOf(pad);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        // The path extra must name a file that has bytes in it, not just any path string.
        assertTrue(new File(result.getResultIntent().getStringExtra("path")).length() > 0);
        assertTrue(pad.isFinishing());
    }

    @Test
    public void resetClearsThePadAndAnEmptyPadSavesNothing() {
        SignActivity pad = startPad();
        stroke(pad.findViewById(R.id.paint_view));
        click(pad.findViewById(R.id.tv_del));
        click(pad.findViewById(R.id.tv_save));
        // After reset the pad counts as empty, so save cancels with no data intent instead of
        // writing a file, yet it still finishes.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pad).getResultCode());
        assertNull(shadowOf(pad).getResultIntent());
        assertTrue(pad.isFinishing());
    }
}
