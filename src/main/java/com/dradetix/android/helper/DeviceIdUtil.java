/*
 * Produces a device identifier. It prefers an OAID that initOaid's SDK callback caches in
 * preferences, then the IMEI, then a random UUID that is stored once and reused. The preference
 * keys msa_oaid and device_uuid are the only state, so results stay stable across launches for as
 * long as preferences persist.
 */
package com.dradetix.android.helper;

import android.app.Application;
import android.text.TextUtils;

import com.dradetix.baseproject.app.BaseApplication;
import com.dradetix.baseproject.utils.PreferenceUtils;
import com.dradetix.baseproject.utils.ToastUtil;
import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;

import com.dradetix.baseproject.utils.LogUtil;

import java.util.UUID;

public class DeviceIdUtil {

    /**
     * 读取本地保存的设备UUID，没有则随机生成并保存
     */
    private static String getOrCreateDeviceUuid() {
        String id = PreferenceUtils.getInstance().getString("device_uuid");
        if (TextUtils.isEmpty(id)) {
            // Generated only when nothing is stored, so each later call returns the same value.
            id = UUID.randomUUID().toString();
            PreferenceUtils.getInstance().putString("device_uuid", id);
        }
        return id;
    }

    public static String getDeviceId() {
        String deviceId = getCachedOaid();
        // A missing OAID, or one equal to the rejected constant, leads to the IMEI lookup through
        // ToastUtil.getImei.
        if (TextUtils.isEmpty(deviceId) || "00000000-0000-0000-0000-000000000000".equals(deviceId)) {
            deviceId = ToastUtil.getImei(BaseApplication.getInstance().getContext());
        }
        // If the IMEI lookup also comes back empty, the stored UUID is the last choice.
        return TextUtils.isEmpty(deviceId) ? getOrCreateDeviceUuid() : deviceId;
    }

    /**
     * 获取oaid
     */
    private static String getCachedOaid() {
        // The contains check gives null for an absent key instead of whatever getString returns
        // for one.
        return PreferenceUtils.getInstance().contains("msa_oaid")
                ? PreferenceUtils.getInstance().getString("msa_oaid") : null;
    }

    /**
     * 初始化获取OAID
     */
    public static void initOaid(Application application) {
        // Any failure here is logged and swallowed, so startup goes on. The OAID arrives
        // later in the callback, so getDeviceId calls made before that use the fallbacks.
        try {
            JLibrary.InitEntry(application);
            MdidSdkHelper.InitSdk(application,
                    false, (supported, idSupplier) -> {
                        try {
                            // An unsupported device or an empty OAID removes the cached key, so a
                            // value stored on an earlier launch is not reused.
                            if (idSupplier.isSupported() && !TextUtils.isEmpty(idSupplier.getOAID())) {
                                PreferenceUtils.getInstance().putString("msa_oaid", idSupplier.getOAID());
                            } else {
                                PreferenceUtils.getInstance().remove("msa_oaid");
                            }
                        } catch (Throwable e) {
                            LogUtil.logError(e);
                        }
                    });
        } catch (Throwable error) {
            LogUtil.logError(error);
        }
    }
}
