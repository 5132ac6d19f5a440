/*
 * Shows one article in a WebView under a title bar. The article bean travels in the launching
 * intent as a serializable extra, and getBean reads it back for both the title and the body.
 * initView loads a bundled HTML asset, puts the bean's content in place of its marker, runs the
 * result through the shared HTML formatter and loads it.
 */
package com.dradetix.android.ui.activity.info;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.dradetix.android.entity.account.NewItemBean;
import com.dradetix.android.helper.UserManager;
import com.dradetix.baseproject.activity.BaseTitleBarActivity;
import com.dradetix.baseproject.utils.DensityUtil;
import com.dradetix.baseproject.utils.ToastUtil;
import com.rallalia.searanch.R;

public class ArticleDetailsActivity extends BaseTitleBarActivity {

    @BindView(R.id.web)
    WebView web;

    /**
     * Stores the bean under "bean", the key getBean reads, so the two keys must match.
     * activity is only the intent's context.
     */
    public static void launch(Activity activity, NewItemBean itemBean) {
        Intent intent = new Intent(activity, ArticleDetailsActivity.class);
        intent.putExtra("bean", itemBean);
        DensityUtil.startActivity(intent);
    }

    public NewItemBean getBean() {
        return (NewItemBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    public boolean isTitleBarEnabled() {
        return true;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    public String getTitleText() {
        // Appending an empty string always yields a String, so a null title appears as the text
        // "null".
        return getBean().getTitle() + "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_details;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        UserManager.initWebSettings(web);
        // String.replace swaps every occurrence of the literal marker "123456" in the asset text
        // for the article content, not only the first.
        String content = UserManager.formatHtml(
                ToastUtil.readAsset(this, "article.html").replace("123456", getBean().getContent())
        );
        web.setWebChromeClient(new WebChromeClient());
        web.setWebViewClient(new WebViewClient());
        web.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }
}
