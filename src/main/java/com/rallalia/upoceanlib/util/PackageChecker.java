package com.rallalia.upoceanlib.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Package queries the SDK needs before it opens the UPOcean app.
 */
public class PackageChecker {

    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The label of the app using the SDK, shown by the UPOcean app.
     */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
