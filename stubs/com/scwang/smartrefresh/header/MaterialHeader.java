// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which is not served: the spinner
// shown above the content while pulling down and refreshing.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

public class MaterialHeader extends ProgressBar {

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    /** The spinner takes the first colour. */
    public MaterialHeader setColorSchemeResources(int... colorIds) {
        setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorIds[0])));
        return this;
    }
}
