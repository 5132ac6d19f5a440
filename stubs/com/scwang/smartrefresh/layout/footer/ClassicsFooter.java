// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which is not served: the text line
// shown below the content while pulling up and loading more.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsFooter extends TextView {

    protected String mTextPulling = "Pull up to load more";
    protected String mTextRelease = "Release to load more";
    protected String mTextLoading = "Loading...";
    protected String mTextRefreshing = "Refreshing...";
    protected String mTextFinish = "Load finished";
    protected String mTextFailed = "Load failed";
    protected String mTextNothing = "No more data";

    private boolean noMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
    }

    /** While pulled up: the hint to pull on or to let go. */
    public void onPulling(boolean released) {
        setText(noMoreData ? mTextNothing : released ? mTextRelease : mTextPulling);
    }

    public void onLoading() {
        setText(mTextLoading);
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }
}
