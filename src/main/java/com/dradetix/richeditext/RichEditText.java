/*
 * Edits text that contains link tokens as single units. RichSpanManager supplies the token
 * matching. This view uses it to snap each new selection edge to the nearest token boundary, to
 * select a whole token when delete is pressed right after it, and to send cut, copy and paste
 * through plain-text conversion and token parsing. lastSelStart and lastSelEnd record the last
 * snapped selection, so the snap's own setSelection does not snap again.
 */
package com.dradetix.richeditext;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public class RichEditText extends AppCompatEditText implements View.OnKeyListener {

    public RichEditText(Context context) {
        super(context);
        init();
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Returns the token boundary (start or end) nearest to the given index, or -1 if no token
     * is found around it.
     */
    private int snapToToken(int index) {
        if (TextUtils.isEmpty(getText())) {
            return -1;
        }

        Editable editable = getText();

        // searchStart becomes the end of the last token found before index, so that earlier token
        // is not matched again.
        SpannableStringBuilder subTextToCursor = (SpannableStringBuilder) editable.subSequence(0, index);
        SpannableStringBuilder trailingMatch = RichSpanManager.getInstance().findTrailingMatch(subTextToCursor);
        int searchStart = 0;
        if (!TextUtils.isEmpty(trailingMatch)) {
            searchStart = subTextToCursor.toString().lastIndexOf(trailingMatch.toString()) + trailingMatch.length();
        }

        // searchEnd becomes the start of the first token after index. Element 2 of the match is
        // its start within subTextFromCursor, so adding the prefix length turns it into a
        // full-text index.
        SpannableStringBuilder subTextFromCursor = (SpannableStringBuilder) getText().subSequence(index, getText().length());
        Object[] nextToken = RichSpanManager.getInstance().findMatch(subTextFromCursor);
        int searchEnd = getText().length();
        if (nextToken != null) {
            int followingTokenStartIndex = (int) nextToken[2];
            searchEnd = subTextToCursor.length() + followingTokenStartIndex;
        }

        // Inside this window, only a token around index can remain, and its position is found by a
        // text search for the matched string.
        SpannableStringBuilder subText = (SpannableStringBuilder) getText().subSequence(searchStart, searchEnd);

        SpannableStringBuilder match = RichSpanManager.getInstance().findTrailingMatch(subText);
        if (TextUtils.isEmpty(match)) {
            return -1;
        }
        int tokenStart = searchStart + subText.toString().indexOf(match.toString());
        int tokenEnd = tokenStart + match.length();

        // Ties go to the end. For a token found at 2 to 6, index 4 is 2 from each side and returns
        // 6, while index 3 returns 2.
        int distanceToStart = index - tokenStart;
        int distanceToEnd = tokenEnd - index;
        return distanceToStart < distanceToEnd ? tokenStart : tokenEnd;
    }

    /**
     * The last selection applied by snapSelection. A callback reporting exactly these values is
     * the echo of that setSelection and is skipped.
     */
    private int lastSelStart;
    private int lastSelEnd;

    private void snapSelection(int selStart, int selEnd) {
        // (0,0) is also left alone, so an empty field or a cursor at the very start is never
        // snapped.
        if ((selStart == 0 && selEnd == 0) || (selStart == lastSelStart && selEnd == lastSelEnd)) {
            return;
        }
        // Each edge is snapped on its own. A result of -1 means no token is near that edge, so the
        // edge stays where the user put it.
        int selStartTemp = snapToToken(selStart);

        if (selStartTemp != -1) {
            selStart = selStartTemp;
        }

        int selEndTemp = snapToToken(selEnd);
        if (selEndTemp != -1) {
            selEnd = selEndTemp;
        }

        // Stored before setSelection because that call re-enters onSelectionChanged, which must
        // see these values to stop.
        lastSelStart = selStart;
        lastSelEnd = selEnd;
        setSelection(selStart, selEnd);
    }


    private void init() {
        setOnKeyListener(this);
    }

    public void copyToClipboard(SpannableStringBuilder text) {
        ClipboardManager clipboard =
                (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Tokens are turned back into their plain form, so the clipboard holds plain text rather
        // than spans.
        String plainText = RichSpanManager.getInstance().toPlainText(text);
        ClipData clip =
                new ClipData(ClipData.newPlainText(null, plainText));
        clipboard.setPrimaryClip(clip);
    }

    public void replaceSelection(SpannableStringBuilder text) {
        int start = getSelectionStart();
        int end = getSelectionEnd();

        // before and after hold the text on each side of the selection, with their spans kept; the
        // selected text itself is dropped.
        SpannableStringBuilder before = start == 0 ? new SpannableStringBuilder("") :
                (SpannableStringBuilder) getText().subSequence(0, start);
        SpannableStringBuilder after = end == getText().length() ? new SpannableStringBuilder("") :
                (SpannableStringBuilder) getText().subSequence(end, getText().length());

        // Pasted text is parsed into token spans whose length can differ from the raw text, so the
        // cursor uses richText.length(). A selection starting at 5 with a 7-char result leaves the
        // cursor at 12.
        SpannableStringBuilder richText = RichSpanManager.getInstance().parseRichText(getContext(), text.toString());

        SpannableStringBuilder result = new SpannableStringBuilder();
        result.append(before).append(richText).append(after);

        // The whole text is replaced. setText first moves the cursor to the end, and the next line
        // then puts it after the inserted part.
        setText(result);
        setSelection(start + richText.length());
    }


    /**
     * True when the text before the cursor ends with the trailing token found in it; only the
     * selection start is read.
     */
    public boolean isCursorAtTokenEnd() {
        int selectionStart = getSelectionStart();
        SpannableStringBuilder subTextToCursor = (SpannableStringBuilder) getText().subSequence(0, selectionStart);
        SpannableStringBuilder trailingMatch = RichSpanManager.getInstance().findTrailingMatch(subTextToCursor);
        if (TextUtils.isEmpty(trailingMatch)) {
            return false;
        }
        String trailingMatchString = trailingMatch.toString();
        return subTextToCursor.toString().endsWith(trailingMatchString);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean completed = false;
        // Only the press of delete is handled; the release and all other keys return false and get
        // normal handling.
        if (keyCode == KeyEvent.KEYCODE_DEL
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Instead of removing one character of the token, the first delete selects the whole
            // token and is consumed. The next delete then removes that selection, since the cursor
            // is no longer collapsed.
            if (isCursorAtTokenEnd() && getSelectionStart() == getSelectionEnd()) {
                int selectionStart = getSelectionStart();
                SpannableStringBuilder subTextToCursor = (SpannableStringBuilder) getText().subSequence(0, selectionStart);
                SpannableStringBuilder trailingMatch = RichSpanManager.getInstance().findTrailingMatch(subTextToCursor);
                String trailingMatchString = trailingMatch.toString();
                int length = trailingMatchString.length();
                clearFocus();
                requestFocus();
                setSelection(selectionStart - length, selectionStart);
                completed = true;
            }
        }

        return completed;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        try {
            // Exceptions from snapping are printed and swallowed, so a selection change does not
            // fail because of them.
            snapSelection(selStart, selEnd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        int start = getSelectionStart();
        int end = getSelectionEnd();

        SpannableStringBuilder selectionText = (SpannableStringBuilder) getText().subSequence(start, end);

        CharSequence left = getText().subSequence(0, start);
        CharSequence right = getText().subSequence(end, getText().length());

        boolean handled = false;
        switch (id) {
            // There is no break: cut falls through to copy the removed selection. The rest keeps
            // its spans, and the cursor stays where the selection was.
            case android.R.id.cut:
                setText(TextUtils.concat(left, right));
                setSelection(start);
                handled = true;
            case android.R.id.copy:
                copyToClipboard(selectionText);
                handled = true;
                break;
            case android.R.id.paste:
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = clipboard.getPrimaryClip();
                // An empty clipboard pastes nothing. Only the last clip item is pasted, a link or
                // intent as its text; replaceSelection parses it into tokens.
                if (clip != null) {
                    String pasteData = clip.getItemAt(clip.getItemCount() - 1).coerceToText(getContext()).toString();
                    replaceSelection(new SpannableStringBuilder(pasteData));
                }
                handled = true;
                break;
            default:
                break;
        }

        // Ids not handled here go to the default handling. Paste reports handled even when the
        // clipboard was empty.
        return handled || super.onTextContextMenuItem(id);
    }

    @Override
    public void setSelection(int start, int stop) {
        // Out-of-range requests are dropped instead of reaching super, which throws on indexes
        // outside the text.
        if (start < 0 || stop > getText().toString().length()) {
            return;
        }
        super.setSelection(start, stop);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // After any non-empty setText, including the ones inside cut and paste, the cursor moves
        // to the end; callers that want another position set it afterwards.
        if (!TextUtils.isEmpty(text)) {
            setSelection(text.length());
        }
    }
}
