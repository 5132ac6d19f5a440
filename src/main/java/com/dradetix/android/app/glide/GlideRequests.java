/*
 * A RequestManager subclass that narrows every request-building method so it returns GlideRequest
 * or GlideRequests, letting callers chain the app's option presets without casting. Each override
 * delegates to the base class and casts the result. The request casts hold because as() is
 * overridden to construct GlideRequest, and the base class builds its typed requests through as().
 * The manager-returning methods return this instance. setRequestOptions converts any plain options
 * into GlideOptions, so stored defaults keep the extended type.
 */
package com.dradetix.android.app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {
    /**
     * Takes the same four collaborators as RequestManager and passes them straight through; this
     * class keeps no state of its own.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                  @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
public GlideRequests addDefaultRequestListener(
@Nullable
RequestListener<Object> listener) {
return (GlideRequests) super.addDefaultRequestListener(listener);
     }

    @NonNull
    @Override
public synchronized GlideRequests applyDefaultRequestOptions(
@NonNull
RequestOptions requestOptions) {
return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
     }

    /**
     * Like the other as and load overloads below, this cast holds only while as() keeps returning
     * a GlideRequest.
     */
    @NonNull
    @Override
public GlideRequest<Bitmap> asBitmap() {
return (GlideRequest<Bitmap>) super.asBitmap();
     }

    @NonNull
    @Override
public GlideRequest<Drawable> asDrawable() {
return (GlideRequest<Drawable>) super.asDrawable();
     }

    @NonNull
    @Override
public GlideRequest<File> asFile() {
return (GlideRequest<File>) super.asFile();
     }

    @NonNull
    @Override
public GlideRequest<GifDrawable> asGif() {
return (GlideRequest<GifDrawable>) super.asGif();
     }

    @NonNull
    @Override
public GlideRequest<File> download(@Nullable Object model) {
return (GlideRequest<File>) super.download(model);
     }

    @NonNull
    @Override
public GlideRequest<File> downloadOnly() {
return (GlideRequest<File>) super.downloadOnly();
     }

    @NonNull
    @Override
public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
return (GlideRequest<Drawable>) super.load(bitmap);
     }

    @NonNull
    @Override
public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
return (GlideRequest<Drawable>) super.load(drawable);
     }

    @NonNull
    @Override
public GlideRequest<Drawable> load(@Nullable String string) {
return (GlideRequest<Drawable>) super.load(string);
     }

    @NonNull
    @Override
public GlideRequest<Drawable> load(@Nullable Uri uri) {
return (GlideRequest<Drawable>) super.load(uri);
     }

    @NonNull
    @Override
public GlideRequest<Drawable> load(@Nullable File file) {
return (GlideRequest<Drawable>) super.load(file);
     }

    @NonNull
    @Override
public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
return (GlideRequest<Drawable>) super.load(resourceId);
     }

    @CheckResult
    @Override
    @Deprecated
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @NonNull
    @Override
public GlideRequest<Drawable> load(@Nullable byte[] model) {
return (GlideRequest<Drawable>) super.load(model);
     }

    @NonNull
    @Override
public GlideRequest<Drawable> load(@Nullable Object model) {
return (GlideRequest<Drawable>) super.load(model);
     }

    @NonNull
    @Override
public synchronized GlideRequests setDefaultRequestOptions(
@NonNull
RequestOptions requestOptions) {
return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
     }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // An instance that is already GlideOptions is stored as is. Any other instance is copied
        // onto a fresh GlideOptions through apply(), so later default options still carry the
        // extended type.
        super.setRequestOptions(toSet instanceof GlideOptions ? toSet : new GlideOptions().apply(toSet));
            }

    @Override
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass){
        // Every typed request is built here from the inherited glide and context fields. Passing
        // this ties the request to this manager.
        return new GlideRequest<ResourceType>(glide, this, resourceClass, context);
    }
}
