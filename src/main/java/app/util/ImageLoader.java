/*
 * Wraps Glide image loads for views and for bitmaps. Each view loader drops the sentinel URL and a
 * null view, asks the IconResolver singleton for a local replacement, then picks a gif or a bitmap
 * request by whether the resolved URL ends in "gif". The host passed to Glide.with (activity,
 * context, fragment or App.instance) decides which lifecycle the request is tied to. Every load
 * skips the memory cache; gif loads also skip the disk cache, while bitmap view loads keep it. The
 * asset loaders and the error loader build their URL directly and bypass IconResolver.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welnolia.qifufozhu.App;
import com.welnolia.qifufozhu.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 这里是glide依赖库的封装 使用简单，建议图片加载都放这里
 * <p>
 */
public class ImageLoader {

    /**
     * Skips the sentinel URL and a null view. A matching bundled icon replaces the remote URL.
     * Exceptions, including a NullPointerException from a null photo, are printed and not
     * rethrown.
     */
    public static void loadImage(Activity activity, String photo, ImageView iv) {
        // 这里是glide依赖库的封装 使用简单，建议图片加载都放这里
        if ("http://cdn.example/null".equals(photo)) {
            return;
        }
        if (iv == null) {
            return;
        }
        try {
            // A null answer means no bundled match, and photo is then loaded unchanged.
            String resolveLocalIcon = IconResolver.getInstance().resolveLocalIcon(photo);
            String url = (resolveLocalIcon != null) ? resolveLocalIcon : photo;
            // The gif test runs on the resolved URL. resolveLocalIcon never renames gif files, so
            // a gif stays in this branch.
            if (url.endsWith("gif")) {
                // endsWith is case-sensitive and also sees query strings, so ".../a.GIF" or
                // ".../a.gif?x=1" go to the bitmap branch. A match here bypasses both caches, so
                // the file is fetched again every time it is shown.
                Glide.with(activity).asGif().load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv);
            } else {
                // Only the memory cache is skipped here, so the disk copy is reused on later
                // loads; asBitmap shows the first frame of any animated file that reaches this
                // branch.
                Glide.with(activity).asBitmap().load(url).skipMemoryCache(true).into(iv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * There is no view check here. callback runs only on success and only when non-null. onError
     * is reached only from the catch, so it covers exceptions thrown while this call builds the
     * request, not failures reported after it returns.
     */
    public static void loadBitmap(Activity activity,String photo, ImageCallback callback) {
        if ("http://cdn.example/null".equals(photo)) {
            return;
        }
        try {
            String resolveLocalIcon = IconResolver.getInstance().resolveLocalIcon(photo);
            photo = (resolveLocalIcon != null) ? resolveLocalIcon : photo;
            // Unlike loadImage, this always decodes a bitmap, even for gif URLs, and it caches
            // nothing in memory or on disk.
            Glide.with(activity).asBitmap().skipMemoryCache(true).load(photo)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new CustomTarget<Bitmap>() {
                        // Because no size is given, the target asks for the image at its original
                        // size.
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // With a null callback the load still runs, but its result is dropped.
                            if (callback != null) {
                                callback.onLoaded(resource);
                            }
                        }

                        // Nothing from the bitmap is kept by this target, so there is nothing to
                        // release here.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        } catch (Exception e) {
            // getMessage() may be null, so onError can receive null.
            callback.onError(e.getMessage());
        }
    }

    /**
     * Follows the same flow as loadImage. With an application context, the request is bound to the
     * app rather than to a screen.
     */
    public static void loadImageWithContext(Context context, String photo, ImageView iv) {
        // 这里是glide依赖库的封装 使用简单，建议图片加载都放这里
        if ("http://cdn.example/null".equals(photo)) {
            return;
        }
        if (iv == null) {
            return;
        }
        try {
            String resolveLocalIcon = IconResolver.getInstance().resolveLocalIcon(photo);
            String url = (resolveLocalIcon != null) ? resolveLocalIcon : photo;
            if (url.endsWith("gif")) {
                Glide.with(context).asGif().skipMemoryCache(true).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv);
            } else {
                Glide.with(context).asBitmap().skipMemoryCache(true).load(url).into(iv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Follows the same flow as loadImage, but binding to the fragment lets Glide pause and clear
     * the request along with the fragment's lifecycle.
     */
    public static void loadImageFragment(Fragment fragment, String photo, ImageView iv) {
        // 这里是glide依赖库的封装 使用简单，建议图片加载都放这里
        if ("http://cdn.example/null".equals(photo)) {
            return;
        }
        if (iv == null) {
            return;
        }
        try {
            String resolveLocalIcon = IconResolver.getInstance().resolveLocalIcon(photo);
            String url = (resolveLocalIcon != null) ? resolveLocalIcon : photo;
            if (url.endsWith("gif")) {
                Glide.with(fragment).asGif().skipMemoryCache(true).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv);
            } else {
                Glide.with(fragment).asBitmap().skipMemoryCache(true).load(url).into(iv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The request is bound to App.instance, so it follows the application's lifecycle and needs no
     * screen.
     */
    public static void loadImageApp(String photo, ImageView iv) {
        // 这里是glide依赖库的封装 使用简单，建议图片加载都放这里
        if ("http://cdn.example/null".equals(photo)) {
            return;
        }
        if (iv == null) {
            return;
        }
        try {
            String resolveLocalIcon = IconResolver.getInstance().resolveLocalIcon(photo);
            String url = (resolveLocalIcon != null) ? resolveLocalIcon : photo;
            if (url.endsWith("gif")) {
                Glide.with(App.instance).asGif().load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv);
            } else {
                // Only this loader adds centerCrop, and only for non-gif images.
                Glide.with(App.instance).asBitmap().load(url).centerCrop().skipMemoryCache(true).into(iv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The four flags pick which corners are rounded. The transformation and options are built
     * outside the try, so exceptions there reach the caller.
     */
    public static void loadRoundImage(Activity activity, String photo, ImageView iv, boolean isTopLeft, boolean isTopRight
            , boolean isBottomLeft, boolean isBottomRight,float radius) {
        // 这里是glide依赖库的封装 使用简单，建议图片加载都放这里
        if ("http://cdn.example/null".equals(photo)) {
            return;
        }
        if (iv == null) {
            return;
        }
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(activity, radius);
        transformation.setRoundedCorners(isTopLeft, isTopRight, isBottomLeft, isBottomRight);
        // The placeholder colour shows until the load completes, and the corner transform reaches
        // both branches through these options.
        RequestOptions options = new RequestOptions().placeholder(R.color.color_eeeeee).transform(transformation);

        try {
            String resolveLocalIcon = IconResolver.getInstance().resolveLocalIcon(photo);
            String url = (resolveLocalIcon != null) ? resolveLocalIcon : photo;
            if (url.endsWith("gif")) {
                // Although an activity is passed in, the request is bound to App.instance and not
                // to that activity.
                Glide.with(App.instance).asGif().load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).apply(options).into(iv);
            } else {
                Glide.with(App.instance).asBitmap().load(url).skipMemoryCache(true).apply(options).into(iv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No sentinel, null or exception handling here. photo is a file name inside the asset icon
     * folder, and errors reach the caller.
     */
    public static void loadAssetIcon(Fragment fragment, String photo, int error_res_id, ImageView iv) {
        // 这里是glide依赖库的封装 使用简单，建议图片加载都放这里
        Glide.with(fragment).asBitmap().skipMemoryCache(true).load("file:///android_asset/icon/" + photo)
                .error(error_res_id).into(iv);
    }

    /**
     * The path is relative to the assets root. It skips IconResolver and the sentinel check.
     */
    public static void loadAssetImage(Context context, String photo, ImageView iv) {
        // 这里是glide依赖库的封装 使用简单，建议图片加载都放这里
        if (iv == null) {
            return;
        }
        try {
            // For example, photo "img/bg.gif" is appended to the asset root prefix and, because it
            // ends in gif, takes the uncached gif branch.
            String url = "file:///android_asset/" + photo;
            if (url.endsWith("gif")) {
                Glide.with(context).asGif().skipMemoryCache(true).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv);
            } else {
                Glide.with(context).asBitmap().skipMemoryCache(true).load(url).into(iv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like loadAssetIcon, there are no guards and no try. photo is used exactly as given.
     */
    public static void loadImageWithError(Context context, String photo, int error_res_id, ImageView iv) {
        // 这里是glide依赖库的封装 使用简单，建议图片加载都放这里
        Glide.with(context).asBitmap().skipMemoryCache(true).load(photo)
                .error(error_res_id).into(iv);
    }

    /**
     * Only onLoaded must be implemented. onError does nothing unless overridden.
     */
    public static abstract class ImageCallback {
        /**
         * Receives the decoded bitmap from loadBitmap's target.
         */
        public abstract void onLoaded(Bitmap bmp);
        public void onError(String msg){}
    }

}
