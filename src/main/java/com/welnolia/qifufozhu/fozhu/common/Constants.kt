/*
 * Holds compile-time constants: a logging flag set to false, plus identifiers and keys named for
 * WeChat, Umeng and the channel.
 */
package com.welnolia.qifufozhu.fozhu.common

object Constants {
    const val isLog = false
    const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
    const val WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET"
    const val chaneel_num = "YOUR_CHANNEL_NUM"
    const val umeng_appkey = "YOUR_UMENG_APPKEY"
    const val umeng_secret = "YOUR_UMENG_SECRET"
    const val AppKey = "YOUR_APP_KEY"
}
