/*
 * Base fragment that inflates a layout given by the subclass, binds ButterKnife views, then runs
 * the subclass hooks initView and initData inside onCreateView. Subclasses supply the layout id
 * and both hooks, and may turn on EventBus registration. Registration happens at the end of
 * onCreateView and is undone in onDestroy, together with unbinding views and clearing RxJava
 * disposables. The attached activity is held from onAttach to onDetach. Progress-bar calls are
 * passed on to it only when it is a BaseActivity.
 */
package com.dradetix.baseproject.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.activity.BaseActivity;
import com.dradetix.baseproject.view.BaseActivityRef;
import com.dradetix.baseproject.contract.ProgressHost;
import com.dradetix.baseproject.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.simple.eventbus.EventBus;

public abstract class BaseFragment extends Fragment implements ProgressHost, BaseActivityRef {

	protected Activity activity;
	private Unbinder unbinder;
	private View rootView;

	/**
	 * Created lazily by addDisposable and cleared, not disposed for good, in onDestroy, so it can
	 * still take new subscriptions afterwards.
	 */
	protected CompositeDisposable disposables;

	public void clearDisposables() {
		if (disposables != null) {
			disposables.clear();
		}
	}

	@Override
	public void addDisposable(Disposable disposable) {
		if (disposables == null) {
			disposables = new CompositeDisposable();
		}
		disposables.add(disposable);
	}

	protected abstract int getLayoutId();

	protected abstract void initData();

	protected abstract void initView(View view);

	protected boolean isEventBusEnabled() {
		return false;
	}

	public void inflateRootView(int layoutId, LayoutInflater inflater, ViewGroup container) {
		rootView = inflater.inflate(layoutId, container, false);
	}

	@Override
	public void hideProgressBar() {
		if (activity != null && activity instanceof BaseActivity) {
			((BaseActivity) activity).hideProgressBar();
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof Activity) {
			activity = (Activity) context;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// drop the saved fragment state so child fragments are not restored
		if (savedInstanceState != null)
			savedInstanceState.remove("android:support:fragments");

		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// rootView must exist before ButterKnife.bind, and initView runs after binding so bound
		// fields are ready. initData comes last, after the optional status-bar spacer is sized to
		// the activity's status bar height.
		inflateRootView(getLayoutId(), inflater, container);
		unbinder = ButterKnife.bind(this, rootView);
		initView(rootView);
		if (rootView.findViewById(R.id.v_status_bar) != null) {
			rootView.findViewById(R.id.v_status_bar).getLayoutParams().height = ToastUtil.getStatusBarHeight(activity);
		}
		initData();

		if (isEventBusEnabled()) {
			EventBus.getDefault().register(this);
		}
		return rootView;

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (isEventBusEnabled()) {
			EventBus.getDefault().unregister(this);
		}

		// ButterKnife returns Unbinder.EMPTY when there is nothing to bind, so that value is not
		// unbound.
		if (unbinder != null && unbinder != Unbinder.EMPTY) {
			unbinder.unbind();
		}
		unbinder = null;
		clearDisposables();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// activity is null from here on, so showProgressBar and hideProgressBar do nothing after
		// detaching.
		activity = null;
	}

	@Override
	public void showProgressBar(String title, boolean cancelable) {
		if (activity != null && activity instanceof BaseActivity) {
			((BaseActivity) activity).showProgressBar(title, cancelable);
		}
	}
}
