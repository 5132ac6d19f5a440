/*
 * Activity lifecycle callbacks that keep the AppManager stack in step with the activities. Each
 * created activity is added and each destroyed one removed, the resumed one becomes current, and a
 * stopped activity stops being current if it still was. On resume, a BaseActivity whose resource
 * locale language differs from the one ContextUtil reports is restarted.
 */
package com.dradetix.baseproject.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dradetix.baseproject.app.AppManager;
import com.dradetix.baseproject.activity.BaseActivity;
import com.dradetix.baseproject.utils.ContextUtil;
import com.dradetix.baseproject.utils.DensityUtil;

import java.util.Locale;

public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

	/**
	 * Obtained once from AppManager.getInstance when this callbacks object is built, and used by
	 * every callback below.
	 */
	AppManager stack = AppManager.getInstance();

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		stack.addActivity(activity);
	}

	@Override
	public void onActivityStarted(Activity activity) {

	}

	@Override
	public void onActivityResumed(Activity activity) {
		stack.setCurrentActivity(activity);
		if (activity instanceof BaseActivity) {
			Locale appLocale = activity.getResources().getConfiguration().locale;
			Locale currentLocale = ContextUtil.getLocale(activity);
			// Only the language is compared, not the country. On a mismatch the activity is
			// finished and DensityUtil.startActivity starts its class again.
			if (!appLocale.getLanguage().equals(currentLocale.getLanguage())) {
				activity.finish();
				DensityUtil.startActivity(activity.getClass());
			}
		}
	}

	@Override
	public void onActivityPaused(Activity activity) {

	}

	@Override
	public void onActivityStopped(Activity activity) {
		// The check stops a stop event that arrives after the next activity's resume from clearing
		// that newer activity. For example, going from A to B, B is resumed before A is stopped.
		if (stack.getCurrentActivity() == activity) {//处理后台
			stack.setCurrentActivity(null);
		}
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		stack.removeActivity(activity);
	}
}
