/*
 * Shows one article handed in through the launch intent: the title bar text comes from the bean's
 * title, and the body TextView renders the bean's content as HTML. The bean is read again from the
 * intent on every call, not kept in a field.
 */
package com.dradetix.android.ui.activity;

import android.text.Html;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.dradetix.android.entity.account.NewItemBean;
import com.dradetix.baseproject.activity.BaseTitleBarActivity;
import com.rallalia.searanch.R;

public class ArticleActivity extends BaseTitleBarActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.web)
    WebView web;

    public NewItemBean getArticleBean(){
        // The launching code must supply a NewItemBean under "bean". getTitleText and initView
        // dereference it without a null check.
        return (NewItemBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    public String getTitleText() {
        // Concatenating with "" turns a null title into the text "null" rather than handing null
        // to the title bar.
        return "" + getArticleBean().getTitle();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The same "" prefix means null content is rendered as the literal word "null".
        tvContent.setText(Html.fromHtml("" + getArticleBean().getContent()));
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    public boolean isTitleBarEnabled() {
        return true;
    }
}
