/*
 * Cycles a list of strings through a TextSwitcher. setupData shows the first line and, when there
 * are two or more lines, schedules the next Runnable. That Runnable advances index, sets the text
 * (playing the slide animations set in the constructor) and posts itself again every 3000 ms.
 * Detaching from the window removes the pending callback, which ends the loop.
 */
package com.dradetix.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.List;

/**
 * Shows its lines one at a time, each sliding up into the place of the last, every 3 seconds.
 */
public class VerticalTextSwitcher extends TextSwitcher {

    private List<String> lines;
    private int index;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Wraps back to the start after the last line; with 3 lines, index runs 0, 1, 2, 0.
            index = (index + 1) % lines.size();
            setText(lines.get(index));
            postDelayed(this, 3000);
        }
    };

    public VerticalTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(() -> {
            TextView tv = new TextView(context);
            tv.setSingleLine(true);
            return tv;
        });
        // The incoming text slides from one own height below into place, while the outgoing text
        // slides from place to one height above, which gives the upward scroll.
        setInAnimation(slide(1, 0));
        setOutAnimation(slide(0, -1));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(300);
        return animation;
    }

    public void setupData(List<String> lines) {
        this.lines = lines;
        index = 0;
        // Drops a loop started by an earlier setupData call, so calling it again does not leave
        // two loops posting.
        removeCallbacks(next);
        // setCurrentText changes the text without animating; an empty list shows an empty string,
        // and the size check below then starts no loop.
        setCurrentText(lines.isEmpty() ? "" : lines.get(0));
        if (lines.size() > 1) {
            postDelayed(next, 3000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
