/*
 * The same checkbox row as the agreement view, reusing its layout, but with dark text and a plain
 * confirmation sentence without links. Taps on the row toggle the inner TextView's selected state,
 * which isSelected returns.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dradetix.baseproject.utils.DensityUtil;
import com.rallalia.searanch.R;

/**
 * 服务协议
 */
public class ContractAgreementView extends LinearLayout {

    public ContractAgreementView(Context context) {
        this(context, null);
    }

    public ContractAgreementView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContractAgreementView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_agreement, this);
        final TextView tv = findViewById(R.id.tv);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setCompoundDrawablePadding(DensityUtil.dp2px(getContext(), 8));
        tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.selector_checkbox, 0, 0, 0);

        tv.setText("我已全部阅读，并且同意");

        // Toggling the TextView rather than this layout keeps the checkbox drawable and isSelected
        // reading the same flag. Two taps return the row to unchecked.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tv.setSelected(!tv.isSelected());
            }
        });
    }

    @Override
    public boolean isSelected() {
        // Looks the TextView up again on every call instead of caching it. The result is false
        // until the row is first tapped.
        return findViewById(R.id.tv).isSelected();
    }

}
