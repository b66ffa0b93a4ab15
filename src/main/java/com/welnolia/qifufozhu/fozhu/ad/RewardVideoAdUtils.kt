/*
 * Keeps one RewardVideoAdUtils per process, created under a lock on first access to instance; the
 * private constructor blocks any other creation.
 */
package com.welnolia.qifufozhu.fozhu.ad

import android.app.Activity

import kotlin.LazyThreadSafetyMode

class RewardVideoAdUtils private constructor() {
    companion object {
        /**
         * 单例 全局的应用级别
         */
        val instance: RewardVideoAdUtils by lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            { RewardVideoAdUtils() })

    }

    fun loadAd(activity: Activity){

    }



}
