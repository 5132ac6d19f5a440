package com.dradetix.baseproject.utils;

import android.content.Context;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * File type by extension and the cache folder.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * The MIME type of the file's extension, or null when it is not known.
     */
    public static String getMimeType(String path) {
        int dot = path.lastIndexOf('.');
        return dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(dot + 1).toLowerCase());
    }

    public static File getCacheDirectory(Context context, boolean preferExternal) {
        File dir = null;
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        return dir != null ? dir : context.getCacheDir();
    }
}
