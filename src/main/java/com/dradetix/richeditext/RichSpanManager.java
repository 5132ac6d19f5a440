/*
 * Holds an ordered list of LinkSpanProcessor handlers and answers token queries by asking each of
 * them. Raw strings go through findEarliestMatch and parseRichText to become span text, while span
 * text goes through findMatch, findTrailingMatch and toPlainText. Match arrays are positional.
 * findEarliestMatch gives index, text and handler. findMatch results are read as plain text at 0,
 * start at 2 and length at 3.
 */
package com.dradetix.richeditext;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.Pair;

import com.dradetix.richeditext.link.LinkSpanProcessor;
import com.dradetix.richeditext.link.SpanFinder;

import java.util.ArrayList;
import java.util.List;

public class RichSpanManager {
    /**
     * The holder class creates the instance on the first getInstance call, and class
     * initialization makes that happen once, even across threads.
     */
    private static final class SingletonHolder {
        private static final RichSpanManager instance = new RichSpanManager();
    }

    /**
     * Order matters: it settles ties in findEarliestMatch and findMatch, and decides which handler
     * wins in findTrailingMatch.
     */
    private List<LinkSpanProcessor> handlers = new ArrayList<>();

    private RichSpanManager() {
    }

    public static final RichSpanManager getInstance() {
        return SingletonHolder.instance;
    }

    private Object[] findEarliestMatch(String input) {
        // An array is always returned. When no handler matches, all three slots stay null, which
        // ends the loop in parseRichText. Strict < keeps the first handler when indexes are equal.
        int earliestIndex = Integer.MAX_VALUE;
        Object[] earliestTokenPair = new Object[3];
        for (LinkSpanProcessor handler : handlers) {
            Pair<Integer, String> match = handler.findFirstLink(input);

            if (match != null && match.first < earliestIndex && match.first != -1) {
                earliestTokenPair[0] = match.first;
                earliestTokenPair[1] = match.second;
                earliestTokenPair[2] = handler;
                earliestIndex = match.first;
            }
        }
        return earliestTokenPair;
    }

    public Object[] findMatch(SpannableStringBuilder input) {
        Object[] earliestMatch = null;
        for (LinkSpanProcessor handler : handlers) {
            Object[] match = handler.findLinkSpans(input);
            if (match == null) {
                continue;
            }
            // Compares element 2, the match start (element 3 is its length).
            if (earliestMatch == null || ((Integer) match[2]) <= ((Integer) earliestMatch[2])) {
                // With <=, a later handler wins when two matches start at the same index.
                earliestMatch = match;
            }
        }

        return earliestMatch;
    }

    /**
     * 返回第一个找到结果的处理器所匹配的末尾标签文本，没有则返回空
     */
    public SpannableStringBuilder findTrailingMatch(SpannableStringBuilder input) {
        Object[] tags = null;
        for (LinkSpanProcessor handler : handlers) {
            // Takes the first non-null result in handler order, not the earliest one. Each handler
            // tried must also be a SpanFinder, or the cast fails.
            tags = ((SpanFinder) handler).findClickableSpans(input);
            if (tags != null){
                break;
            }
        }
        // No match gives an empty builder, which callers test with TextUtils.isEmpty.
        return tags == null ? new SpannableStringBuilder() : (SpannableStringBuilder) tags[1];
    }

    public String toPlainText(SpannableStringBuilder text) {
        Object[] match = findMatch(text);
        if (match == null) {
            return text.toString();
        }
        StringBuilder result = new StringBuilder();
        // Each pass appends the text before the token and then the token's plain form, and
        // continues on the rest. For "ab[tok]cd" with a 5-char token at 2, it appends "ab" plus
        // element 0, then searches "cd".
        while (match != null) {
            int startIndex = (int) match[2];
            String leftText = text.subSequence(0, startIndex).toString();
            result.append(leftText);

            result.append(match[0]);

            int nextIndex = startIndex + (int) match[3];
            text = (SpannableStringBuilder) text.subSequence(nextIndex, text.length());

            match = findMatch(text);
        }
        result.append(text);
        return result.toString();
    }

    public SpannableStringBuilder parseRichText(Context context, String text) {
        Object[] match = findEarliestMatch(text);
        if (match == null) {
            return new SpannableStringBuilder(text);
        }

        SpannableStringBuilder result = new SpannableStringBuilder();
        // The loop stops when slot 0 of the earliest match is null. For "hi @a x" with a 2-char
        // match at 3, it appends "hi " and the handler's span, then searches " x".
        while (match[0] != null) {
            int startIndex = (int) match[0];
            String leftText = text.substring(0, startIndex);
            result.append(leftText);

            String matchText = (String) match[1];
            CharSequence matchSpan = ((LinkSpanProcessor) match[2]).createLinkSpan(context, matchText);
            result.append(matchSpan);

            // Advances by the raw match length, not the span length, because the index points into
            // the string being scanned.
            int nextIndex = startIndex + matchText.length();
            text = text.substring(nextIndex);

            match = findEarliestMatch(text);
        }

        result.append(text);
        return result;
    }
}
