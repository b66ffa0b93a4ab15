/*
 * Centered popup that shows a text with a drawable above it and closes itself two seconds after it
 * is created.
 */
package com.lorvinix.basics.popup

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lorvinix.basics.R

class PopupWithIcon @JvmOverloads constructor(context: Context, private val icon: Int, val content: String) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_with_icon
    }

    override fun onCreate() {
        super.onCreate()
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = content
        // Places the drawable resource id on the top side only; the zeros leave start, end and
        // bottom without a drawable.
        tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, icon, 0, 0)
        // Posted to the main looper, so dismiss runs on the UI thread 2000 ms after onCreate.
        Handler(Looper.getMainLooper()).postDelayed({
            dismiss()
        }, 2000)
    }
}
