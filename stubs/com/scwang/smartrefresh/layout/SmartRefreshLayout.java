// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which is not served: holds one
// content view; pulling it down past a threshold refreshes, pulling it up at its end loads more.
// A MaterialHeader or ClassicsFooter child is used as header or footer; missing ones are made.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Wraps one content child and shifts it by half the finger's travel once a pull passes the touch
 * slop at its top or bottom. Letting go past 60 dp starts a refresh or a load-more and tells the
 * listener. Otherwise the content snaps back. Header and footer stay hidden until a pull. While
 * refreshing or loading, touches pass through untouched until finishRefresh or finishLoadMore
 * calls reset().
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private View content;
    private MaterialHeader header;
    private ClassicsFooter footer;
    private OnRefreshLoadMoreListener listener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private final int touchSlop;
    private final int threshold;
    private float downY;
    private float offset;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int dragDirection;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof MaterialHeader) {
                header = (MaterialHeader) child;
            } else if (child instanceof ClassicsFooter) {
                footer = (ClassicsFooter) child;
            } else if (content == null) {
                content = child;
            }
        }
        if (header == null) {
            header = new MaterialHeader(getContext());
            addView(header, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        if (footer == null) {
            footer = new ClassicsFooter(getContext());
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        ((LayoutParams) header.getLayoutParams()).gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) footer.getLayoutParams()).gravity = Gravity.BOTTOM;
        header.bringToFront();
        footer.bringToFront();
        reset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || refreshing || loading) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return startDrag(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content == null || refreshing || loading) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0 && !startDrag(ev)) {
                    break;
                }
                float dy = (ev.getY() - downY) / 2;
                offset = dragDirection > 0 ? Math.max(0, dy) : Math.min(0, dy);
                content.setTranslationY(offset);
                if (dragDirection > 0) {
                    header.setVisibility(VISIBLE);
                } else {
                    footer.setVisibility(VISIBLE);
                    footer.onPulling(-offset >= threshold);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection > 0 && offset >= threshold) {
                    startRefresh();
                } else if (dragDirection < 0 && -offset >= threshold && !noMoreData) {
                    startLoadMore();
                } else {
                    reset();
                }
                dragDirection = 0;
                break;
        }
        return true;
    }

    /** Sets the pull direction once the finger has moved past the slop where a pull is allowed. */
    private boolean startDrag(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (dy > touchSlop && enableRefresh && !canScroll(content, -1)) {
            dragDirection = 1;
        } else if (dy < -touchSlop && enableLoadMore && !canScroll(content, 1)
                && (enableLoadMoreWhenContentNotFull || canScroll(content, -1))) {
            dragDirection = -1;
        }
        if (dragDirection != 0) {
            downY = ev.getY();
        }
        return dragDirection != 0;
    }

    /** Whether the view or a shown view inside it can still scroll that way (-1 up, 1 down). */
    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void startRefresh() {
        refreshing = true;
        header.setVisibility(VISIBLE);
        content.setTranslationY(header.getHeight());
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        loading = true;
        footer.setVisibility(VISIBLE);
        footer.onLoading();
        content.setTranslationY(-footer.getHeight());
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    private void reset() {
        offset = 0;
        if (content != null) {
            content.setTranslationY(0);
        }
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
    }

    /** Starts a refresh as if pulled down; false when refresh is off or one is already running. */
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) {
            return false;
        }
        startRefresh();
        return true;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
    }

    public void finishRefresh() {
        finishRefresh(true);
    }

    /**
     * The success flag is ignored here and the content snaps back at once, whereas the library
     * first shows the header's finished or failed state.
     */
    public void finishRefresh(boolean success) {
        refreshing = false;
        reset();
    }

    public void finishLoadMore(boolean success) {
        finishLoadMore(0, success, false);
    }

    /** Ends loading after delayed ms; noMoreData true also marks that no more pages exist. */
    public void finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        // The success flag is ignored here too: the footer never shows its finish or failed text,
        // only noMoreData changes it.
        Runnable finish = () -> {
            loading = false;
            if (noMoreData) {
                setNoMoreData(true);
            }
            reset();
        };
        if (delayed > 0) {
            postDelayed(finish, delayed);
        } else {
            finish.run();
        }
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        footer.setNoMoreData(noMoreData);
    }
}
