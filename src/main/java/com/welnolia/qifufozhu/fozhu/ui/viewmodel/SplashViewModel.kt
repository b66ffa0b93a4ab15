package com.welnolia.qifufozhu.fozhu.ui.viewmodel

import com.aleyn.mvvm.base.BaseViewModel
import com.aleyn.mvvm.event.SingleLiveEvent
import com.alibaba.fastjson.JSON
import com.welnolia.qifufozhu.fozhu.model.ConfigEntity
import app.net.api.AppApi
import app.net.api.StringCallback

/**
 * Runs the splash screen's startup requests: getConfig parses the config reply into
 * configInfoData, and initApp sends the init request through SplashLoginCallback, which caches
 * login info and signals initEvent.
 */
class SplashViewModel : BaseViewModel() {
    var configInfoData = SingleLiveEvent<ConfigEntity>()
    /**
     * Gets the raw login reply string on success or null on failure, so observers check for null.
     */
    var initEvent = SingleLiveEvent<Any>()

    fun getConfig() {
        launchUI {
        }
        AppApi.loadConfig(object : StringCallback {
            override fun onSuccess(data: String) {
                try {

                    val info = JSON.parseObject(
                        data,
                        ConfigEntity::class.java
                    )
                    // Reached only when parsing succeeds; a malformed reply is caught and printed
                    // instead.
                    configInfoData.postValue(info)

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(error: String) {

            }

        })
    }

    fun initApp() {
        launchUI {
            AppApi.initApp(
                SplashLoginCallback(this@SplashViewModel)
            )
        }
    }
}
