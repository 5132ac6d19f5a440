package com.dradetix.android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.ui.widget.view.IconTextView;
import com.rallalia.searanch.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View viewAllOrder;

  private View viewWaitPayOrder;

  private View viewWaitReceiveOrder;

  private View viewWaitCommentOrder;

  private View viewAfterSaleOrder;

  private View viewMinePublish;

  private View viewCert;

  private View viewWallet;

  private View viewPoint;

  private View viewAddressManage;

  private View viewMineRecommend;

  private View viewShare;

  private View viewAboutUs;

  private View viewSettings;

  private View viewMineSubscribeCard;

  private View viewMineContract;

  private View viewContractSearch;

  private View viewCageSearch;

  private View viewMessage;

  private View viewUser;

  private View viewKf;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.ivCompany = Utils.findRequiredViewAsType(source, R.id.iv_company, "field 'ivCompany'", ImageView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_order, "field 'tvAllOrder' and method 'onViewClicked'");
    target.tvAllOrder = Utils.castView(view, R.id.tv_all_order, "field 'tvAllOrder'", IconTextView.class);
    viewAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_pay_order, "field 'tvWaitPayOrder' and method 'onViewClicked'");
    target.tvWaitPayOrder = Utils.castView(view, R.id.tv_wait_pay_order, "field 'tvWaitPayOrder'", IconTextView.class);
    viewWaitPayOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_receive_order, "field 'tvWaitReceiveOrder' and method 'onViewClicked'");
    target.tvWaitReceiveOrder = Utils.castView(view, R.id.tv_wait_receive_order, "field 'tvWaitReceiveOrder'", IconTextView.class);
    viewWaitReceiveOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_comment_order, "field 'tvWaitCommentOrder' and method 'onViewClicked'");
    target.tvWaitCommentOrder = Utils.castView(view, R.id.tv_wait_comment_order, "field 'tvWaitCommentOrder'", IconTextView.class);
    viewWaitCommentOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_after_sale_order, "field 'tvAfterSaleOrder' and method 'onViewClicked'");
    target.tvAfterSaleOrder = Utils.castView(view, R.id.tv_after_sale_order, "field 'tvAfterSaleOrder'", IconTextView.class);
    viewAfterSaleOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNotifyNumber = Utils.findRequiredViewAsType(source, R.id.tv_notify_number, "field 'tvNotifyNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_mine_publish, "method 'onViewClicked'");
    viewMinePublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_cert, "method 'onViewClicked'");
    viewCert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wallet, "method 'onViewClicked'");
    viewWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_point, "method 'onViewClicked'");
    viewPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_address_manage, "method 'onViewClicked'");
    viewAddressManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_mine_recommend, "method 'onViewClicked'");
    viewMineRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_share, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_about_as, "method 'onViewClicked'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_settings, "method 'onViewClicked'");
    viewSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_mine_subscribe_card, "method 'onViewClicked'");
    viewMineSubscribeCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_contract, "method 'onViewClicked'");
    viewMineContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract_search, "method 'onViewClicked'");
    viewContractSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cage_search, "method 'onViewClicked'");
    viewCageSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user, "method 'onViewClicked'");
    viewUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_kf, "method 'onViewClicked'");
    viewKf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvNick = null;
    target.tvPhone = null;
    target.tvCompanyName = null;
    target.ivCompany = null;
    target.ivUser = null;
    target.tvAllOrder = null;
    target.tvWaitPayOrder = null;
    target.tvWaitReceiveOrder = null;
    target.tvWaitCommentOrder = null;
    target.tvAfterSaleOrder = null;
    target.tvNotifyNumber = null;

    viewAllOrder.setOnClickListener(null);
    viewAllOrder = null;
    viewWaitPayOrder.setOnClickListener(null);
    viewWaitPayOrder = null;
    viewWaitReceiveOrder.setOnClickListener(null);
    viewWaitReceiveOrder = null;
    viewWaitCommentOrder.setOnClickListener(null);
    viewWaitCommentOrder = null;
    viewAfterSaleOrder.setOnClickListener(null);
    viewAfterSaleOrder = null;
    viewMinePublish.setOnClickListener(null);
    viewMinePublish = null;
    viewCert.setOnClickListener(null);
    viewCert = null;
    viewWallet.setOnClickListener(null);
    viewWallet = null;
    viewPoint.setOnClickListener(null);
    viewPoint = null;
    viewAddressManage.setOnClickListener(null);
    viewAddressManage = null;
    viewMineRecommend.setOnClickListener(null);
    viewMineRecommend = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewSettings.setOnClickListener(null);
    viewSettings = null;
    viewMineSubscribeCard.setOnClickListener(null);
    viewMineSubscribeCard = null;
    viewMineContract.setOnClickListener(null);
    viewMineContract = null;
    viewContractSearch.setOnClickListener(null);
    viewContractSearch = null;
    viewCageSearch.setOnClickListener(null);
    viewCageSearch = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewUser.setOnClickListener(null);
    viewUser = null;
    viewKf.setOnClickListener(null);
    viewKf = null;
  }
}
