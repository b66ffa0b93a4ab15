/*
 * Data-binding adapters for ImageView attributes. image_url and image_avatar load a URL through
 * GlideUtils.show, each with its own default drawable, and image_src sets a resource id directly.
 */
package com.lorvinix.basics.utils;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.lorvinix.basics.R;
import com.lorvinix.basics.net.utils.ContextUtils;

//绑定到ImageView
public class BindingImageViewLoader {


    @BindingAdapter("image_url")//设置url
    public static void setImageUrl(ImageView view, String url) {
        GlideUtils.show(ContextUtils.getContext(),url, R.mipmap.icon_def_image_2,view);
    }
    @BindingAdapter("image_avatar")//设置url
    public static void setAvatar(ImageView view, String url) {
        GlideUtils.show(ContextUtils.getContext(),url, R.mipmap.icon_def_avatar,view);
    }

    /**
     * No loader or default drawable is used here, because resId goes straight to setImageResource.
     */
    @BindingAdapter("image_src")//设置本地图片id
    public static void setImageSrc(ImageView view, int resId) {

        view.setImageResource(resId);
    }
}
