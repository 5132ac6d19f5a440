package com.dradetix.richeditext.link;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.Pair;

/**
 * Finds one kind of token in text and turns it into a span; RichSpanManager asks each of its
 * handlers in turn.
 */
public interface LinkSpanProcessor {

    /**
     * The first token in plain text as {start, token text}, or null (or a -1 start) when none.
     */
    Pair<Integer, String> findFirstLink(String input);

    /**
     * The first token span in spanned text as {plain-text form, span, start, length}, or null.
     */
    Object[] findLinkSpans(SpannableStringBuilder input);

    /**
     * The span shown in place of a token's text.
     */
    CharSequence createLinkSpan(Context context, String text);
}
