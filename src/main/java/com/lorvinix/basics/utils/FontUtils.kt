/*
 * Applies custom typefaces to views. Each font is loaded from the current top activity's assets
 * once and kept in a shared map keyed by asset path. The setFont overloads get a typeface
 * directly, by name under fonts/, or from the bundled default, then pass it to change, which only
 * alters TextView-based views. A font that fails to load yields null and leaves the view as it
 * was.
 */
package com.lorvinix.basics.utils

import android.graphics.Typeface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils

object FontUtils {

    /**
     * 缓存字体文件信息。
     */
    private val fontMap: HashMap<String, Typeface> = HashMap()

    /**
     * 改变已设置的TextView的字体。
     */
    private fun change(element: View, typeface: Typeface?) {
        element.apply {
            if (typeface != null) {
                when (this) {
                    is TextView -> {
                        // Drops the extra top and bottom padding that TextView adds for ascent and
                        // descent.
                        includeFontPadding = false
                        setTypeface(typeface)
                    }
                    is EditText -> setTypeface(typeface)
                }
            }
        }
    }

    /**
     * 获取asset目录下的默认字体。
     */
    private fun getDefFontTypeface(): Typeface? {
        // Loaded from the asset root, not from fonts/ as named fonts are.
        return getFontTypefaceFromAssert("SourceHanSerifCN-Bold-2.otf")
    }

    /**
     * 从资产目录获取字体。
     */
    private fun getFontTypefaceFromAssert(assetName: String): Typeface? {
        try {
            // The check and the insert happen under one lock, so two threads cannot both create
            // and store the same typeface.
            synchronized(fontMap) {
                if (!fontMap.containsKey(assetName)) {
                    val typeface: Typeface =
                        Typeface.createFromAsset(ActivityUtils.getTopActivity().assets, assetName)
                    fontMap[assetName] = typeface
                }
                return fontMap[assetName]
            }
        } catch (e: Exception) {
            // Any failure, such as a missing asset, returns null and caches nothing, so a later
            // call tries again.
            return null
        }
    }

    /**
     * 通过字体名称获取字体。
     *
     * @param fontName 字体名（比如OPPOSans2）
     * @return 返回的字体（fonts目录下）。
     */
    fun getFontTypefaceByName(fontName: String): Typeface? {
        // A name like Foo maps to the asset fonts/Foo.ttf, so only .ttf files can be reached this
        // way.
        return getFontTypefaceFromAssert("fonts/$fontName.ttf")
    }

    /**
     * 改变View的字体。
     *
     * @param element 要改变字体的View本身，可以为TextView或其子类。
     * @param typeface 要改变的字体。
     */
    fun setFont(element: View, typeface: Typeface?) {
        change(element, typeface)
    }

    /**
     * 改变View的字体。
     *
     * @param element 要改变字体的View本身，可以是TextView或其子类。
     * @param fontName 要改变的字体名称。
     */
    fun setFont(element: View, fontName: String) {
        //如果map内无这个字体文件则读取出来。
        val typeface = getFontTypefaceByName(fontName)
        if (typeface != null) {
            change(element, typeface)
        }
    }

    /**
     * 改变view的字体为默认字体。
     *
     * @param element 要改变字体的view本身，可以是textView或者是其子类。
     */
    fun setFont(element: View) {
        val typeface = getDefFontTypeface()
        if (typeface != null) {
            change(element, typeface)
        }
    }
}
