/*
 * Inflates a checkbox-style row whose text is an agreement sentence with two clickable titles in
 * white, each opening a web page through WebActivity. Tapping anywhere on the row flips the
 * selected state of the inner TextView. That state drives the checkbox selector drawable and is
 * what isSelected reports to callers.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.baseproject.utils.DensityUtil;
import com.dradetix.baseproject.utils.span.OnSpanClickListener;
import com.dradetix.baseproject.util.text.TextSpanUtil;
import com.rallalia.searanch.R;

/**
 * 同意按钮
 */
public class AgreementView extends LinearLayout {

    private OnAgreementClickListener onAgreementClickListener;

    public AgreementView(Context context) {
        this(context, null);
    }

    public AgreementView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AgreementView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_agreement, this);
        final TextView tv = findViewById(R.id.tv);
        // These styles are applied in code after inflation, so they override the layout's text
        // size, color, padding and left drawable.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setTextColor(Color.parseColor("#99FFFFFF"));
        tv.setCompoundDrawablePadding(DensityUtil.dp2px(getContext(), 8));
        tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.selector_checkbox, 0, 0, 0);

        String src = "同意账号" + "《用户服务协议》" + "及" + "《用户隐私政策》" + "";
        // The span built here is passed to appendSpan together with the same src text, so both
        // titles end up in the single spannable that is set on the TextView.
        SpannableString s = TextSpanUtil.buildSpan(src, "《用户服务协议》", Color.WHITE, new OnSpanClickListener() {
            @Override
            public void onClick(View widget) {
                WebActivity.openFromCurrent(10001,"http://www.app.example/agreement.html");
            }
        });
        tv.setText(TextSpanUtil.appendSpan(s, src, "《用户隐私政策》", Color.WHITE, new OnSpanClickListener() {
            @Override
            public void onClick(View widget) {
                WebActivity.openFromCurrent(10001,"http://www.app.example/privacy.html");
            }
        }));

        // The listener sits on the whole layout rather than on the TextView, so a tap anywhere on
        // the row toggles the check. Tapping twice returns the row to unchecked.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tv.setSelected(!tv.isSelected());
            }
        });
    }

    @Override
    public boolean isSelected() {
        // Overridden to return the inner TextView's flag instead of this layout's own selected
        // state, so callers read the checkbox directly. It is false until the first tap.
        return findViewById(R.id.tv).isSelected();
    }

    // 设置点击事件
    public void setOnAgreementClickListener(OnAgreementClickListener onAgreementClickListener) {
        this.onAgreementClickListener = onAgreementClickListener;
    }

    public interface OnAgreementClickListener {
        void onAgreementClick(int position);
    }
}
