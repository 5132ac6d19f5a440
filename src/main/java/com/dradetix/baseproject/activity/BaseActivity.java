/*
 * Base screen that fixes the setup order for its subclasses. onCreate drops saved fragment state,
 * applies the custom density, inflates getLayoutId(), sizes an optional status-bar placeholder and
 * styles the status bar. It then binds the optional libraries before calling initView() and
 * initData(). Boolean hook methods switch ButterKnife, EventBus, RxPermissions and density on or
 * off, and releaseThirdPartyLibs() in onDestroy reads the same hooks to undo what
 * initThirdPartyLibs() set up. The class also holds a lazily created disposable container and
 * loading dialog for the progress host contract.
 */
package com.dradetix.baseproject.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.utils.ContextUtil;
import com.dradetix.baseproject.utils.DensityUtil;
import com.dradetix.baseproject.utils.ToastUtil;
import com.dradetix.baseproject.utils.statusbar.StatusBarUtil;
import com.dradetix.baseproject.view.BaseActivityRef;
import com.dradetix.baseproject.contract.ProgressHost;
import com.dradetix.baseproject.widget.dialog.LoadingDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.simple.eventbus.EventBus;

public abstract class BaseActivity extends FragmentActivity implements ProgressHost, BaseActivityRef {

    /**
     * Called last in onCreate, after initView(), so views and anything initView() builds already
     * exist.
     */
    protected abstract void initData();

    protected abstract void initView();

    protected abstract int getLayoutId();

    protected Unbinder mButterKnifeUnbinder;
    /**
     * Stays null unless isUseRxPermission() returns true or createRxPermissions() is called, and
     * is nulled again in releaseThirdPartyLibs().
     */
    protected RxPermissions mRxPermission;
    protected CompositeDisposable mCompositeDisposable;

    protected boolean isUseButterKnife() {
        return true;
    }

    protected boolean isUseRxPermission() {
        return false;
    }

    protected boolean isUseEventBus() {
        return false;
    }

    protected boolean isUseCustomDensity() {
        return true;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The base context is passed through ContextUtil.wrapContext only on API 24 and above;
        // older versions get the context unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            super.attachBaseContext(ContextUtil.wrapContext(base));
        } else {
            super.attachBaseContext(base);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 丢弃保存的fragment状态，不恢复fragment
        if (savedInstanceState != null) {
            // This must run before super.onCreate, because that call reads the bundle to restore
            // fragments.
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);
        if (isUseCustomDensity()) {
            // Density is applied before setContentView so the layout inflates with it.
            DensityUtil.setCustomDensity(this, getApplication());
        }
        setContentView(getLayoutId());

        if (findViewById(R.id.v_status_bar) != null) {
            findViewById(R.id.v_status_bar).getLayoutParams().height = ToastUtil.getStatusBarHeight(this);
        }
        setStatusBar();

        // This comes after setContentView because ButterKnife.bind needs the inflated views, and
        // before initView() so bound fields are ready there.
        initThirdPartyLibs();
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        if (isUseCustomDensity()) {
            // Density is applied again on every resume, before super.onResume.
            DensityUtil.setCustomDensity(this, getApplication());
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        releaseThirdPartyLibs();
        super.onDestroy();
    }

    protected void initThirdPartyLibs() {
        if (isUseButterKnife()) {
            mButterKnifeUnbinder = ButterKnife.bind(this);
        }
        if (isUseEventBus()) {
            EventBus.getDefault().register(this);
        }
        if (isUseRxPermission()) {
            createRxPermissions();
        }
    }

    protected void releaseThirdPartyLibs() {
        if (mButterKnifeUnbinder != null && mButterKnifeUnbinder != Unbinder.EMPTY) {
            mButterKnifeUnbinder.unbind();
        }
        mButterKnifeUnbinder = null;
        // Unregistering depends on isUseEventBus() giving the same answer it gave at registration.
        if (isUseEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        mRxPermission = null;
        // clear() disposes the current disposables but keeps the container usable, so
        // addDisposable can still add to it afterwards.
        clearDisposable();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // The container is created on first use, so a screen that never adds a disposable never
        // allocates one.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void clearDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    public void createRxPermissions() {
        mRxPermission = new RxPermissions(this);
    }

    public RxPermissions getRxPermission() {
        return mRxPermission;
    }

    /**
     * 显示进度条
     */
    @Override
    public void showProgressBar(String msg, boolean cancelable) {
        // One dialog is created per activity and reused; its cancelable flag and message are reset
        // on every call.
        if (mProgressDialog == null) {
            mProgressDialog = new LoadingDialog(this, false);
        }
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.setMessage(msg);
        mProgressDialog.showDialog();
    }

    /**
     * 关闭进度条
     */
    @Override
    public void hideProgressBar() {
        // Calling this before any showProgressBar does nothing.
        if (mProgressDialog != null) {
            mProgressDialog.dismissDialog();
        }
    }

    private LoadingDialog mProgressDialog;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    protected boolean isTranslateStatusBar() {
        return false;
    }

    protected boolean isStatusBarLightMode() {
        return false;
    }

    protected int getStatusBarColor() {
        // With the defaults, light mode gives Color.WHITE; otherwise the colorPrimaryDark resource
        // is used.
        return isStatusBarLightMode() ? Color.WHITE : getResources().getColor(R.color.colorPrimaryDark);
    }

    /**
     * 设置状态栏
     */
    public void setStatusBar() {
        // Translucency and a solid color are exclusive, so getStatusBarColor() is ignored when
        // isTranslateStatusBar() is true.
        if (isTranslateStatusBar()) {
            StatusBarUtil.setTranslucent(this, true);
        } else {
            StatusBarUtil.setColor(this, getStatusBarColor());
        }
        if (isStatusBarLightMode()) {
            StatusBarUtil.setLightMode(this);
        } else {
            StatusBarUtil.setDarkMode(this);
        }
    }
}
