/*
 * A LinearLayout that inflates view_combination_button into itself. It fills the left and right
 * TextViews from the cbn_left_text and cbn_right_text XML attributes; setLeftText and setRightText
 * change them later.
 */
package com.dradetix.baseproject.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradetix.baseproject.R;

/**
 * A settings row: a label on the left, a value on the right (attrs cbn_left_text, cbn_right_text).
 */
public class CombinationButton extends LinearLayout {

    private TextView tvLeft, tvRight;

    /**
     * Only the XML constructor exists, so this view is built from a layout, not with new
     * CombinationButton(context).
     */
    public CombinationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_combination_button, this);
        tvLeft = findViewById(R.id.tv_cbn_left);
        tvRight = findViewById(R.id.tv_cbn_right);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CombinationButton);
        // An attribute left unset reads as null, and setText shows null as empty text.
        tvLeft.setText(ta.getString(R.styleable.CombinationButton_cbn_left_text));
        tvRight.setText(ta.getString(R.styleable.CombinationButton_cbn_right_text));
        // recycle returns the TypedArray to the system, so it must not be read afterwards.
        ta.recycle();
    }

    public void setLeftText(CharSequence text) {
        tvLeft.setText(text);
    }

    public void setRightText(CharSequence text) {
        tvRight.setText(text);
    }
}
