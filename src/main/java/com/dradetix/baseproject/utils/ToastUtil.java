/*
 * Static helpers that mostly take their context from AppManager's application. They show short
 * toasts, copy to the clipboard, read the status bar height, check for empty strings and build
 * random strings. The file helpers share the copy loop at the bottom to read assets, save pictures
 * and share images. Their IO failures are logged through LogUtil and reported as "", null or an
 * early return instead of being thrown.
 */
package com.dradetix.baseproject.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dradetix.baseproject.app.AppManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;

/**
 * Toasts, plus the small device helpers the screens share: status bar height, assets, clipboard,
 * saving and sharing images, the device IMEI.
 */
public final class ToastUtil {
    private static final String LETTERS_AND_DIGITS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    private ToastUtil() {
    }

    public static void showToast(String msg) {
        Toast.makeText(AppManager.getInstance().getApplication(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        showToast(AppManager.getInstance().getApplication().getString(resId));
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework dimension status_bar_height by name; if the system has none, the
        // id is 0 and so is the result.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * True when any argument is null or empty; with no arguments it returns false.
     */
    public static boolean isAnyEmpty(String... texts) {
        for (String text : texts) {
            if (TextUtils.isEmpty(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The asset's text (UTF-8), or "" when it cannot be read.
     */
    public static String readAsset(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            // Decoding waits until the whole asset is buffered, so a multi-byte character split
            // across two reads stays intact.
            return out.toString("UTF-8");
        } catch (IOException e) {
            LogUtil.logError(e);
            return "";
        }
    }

    public static void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) AppManager.getInstance().getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static String getRandomString(int length) {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is drawn uniformly from the 62 letters and digits with SecureRandom;
            // a length of 0 gives "".
            sb.append(LETTERS_AND_DIGITS.charAt(random.nextInt(LETTERS_AND_DIGITS.length())));
        }
        return sb.toString();
    }

    /**
     * Copies the image file into the app's pictures folder; null when that fails.
     */
    public static File saveToAlbum(Context context, File source) {
        // getExternalFilesDir is the app's own folder and needs no storage permission. The bytes
        // are copied unchanged; only the name, the current milliseconds, gets ".jpg".
        File target = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                System.currentTimeMillis() + ".jpg");
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
            return target;
        } catch (IOException e) {
            LogUtil.logError(e);
            return null;
        }
    }

    /**
     * The IMEI, or null when the app may not read it.
     */
    @SuppressWarnings("deprecation")
    public static String getImei(Context context) {
        try {
            // getDeviceId throws SecurityException when the app lacks the phone-state permission,
            // which is turned into null.
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * Offers the image to other apps through the share sheet.
     */
    public static void shareImage(Activity activity, Bitmap bitmap) {
        // Every share overwrites the same file, share.png, in the cache folder.
        File file = new File(activity.getCacheDir(), "share.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            LogUtil.logError(e);
            return;
        }
        // The authority must match a FileProvider declared in the manifest whose paths cover the
        // cache folder; otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".FileProvider", file);
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app open the content URI.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Copies in 8192-byte chunks until read returns -1. It neither flushes nor closes; the
     * callers' try-with-resources blocks close both streams.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
