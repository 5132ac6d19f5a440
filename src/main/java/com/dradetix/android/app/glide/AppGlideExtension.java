/*
 * Supplies four reusable Glide presets. Each applies one scaling or shape transform to the options
 * it receives, then sets the same drawable as both placeholder and error image, and returns the
 * chained result. The circle preset uses the circular placeholder shape and the other three share
 * the rectangular one, so a pending or failed load shows a shape that matches the final image.
 */
package com.dradetix.android.app.glide;

import com.bumptech.glide.annotation.GlideExtension;
import com.bumptech.glide.annotation.GlideOption;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.rallalia.searanch.R;

import io.reactivex.annotations.NonNull;

@GlideExtension
public class AppGlideExtension {
    /**
     * Private, so the class only holds static option methods and is never instantiated.
     */
    private AppGlideExtension() {}

    @GlideOption
    @NonNull
    public static BaseRequestOptions<?> circleCropOptions(BaseRequestOptions<?> requestOptions) {
        return requestOptions.circleCrop()
                .placeholder(R.drawable.shape_default_circle_img_placeholder)
                .error(R.drawable.shape_default_circle_img_placeholder);
    }

    @GlideOption
    @NonNull
    public static BaseRequestOptions<?> roundedCornersOptions(BaseRequestOptions<?> requestOptions, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped
        // bounds. With a radius of 8, each corner of the cropped bitmap is rounded by 8 pixels.
        return requestOptions.transform(new CenterCrop(), new RoundedCorners(radius))
                .placeholder(R.drawable.shape_default_img_placeholder)
                .error(R.drawable.shape_default_img_placeholder);
    }

    @GlideOption
    @NonNull
    public static BaseRequestOptions<?> centerCropOptions(BaseRequestOptions<?> requestOptions) {
        return requestOptions.centerCrop()
                .placeholder(R.drawable.shape_default_img_placeholder)
                .error(R.drawable.shape_default_img_placeholder);
    }

    @GlideOption
    @NonNull
    public static BaseRequestOptions<?> fitCenterOptions(BaseRequestOptions<?> requestOptions) {
        return requestOptions.fitCenter()
                .placeholder(R.drawable.shape_default_img_placeholder)
                .error(R.drawable.shape_default_img_placeholder);
    }

}
