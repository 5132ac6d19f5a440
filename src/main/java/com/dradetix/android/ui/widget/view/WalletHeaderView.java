/*
 * Builds a wallet header that toggles between a balance mode and a points mode and routes its
 * buttons to wallet screens. initView inflates the layout, binds the annotated fields through
 * ButterKnife, pushes the toolbar below the status bar, registers one click listener for six views
 * and applies the starting balance mode. The isBalance flag is the shared state: switchType
 * mirrors it into selected and enabled states, and onClick reads it to pick the recharge screen.
 * setupData fills the two amount texts and keeps the beans it was given.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dradetix.android.entity.account.UserWalletBean;
import com.dradetix.android.ui.activity.wallet.BankActivity;
import com.dradetix.android.ui.activity.wallet.RechargeBalanceActivity;
import com.dradetix.android.ui.activity.wallet.RechargePointActivity;
import com.dradetix.android.ui.activity.wallet.WithdrawActivity;
import com.dradetix.baseproject.app.AppManager;
import com.dradetix.baseproject.utils.DensityUtil;
import com.dradetix.baseproject.utils.ToastUtil;
import com.rallalia.searanch.R;

public class WalletHeaderView extends FrameLayout implements View.OnClickListener {
    private Unbinder mUnbinder;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_point_number)
    TextView tvPointNumber;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.ll_top_container)
    LinearLayout llTopContainer;

    /**
     * Starts in balance mode; initView calls switchType so the views match this value before the
     * first draw.
     */
    private boolean isBalance = true;
    private UserWalletBean userWalletBalanceBean;
    private UserWalletBean userWalletPointBean;

    public WalletHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public WalletHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WalletHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.view_header_wallet, this);
        // Binding has to follow the inflate, since it looks the annotated views up among the
        // children just added.
        mUnbinder = ButterKnife.bind(this);
        // The cast assumes the toolbar's parent in the layout is a LinearLayout; the top margin
        // equals the status bar height so the toolbar is not drawn under the status bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlToolbar.getLayoutParams();
        params.topMargin = ToastUtil.getStatusBarHeight(getContext());
        for (View view : new View[]{tvBalance, tvPoint, ivBack, tvRecharge, tvWithdraw, tvBank}) {
            view.setOnClickListener(this);
        }
        switchType();
    }

    /**
     * Balance mode selects the top container and the balance tab and enables withdraw and bank;
     * points mode does the reverse, and since disabled views do not deliver clicks, those two
     * actions only fire in balance mode.
     */
    private void switchType(){
        if (isBalance) {
            llTopContainer.setSelected(true);
            tvWithdraw.setEnabled(true);
            tvBank.setEnabled(true);
            tvBalance.setSelected(true);
            tvPoint.setSelected(false);
        } else {
            llTopContainer.setSelected(false);
            tvWithdraw.setEnabled(false);
            tvBank.setEnabled(false);
            tvBalance.setSelected(false);
            tvPoint.setSelected(true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_balance:
                // Only a real change of mode calls switchType, so tapping the tab that is already
                // active does nothing.
                if (!isBalance) {
                    isBalance = true;
                    switchType();
                }
                break;
            case R.id.tv_point:
                if (isBalance) {
                    isBalance = false;
                    switchType();
                }
                break;
            case R.id.iv_back:
                AppManager.getInstance().getTopActivity().finish();
                break;
            case R.id.tv_recharge:
                Class clazz = isBalance ? RechargeBalanceActivity.class : RechargePointActivity.class;
                DensityUtil.startActivity(clazz);
                break;
            case R.id.tv_withdraw:
                DensityUtil.startActivity(WithdrawActivity.class);
                break;
            case R.id.tv_bank:
                DensityUtil.startActivity(BankActivity.class);
                break;
        }
    }

    public void setupData(UserWalletBean userWalletBalanceBean, UserWalletBean userWalletPointBean) {
        this.userWalletBalanceBean = userWalletBalanceBean;
        this.userWalletPointBean = userWalletPointBean;
        // Both beans must be non-null; the balance is shown after a currency sign and a space, and
        // the points value is turned into text by concatenating it with an empty string.
        tvNumber.setText("￥ " + userWalletBalanceBean.getNum());
        tvPointNumber.setText("" + userWalletPointBean.getNum());
    }

}
