/*
 * Shows one news item: its title, its HTML body in a WebView, like and comment counts, and a
 * comment fragment below. It is launched either with a full InfoListBean or with only an id;
 * getInfoId uses the bean's id when a bean is present and the id extra otherwise. initData always
 * fetches the detail and stores the returned bean in the intent under "info", and every later read
 * of the bean goes through that extra. With a bean, the web view and comment fragment are set up
 * in initView; with only an id, that waits for the detail reply.
 */
package com.dradetix.android.ui.activity.info;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.net.ApiService;
import com.dradetix.android.entity.info.InfoListBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.helper.UserManager;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.ui.fragment.info.InfoCommentFragment;
import com.dradetix.baseproject.app.AppManager;
import com.dradetix.baseproject.activity.BaseActivity;
import com.dradetix.baseproject.utils.ToastUtil;
import com.dradetix.baseproject.widget.TitleBar;
import com.rallalia.searanch.R;

import java.util.Locale;

public class InfoDetailsActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.tv_info_title)
    TextView mTvInfoTitle;

    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;

    @BindView(R.id.web)
    WebView web;

    @BindView(R.id.tv_like)
    TextView tvLike;

    @BindView(R.id.tv_comment)
    TextView tvComment;

    /**
     * Reads the bean from the intent at call time, so it reflects whatever initData last stored
     * there.
     */
    private void updateStats() {
        InfoListBean infoBean = getInfoBean();
        showCommentCounts(infoBean);

        tvLike.setText(String.valueOf(infoBean.getLike_count()));
        tvLike.setSelected(infoBean.hasLiked());
    }

    public static void launch(Activity activity, InfoListBean infoBean, String infoId, String title) {
        Intent intent = new Intent(activity, InfoDetailsActivity.class);
        intent.putExtra("info", infoBean);
        intent.putExtra("infoId", infoId);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    /**
     * Opens the screen from whichever activity AppManager reports on top; when there is none, the
     * call does nothing.
     */
    public static void launchFromCurrent(InfoListBean infoBean, String title) {
        Activity activity = AppManager.getInstance().getTopActivity();
        if (activity != null) {
            launch(activity, infoBean, null, title);
        }
    }

    public static void launchById(String infoId, String title) {
        // A null or empty id shows a toast and starts nothing.
        if (TextUtils.isEmpty(infoId)) {
            ToastUtil.showToast("资讯id不能为空");
            return;
        }
        Activity activity = AppManager.getInstance().getTopActivity();
        if (activity != null) {
            launch(activity, null, infoId, title);
        }
    }

    private InfoListBean getInfoBean() {
        return (InfoListBean) getIntent().getSerializableExtra("info");
    }

    private InfoCommentFragment getCommentFragment() {
        return (InfoCommentFragment) getSupportFragmentManager().findFragmentByTag("comment");
    }

    private String getInfoId() {
        return getInfoBean() == null ? getIntent().getStringExtra("infoId") : getInfoBean().getId();
    }

    private String getTitleExtra() {
        return getIntent().getStringExtra("title");
    }

    private void likeInfo() {
        // On success only the counts and the like state are redrawn, from the bean held in the
        // intent, which a launch by id has only once the detail is in.
        if (getInfoBean() == null) {
            return;
        }
        ApiService.infoRepository().likeInfo(getInfoBean())
                .subscribe(new ApiObserver<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        updateStats();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_details;
    }

    @Override
    protected void initData() {
        ApiService.infoRepository().getInfoDetail(getInfoId())
                .subscribe(new ApiObserver<InfoListBean>(this, this) {
                    @Override
                    protected void onSuccess(InfoListBean infoBean) {
                        // Stamps the id used for the request onto the returned bean, so getInfoId
                        // and a later like call see that same id.
                        infoBean.setId(getInfoId());
                        // This check must run before the bean is put into the intent. Afterward
                        // getInfoBean is never null, and a launch by id would never get its web
                        // view or comment fragment.
                        if (getInfoBean() == null) {
                            setupCommentFragment(infoBean);
                        }
                        // Replaces the launch bean, if any, with the fetched one, so later stats
                        // and like calls read the fetched values.
                        getIntent().putExtra("info", infoBean);
                        showInfo(infoBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed fetch closes the screen, even when a bean was passed at launch.
                        finish();
                    }
                });
    }

    @Override
    protected void initView() {
        titleBar.setLeftDrawable(R.mipmap.topbar_back_white);
        titleBar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // A null or empty title extra falls back to a fixed default title.
        titleBar.setTitleText(TextUtils.isEmpty(getTitleExtra()) ? "资讯详情" : getTitleExtra());

        if (getInfoBean() != null) {
            setupCommentFragment(getInfoBean());
        }
    }

    @OnClick({R.id.v_comment, R.id.fl_like, R.id.fl_comment})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.v_comment:
            case R.id.fl_comment:
                // The comment bar and the comment button open the same dialog. This needs the
                // fragment tagged "comment", which a launch by id adds only once the detail is in.
                if (getCommentFragment() != null) {
                    getCommentFragment().openCommentDialog();
                }
                break;
            case R.id.fl_like:
                likeInfo();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before the base onDestroy.
        destroyWebView(web);
        super.onDestroy();
    }

    protected void destroyWebView(WebView webView) {
        try {
            // Empties the web view's parent before destroying it. Any exception here, such as a
            // null parent or one that is not a ViewGroup, is printed and swallowed, so onDestroy
            // still continues.
            ViewGroup parent = (ViewGroup) webView.getParent();
            parent.removeAllViews();
            webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void setupCommentFragment(InfoListBean infoBean) {
        setupWebView(infoBean);
        InfoCommentFragment fragment = InfoCommentFragment.newInstance(infoBean);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Replacing under the tag "comment" lets getCommentFragment find the fragment, and a
        // second call swaps it instead of stacking another. commit is applied later, not at once,
        // so the fragment can be missing for a moment after this returns.
        ft.replace(R.id.fl_fragment_container, fragment, "comment");
        ft.commit();
    }

    protected void showInfo(InfoListBean infoBean) {
        mTvInfoTitle.setText(infoBean.getTitle());
        String content = UserManager.formatHtml(infoBean.getContent());
        // The formatter runs even on empty content, but nothing is loaded then, so the web view
        // keeps whatever it showed before.
        if (!TextUtils.isEmpty(infoBean.getContent())) {
            web.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }

        updateStats();
    }

    protected void setupWebView(InfoListBean infoBean) {
        mTvInfoTitle.setText(infoBean.getTitle());
        UserManager.initWebSettings(web);
        web.setWebChromeClient(new WebChromeClient());
        web.setWebViewClient(new WebViewClient());
    }

    public void showCommentCounts(InfoListBean infoBean) {
        // With 12 comments, the header gets 12 inserted into its format text and tvComment shows
        // just "12".
        tvCommentCount.setText(String.format(Locale.getDefault(), "共%d条评论", infoBean.getComment_count()));
        tvComment.setText(String.valueOf(infoBean.getComment_count()));
    }
}
