package com.lorvinix.basics.utils;

import android.content.Context;
import android.widget.ImageView;

import com.lorvinix.basics.R;

import g.h.a.b_2;
import g.h.a.p.m.d.b0;
import g.h.a.t.h_2;
import g.x.a.p.f_2;

/**
 * Describe:Glide 加载图片
 */
public class GlideUtils {
    //使用默认占位图
    public static void show(Context mContext, Object url, ImageView imageView){
        // icon_def_image_2 is passed to both C0 and y, so one default image covers both cases.
        b_2.E(mContext)
                .g(url)
                .k(new h_2()
                        .C0(R.mipmap.icon_def_image_2)
                        .y(R.mipmap.icon_def_image_2)
                        .s(g.h.a.p.k.h_2.a)
                        .t())
                .q1(imageView);
    }
    //gif
    public static void showGif(Context mContext, Object url, int errorImage, ImageView imageView) {
        b_2
                .E(mContext)
                .p()
                .g(url)
                .q1(imageView);
    }




    /**
     * 加载图片并缓存
     * @param errorImage 加载错误的图片
     */
    public static void show(Context mContext, Object url, int errorImage, ImageView imageView) {
        // An errorImage of 0 falls back to icon_def_image_2, so callers can pass 0 to mean the
        // default.
        b_2
                .E(mContext)
                .g(url)
                .k(new h_2()
                        .C0(errorImage==0?R.mipmap.icon_def_image_2:errorImage)
                        .y(errorImage==0?R.mipmap.icon_def_image_2:errorImage)
                        .s(g.h.a.p.k.h_2.a)
                        .t())
                .q1(imageView);
    }
    /**
     * 加载图片并缓存,修饰圆角
     * @param errorImage 加载错误的图片
     * @param radius 圆角大小
     */
    public static void show(Context mContext, Object url, int errorImage, ImageView imageView,int radius) {
        // radius goes through f_2.d with the context before reaching b0. The request also carries
        // a fixed 300 by 300.
        h_2 requestOptions = h_2
                .Y0(new b0(f_2.d(mContext, radius)))
                .B0(300, 300);
        b_2
                .E(mContext)
                .g(url)
                .k(requestOptions
                        .C0(errorImage==0?R.mipmap.icon_def_image_2:errorImage)
                        .y(errorImage==0?R.mipmap.icon_def_image_2:errorImage)
                        .s(g.h.a.p.k.h_2.a)
                        .t())
                .q1(imageView);
    }
}
