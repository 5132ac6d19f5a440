/*
 * Hosts the wallet screen, which has two pages, balance and points, each a WalletBalanceFragment
 * for type 1 or 2. The pages sit in a ViewPager under a tab bar. balanceMode follows the selected
 * page and drives both the header state and which recharge screen the recharge button opens. The
 * caller picks the starting page through the isBalance extra that start puts in the intent. Both
 * totals are fetched again on every resume, so values changed on other screens show on return.
 */
package com.dradetix.android.ui.activity.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.entity.account.UserWalletBean;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.ui.fragment.WalletBalanceFragment;
import com.dradetix.baseproject.activity.BaseMvpActivity;
import com.dradetix.baseproject.presenter.BaseTabPresenter;
import com.dradetix.baseproject.utils.DensityUtil;
import com.dradetix.baseproject.utils.ToastUtil;
import com.dradetix.baseproject.widget.navigator.LineNavigatorAdapter;
import com.rallalia.searanch.R;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class WalletActivity extends BaseMvpActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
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
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_top_container)
    LinearLayout llTopContainer;

    // true 表示当前为余额页，false 表示积分页
    private boolean balanceMode = true;

    /**
     * Defaults to true, so an intent without the extra opens on the balance page.
     */
    private boolean isBalanceExtra() {
        return getIntent().getBooleanExtra("isBalance", true);
    }

    /**
     * Type 1 is shown as a yuan amount in tvNumber and type 2 as a plain number in tvPointNumber;
     * any other type is fetched but not shown. Both views are written whichever page is visible,
     * since updateTabState only toggles which one shows.
     */
    private void loadWalletNumber(int type) {
        ApiService.walletRepository().getUserWallet(type)
                .subscribe(new ApiObserver<UserWalletBean>(this, this) {
                    @Override
                    protected void onSuccess(UserWalletBean result) {
                        if (1 == type) {
                            tvNumber.setText("￥ " + result.getNum());
                        } else if (2 == type) {
                            tvPointNumber.setText(result.getNum() + "");
                        }
                    }
                });
    }

    /**
     * Stores the starting page in the intent; initView reads it back through isBalanceExtra.
     */
    public static void start(Activity activity, boolean isBalance) {
        Intent intent = new Intent(activity, WalletActivity.class);
        intent.putExtra("isBalance", isBalance);
        DensityUtil.startActivity(intent);
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initView() {
        super.initView();

        // Moves the toolbar down by the status-bar height so it starts below the status bar. The
        // cast requires the toolbar's parent to be a LinearLayout.
        LinearLayout.LayoutParams lpToolbar = (LinearLayout.LayoutParams) rlToolbar.getLayoutParams();
        lpToolbar.topMargin = ToastUtil.getStatusBarHeight(this);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is balance and any other page is points, matching the order in
                // getFragments.
                balanceMode = (position == 0);

                updateTabState();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The listener is added before the pager is moved, so switching to page 1 goes through
        // onPageSelected, which sets balanceMode and updates the header. Staying on page 0 fires
        // no page change, so updateTabState is called directly.
        balanceMode = isBalanceExtra();

        if (balanceMode) {
            updateTabState();
        } else {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first, so both totals refresh after the user returns
        // from a recharge or withdraw screen.
        loadWalletNumber(1);
        loadWalletNumber(2);
    }

    @Override
    protected BaseTabPresenter createPresenter() {
        // Titles and fragments are matched by index: "余额" (balance) goes with type 1 and "积分"
        // (points) with type 2.
        return new BaseTabPresenter() {
            @Override
            public List<String> getTitles() {
                return Arrays.asList("余额", "积分");
            }

            @Override
            public List<Fragment> getFragments() {
                return Arrays.asList(
                        WalletBalanceFragment.newInstance(1),
                        WalletBalanceFragment.newInstance(2)
                );
            }

            @Override
            public CommonNavigatorAdapter createNavigatorAdapter() {
                // titles is the presenter's list from getTitles. Unselected tabs are white and the
                // selected one uses the dark text color.
                return new LineNavigatorAdapter(viewPager, titles) {
                    @Override
                    protected int getNormalColor() {
                        return getResources().getColor(R.color.white);
                    }

                    @Override
                    protected int getSelectedColor() {
                        return getResources().getColor(R.color.text_color_normal_dark);
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        // With a null indicator the tab bar draws no indicator, so only the text
                        // color marks the selected tab.
                        return null;
                    }
                };
            }

            @Override
            public boolean isAdjustMode() {
                return true;
            }
        };
    }

    /**
     * In balance mode the top container is marked selected, withdraw and bank are enabled and the
     * yuan total shows. Points mode does the reverse, so withdraw and bank are disabled and cannot
     * be tapped on the points page.
     */
    private void updateTabState() {
        if (balanceMode) {
            llTopContainer.setSelected(true);
            tvWithdraw.setEnabled(true);
            tvBank.setEnabled(true);

            tvNumber.setVisibility(View.VISIBLE);
            tvPointNumber.setVisibility(View.GONE);
        } else {
            llTopContainer.setSelected(false);
            tvWithdraw.setEnabled(false);
            tvBank.setEnabled(false);

            tvNumber.setVisibility(View.GONE);
            tvPointNumber.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isTitleBarEnabled() {
        return false;
    }

    /**
     * rl_toolbar is wired for clicks but reaches the default branch and does nothing. Back
     * finishes at once; the other three buttons choose a screen to open.
     */
    @OnClick({R.id.iv_back, R.id.rl_toolbar, R.id.tv_recharge, R.id.tv_withdraw, R.id.tv_bank})
    public void onViewClicked(View view) {
        Class<?> activityClass;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                return;
            case R.id.tv_recharge:
                // Recharge depends on the current page: balance opens RechargeBalanceActivity,
                // points opens RechargePointActivity.
                activityClass = balanceMode ? RechargeBalanceActivity.class : RechargePointActivity.class;
                break;
            case R.id.tv_withdraw:
                activityClass = WithdrawActivity.class;
                break;
            case R.id.tv_bank:
                activityClass = BankActivity.class;
                break;
            default:
                return;
        }
        DensityUtil.startActivity(activityClass);
    }
}
