/*
 * Uses the library's classic load-more footer, replacing each state label with Chinese text. The
 * labels are assigned after the super constructor so they override the library defaults.
 */
package com.dradetix.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class RefreshFooter extends ClassicsFooter {
    public RefreshFooter(Context context) {
        super(context);
        initView();
    }

    public RefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    private void initView() {
        mTextPulling = "上拉加载更多";
        mTextRelease = "释放立即加载";
        mTextLoading = "正在加载";
        mTextRefreshing = "正在刷新";
        mTextFinish = "加载完成";
        mTextFailed = "加载失败";
        mTextNothing = "没有更多数据了";
    }

}
