package com.lorvinix.basics.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.lorvinix.basics.R;

import g.h.a.b_2;
import g.h.a.i_2;
import g.h.a.p.m.d.b0;
import g.h.a.p.m.d.l_2;

/**
 * Image engine handed to the picture selector library through the single instance from
 * createGlideEngine.
 */
public class GlideEngine implements ImageEngine {

    private GlideEngine() {
    }

    /**
     * The holder defers creating the instance until createGlideEngine is first called. Class
     * initialization guarantees it is created once.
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
        // Every method returns without loading when assertValidRequest rejects the context.
        // pauseRequests and resumeRequests follow the same rule, so a rejected context leaves
        // requests untouched.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        b_2.E(context).j(url).q1(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        i_2<Drawable> imageCrop = b_2.E(context)
                .j(url)
                .B0(maxWidth, maxHeight);
        imageCrop.q1(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Album covers use fixed values (180 by 180, 0.5, 8) and the icon_def_image_2 resource.
        // Changing them here changes every cover.
        i_2<Bitmap> requestOptions = b_2.E(context)
                .m()
                .j(url)
                .B0(180, 180)
                .L0(0.5f)
                .U0(
                        new l_2(),
                        new b0(8)
                )
                .C0(R.mipmap.icon_def_image_2);//占位图
        requestOptions.q1(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Grid cells use a fixed 200 by 200 and the same default image as album covers.
        i_2<Drawable> requestOptions = b_2.E(context)
                .j(url)
                .B0(200, 200)
                .m()
                .C0(R.mipmap.icon_def_image_2);
        requestOptions.q1(imageView);    }

    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        b_2.E(context).J();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        b_2.E(context).L();
    }

}
