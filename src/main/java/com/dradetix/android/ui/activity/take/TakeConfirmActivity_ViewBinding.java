/*
 * Butter Knife binding for TakeConfirmActivity. The constructor looks up every required view in
 * the source view and assigns it to the matching activity field. It attaches debouncing click
 * listeners to the CNY, point, voucher, next and back views that forward to onClick. unbind nulls
 * the fields and detaches the listeners, and it may run only once.
 */
package com.dradetix.android.ui.activity.take;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.ui.widget.view.CountDownView;
import com.rallalia.searanch.R;

public class TakeConfirmActivity_ViewBinding implements Unbinder {
  private TakeConfirmActivity target;

  private View viewTvCny;

  private View viewTvPoint;

  private View viewTvUseAdoptionVoucher;

  private View viewTvNext;

  private View viewIvBack;

  /**
   * A view that is both a field and a click target is found once with findRequiredView and then
   * cast to its field type. The same reference is kept in a viewXxx field so unbind can detach its
   * listener.
   */
  public TakeConfirmActivity_ViewBinding(final TakeConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.tvKind = Utils.findRequiredViewAsType(source, R.id.tv_kind, "field 'tvKind'", TextView.class);
    target.tvSinglePrice = Utils.findRequiredViewAsType(source, R.id.tv_single_price, "field 'tvSinglePrice'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.tvSeaArea = Utils.findRequiredViewAsType(source, R.id.tv_sea_area, "field 'tvSeaArea'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tvPeriod'", TextView.class);
    target.vCountDown = Utils.findRequiredViewAsType(source, R.id.v_count_down, "field 'vCountDown'", CountDownView.class);
    target.vCountDown2 = Utils.findRequiredViewAsType(source, R.id.v_count_down2, "field 'vCountDown2'", CountDownView.class);
    target.tvExpectedIncome = Utils.findRequiredViewAsType(source, R.id.tv_expected_income, "field 'tvExpectedIncome'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvAllNumber = Utils.findRequiredViewAsType(source, R.id.tv_all_number, "field 'tvAllNumber'", TextView.class);
    // The CNY and point views are fields as well as click targets, because the activity reads and
    // sets their selected state.
    view = Utils.findRequiredView(source, R.id.tv_cny, "field 'tvCny' and method 'onClick'");
    target.tvCny = Utils.castView(view, R.id.tv_cny, "field 'tvCny'", TextView.class);
    viewTvCny = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_point, "field 'tvPoint' and method 'onClick'");
    target.tvPoint = Utils.castView(view, R.id.tv_point, "field 'tvPoint'", TextView.class);
    viewTvPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.tvAdoptionVoucherNumber = Utils.findRequiredViewAsType(source, R.id.tv_adoption_voucher_number, "field 'tvAdoptionVoucherNumber'", TextView.class);
    // The voucher toggle is bound to two methods, so one listener serves both.
    view = Utils.findRequiredView(source, R.id.tv_use_adoption_voucher, "field 'tvUseAdoptionVoucher', method 'onClick', and method 'onViewClicked'");
    target.tvUseAdoptionVoucher = Utils.castView(view, R.id.tv_use_adoption_voucher, "field 'tvUseAdoptionVoucher'", TextView.class);
    viewTvUseAdoptionVoucher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClick runs first and flips the toggle and recomputes; onViewClicked runs after it.
        target.onClick(v);
        target.onViewClicked();
      }
    });
    // The next and back views are only click targets, so the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TakeConfirmActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.tvKind = null;
    target.tvSinglePrice = null;
    target.tvDeliveryTime = null;
    target.tvSeaArea = null;
    target.tvPeriod = null;
    target.vCountDown = null;
    target.vCountDown2 = null;
    target.tvExpectedIncome = null;
    target.tvTotal = null;
    target.ivImg = null;
    target.tvAllNumber = null;
    target.tvCny = null;
    target.tvPoint = null;
    target.tvTitle = null;
    target.rlToolbar = null;
    target.tvAdoptionVoucherNumber = null;
    target.tvUseAdoptionVoucher = null;

    // The click listeners are detached so the views no longer hold listeners that reference the
    // activity.
    viewTvCny.setOnClickListener(null);
    viewTvCny = null;
    viewTvPoint.setOnClickListener(null);
    viewTvPoint = null;
    viewTvUseAdoptionVoucher.setOnClickListener(null);
    viewTvUseAdoptionVoucher = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
