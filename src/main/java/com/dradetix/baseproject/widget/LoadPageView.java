/*
 * Shows a full-size overlay over a page with one of three state views (loading, empty or error),
 * or hides it once content has loaded. Build inflates default layouts in its constructor, lets the
 * caller swap any of them and register top views, then build() creates the LoadPageView and
 * attaches its root frame to the given parent or to the activity's content. The LoadPageView
 * stacks the three state views in one FrameLayout. setLoadState hides whichever view is showing
 * before revealing the one for the new state. The chained setters fill in the empty and error
 * views' images, texts and buttons. When top views are registered, the overlay's top padding
 * becomes their total measured height, so those views stay uncovered.
 */
package com.dradetix.baseproject.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradetix.baseproject.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 统一管理页面加载状态的视图
 */

public class LoadPageView {
    private TextView mEmptyButton;
    private View mLoadView, mEmptyView, mErrorView, rootView;
    private ImageView mEmptyImage, mErrorImage;
    private TextView mEmptyTitle, mEmptyTip, mErrorText, mErrorButton, mEmptyAction1, mEmptyAction2;
    private List<View> mViewList;
    private Context mContext;

    private LoadPageView(Build build) {
        // Uses the activity when Build had one; otherwise the load view's context, which came from
        // the parent's inflater.
        mContext = build.activity == null ? build.loadView.getContext() : build.activity;
        mLoadView = build.loadView;
        mEmptyView = build.emptyView;
        mErrorView = build.errorView;
        mViewList = build.viewList;
        initRootView();
    }

