/*
 * Adds only a launcher: launch starts this screen with an intent that carries no extras, and
 * everything it shows comes from AboutActivity.
 */
package com.welnolia.qifufozhu.fozhu.ui.activity

import android.content.Context
import android.content.Intent
import com.welnolia.qifufozhu.activity.AboutActivity

/**
 * The customer-service (客服) page, as AboutActivity shows it.
 */
class KefuActivity : AboutActivity() {
    companion object launcher {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, KefuActivity::class.java))
        }
    }
}
