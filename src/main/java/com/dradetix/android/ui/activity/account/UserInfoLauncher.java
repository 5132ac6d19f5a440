/*
 * Static launch(activity, infoBean) entry point whose empty body performs no action.
 */
package com.dradetix.android.ui.activity.account;

import android.app.Activity;

import com.dradetix.android.entity.account.UserInfoBean;

public class UserInfoLauncher {

    public static void launch(Activity activity, UserInfoBean infoBean) {
    }
}
