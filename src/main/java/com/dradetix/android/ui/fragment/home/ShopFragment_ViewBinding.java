/*
 * Binds ShopFragment's header view field and sends tv_shop_cart clicks to the fragment's
 * no-argument onViewClicked. unbind clears both and fails if called a second time.
 */
package com.dradetix.android.ui.fragment.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.ui.widget.view.ShopHeaderView;
import com.rallalia.searanch.R;

public class ShopFragment_ViewBinding implements Unbinder {
    private ShopFragment target;

    private View viewShopCart;

    public ShopFragment_ViewBinding(final ShopFragment target, View source) {
        this.target = target;

        target.shopHeaderView = Utils.findRequiredViewAsType(source, R.id.shop_header_view, "field 'shopHeaderView'", ShopHeaderView.class);
        View view;
        // The cart view has no field on the fragment and is kept here only so unbind can remove
        // its listener.
        view = Utils.findRequiredView(source, R.id.tv_shop_cart, "method 'onViewClicked'");
        viewShopCart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is not passed on, because the target method takes no arguments.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ShopFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shopHeaderView = null;

        // Detaching the listener stops the cart view from keeping the fragment reachable.
        viewShopCart.setOnClickListener(null);
        viewShopCart = null;
    }
}
