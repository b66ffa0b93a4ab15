/*
 * Static Glide helpers that load an image, given as any model Glide accepts, into an ImageView.
 * The plain and radius variants use icon_def_image_2 for placeholder and error when no error
 * drawable is given (0), cache on disk with DiskCacheStrategy.ALL, and turn off transition
 * animations with dontAnimate. showGif forces GIF decoding instead.
 */
package com.lorvinix.basics.utils;

import android.content.Context;
import android.widget.ImageView;

import com.lorvinix.basics.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * Describe:Glide 加载图片
 */
public class GlideUtils {
    //使用默认占位图
    public static void show(Context mContext, Object url, ImageView imageView){
        // icon_def_image_2 is passed to both placeholder and error, so one default image covers both cases.
        Glide.with(mContext)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.icon_def_image_2)
                        .error(R.mipmap.icon_def_image_2)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate())
                .into(imageView);
    }
    //gif
    public static void showGif(Context mContext, Object url, int errorImage, ImageView imageView) {
        // asGif makes a non-GIF source fail to load, which then shows errorImage. No placeholder
        // is shown while loading.
        Glide
                .with(mContext)
                .asGif()
                .load(url)
                .apply(new RequestOptions().error(errorImage))
                .into(imageView);
    }




    /**
     * 加载图片并缓存
     * @param errorImage 加载错误的图片
     */
    public static void show(Context mContext, Object url, int errorImage, ImageView imageView) {
        // An errorImage of 0 selects icon_def_image_2, and any other id is used for both
        // placeholder and error. BindingImageViewLoader passes its default drawables through this
        // overload.
        Glide
                .with(mContext)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(errorImage==0?R.mipmap.icon_def_image_2:errorImage)
                        .error(errorImage==0?R.mipmap.icon_def_image_2:errorImage)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate())
                .into(imageView);
    }
    /**
     * 加载图片并缓存,修饰圆角
     * @param errorImage 加载错误的图片
     * @param radius 圆角大小
     */
    public static void show(Context mContext, Object url, int errorImage, ImageView imageView,int radius) {
        // radius goes through QMUIDisplayHelper.dp2px with the context before reaching RoundedCorners. The request also carries
        // a fixed 300 by 300.
        RequestOptions requestOptions = RequestOptions
                .bitmapTransform(new RoundedCorners(QMUIDisplayHelper.dp2px(mContext, radius)))
                .override(300, 300);
        // Example: radius 8 on a screen of density 2 gives 16-pixel corners on an image decoded to
        // fit 300 by 300.
        Glide
                .with(mContext)
                .load(url)
                .apply(requestOptions
                        .placeholder(errorImage==0?R.mipmap.icon_def_image_2:errorImage)
                        .error(errorImage==0?R.mipmap.icon_def_image_2:errorImage)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate())
                .into(imageView);
    }
}
