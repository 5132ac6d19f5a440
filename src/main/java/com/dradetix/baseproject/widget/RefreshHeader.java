/*
 * Uses the library's Material pull-to-refresh header, colored with the app's primary and accent
 * colors. The one-argument constructor delegates to the two-argument one, so the same colors are
 * applied twice.
 */
package com.dradetix.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dradetix.baseproject.R;
import com.scwang.smartrefresh.header.MaterialHeader;

public class RefreshHeader extends MaterialHeader {

    public RefreshHeader(Context context) {
        this(context, null);
        setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent);

    }

    public RefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent);

    }
}
