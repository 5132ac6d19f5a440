package com.dradetix.baseproject.utils.span;

import android.view.View;

/**
 * A tap on a clickable part of a text.
 */
public interface OnSpanClickListener {
    void onClick(View widget);
}
