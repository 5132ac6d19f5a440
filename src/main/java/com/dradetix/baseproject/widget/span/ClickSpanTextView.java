/*
 * Makes a TextView whose clickable link spans respond to touches, by installing the link builder
 * library's TouchableMovementMethod from every constructor.
 */
package com.dradetix.baseproject.widget.span;

import android.content.Context;
import android.util.AttributeSet;

import com.klinker.android.link_builder.LinkConsumableTextView;
import com.klinker.android.link_builder.TouchableMovementMethod;

/**
 * 可自定义点击的TextView
 */
public class ClickSpanTextView extends LinkConsumableTextView {

    public ClickSpanTextView(Context context) {
        super(context);
        initView();
    }

    public ClickSpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ClickSpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * All three constructors end here, so each creation path gets the same movement method;
     * without it the spans draw but taps on them do nothing.
     */
    private void initView() {
        setMovementMethod(TouchableMovementMethod.getInstance());
    }
}
