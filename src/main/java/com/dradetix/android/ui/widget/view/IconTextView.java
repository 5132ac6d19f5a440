/*
 * Lays out an icon above a caption with an optional badge, configured entirely from the itv_ XML
 * attributes. All attribute values are read and the TypedArray recycled before inflation. Icon
 * size, caption size and top margin are then written straight into the inflated children's layout
 * params. The badge's position depends on a measured width, so it is set in a task posted to run
 * after layout.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradetix.baseproject.utils.DensityUtil;
import com.rallalia.searanch.R;

public class IconTextView extends RelativeLayout {

    ImageView iv;
    TextView tv;
    TextView tvBadge;

    public IconTextView(Context context) {
        this(context, null);
    }

    public IconTextView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconTextView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Each attribute has a fallback: a placeholder drawable, a 20dp square icon, 14sp text, a
        // 4dp top margin and the badge hidden. The caption and badge text are null when absent.
        TypedArray ta = context.obtainStyledAttributes(attrs, com.dradetix.android.R.styleable.IconTextView);
        //图标
        int src = ta.getResourceId(R.styleable.IconTextView_itv_src, R.drawable.shape_default_img_placeholder);
        // 图标宽
        final int imgWidth = ta.getDimensionPixelSize(R.styleable.IconTextView_itv_src_width, DensityUtil.dp2px(context, 20));
        // 图标高
        int imgHeight = ta.getDimensionPixelSize(R.styleable.IconTextView_itv_src_height, DensityUtil.dp2px(context, 20));
        // 是否显示徽章
        final boolean showBadge = ta.getBoolean(R.styleable.IconTextView_itv_show_badge, false);
        //文字
        String text = ta.getString(R.styleable.IconTextView_itv_text);
        //字大小
        int textSize = ta.getDimensionPixelSize(R.styleable.IconTextView_itv_text_size, DensityUtil.sp2px(context, 14));
        //徽章上的文字
        String badgeText = ta.getString(R.styleable.IconTextView_itv_badge_text);
        //边距
        int marginTop = ta.getDimensionPixelSize(R.styleable.IconTextView_itv_margin_top, DensityUtil.dp2px(context, 4));

        ta.recycle();
        LayoutInflater.from(context).inflate(R.layout.view_icon_text, this);
        iv = findViewById(R.id.iv);
        tv = findViewById(R.id.tv);
        tvBadge = findViewById(R.id.tv_badge);

        //图标
        iv.setImageDrawable(getResources().getDrawable(src));
        iv.getLayoutParams().width = imgWidth;
        iv.getLayoutParams().height = imgHeight;

        // 文字
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv.setText(text);
        ((LinearLayout.LayoutParams) tv.getLayoutParams()).topMargin = marginTop;

        // 徽章
        if (TextUtils.isEmpty(badgeText) || "0".equals(badgeText)) {
            tvBadge.setText("");
            tvBadge.setVisibility(GONE);
        } else {
            tvBadge.setText(badgeText);
            // Posted so that the ll container has been measured first; in the constructor its
            // width would still be 0.
            post(new Runnable() {
                @Override
                public void run() {
                    // 移动距离
                    int moveDistance = (findViewById(R.id.ll).getWidth() - imgWidth / 2) / 2;
                    ((LayoutParams) tvBadge.getLayoutParams()).leftMargin = -moveDistance;
                    tvBadge.requestLayout();
                    // Visibility is decided only here, so a non-zero badge text with
                    // itv_show_badge false still ends up hidden.
                    tvBadge.setVisibility(showBadge ? VISIBLE : GONE);
                }
            });
        }
    }
}
