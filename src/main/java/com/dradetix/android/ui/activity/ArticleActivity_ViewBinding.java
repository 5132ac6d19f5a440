/*
 * Fills ArticleActivity's three view fields from its layout and clears them again on unbind. Every
 * lookup is a required one, so the layout must contain all three ids.
 */
package com.dradetix.android.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallalia.searanch.R;

public class ArticleActivity_ViewBinding implements Unbinder {

    private ArticleActivity target;

    public ArticleActivity_ViewBinding(ArticleActivity target, View source) {
        this.target = target;

        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    }

    @Override
    public void unbind() {
        ArticleActivity target = this.target;
        // A second unbind call fails here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the activity from holding its views after unbinding.
        target.tvContent = null;
        target.tvConfirm = null;
        target.web = null;
    }
}
