/*
 * A RelativeLayout that inflates view_title_bar into itself and keeps its back image, title and
 * two right-side actions. The setters change those views directly. Each right action is a TextView
 * that shows text with an image drawn to its left. setAction fills it, sets its click listener and
 * makes it visible.
 */
package com.dradetix.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradetix.baseproject.R;

/**
 * Title bar: back image on the left, title in the middle, up to two actions (image and/or text)
 * on the right.
 */
public class TitleBar extends RelativeLayout {

    private ImageView ivLeft;
    private TextView tvTitle, tvRight, tvRightSec;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this);
        ivLeft = findViewById(R.id.iv_title_left);
        tvTitle = findViewById(R.id.tv_title_text);
        tvRight = findViewById(R.id.tv_title_right);
        tvRightSec = findViewById(R.id.tv_title_right_sec);
    }

    public void setTitleText(CharSequence text) {
        tvTitle.setText(text);
    }

    public void setTitleTextColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setTitleTextSize(float sp) {
        // A bare float passed to setTextSize is taken as sp.
        tvTitle.setTextSize(sp);
    }

    public void setLeftVisible(boolean visible) {
        // GONE also removes the image from layout, not just from sight.
        ivLeft.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLeftDrawable(int resId) {
        ivLeft.setImageResource(resId);
    }

    public void setLeftClick(OnClickListener listener) {
        ivLeft.setOnClickListener(listener);
    }

    public void setRightTextColor(int color) {
        tvRight.setTextColor(color);
        // One colour applies to both right actions.
        tvRightSec.setTextColor(color);
    }

    public void setRightImageAndClick(int resId, String text, OnClickListener listener) {
        setAction(tvRight, resId, text, listener);
    }

    public void setRightSecImageAndClick(int resId, String text, OnClickListener listener) {
        setAction(tvRightSec, resId, text, listener);
    }

    private void setAction(TextView action, int resId, String text, OnClickListener listener) {
        // Null text shows nothing, so an image-only action can pass null.
        action.setText(text);
        // The image goes to the left of the text; resId 0 means no image, so a text-only action
        // passes 0.
        action.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        action.setOnClickListener(listener);
        action.setVisibility(View.VISIBLE);
    }
}
