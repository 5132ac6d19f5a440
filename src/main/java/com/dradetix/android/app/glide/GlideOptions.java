package com.dradetix.android.app.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options GlideRequests stores (written by hand: Glide's annotation processor is not
 * used).
 */
public final class GlideOptions extends RequestOptions {
}
