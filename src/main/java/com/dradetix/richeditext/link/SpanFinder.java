package com.dradetix.richeditext.link;

import android.text.SpannableStringBuilder;

/**
 * Implemented by the handlers beside LinkSpanProcessor: finds the token span that ends the text.
 */
public interface SpanFinder {

    /**
     * {span, token text as a SpannableStringBuilder} of the token at the end of the input, or null.
     */
    Object[] findClickableSpans(SpannableStringBuilder input);
}
