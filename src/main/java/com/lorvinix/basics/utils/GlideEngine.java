/*
 * Image loader for the picture-selector library, backed by Glide. A single instance is held in a
 * nested holder class and handed out by createGlideEngine. Every method first checks the context
 * with ActivityCompatHelper.assertValidRequest and returns without loading when the check fails.
 * It then builds a Glide request sized for its purpose: full image, bounded image, album cover or
 * grid thumbnail. pauseRequests and resumeRequests act on the context's Glide request manager as a
 * whole.
 */
package com.lorvinix.basics.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.lorvinix.basics.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class GlideEngine implements ImageEngine {

    private GlideEngine() {
    }

    /**
     * Holder idiom: the JVM initialises InstanceHolder, and with it the instance, once and on
     * first access, without explicit locking.
     */
    public static final class InstanceHolder {
        public static final GlideEngine instance = new GlideEngine();

        private InstanceHolder() {
        }
    }

    public static GlideEngine createGlideEngine() {
        return InstanceHolder.instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // override bounds the decoded size to maxWidth by maxHeight. No placeholder or
        // transformation is set here.
        RequestBuilder<Drawable> imageCrop = Glide.with(context)
                .load(url)
                .override(maxWidth, maxHeight);
        imageCrop.into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Album covers load as bitmaps at 180 by 180. sizeMultiplier 0.5 then scales that to 90 by
        // 90, which is centre-cropped and given 8-pixel rounded corners.
        RequestBuilder<Bitmap> requestOptions = Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(
                        new CenterCrop(),
                        new RoundedCorners(8)
                )
                .placeholder(R.mipmap.icon_def_image_2);//占位图
        requestOptions.into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Grid cells load at 200 by 200 and are centre-cropped. Unlike album covers, they get no
        // corner rounding and stay drawables.
        RequestBuilder<Drawable> requestOptions = Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.mipmap.icon_def_image_2);
        requestOptions.into(imageView);    }

    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }

}
