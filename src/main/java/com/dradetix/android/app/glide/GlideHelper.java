package com.dradetix.android.app.glide;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry to Glide for screens (in place of the GlideApp that Glide's annotation processor would
 * write).
 */
public final class GlideHelper {
    private GlideHelper() {
    }

    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }
}
