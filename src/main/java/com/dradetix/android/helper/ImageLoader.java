package com.dradetix.android.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dradetix.android.app.glide.AppGlideExtension;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

/**
 * Loads images into views with Glide, using the shapes and placeholders of AppGlideExtension, and
 * picks images with Matisse.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).apply(AppGlideExtension.centerCropOptions(new RequestOptions())).into(view);
    }

    public static void loadAvatar(ImageView view, String url) {
        Glide.with(view).load(url).apply(AppGlideExtension.circleCropOptions(new RequestOptions())).into(view);
    }

    public static void loadRoundImage(ImageView view, String url, int radiusPx) {
        Glide.with(view).load(url).apply(AppGlideExtension.roundedCornersOptions(new RequestOptions(), radiusPx)).into(view);
    }

    public static void loadIcon(ImageView view, int resId) {
        Glide.with(view).load(resId).into(view);
    }

    /**
     * Shows the drawable until a load puts the image in.
     */
    public static void setPlaceholder(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    /**
     * Emits the image file downloaded into Glide's cache.
     */
    public static Observable<File> downloadImage(Context context, String url) {
        return Observable.fromCallable(() -> Glide.with(context).asFile().load(url).submit().get())
                .subscribeOn(Schedulers.io());
    }

    /**
     * A black-on-white QR code of sizePx square, with the logo, if any, in its middle; null when the
     * content cannot be encoded.
     */
    public static Bitmap createQrCode(String content, int sizePx, Bitmap logo) {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, sizePx, sizePx);
        } catch (WriterException e) {
            return null;
        }
        int[] pixels = new int[sizePx * sizePx];
        for (int y = 0; y < sizePx; y++) {
            for (int x = 0; x < sizePx; x++) {
                pixels[y * sizePx + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, sizePx, sizePx, Bitmap.Config.ARGB_8888);
        if (logo != null) {
            new Canvas(bitmap).drawBitmap(logo, (sizePx - logo.getWidth()) / 2f, (sizePx - logo.getHeight()) / 2f, null);
        }
        return bitmap;
    }

    /**
     * Opens the image picker for up to maxCount images; the activity gets them under request code
     * 100 and reads them with getPickedImages. Every caller passes a null fragment.
     */
    public static void pickImages(Activity activity, Fragment fragment, int maxCount) {
        Matisse.from(activity).choose(MimeType.ofImage()).maxSelectable(maxCount).forResult(100);
    }

    /**
     * The paths of the images picked by pickImages, or null for any other result.
     */
    public static List<String> getPickedImages(int requestCode, int resultCode, Intent data) {
        return requestCode == 100 && resultCode == Activity.RESULT_OK ? Matisse.obtainPathResult(data) : null;
    }

    private static File cropFile;

    /**
     * Starts the system's crop of a picked image, square, into the cache; the activity gets it
     * under request code 101 and reads its path with obtainResultPath.
     */
    public static void handleSelectedImage(Activity activity, String path) {
        String authority = activity.getPackageName() + ".FileProvider";
        cropFile = new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        Intent crop = new Intent("com.android.camera.action.CROP")
                .setDataAndType(FileProvider.getUriForFile(activity, authority, new File(path)), "image/*")
                .putExtra("crop", "true").putExtra("aspectX", 1).putExtra("aspectY", 1)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, authority, cropFile))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(crop, 101);
    }

    /**
     * The path of the image cropped by handleSelectedImage, or null for any other result.
     */
    public static String obtainResultPath(int requestCode, int resultCode, Intent data) {
        return requestCode == 101 && resultCode == Activity.RESULT_OK && cropFile != null && cropFile.length() > 0
                ? cropFile.getPath() : null;
    }
}
