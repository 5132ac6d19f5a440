/*
 * Connects DealFragment's annotated fields to their views and sends five views' clicks to its
 * onViewClicked. Each clickable view is also kept in its own field so unbind can detach its
 * listener. unbind is single-use: it nulls target first and throws if called again.
 */
package com.dradetix.android.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallalia.searanch.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DealFragment_ViewBinding implements Unbinder {
    private DealFragment target;

    /**
     * These references exist only so unbind can remove the click listeners. The filter and chat
     * views have no field on the fragment.
     */
    private View viewMineContrace;
    private View viewMineTransfer;
    private View viewMineBuying;
    private View viewFilter;
    private View viewChat;

    public DealFragment_ViewBinding(final DealFragment target, View source) {
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        View view;
        // The view is fetched once and used both for the field cast and for the listener. The
        // description string names both so a missing view produces a clear error.
        view = Utils.findRequiredView(source, R.id.tv_mine_contrace, "field 'tvMineContrace' and method 'onViewClicked'");
        target.tvMineContrace = Utils.castView(view, R.id.tv_mine_contrace, "field 'tvMineContrace'", TextView.class);
        viewMineContrace = view;
        // DebouncingOnClickListener ignores repeat clicks fired in quick succession. The clicked
        // view is passed on so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_transfer, "field 'tvMineTransfer' and method 'onViewClicked'");
        target.tvMineTransfer = Utils.castView(view, R.id.tv_mine_transfer, "field 'tvMineTransfer'", TextView.class);
        viewMineTransfer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_buying, "field 'tvMineBuying' and method 'onViewClicked'");
        target.tvMineBuying = Utils.castView(view, R.id.tv_mine_buying, "field 'tvMineBuying'", TextView.class);
        viewMineBuying = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
        // iv_filter and iv_chat are bound only for clicks, so they use findRequiredView without a
        // cast and set no fragment field.
        view = Utils.findRequiredView(source, R.id.iv_filter, "method 'onViewClicked'");
        viewFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_chat, "method 'onViewClicked'");
        viewChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DealFragment target = this.target;
        // Reading target into a local and nulling the field first makes a second unbind throw
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvNickname = null;
        target.tvMineContrace = null;
        target.tvMineTransfer = null;
        target.tvMineBuying = null;
        target.indicator = null;

        // Removing each listener drops the views' reference to the fragment through the anonymous
        // listener classes.
        viewMineContrace.setOnClickListener(null);
        viewMineContrace = null;
        viewMineTransfer.setOnClickListener(null);
        viewMineTransfer = null;
        viewMineBuying.setOnClickListener(null);
        viewMineBuying = null;
        viewFilter.setOnClickListener(null);
        viewFilter = null;
        viewChat.setOnClickListener(null);
        viewChat = null;
    }
}
