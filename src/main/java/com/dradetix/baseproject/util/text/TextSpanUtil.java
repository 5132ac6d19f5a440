package com.dradetix.baseproject.util.text;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.dradetix.baseproject.utils.span.OnSpanClickListener;

/**
 * Texts in which one part is coloured, or coloured and clickable. The part is found by its text.
 */
public final class TextSpanUtil {
    private TextSpanUtil() {
    }

    /**
     * The text with its last occurrence of target in color.
     */
    public static SpannableString highlight(String text, String target, int color) {
        SpannableString span = new SpannableString(text);
        int start = text.lastIndexOf(target);
        if (start >= 0) {
            span.setSpan(new ForegroundColorSpan(color), start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static SpannableString buildSpan(String text, String target, int color, OnSpanClickListener listener) {
        return appendSpan(new SpannableString(text), text, target, color, listener);
    }

    /**
     * Adds to span, built from the same text, a clickable target in color.
     */
    public static SpannableString appendSpan(SpannableString span, String text, String target, int color,
                                             OnSpanClickListener listener) {
        int start = text.indexOf(target);
        if (start >= 0) {
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