    /**
     * Adds the state views in load, error, empty order and starts all of them GONE along with the
     * frame, so nothing covers the page until setLoadState is called.
     */
    private void initRootView() {
        FrameLayout mRootView = new FrameLayout(mContext);
        mRootView.addView(mLoadView);
        mRootView.addView(mErrorView);
        mRootView.addView(mEmptyView);
        mLoadView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
        rootView = mRootView;
        mRootView.setVisibility(View.GONE);
        // The listener does nothing, but setting it makes each state view clickable. Taps on a
        // visible state view are then consumed by the overlay instead of reaching the views
        // underneath.
        View.OnClickListener clickListener = view -> {
            //dismissloadstate之前点击蒙板无法响应事件
        };
        mLoadView.setOnClickListener(clickListener);
        mErrorView.setOnClickListener(clickListener);
        mEmptyView.setOnClickListener(clickListener);


        // With no registered top views the padding stays zero and the overlay covers the whole
        // parent.
        if (mViewList.size() > 0) {
            final View firstView = mViewList.get(0);
            // Measured heights are only known after layout, so the sum is taken on the first
            // view's first layout pass and the listener then removes itself. For example, a 56px
            // toolbar plus a 48px tab bar gives 104px of top padding.
            firstView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int viewheight = 0;
                    for (View v : mViewList) {
                        viewheight += v.getMeasuredHeight();
                    }
                    rootView.setPadding(0, viewheight, 0, 0);
                    firstView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                }
            });
        }
        // These lookups return null when a custom layout lacks the id. The image and text setters
        // skip a null child, but the button and action setters use theirs directly, so custom
        // layouts need those ids before those setters are called.
        mEmptyImage = mEmptyView.findViewById(R.id.iv_page_empty);
        mEmptyTitle = mEmptyView.findViewById(R.id.tv_page_empty_title);
        mEmptyTip = mEmptyView.findViewById(R.id.tv_page_empty_tip);
        mEmptyButton = mEmptyView.findViewById(R.id.btn_page_empty);
        mErrorImage = mErrorView.findViewById(R.id.iv_page_error);
        mErrorText = mErrorView.findViewById(R.id.tv_page_error);
        mErrorButton = mErrorView.findViewById(R.id.btn_page_error);
        mEmptyAction1 = mEmptyView.findViewById(R.id.btn_page_action1);
        mEmptyAction2 = mEmptyView.findViewById(R.id.btn_page_action2);
    }

    /**
     * @describe 空白视图事件设置 1
     */
    public LoadPageView setEmptyAction1ClickListener(View.OnClickListener onClickListener) {
        // Setting a listener also makes the button VISIBLE, and nothing in this class hides it
        // again.
        mEmptyAction1.setVisibility(View.VISIBLE);
        mEmptyAction1.setOnClickListener(onClickListener);
        return this;
    }

    public LoadPageView setEmptyAction1Text(CharSequence text) {
        // Null or empty text keeps the current label.
        if (!TextUtils.isEmpty(text)) {
            mEmptyAction1.setText(text);
        }
        return this;
    }

    /**
     * @describe 空白视图事件设置 2
     */
    public LoadPageView setEmptyAction2ClickListener(View.OnClickListener onClickListener) {
        mEmptyAction2.setVisibility(View.VISIBLE);
        mEmptyAction2.setOnClickListener(onClickListener);
        return this;
    }

    public LoadPageView setEmptyAction2Text(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            mEmptyAction2.setText(text);
        }
        return this;
    }

    /**
     * @describe 空白视图事件设置
     */
    public LoadPageView setEmptyButtonClickListener(View.OnClickListener onClickListener) {
        mEmptyButton.setVisibility(View.VISIBLE);
        mEmptyButton.setOnClickListener(onClickListener);
        return this;
    }

    public LoadPageView setEmptyButtonText(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            mEmptyButton.setText(text);
        }
        return this;
    }

    /**
     * A resource id of 0 is treated as "no image" and ignored.
     */
    public LoadPageView setEmptyViewImg(int resId) {
        if (resId != 0 && mEmptyImage != null) {
            mEmptyImage.setImageResource(resId);
        }
        return this;
    }

    /**
     * There is no null check on the bitmap itself, only on the image view.
     */
    public LoadPageView setEmptyViewImg(Bitmap bitmap) {
        if (mEmptyImage != null) {
            mEmptyImage.setImageBitmap(bitmap);
        }
        return this;
    }

    public LoadPageView setEmptyViewImg(Drawable drawable) {
        if (mEmptyImage != null) {
            mEmptyImage.setImageDrawable(drawable);
        }
        return this;
    }

    /**
     * Each id is applied on its own and 0 skips it. For example, (titleId, 0) changes only the
     * title.
     */
    public LoadPageView setEmptyViewText(int titleId, int tipId) {
        if (titleId != 0 && mEmptyTitle != null) {
            mEmptyTitle.setText(titleId);
        }
        if (tipId != 0 && mEmptyTip != null) {
            mEmptyTip.setText(tipId);
        }
        return this;
    }

    /**
     * Unlike the id overload, the texts are passed as they are, including null or empty values.
     */
    public LoadPageView setEmptyViewText(CharSequence title, CharSequence tip) {
        if (mEmptyTitle != null) {
            mEmptyTitle.setText(title);
        }
        if (mEmptyTip != null) {
            mEmptyTip.setText(tip);
        }
        return this;
    }

    /**
     * @describe 错误视图事件设置
     */
    public LoadPageView setErrorButtonClickListener(View.OnClickListener onClickListener) {
        mErrorButton.setVisibility(View.VISIBLE);
        mErrorButton.setOnClickListener(onClickListener);
        return this;
    }

    public LoadPageView setErrorButtonText(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            mErrorButton.setText(text);
        }
        return this;
    }

    public LoadPageView setErrorViewImg(int resId) {
        if (resId != 0 && mErrorImage != null) {
            mErrorImage.setImageResource(resId);
        }
        return this;
    }

    public LoadPageView setErrorViewImg(Bitmap bitmap) {
        if (mErrorImage != null) {
            mErrorImage.setImageBitmap(bitmap);
        }
        return this;
    }

    public LoadPageView setErrorViewImg(Drawable drawable) {
        if (mErrorImage != null) {
            mErrorImage.setImageDrawable(drawable);
        }
        return this;
    }

    public LoadPageView setErrorViewText(int resId) {
        if (resId != 0 && mErrorText != null) {
            mErrorText.setText(resId);
        }
        return this;
    }

    public LoadPageView setErrorViewText(CharSequence text) {
        if (mErrorText != null) {
            mErrorText.setText(text);
        }
        return this;
    }

    /**
     * Hiding every visible state view before showing the target keeps at most one of them visible.
     * For example, going from LOADING to ERROR hides the load view, then shows the error view.
     */
    public void setLoadState( LoadState state) {
        //中途更改视图状态，避免两个视图在同一个位置
        if (mErrorView.getVisibility() == View.VISIBLE) {
            mErrorView.setVisibility(View.GONE);
        }
        if (mLoadView.getVisibility() == View.VISIBLE) {
            mLoadView.setVisibility(View.GONE);
        }
        if (mEmptyView.getVisibility() == View.VISIBLE) {
            mEmptyView.setVisibility(View.GONE);
        }
        View targetView=null;
        switch (state) {
            case LOADING:
                targetView = mLoadView;
                rootView.setVisibility(View.VISIBLE);
                break;
            case EMPTY:
                targetView = mEmptyView;
                rootView.setVisibility(View.VISIBLE);
                break;
            case ERROR:
                targetView= mErrorView;
                rootView.setVisibility(View.VISIBLE);
                break;
            // targetView stays null here, so the whole frame is hidden and its children are left
            // GONE.
            case SUCCESS:
                rootView.setVisibility(View.GONE);
                break;
        }
        if(null !=targetView){
            targetView.setVisibility(View.VISIBLE);
        }


    }



    public enum LoadState {
        LOADING,
        EMPTY,
        ERROR,
        SUCCESS
    }

    /**
     * The constructors inflate the three default layouts, so build() works without any other
     * calls. Later loadView, emptyView or errorView calls replace those defaults.
     */
    public static final class Build {

        Activity activity;
        View loadView, emptyView, errorView;
        List<View> viewList;
        private ViewGroup parent;
        private LayoutInflater inflater;

        /**
         * With no parent, build() adds the overlay to this activity's content view.
         */
        public Build(Activity activity) {
            this.activity = activity;
            inflater = LayoutInflater.from(activity);
            viewList = new ArrayList<>();
            loadView(R.layout.layout_page_load)
                    .emptyView(R.layout.layout_page_empty)
                    .errorView(R.layout.layout_page_error);
        }

        /**
         * activity is set only when the parent's context is an Activity. build() still attaches to
         * the parent because parent is non-null.
         */
        public Build(ViewGroup parent) {
            if (parent.getContext() instanceof Activity) {
                activity = (Activity) parent.getContext();
            }
            this.parent = parent;
            inflater = LayoutInflater.from(activity == null ? parent.getContext() : activity);
            viewList = new ArrayList<>();
            loadView(R.layout.layout_page_load)
                    .emptyView(R.layout.layout_page_empty)
                    .errorView(R.layout.layout_page_error);
        }

        /**
         * The overlay is added with MATCH_PARENT in both directions, to the parent when one was
         * given and to the activity's content otherwise.
         */
        public LoadPageView build() {
            LoadPageView view = new LoadPageView(this);
            //蒙板
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            if (parent != null) {
                parent.addView(view.rootView, params);
            } else {
                activity.addContentView(view.rootView, params);
            }

            return view;
        }

        /**
         * @describe 设置空白页面view
         */
        public Build emptyView(int resId) {
            // Inflated with no root, so the view gets its layout params only when the frame adds
            // it.
            if (resId != 0) {
                emptyView = inflater.inflate(resId, null);
            }
            return this;
        }

        /**
         * A null view keeps whichever view was set before.
         */
        public Build emptyView(View view) {
            if (view != null) {
                emptyView = view;
            }
            return this;
        }

        /**
         * @describe 设置错误页面view
         */
        public Build errorView(int resId) {
            if (resId != 0) {
                errorView = inflater.inflate(resId, null);
            }
            return this;
        }

        public Build errorView(View view) {

            if (view != null) {
                errorView = view;
            }
            return this;
        }

        /**
         * @describe 设置加载页面view
         */
        public Build loadView(int resId) {
            if (resId != 0) {
                loadView = inflater.inflate(resId, null);
            }
            return this;
        }

        public Build loadView(View view) {
            if (view != null) {
                loadView = view;
            }
            return this;
        }

        /**
         * @describe 设置顶层view，添加蒙板高度为顶层view的高度
         */
        public Build view(View view) {
            // The first added view hosts the layout listener, and the heights of all added views
            // are summed. Adding the same view twice counts it twice.
            viewList.add(view);
            return this;
        }
    }
}
