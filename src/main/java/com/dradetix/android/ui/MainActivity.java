/*
 * Main screen with a bottom tab bar that switches among five fragments held in one container.
 * initView builds the fragment list and passes labels and icons to MainTabView, which calls
 * onTabSelected with a tab index. onTabSelected hides whichever other fragment is showing and then
 * shows the chosen one, or adds it the first time, so each fragment is created once and keeps its
 * state. onNewIntent lets a later launch switch tabs, and back must be pressed twice to leave.
 */
package com.dradetix.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.dradetix.android.helper.VersionUpdater;
import com.dradetix.android.ui.fragment.HomeFragment;
import com.dradetix.android.ui.fragment.MineFragment;
import com.dradetix.android.ui.fragment.home.DealFragment;
import com.dradetix.android.ui.fragment.home.ShopFragment;
import com.dradetix.android.ui.fragment.home.TakeFragment;
import com.dradetix.baseproject.activity.BaseActivity;
import com.dradetix.baseproject.utils.DensityUtil;
import com.dradetix.baseproject.utils.ToastUtil;
import com.dradetix.baseproject.widget.MainTabView;
import com.rallalia.searanch.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements MainTabView.OnTabSelectedListener, MainTabView.OnTabInterceptListener {

    @BindView(R.id.fl_fragment_container)
    FrameLayout mFlFragmentContainer;

    @BindView(R.id.navigation)
    MainTabView mNavigationBar;

    /**
     * Time of the last back press in milliseconds; starting at 0 means the first press always
     * shows the hint instead of exiting.
     */
    private long lastBackPressTime = 0;

    /**
     * Index in this list equals tab position, so its order has to match the label and icon arrays
     * given to setupData.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * position is stored under the "position" extra that onNewIntent reads, with tab 0 as the
     * default.
     */
    public static void start(Activity context, int position) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("position", position);
        // Putting the tab index under "position" lets onNewIntent pick it up when this activity is
        // brought back.
        DensityUtil.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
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
    protected void initView() {
        fragments.add(new HomeFragment());
        fragments.add(new DealFragment());
        fragments.add(new TakeFragment());
        fragments.add(new ShopFragment());
        fragments.add(new MineFragment());

        // Set before setupData so the intercept listener is already in place when the tab bar is
        // wired up.
        mNavigationBar.setTabInterceptListener(this);
        mNavigationBar.setupData(new String[]{"首页","交割","认购","商城","我的"},
                new int[]{R.mipmap.ic_tab1_normal, R.mipmap.ic_tab2_normal, R.mipmap.ic_tab3_normal,
                        R.mipmap.ic_tab4_normal, R.mipmap.ic_tab5_normal},
                new int[]{R.mipmap.ic_tab1, R.mipmap.ic_tab2, R.mipmap.ic_tab3,
                        R.mipmap.ic_tab4, R.mipmap.ic_tab5},
                getResources().getColor(R.color.tab_inactive_text_color),
                getResources().getColor(R.color.tab_active_text_color), this);

    }

    @Override
    protected void initData() {
        // Runs an update check at startup; the false flag is passed straight through to
        // VersionUpdater.
        VersionUpdater.checkForUpdate(this,false);
    }

    /**
     * 自己实现点击事件回调方法
     */
    @Override
    public void onTabIntercept(int position) {

    }

    @Override
    public boolean isTabIntercept(int position) {
        return false;
    }

    @Override
    public void onTabSelected(int position) {
        // hide every other visible fragment, then show or add the selected one
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (position != i && fragment.isAdded() && fragment.isVisible()) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.hide(fragment);
                transaction.commit();
            }
        }

        FragmentTransaction transaction;
        // The first visit adds the fragment to the container; later visits only show it, which
        // keeps its view and state.
        if (fragments.get(position).isAdded()) {
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.show(fragments.get(position));
        } else {
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_fragment_container, fragments.get(position));
        }
        transaction.commit();
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onBackPressed() {
        // Exits only when the second press comes within 2000 ms of the first; for example presses
        // at t=0 and t=1500 exit, while t=0 and t=2500 just show the hint again.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            super.onBackPressed();
            return;
        }
        lastBackPressTime = System.currentTimeMillis();
        ToastUtil.showToast(R.string.zaicidianjituichukehuduan);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Missing extra falls back to tab 0, and reselecting the tab already showing is skipped.
        int position = intent.getIntExtra("position", 0);
        if (position != mNavigationBar.getCurrentSelectedPosition()){
            mNavigationBar.selectTab(position);
        }
    }

}
